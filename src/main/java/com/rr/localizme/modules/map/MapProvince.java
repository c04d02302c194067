/*
 * Plain data holder for a named area with a coordinate, phone code, image resource and list of
 * MapMunicipe entries. It also builds a matching Location from those values at construction.
 */
package com.rr.localizme.modules.map;

import com.rr.localizme.models.Location;
import com.zentatec.ngx.SKCoordinate;

import java.util.List;

public class MapProvince {

    public String mName, mPhoneCode;
    public SKCoordinate mCoordinate;
    public List<MapMunicipe> mMunicipeList;
    public Location mLocation;
    public int mImageResource;
    public int id;

    public MapProvince(int id, String mName, SKCoordinate mCoordinate, String mPhoneCode,
                       List<MapMunicipe> mMunicipeList, int resource) {
        this.mName = mName;
        this.mCoordinate = mCoordinate;
        this.mPhoneCode = mPhoneCode;
        this.id = id;
        mImageResource = resource;
        this.mMunicipeList = mMunicipeList;
        // mLocation copies the name, id and coordinate, turning latitude and longitude into
        // strings, so 40.4 becomes "40.4". A null mCoordinate makes this constructor throw.
        mLocation = new Location();
        mLocation.province = mName;
        mLocation.latitud = String.valueOf(mCoordinate.getLatitude());
        mLocation.longitud = String.valueOf(mCoordinate.getLongitude());
        mLocation.id = id;
        mLocation.country_id = 1;
    }
}
