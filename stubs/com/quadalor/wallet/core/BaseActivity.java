// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.BaseActivity (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core;

import android.app.Activity;

public class BaseActivity extends Activity {
    public static void finishActivityWithActivityName(Class<?> class0) {
    }

    public void finishWithoutAnim() {
    }

    public static boolean tasksIsExistActivityWithActivityName(Object value0) {
        return false;
    }
}
