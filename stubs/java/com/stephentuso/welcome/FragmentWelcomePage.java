// Stand-in for the Welcome library: one page of the welcome screen, which builds its fragment when asked.
package com.stephentuso.welcome;

import android.support.v4.app.Fragment;

public abstract class FragmentWelcomePage {

    protected abstract Fragment fragment();
}
