// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.personal.ui.CouponUnlockLoadingActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.personal.ui;

import com.baidu.wallet.core.BaseActivity;

public class CouponUnlockLoadingActivity extends BaseActivity {
    public static void exitLoading() {
    }
}
