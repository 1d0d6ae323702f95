/*
 * Delays a call to the activity's evaluateJsCallback with a script, its source URL and a callback
 * id. When run, it skips the call if the activity has no WebView at that moment.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EvaluateJsTask implements Runnable {
    public static Interceptable $ic;
    public CommonHadesH5Activity activity;
    public String callbackId;
    public String script;
    public String sourceUrl;
    public transient FieldHolder $fh;

    /**
     * The parameters come in the order script, sourceUrl, callbackId, which differs from the order
     * the fields are declared in. initArgs keeps the parameter order.
     */
    public EvaluateJsTask(CommonHadesH5Activity activity, String script, String sourceUrl, String callbackId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = script;
            initArgs[2] = sourceUrl;
            initArgs[3] = callbackId;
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
        this.script = script;
        this.sourceUrl = sourceUrl;
        this.callbackId = callbackId;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptable handled the run and nothing is
        // evaluated.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // With no WebView, the call is dropped without any result going to callbackId.
            if (this.activity.getWebView() != null) {
                this.activity.evaluateJsCallback(this.script, this.sourceUrl, this.callbackId);
            }
        }
    }
}
