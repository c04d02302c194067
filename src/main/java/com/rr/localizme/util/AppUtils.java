/*
 * Recursively copies a folder of bundled assets into a directory on the file system, keeping its
 * sub-folder layout. copyAssetsToFolder walks each listing and recurses into sub-folders; every
 * leaf entry goes to copyAsset, which creates the target directory and streams the bytes across.
 */
package com.rr.localizme.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled assets to the file system.
 */
public class AppUtils {

    /**
     * Copies the content of an asset folder, sub-folders included, into destDir.
     */
    public static void copyAssetsToFolder(AssetManager assetManager, String assetFolder, String destDir) throws IOException {
        String[] names = assetManager.list(assetFolder);
        if (names == null) {
            return;
        }
        for (String name : names) {
            String[] children = assetManager.list(assetFolder + "/" + name);
            // An entry that lists children is treated as a folder; one that lists none is copied
            // as a file.
            if (children != null && children.length > 0) {
                copyAssetsToFolder(assetManager, assetFolder + "/" + name, destDir + File.separator + name);
            } else {
                copyAsset(assetManager, assetFolder, destDir, name);
            }
        }
    }

    public static void copyAsset(AssetManager assetManager, String assetFolder, String destDir, String fileName) throws IOException {
        // Creates the whole directory path, so nested targets work.
        new File(destDir).mkdirs();
        try (InputStream in = assetManager.open(assetFolder + "/" + fileName);
             OutputStream out = new FileOutputStream(new File(destDir, fileName))) {
            byte[] buffer = new byte[8192];
            int read;
            // Only the bytes actually read are written: a 20000-byte asset goes out as 8192, 8192
            // and 3616.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
