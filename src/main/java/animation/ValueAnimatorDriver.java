/*
 * Wraps a platform ValueAnimator running from 0 to 1 and relays its start, update, end and cancel
 * events to one listener. The driver registers itself as the animator's listener and update
 * listener, then forwards each event. Call setListener before start if the caller needs the
 * events.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import com.baidu.common.cropimage.animation.SimpleValueAnimatorListener;

@TargetApi(14)
public class ValueAnimatorDriver implements AnimationDriver, ValueAnimator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public SimpleValueAnimatorListener listener;

    public ValueAnimatorDriver(Interpolator interpolator) {
        // A no-op default means the forwarding callbacks never touch a null listener.
        listener = new DriverListener(this);

        animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);

    }

    @Override
    public void setListener(SimpleValueAnimatorListener listener) {
        // A null argument is ignored, so the previous listener stays in place.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void start(long duration) {
        // Zero is accepted as an instant run. Any negative value, such as -1, falls back to a 150
        // ms duration.
        if (duration >= 0) {
            animator.setDuration(duration);
        } else {
            animator.setDuration(150); //时长为负时默认150ms
        }

        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // 取消时同样回调结束
        listener.onAnimationEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Sends the interpolated fraction, so the listener sees eased progress in the same 0 to 1
        // range the animator was built with.
        listener.onAnimationUpdate(animation.getAnimatedFraction());
    }
}
