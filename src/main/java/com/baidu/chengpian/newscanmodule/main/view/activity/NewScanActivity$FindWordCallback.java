/*
 * Reacts to a successful find-word status report on the scan screen. It stores the current time as
 * the activity's last find time, posts the activity's stopFindWordTask to the main thread with a
 * 500 ms delay, and, if a choose dialog exists, tells it to start finding words by passing true.
 * The only state is the activity given to the constructor.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import app.download.StatusCallback;

import app.thread.ThreadHelper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewScanActivity$FindWordCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewScanActivity activity;

    public NewScanActivity$FindWordCallback(NewScanActivity newScanActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // a Titan patch may take over the constructor
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{newScanActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // The hook runs the constructor body itself only when bit 1 of the flag is set;
            // otherwise construction falls through and stores the activity below.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = newScanActivity;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String message) {
        Interceptable interceptable = $ic;
        // The normal body runs when no hook is installed or when the hook returns null.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, message) == null) {
            NewScanActivity.setLastFindTime(this.activity, System.currentTimeMillis());
            ThreadHelper.postToMainThreadDelayed(this.activity.stopFindWordTask, 500L);
            // The dialog getter is called again for the call itself, so the check and the use read
            // the activity twice.
            if (NewScanActivity.getChooseDialog(this.activity) != null) {
                NewScanActivity.getChooseDialog(this.activity).startFindWordOrNot(true);
            }
        }
    }
}
