/*
 * Binds one VoiceRecognitionActivity to an animator update callback through a final field set at
 * construction.
 */
package app.voice.listener;

import android.animation.ValueAnimator;

import com.baidu.chengpian.importmodule.ai.voice.view.VoiceRecognitionActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Called on every animator frame. It passes the animator itself to onMaskAnimationUpdate, so the
 * activity handles each frame.
 */
public final class VoiceAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held strongly, so the activity stays reachable as long as the animator keeps this listener.
     */
    public final VoiceRecognitionActivity activity;

    public VoiceAnimationUpdateListener(VoiceRecognitionActivity voiceRecognitionActivity) {
        this.activity = voiceRecognitionActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the frame, and the activity
        // is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            this.activity.onMaskAnimationUpdate(valueAnimator);
        }
    }
}
