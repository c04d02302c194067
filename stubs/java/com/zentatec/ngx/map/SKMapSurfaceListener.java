// Stand-in for the SK map engine: told of the user's long presses and annotation taps on an SKMapSurfaceView.
package com.zentatec.ngx.map;

import com.zentatec.ngx.SKCoordinate;

public interface SKMapSurfaceListener {
    void onLongPress(SKCoordinate coordinate);

    /** A tap on (or next to) an annotation; the last added one wins. */
    void onAnnotationSelected(SKAnnotation annotation);
}
