/*
 * Receives the string result of a script evaluated in a web view and holds the CustomWebViewClient
 * it was created for. onReceiveValue only offers the value to the static interceptor. Whatever the
 * interceptor returns, the method ends without using the value itself.
 */
package com.baidu.wallet.lightapp.multipage;

import android.webkit.ValueCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CustomWebViewClientScriptCallback implements ValueCallback<String> {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell.CustomWebViewClient webViewClient;

    public CustomWebViewClientScriptCallback(
        final LangbridgeCell.CustomWebViewClient webViewClient) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = webViewClient;
            // The web view client is the only init argument. If the interceptor sets bit 1 of
            // flag, it is not stored here.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.webViewClient = webViewClient;
    }

    @Override
    public void onReceiveValue(final String script) {
        Interceptable interceptable = $ic;
        // With no interceptor, or a null result from it, the method returns. A non-null result
        // also falls through to the end.
        if (interceptable == null || interceptable.invokeL(1048576, this, script) == null) {
            return;
        }
    }
}
