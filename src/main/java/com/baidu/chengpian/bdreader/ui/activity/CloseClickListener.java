/*
 * Closes the preview activity with its fade-out exit animation when the attached view is clicked.
 * The activity attaches it to its root layout. Before closing, a static interceptor and then a
 * MagiRain check each get a chance to handle the click and return early.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class CloseClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKReaderContentPreviewActivity activity;

    public CloseClickListener(WKReaderContentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/activity/WKReaderContentPreviewActivity$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Passing true makes finishWithAnimation use snapshot_fade_out as the exit animation.
        WKReaderContentPreviewActivity.exitWithAnimation(this.activity, true);
    }
}
