// Stand-in for the SK map engine: what the map view shows, its centre and zoom level.
package com.zentatec.ngx.map;

import com.zentatec.ngx.SKCoordinate;

public class SKCoordinateRegion {

    private final SKCoordinate mCenter;
    private final float mZoomLevel;

    public SKCoordinateRegion(SKCoordinate center, float zoomLevel) {
        mCenter = center;
        mZoomLevel = zoomLevel;
    }

    public SKCoordinate getCenter() {
        return mCenter;
    }

    public float getZoomLevel() {
        return mZoomLevel;
    }
}
