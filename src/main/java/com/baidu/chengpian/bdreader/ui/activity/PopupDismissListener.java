/*
 * Dismiss listener handed to the share popup opened from the preview activity. Its onDismiss only
 * runs the static interceptor and then the MagiRain check, and takes no further action of its own.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.widget.PopupWindow;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKReaderContentPreviewActivity activity;

    public PopupDismissListener(WKReaderContentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The empty argument array and empty descriptor match the no-argument onDismiss signature.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/activity/WKReaderContentPreviewActivity$3", "onDismiss", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }
}
