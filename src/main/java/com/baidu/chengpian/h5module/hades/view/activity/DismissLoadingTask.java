/*
 * Hides the activity's loading state by passing its loadingLayout and emptyView to
 * H5Tools.dismissLoading when run. Both views are read at run time, not at construction.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DismissLoadingTask implements Runnable {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    public transient FieldHolder $fh;

    /**
     * Construction may be taken over by the interceptable, which leaves activity unassigned.
     */
    public DismissLoadingTask(CommonHadesH5Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // Without an interceptable, or when invokeV returns null, the dismiss call goes ahead.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            H5Tools.getInstance().dismissLoading(this.activity.loadingLayout, this.activity.emptyView);
        }
    }
}
