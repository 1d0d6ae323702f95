/*
 * Deferred action that starts one given animation on the view returned by
 * PDFActivity.getTheoneParent for the activity. Both the activity and the animation are fixed when
 * the task is built, and run does nothing else.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.view.animation.Animation;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AnimationStartTask implements Runnable {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;
    public Animation animation;

    /**
     * The fields are assigned only on the plain path. When the interceptor sets bit 1 of the init
     * flag, the init body it supplies runs instead of these assignments, and both fields hold
     * whatever that body leaves in them.
     */
    public AnimationStartTask(final PDFActivity pdfActivity, final Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{pdfActivity, animation};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
        this.animation = animation;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$10", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The parent view is looked up when run executes, not at construction, so whichever view
        // the activity returns at that moment receives the animation.
        PDFActivity.getTheoneParent(pdfActivity).startAnimation(animation);
    }
}
