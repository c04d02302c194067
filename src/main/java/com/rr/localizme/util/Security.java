/*
 * Converts strings to and from unpadded Base64 text, using the platform's default charset for
 * bytes.
 */
package com.rr.localizme.util;

import android.util.Base64;

public class Security {
    public static String Cipher(String data){
        // NO_PADDING leaves out the trailing '=' characters.
        return Base64.encodeToString(data.getBytes(), Base64.NO_PADDING);
    }

    public static String DesCipher(String data){
        return new String(Base64.decode(data, Base64.NO_PADDING));
    }
}
