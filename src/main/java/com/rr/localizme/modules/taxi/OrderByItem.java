/*
 * Pairs a stored value with the text shown for it; toString returns that text, so widgets that
 * display objects through toString show presentationValue.
 */
package com.rr.localizme.modules.taxi;

public class OrderByItem {

    public String presentationValue;
    public String value;


    public OrderByItem(String presentationValue, String value) {
        this.presentationValue = presentationValue;
        this.value = value;
    }

    @Override
    public String toString() {
        return presentationValue;
    }
}
