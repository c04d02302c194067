package com.rr.localizme.api.params;

import android.net.Uri;

import com.rr.localizme.api.http.ApiUtils;

/**
 * Server addresses outside the Retrofit API.
 */
public class HttpParams {
    /**
     * The prebuilt places database (localizem.sqlite3) fetched with DownloadManager.
     */
    public static final Uri DATABASE_URL_URI = Uri.parse(ApiUtils.url("https://api.app.example/public/localizem.sqlite3"));
}
