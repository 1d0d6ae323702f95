package com.baidu.common.cropimage.animation;

/**
 * 简单属性动画控制监听器，不包括Repeat和Cancel控制。
 */
public interface SimpleValueAnimatorListener {

    /**
     * 动画开始。
     *
     */
    public void onAnimationStart();

    /**
     * 动画更新过程中。
     *
     * @param value 动画处于多少进度中。
     */
    public void onAnimationUpdate(float value);

    /**
     * 动画结束。
     *
     */
    public void onAnimationEnd();
}
