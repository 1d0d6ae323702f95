/*
 * Receives screenshot notifications through IScreenShotListener and forwards each one to the web
 * page. onScreenShot does no work itself. It posts BaseActivity$28$1 with runOnUiThread, because
 * WebView methods such as loadUrl must be called on that thread.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.shell.listener.IScreenShotListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$28 implements IScreenShotListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseActivity activity;

    public BaseActivity$28(BaseActivity $this) {
        Interceptable $ic = BaseActivity$28.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
    }

    @Override
    public void onScreenShot() {
        Interceptable $ic = BaseActivity$28.$ic;
        if ($ic != null) {
            if ($ic.invokeV(1048576, this) != null) {
                return;
            }
        }
        // A new runnable is made per screenshot; runOnUiThread runs it at once when already on the
        // UI thread, and otherwise queues it.
        this.activity.runOnUiThread(new BaseActivity$28$1(this));
    }
}
