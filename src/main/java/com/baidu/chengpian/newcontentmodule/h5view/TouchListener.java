/*
 * Dismisses the subject guide view of H5VoiceActivity on any touch of the view it is attached to,
 * while leaving the touch itself to normal handling. The hooks run first, and a hook's result
 * replaces the return value.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 触摸事件的监听
 */
public class TouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public TouchListener(H5VoiceActivity activity) {
        // 热修复框架拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result carries the boolean the hook wants returned to the touch dispatch.
            InterceptResult result = interceptable.invokeLL(1048576, this, v, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{v, event},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$2", "onTouch", "Z",
                "Landroid/view/View;Landroid/view/MotionEvent;")) {
            // MagiRain supplies the boolean when it takes the call.
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // This runs on every event alike, whether down, move or up, so the guide is hidden on the
        // first contact.
        H5VoiceActivity.invokeHideSubjectGuideView(activity);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
