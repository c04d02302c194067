package com.rr.localizme.api.params;

import android.net.Uri;

/**
 * Server addresses outside the Retrofit API.
 */
public class HttpParams {
    /**
     * The prebuilt places database (localizem.sqlite3) fetched with DownloadManager.
     */
    public static final Uri DATABASE_URL_URI = Uri.parse("https://api.app.example/public/localizem.sqlite3");
}
