/*
 * Declares a BroadcastReceiver whose onReceive hands the context and intent only to the
 * interception hooks, first the static Interceptable and then MagiRain. When neither takes the
 * call, the method returns without doing anything else. Any handling of the broadcast therefore
 * happens inside those hooks.
 */
package com.baidu.chengpian.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class YueduInstallReceiver extends BroadcastReceiver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public YueduInstallReceiver() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Interceptable interceptable = $ic;
        // A null result from invokeLL means the hook declined, so MagiRain is asked next. A
        // non-null result ends the method at once.
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, intent) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{context, intent},
                    "com/baidu/chengpian/manage/YueduInstallReceiver", "onReceive", "V",
                    "Landroid/content/Context;Landroid/content/Intent;")) {
                // After MagiRain runs its body, control simply falls out of the method, because no
                // local code follows.
                MagiRain.doElseIfBody();
            }
        }
    }
}
