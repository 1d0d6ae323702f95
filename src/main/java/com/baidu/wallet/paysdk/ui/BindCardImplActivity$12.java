/*
 * Runnable that reads the layout of two image views and starts a half-second linear animation from
 * 1 to 0. Each frame is handled by BindCardImplActivity$12$1, which receives the activity through
 * this object plus two measured lengths. The geometry is read when run() executes, not at
 * construction, and views that have not been laid out yet report 0 for these positions.
 */
package com.baidu.wallet.paysdk.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BindCardImplActivity$12 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    public ImageView val$sourceView;
    public ImageView val$targetView;

    public BindCardImplActivity$12(BindCardImplActivity bd, ImageView imageView, ImageView imageView2) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd, imageView, imageView2};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A patch that claims construction returns here, before the activity and both image
            // views are stored.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.bindCardActivity = bd;
        this.val$sourceView = imageView;
        this.val$targetView = imageView2;
    }

    @Override
    public void run() {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The source view's parent must be a ViewGroup, or the cast throws; if the view is
            // detached, getParent returns null and the next call on parent fails.
            ViewGroup parent = (ViewGroup) this.val$sourceView.getParent();
            parent.getTop();
            parent.getBottom();
            // sourceViewTop holds the source view's bottom edge in its parent's coordinates and is
            // passed to the update listener together with moveLength.
            int sourceViewTop = this.val$sourceView.getBottom();
            // moveLength is the distance from the target's top to the parent's bottom; for
            // example, a parent 800 px high with the target's top at 650 gives 150.
            int moveLength = parent.getHeight() - this.val$targetView.getTop();
            // The value falls from 1.0 to 0.0 over 500 ms at a constant rate, so at 250 ms it is
            // 0.5.
            ValueAnimator toBottomAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
            toBottomAnimator.setDuration(500).setInterpolator(new LinearInterpolator());
            toBottomAnimator.start();
            toBottomAnimator.addUpdateListener(new BindCardImplActivity$12$1(this, sourceViewTop, moveLength));
        }
    }
}
