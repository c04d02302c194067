// Stand-in for the SK map engine: a marker at a coordinate, drawn with its annotation view (or as a dot only).
package com.zentatec.ngx.map;

import com.zentatec.ngx.SKCoordinate;

public class SKAnnotation {

    private final int mUniqueId;
    SKCoordinate mLocation;
    SKAnnotationView mAnnotationView;

    public SKAnnotation(int uniqueId) {
        mUniqueId = uniqueId;
    }

    public int getUniqueID() {
        return mUniqueId;
    }

    public void setLocation(SKCoordinate location) {
        mLocation = location;
    }

    public void setAnnotationView(SKAnnotationView annotationView) {
        mAnnotationView = annotationView;
    }
}
