/*
 * Plain data holder pairing an id and name with an SKCoordinate and a postal code. The constructor
 * sets all four public fields without checking them.
 */
package com.rr.localizme.modules.map;

import com.zentatec.ngx.SKCoordinate;

public class MapMunicipe {

    public String mName;
    public SKCoordinate mCoordinate;
    public String mPostalCode;
    public int id;

    public MapMunicipe(int id, String mName, SKCoordinate mCoordinate, String mPostalCode) {
        this.mName = mName;
        this.mCoordinate = mCoordinate;
        this.mPostalCode = mPostalCode;
        this.id = id;
    }
}
