/*
 * Contract for a driver that runs a timed animation, reports progress to a listener, and can be
 * cancelled.
 */
package animation;

import com.baidu.common.cropimage.animation.SimpleValueAnimatorListener;

public interface AnimationDriver {

    public void setListener(SimpleValueAnimatorListener listener);

    void cancel();

    /**
     * 开始动画
     *
     * @param duration 动画时长（毫秒）
     */
    void start(long duration);

}
