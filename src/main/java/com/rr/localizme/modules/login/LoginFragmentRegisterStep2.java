/*
 * Declares an empty Fragment with no views or behaviour of its own.
 */
package com.rr.localizme.modules.login;

import android.support.v4.app.Fragment;

public class LoginFragmentRegisterStep2 extends Fragment {
}
