// Stand-in for the SK map engine: the corners of the area a region covers on the map view.
package com.zentatec.ngx.map;

import com.zentatec.ngx.SKCoordinate;

public class SKBoundingBox {

    private final SKCoordinate mTopLeft, mBottomRight;

    public SKBoundingBox(SKCoordinate topLeft, SKCoordinate bottomRight) {
        mTopLeft = topLeft;
        mBottomRight = bottomRight;
    }

    public SKCoordinate getTopLeft() {
        return mTopLeft;
    }

    public SKCoordinate getBottomRight() {
        return mBottomRight;
    }
}
