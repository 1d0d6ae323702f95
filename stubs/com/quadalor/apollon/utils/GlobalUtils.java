// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.utils.GlobalUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.utils;

import android.widget.TextView;

public class GlobalUtils {
    public static void showInputMethod(Object value0, TextView textView1) {
    }
}
