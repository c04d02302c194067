// Stand-in for the SK map engine: a position (of the device or a shared point).
package com.zentatec.ngx.positioner;

import com.zentatec.ngx.SKCoordinate;

public class SKPosition {

    private final SKCoordinate mCoordinate;

    public SKPosition(SKCoordinate coordinate) {
        mCoordinate = coordinate;
    }

    public SKCoordinate getCoordinate() {
        return mCoordinate;
    }
}
