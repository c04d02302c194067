/*
 * Pairs a size with its label, and toString returns only the label for display.
 */
package com.rr.localizme.adapters;

public class UptadeRadius
{
    public int mSize;
    public String mText;

    public UptadeRadius(int size, String text)
    {
        this.mSize = size;
        this.mText = text;
    }

    @Override
    public String toString()
    {
        return mText;
    }
}
