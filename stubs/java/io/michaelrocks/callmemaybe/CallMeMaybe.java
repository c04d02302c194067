// Stand-in for the CallMeMaybe library: attachTo turns a text field into a phone number field.
package io.michaelrocks.callmemaybe;

import android.text.InputType;
import android.widget.TextView;

public final class CallMeMaybe {

    private CallMeMaybe() {
    }

    /**
     * The library also formats the number as it is typed; this stub only sets the phone input
     * type.
     */
    public static void attachTo(TextView textView) {
        textView.setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
