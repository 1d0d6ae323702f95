/*
 * Listener whose callbacks all do nothing; it keeps the driver it was built for, and the driver
 * installs it so callbacks are safe before a real listener is set.
 */
package animation;

import com.baidu.common.cropimage.animation.SimpleValueAnimatorListener;

/**
 * 默认监听，不做任何处理
 */
public class DriverListener implements SimpleValueAnimatorListener {
    public final ValueAnimatorDriver outer;

    public DriverListener(ValueAnimatorDriver outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationUpdate(float percent) {

    }

    @Override
    public void onAnimationEnd() {

    }
}
