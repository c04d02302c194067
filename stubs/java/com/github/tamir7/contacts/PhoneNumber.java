// Stand-in for the Contacts library (tamir7): one phone number of a contact.
package com.github.tamir7.contacts;

public class PhoneNumber {

    private final String mNumber;

    PhoneNumber(String number) {
        mNumber = number;
    }

    public String getNumber() {
        return mNumber;
    }
}
