// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.utils.AccessibilityUtils (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.utils;

import android.view.View;

public class AccessibilityUtils {
    public static void changeRoleDescription(View view0, String text1) {
    }
}
