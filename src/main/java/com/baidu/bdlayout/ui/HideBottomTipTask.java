/*
 * Hides the activity's rotate tip view, if one exists, by setting it GONE.
 * ScreenOrientationListener posts this 3000 ms after showing the tip for the bottom zone.
 */
package com.baidu.bdlayout.ui;

import android.view.View;

public class HideBottomTipTask implements Runnable {
    public final com.baidu.bdlayout.ui.ScreenOrientationListener this$1;

    public HideBottomTipTask(com.baidu.bdlayout.ui.ScreenOrientationListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        if (BDBookActivity.getRotateTipView(this.this$1.activity) != null) {
            BDBookActivity.getRotateTipView(this.this$1.activity).setVisibility(View.GONE);
        }
    }
}
