/*
 * A Runnable that restarts scanning on the held NewScanActivity. It resets the find-word flags and
 * starts auto focus, and then, if the activity has a scan controller, resets it, sets its maximum
 * size to 500 and starts it with the activity. The flag reset and the focus start run even when no
 * controller exists.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewScanActivity$ScanStartTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewScanActivity activity;

    public NewScanActivity$ScanStartTask(NewScanActivity newScanActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // a Titan patch may take over the constructor
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{newScanActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = newScanActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // These two steps come before the controller check, so they run whether or not a
            // controller is present.
            NewScanActivity.runResetFindWordFlags(this.activity);
            NewScanActivity.runStartAutoFocus(this.activity);
            // The controller getter is called again for each step. The order reset, then
            // setMaxSize, then start puts the size limit in place before the controller begins.
            if (NewScanActivity.getScanController(this.activity) != null) {
                NewScanActivity.getScanController(this.activity).reset();
                NewScanActivity.getScanController(this.activity).setMaxSize(500);
                NewScanActivity.getScanController(this.activity).start(this.activity);
            }
        }
    }
}
