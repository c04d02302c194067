// Stand-in for the SK map engine: thrown for a bad developer key (unchecked; this stand-in needs no key).
package com.zentatec.ngx;

public class SKDeveloperKeyException extends RuntimeException {
}
