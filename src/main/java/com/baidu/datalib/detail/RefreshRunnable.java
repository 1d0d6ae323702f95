/*
 * Runnable that asks the activity's cloud helper to load task progress each time it runs. It keeps
 * a reference to the activity, and whatever posts it decides when and how often it repeats. As
 * with the other listeners, a non-null result from the Titan interceptable $ic replaces the body.
 */
package com.baidu.datalib.detail;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RefreshRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public RefreshRunnable(WkDataLibFolderDetailActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The helper is fetched through the static accessor on every run rather than stored in
            // this object.
            WkDataLibFolderDetailActivity.getCloudHelper(this.activity).loadTaskProgress();
        }
    }
}
