/*
 * Advances the flipper after each animation ends: it bumps flipIndex, calls onFlipStep, then
 * starts another flip while repeatCount stays above zero.
 */
package com.baidu.chengpian.render.childview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束回调，并进行下一次翻转
 */
internal class FlipperAnimationEndListener(private val flipperView: JsonFlipperView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        flipperView.flipIndex++
        flipperView.onFlipStep()
        if (flipperView.repeatCount > 0) {
            flipperView.startFlipping()
        }
    }
}
