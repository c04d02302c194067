// Stand-in for the SK map engine: the custom view drawn for an annotation (a marker).
package com.zentatec.ngx.map;

import android.view.View;

public class SKAnnotationView {

    View mView;

    public void setView(View view) {
        mView = view;
    }
}
