// Stand-in for the Contacts library (tamir7): entry point to query the phone's contacts provider.
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {

    private static Context sContext;

    private Contacts() {
    }

    /** Must be called (e.g. from the Application) before getQuery. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Query getQuery() {
        if (sContext == null) throw new IllegalStateException("Contacts.initialize(Context) was not called");
        return new Query(sContext);
    }
}
