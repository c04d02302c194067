package com.rr.localizme.util;

import com.google.gson.Gson;

/**
 * Static Gson helpers shared by the preferences, the chat and the API code; fromJson gives null for
 * null or empty text.
 */
public class Jsonable {
    /**
     * One Gson instance is shared; Gson is safe to use from several threads.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // Malformed text throws JsonSyntaxException.
        return GSON.fromJson(json, cls);
    }
}
