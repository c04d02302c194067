/*
 * Declares an empty public class with no fields or methods.
 */
package com.rr.localizme.modules.chat;

public class ListChat {
}
