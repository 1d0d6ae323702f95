/*
 * A Runnable that, when run, asks the held NewScanActivity to hide its choose dialog, passing
 * false as the second argument. It keeps no state beyond the activity given at construction.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewScanActivity$ScanFlagResetTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewScanActivity activity;

    public NewScanActivity$ScanFlagResetTask(NewScanActivity newScanActivity) {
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
        // This assignment is skipped when the hook runs the constructor body, which leaves the
        // field to the hook.
        this.activity = newScanActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // The hide call runs unless an installed hook handles run and returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            NewScanActivity.runHideChooseDialog(this.activity, false);
        }
    }
}
