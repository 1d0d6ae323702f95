// Stand-in for the push SDK's float window click listener (com.baidu.android.pushservice.ach.floatwindow).
package com.baidu.android.pushservice.ach.floatwindow;

import android.view.View;

public interface FloatWindowController {
    void onCloseClicked(View view);

    void onDetailClicked(View view);
}
