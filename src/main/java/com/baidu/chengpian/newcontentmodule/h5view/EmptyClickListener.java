/*
 * A click listener whose behaviour comes entirely from the two interception hooks; without them, a
 * click does nothing.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EmptyClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public EmptyClickListener(H5VoiceActivity activity) {
        // 热修复框架拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // This is skipped when the interceptor reports bit 1 in flag and runs the constructor body
        // itself.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from the Titan hook means it handled the click.
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$1", "onClick", "V",
                "Landroid/view/View;")) {
            // No return follows, because the method ends here whether or not MagiRain took the
            // call.
            MagiRain.doElseIfBody();
        }
    }
}
