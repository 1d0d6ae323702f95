// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.personal.ui.UnuseCouponListFragment (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.personal.ui;

public class UnuseCouponListFragment {
    public static long mCreateTime;
}
