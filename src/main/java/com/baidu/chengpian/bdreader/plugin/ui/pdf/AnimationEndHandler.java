/*
 * Shows and hides a PDFActivity's loading view as an animation runs. When the animation starts,
 * the view is made visible. When it ends, the loading animation is stopped, the view is set to
 * GONE and the activity's shown flag is cleared. Each callback first offers the call to the static
 * $ic hook and then to MagiRain.interceptMethod. The callback's own body runs only when neither of
 * them takes the call.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AnimationEndHandler implements Animation.AnimationListener {
    // Hot-patch hooks filled in by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The activity whose loading view and flag the callbacks change. The constructor assigns it
     * only when the init hook has not taken over construction.
     */
    public PDFActivity pdfActivity;

    /**
     * If $ic is set and the flag it returns has bit 1 set, invokeInitBody does the construction
     * instead and returns early, so this.pdfActivity is not assigned here.
     */
    public AnimationEndHandler(PDFActivity pdfActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = pdfActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means the hook ran in place of the body.
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{animation},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$9", "onAnimationEnd", "V",
                    "Landroid/view/animation/Animation;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The loading animation is stopped before the view is hidden; GONE, so the view also
            // gives up its layout space.
            PDFActivity.getLoadingAnimation(this.pdfActivity).stop();
            PDFActivity.getLoadingView(this.pdfActivity).setVisibility(View.GONE);
            // Marks the loading view as not shown, matching the GONE visibility set just above.
            PDFActivity.setLoadingShown(this.pdfActivity, false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, animation) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{animation},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$9", "onAnimationRepeat", "V",
                    "Landroid/view/animation/Animation;")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Interceptable interceptable = $ic;
        // Unlike onAnimationEnd, this leaves the loading animation running and only changes
        // visibility.
        if (interceptable == null || interceptable.invokeL(1048578, this, animation) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{animation},
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$9", "onAnimationStart", "V",
                    "Landroid/view/animation/Animation;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The shown flag is left as it is here.
            PDFActivity.getLoadingView(this.pdfActivity).setVisibility(View.VISIBLE);
        }
    }
}
