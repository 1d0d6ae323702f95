/*
 * When an animation starts, it hands the flipper its own attribute value through
 * setAnimationAttribute, read at that moment rather than at construction.
 */
package com.baidu.chengpian.render.childview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画开始回调
 */
internal class FlipperAnimationStartListener(private val flipperView: JsonFlipperView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        flipperView.setAnimationAttribute(flipperView.attribute)
    }
}
