/*
 * Runs on the UI thread for BaseActivity$28 and tells the page in the activity's SapiWebView that
 * a screenshot was taken. It loads a javascript: URL that calls Pass.client.screenShot() only when
 * window.Pass, Pass.client and its screenShot function all exist. Pages without that function are
 * left untouched.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiWebView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$28$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Listener that posted this task; the web view is reached through its activity.
     */
    public BaseActivity$28 outer;

    public BaseActivity$28$1(BaseActivity$28 this$1) {
        Interceptable $ic = BaseActivity$28$1.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {this$1};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.outer = this$1;
    }

    @Override
    public void run() {
        Interceptable $ic = BaseActivity$28$1.$ic;
        if ($ic != null) {
            if ($ic.invokeV(1048576, this) != null) {
                return;
            }
        }
        SapiWebView sapiWebView = this.outer.activity.sapiWebView;
        // A null web view means this screenshot is not passed to any page.
        if (sapiWebView != null) {
            sapiWebView.loadUrl(
                    "javascript:(function(){if(window.Pass && window.Pass.client && window.Pass.client.screenShot){Pass.client.screenShot()}}())");
        }
    }
}
