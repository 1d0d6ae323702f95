// Stand-in for the push SDK's dismissible float window container (com.baidu.android.pushservice.ach.floatwindow).
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class FloatWindowBase2 extends FrameLayout {
    public FloatWindowBase2(Context context) {
        super(context);
    }

    public abstract void onDismiss();
}
