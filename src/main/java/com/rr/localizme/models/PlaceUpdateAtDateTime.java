/*
 * A plain holder that pairs a place id and a category id with an update time string.
 */
package com.rr.localizme.models;

public class PlaceUpdateAtDateTime {
    public int id;
    public int mCategoryId;
    public String mUpdateAt;
}
