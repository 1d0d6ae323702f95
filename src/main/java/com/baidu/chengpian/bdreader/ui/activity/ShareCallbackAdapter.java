/*
 * Receives share results for the preview activity, which registers it with ShareManager in
 * onCreate and clears it in onDestroy. Both outcomes dismiss the ProgressHelper indicator, and
 * only success also closes the activity with the fade-out animation. Each method first lets the
 * static interceptor and a MagiRain check return early.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import progress.ProgressHelper;

public class ShareCallbackAdapter implements ShareStateCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKReaderContentPreviewActivity activity;

    public ShareCallbackAdapter(WKReaderContentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048577, this, i) != null) {
            return;
        }
        // The int argument only reaches the interceptors; the default path ignores it.
        if (MagiRain.interceptMethod(this, new Object[]{i}, "com/baidu/chengpian/bdreader/ui/activity/WKReaderContentPreviewActivity$2", "onShareSuccess", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        ProgressHelper.dismiss();
        WKReaderContentPreviewActivity.exitWithAnimation(this.activity, true);
    }

    @Override
    public void onFail() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/activity/WKReaderContentPreviewActivity$2", "onFail", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // On failure the activity stays open and only the progress indicator is removed.
        ProgressHelper.dismiss();
    }
}
