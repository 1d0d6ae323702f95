// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.DisplayUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
