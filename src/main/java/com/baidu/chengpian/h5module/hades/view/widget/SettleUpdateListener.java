/*
 * Forwards each frame of an animation to the progress listener of the SwipeBackLayout it was built
 * with, so the exit slide reports through the same callback that dragging uses. The constructor
 * only stores the layout, and onAnimationUpdate passes the animator's current Float value on
 * unchanged.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SettleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Layout whose dragProgressListener is looked up on every frame, so a listener set after
     * construction still receives updates.
     */
    public SwipeBackLayout swipeBackLayout;

    public SettleUpdateListener(SwipeBackLayout swipeBackLayout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {swipeBackLayout};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.swipeBackLayout = swipeBackLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null)) {
            return;
        }
        try {
            // The cast assumes a Float animated value; a different type or a null layout throws,
            // the exception is swallowed, and that frame is simply skipped.
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            if (this.swipeBackLayout.dragProgressListener != null) {
                this.swipeBackLayout.dragProgressListener.onDragProgress(floatValue);
            }
        } catch (Exception e) {
        }
    }
}
