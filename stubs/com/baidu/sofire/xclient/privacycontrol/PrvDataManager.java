// Stand-in for the privacy-data pages of the maker's security SDK (com.baidu.sofire.xclient.privacycontrol),
// which no registry serves. The SDK's pages are not part of this build, so nothing is opened and the
// callback is never called.
package com.baidu.sofire.xclient.privacycontrol;

import android.content.Context;

import com.baidu.sofire.xclient.privacycontrol.ui.IDoubleListCallBack;

public final class PrvDataManager {
    private PrvDataManager() {
    }

    public static void gotoDoubleListThirdPage(Context context) {
    }

    public static void gotoDoubleListUserPage(Context context, IDoubleListCallBack callback) {
    }
}
