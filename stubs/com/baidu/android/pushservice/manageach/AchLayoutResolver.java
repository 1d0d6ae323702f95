// Stand-in for the push SDK's float window layout chooser (com.baidu.android.pushservice.manageach).
package com.baidu.android.pushservice.manageach;

import com.baidu.android.pushservice.R;

public final class AchLayoutResolver {
    private AchLayoutResolver() {
    }

    /** The layout of the float window, with or without its complete button. */
    public static int routeTag(boolean completeButton) {
        return R.layout.bd_push_layout_float_window;
    }
}
