/*
 * Receives push broadcasts, but its own code does nothing: the constructor and onReceive both
 * defer to the static Titan Interceptable in $ic, so only an installed patch gives it behaviour.
 */
package com.baidu.chengpian.push.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BDPushReceiver extends BroadcastReceiver {
    /**
     * Null unless Titan installs a patch.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BDPushReceiver() {
        // Titan hot-fix hook: an installed patch may take over the constructor body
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

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        // A null patch or a null invokeLL result returns at once, and a non-null result also ends
        // the method, so intents are handled only by the patch.
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, intent) == null) {
            return;
        }
    }
}
