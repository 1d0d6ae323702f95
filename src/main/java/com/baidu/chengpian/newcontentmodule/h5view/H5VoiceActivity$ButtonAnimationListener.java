/*
 * Listens to an Animator and hides the owning H5VoiceActivity's footer view once the animation
 * ends. Each callback first offers the call to the $ic hook and returns if the hook gives a
 * non-null result. It then offers the call to MagiRain.interceptMethod, which may end it through
 * doElseIfBody. Only onAnimationEnd does any work after both checks; the other three callbacks
 * have no body of their own.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.animation.Animator;
import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class H5VoiceActivity$ButtonAnimationListener implements Animator.AnimatorListener {
    // Hot-patch hook; when set it may replace any method body of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public H5VoiceActivity$ButtonAnimationListener(H5VoiceActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook ran construction itself, so the activity assignment
            // below is skipped.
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
    public void onAnimationEnd(Animator animation) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means it handled the call, so the footer is left as it
        // is.
        if (interceptable != null && interceptable.invokeL(1048577, this, animation) != null) {
            return;
        }
        // The class path, method name and descriptor strings identify this method to MagiRain;
        // when it intercepts, doElseIfBody is called and the method returns without touching the
        // footer.
        if (MagiRain.interceptMethod(this, new Object[]{animation},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$11", "onAnimationEnd", "V",
                "Landroid/animation/Animator;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // GONE takes the footer out of layout as well as hiding it, and FontSizeSeekListener only
        // acts while the footer is VISIBLE, so after this the font size bar stops changing the
        // page.
        H5VoiceActivity.getFooterView(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, animation) != null) {
            return;
        }
        // Nothing is done when the animation starts unless a hook supplies a body.
        if (MagiRain.interceptMethod(this, new Object[]{animation},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$11", "onAnimationStart", "V",
                "Landroid/animation/Animator;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, animation) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{animation},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$11", "onAnimationCancel", "V",
                "Landroid/animation/Animator;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, animation) != null) {
            return;
        }
        // Repeats need no action here either, so only the hook checks run.
        if (MagiRain.interceptMethod(this, new Object[]{animation},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$11", "onAnimationRepeat", "V",
                "Landroid/animation/Animator;")) {
            MagiRain.doElseIfBody();
        }
    }
}
