/*
 * Animator update listener that passes each frame of a ValueAnimator, together with the
 * VerificationCodeView it was built for, to the static VerificationCodeView.onBlinkOf. It hands
 * over the animator itself so the receiver can query it. A non-null result from the $ic
 * interceptor skips the forward.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VerificationCodeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final VerificationCodeView codeView;

    public VerificationCodeUpdateListener(VerificationCodeView verificationCodeView) {
        this.codeView = verificationCodeView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            VerificationCodeView.onBlinkOf(this.codeView, valueAnimator);
        }
    }
}
