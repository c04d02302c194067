/*
 * Declares an empty support-library Fragment with no views or overrides.
 */
package com.rr.localizme.modules.map;

import android.support.v4.app.Fragment;

public class StreetMap extends Fragment {
}
