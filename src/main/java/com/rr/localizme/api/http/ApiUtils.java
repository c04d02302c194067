/*
 * Builds the one shared Retrofit instance used to reach the backend and hands out ApiInterface
 * implementations from it. init() must run before getApiInterface(), because retrofit stays null
 * until then. url() lets a system property redirect the built-in base address to another server.
 */
package com.rr.localizme.api.http;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiUtils
{
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static Retrofit retrofitEasySendy;
    private static ConnectionPool pool;
    /**
     * Idle seconds before a pooled connection is evicted; connect and read timeouts are not set
     * and stay at OkHttp's defaults.
     */
    private static long TIME_OUT = 55;

    public static void init()
    {
        pool = new ConnectionPool(5, TIME_OUT, TimeUnit.SECONDS);
        List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);
        okHttpClient = new OkHttpClient.Builder()
                .connectionPool(pool)
                .protocols(protocols)
                .build();
        // Only the first init builds retrofit; a later call still replaces okHttpClient and pool,
        // but the existing retrofit keeps its first client.
        if (retrofit == null)
        {
            // Converters are tried in the order added: scalars handles String and primitive values
            // first, and Gson handles the response classes.
            retrofit = new Retrofit
                    .Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl(url("https://api.app.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
    }

    public static ApiInterface getApiInterface()
    {
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Server address setting: the system property "localizme.server" (e.g. "http://127.0.0.1:8765/")
     * replaces the scheme and host of an address written in the code; unset, the address is kept.
     */
    public static String url(String address)
    {
        String server = System.getProperty("localizme.server");
        if (server == null || server.isEmpty())
            return address;
        java.net.URI uri = java.net.URI.create(address);
        return server.replaceAll("/+$", "") + address.substring(uri.getScheme().length() + 3 + uri.getRawAuthority().length());
    }


}
