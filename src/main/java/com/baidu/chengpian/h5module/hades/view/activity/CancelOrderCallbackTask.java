/*
 * Calls the page's window.cancelOrderCallback JavaScript function in the activity's WebView,
 * passing orderNo as a double-quoted string argument. For example, order 123 becomes
 * javascript:window.cancelOrderCallback("123").
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CancelOrderCallbackTask implements Runnable {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    public String orderNo;
    public transient FieldHolder $fh;

    /**
     * Under an interceptable that sets bit 1 of flag, construction returns before activity and
     * orderNo are stored.
     */
    public CancelOrderCallbackTask(CommonHadesH5Activity activity, String orderNo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = orderNo;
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
        this.orderNo = orderNo;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Escape the value so it stays inside the JS string literal
            String safeOrderNo = String.valueOf(this.orderNo).replace("\\", "\\\\").replace("\"", "\\\"");
            this.activity.getWebView().loadUrl("javascript:window.cancelOrderCallback(\"" + safeOrderNo + "\")");
        }
    }
}
