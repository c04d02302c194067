// Stand-in for uCrop's util.FileUtils: tells whether a Uri comes from the media documents provider.
package com.yalantis.ucrop.util;

import android.net.Uri;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
