// Stand-in for the Contacts library (tamir7): reads contacts and their numbers from ContactsContract.
package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private final Context mContext;
    private boolean mHasPhoneNumber;

    Query(Context context) {
        mContext = context;
    }

    /** Keeps only contacts that have at least one phone number. */
    public Query hasPhoneNumber() {
        mHasPhoneNumber = true;
        return this;
    }

    public List<Contact> find() {
        ContentResolver resolver = mContext.getContentResolver();
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        try (Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                mHasPhoneNumber ? ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?" : null,
                mHasPhoneNumber ? new String[]{"1"} : null, null)) {
            while (c != null && c.moveToNext()) contacts.put(c.getLong(0), new Contact());
        }
        try (Cursor c = resolver.query(Phone.CONTENT_URI, new String[]{Phone.CONTACT_ID, Phone.NUMBER},
                null, null, null)) {
            while (c != null && c.moveToNext()) {
                Contact contact = contacts.get(c.getLong(0));
                if (contact != null) contact.getPhoneNumbers().add(new PhoneNumber(c.getString(1)));
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
