/*
 * Click handler that finishes the PrivateDocErrorActivity it was built with when the back icon or
 * the close icon is tapped. The activity creates one instance and shares it between both icons. A
 * Titan interceptor or a MagiRain hook can replace either the constructor or the click handling.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import com.baidu.chengpian.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CloseClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor; finish() is called on it for matching clicks.
     */
    private PrivateDocErrorActivity owner;

    public CloseClickListener(PrivateDocErrorActivity owner2) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{owner2};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the click, so the body below is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/splash/view/activity/PrivateDocErrorActivity$1", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
            } else if (v.getId() == R.id.back_icon || v.getId() == R.id.close_icon) {
                this.owner.finish();
            }
        }
    }
}
