// Stand-in for the Contacts library (tamir7): one contact of the phone book.
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public class Contact {

    private final List<PhoneNumber> mPhoneNumbers = new ArrayList<>();

    Contact() {
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return mPhoneNumbers;
    }
}
