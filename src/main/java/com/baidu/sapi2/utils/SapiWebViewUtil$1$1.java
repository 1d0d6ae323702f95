/*
 * Retry step for the network-fail view: it hides the view held in val$b and calls reload on val$a,
 * both read from the enclosing SapiWebViewUtil$1 click listener. When the Titan hook $ic is set
 * and returns a non-null result, the hook handles the call and this body is skipped.
 */
package com.baidu.sapi2.utils;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 重试：隐藏失败页并重新加载webview
 */
public class SapiWebViewUtil$1$1 implements Runnable
{
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiWebViewUtil$1 this$0;

    public SapiWebViewUtil$1$1(SapiWebViewUtil$1 clickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[] {clickListener};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If the hook sets bit 1 of the flag, it runs the constructor body itself and this$0
            // is never assigned here.
            if ((flag & 0x1) != 0) {
                int i = flag & 0x2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = clickListener;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // This hides the view without removing it, so the same view can be shown again later.
            this.this$0.val$b.setVisibility(View.INVISIBLE);
            this.this$0.val$a.reload();
        }
    }
}
