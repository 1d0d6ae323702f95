/*
 * Click listener for the floating player panel of NewContentH5Activity; it keeps a reference to
 * the activity, but its click handler does nothing beyond the hook checks.
 */
package com.baidu.chengpian.newcontentmodule;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PlayerClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewContentH5Activity activity;

    public PlayerClickListener(final NewContentH5Activity activity) {
        this.activity = activity;
    }

    // 点击悬浮播放区域本身不做处理
    @Override
    public void onClick(View v) {
        // As in the activity, a non-null result from $ic or a MagiRain takeover ends the call;
        // otherwise the method just returns.
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v},
                "com/baidu/chengpian/newcontentmodule/NewContentH5Activity$1", "onClick", "V",
                "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
        }
    }

}
