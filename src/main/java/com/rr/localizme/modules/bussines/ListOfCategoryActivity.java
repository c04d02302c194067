/*
 * Shows the category list screen: onCreate applies the base activity setup and inflates
 * activity_list_of_category, which defines the content.
 */
package com.rr.localizme.modules.bussines;

import android.os.Bundle;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;

public class ListOfCategoryActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_category);
    }
}
