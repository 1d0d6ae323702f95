/*
 * Runnable posted by MyWorksTabScrollListener when a scroll finishes. It copies WKConfig's itemId
 * into kindName, then opens the URL held in WKConfig's hintText through the shelf manager, using
 * the scroll listener's fragment activity. It shares state only through the WKConfig singleton, so
 * it uses whatever values that singleton holds when the task runs, not when it was posted.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.ServiceRegistry;

public class MyWorksTabOpenPackTask implements Runnable {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MyWorksTabScrollListener scrollListener;

    public MyWorksTabOpenPackTask(MyWorksTabScrollListener scrollListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {scrollListener};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.scrollListener = scrollListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The copy happens before openUrl, so kindName is already updated by the time
            // navigation starts.
            WKConfig.getInstance().kindName = WKConfig.getInstance().itemId;
            ServiceRegistry.getInstance().getShelfManager().openUrl(this.scrollListener.fragment.getActivity(), WKConfig.getInstance().hintText);
        }
    }
}
