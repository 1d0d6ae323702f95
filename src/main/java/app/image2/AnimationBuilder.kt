package app.image2

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.baidu.chengpian.render.model.AnimationGroup
import com.baidu.chengpian.render.model.AnimationInfo

/**
 * Animation builder responsible for constructing and playing various effect animations.
 */
object AnimationBuilder {

    /**
     * Builds an alpha (fade) animation from the animation info.
     * @param animationInfo Animation parameter object.
     * @return The created alpha animation.
     */
    @JvmName("buildAlphaAnimation")
    fun buildAlphaAnimation(animationInfo: AnimationInfo): AlphaAnimation {
        // startX and endX are the from and to alpha, so 0f to 1f fades the view in.
        val alphaAnimation = AlphaAnimation(animationInfo.startX, animationInfo.endX)

        alphaAnimation.apply {
            duration = animationInfo.duration
            startOffset = animationInfo.startTime
            repeatCount = animationInfo.repeatCount

            // Only the exact string "after" keeps the last frame; any other value, null included,
            // applies the first frame instead.
            if (animationInfo.fillMode == "after") {
                fillAfter = true
            } else {
                fillBefore = true
            }

            // Zero or negative keeps the platform default mode; 1 is Animation.RESTART, 2 is
            // Animation.REVERSE.
            if (animationInfo.repeatMode > 0) {
                repeatMode = animationInfo.repeatMode
            }
        }

        return alphaAnimation
    }

    /**
     * Builds a rotation animation from the animation info.
     * @param animationInfo Animation parameter object.
     * @return The created rotate animation.
     */
    @JvmName("buildRotateAnimation")
    fun buildRotateAnimation(animationInfo: AnimationInfo): RotateAnimation {
        // The two-argument constructor rotates from startX to endX degrees about the view's
        // top-left corner.
        val rotateAnimation = RotateAnimation(animationInfo.startX, animationInfo.endX)

        rotateAnimation.apply {
            duration = animationInfo.duration
            startOffset = animationInfo.startTime
            repeatCount = animationInfo.repeatCount

            if (animationInfo.fillMode == "after") {
                fillAfter = true
            } else {
                fillBefore = true
            }

            if (animationInfo.repeatMode > 0) {
                repeatMode = animationInfo.repeatMode
            }
        }

        return rotateAnimation
    }

    /**
     * Builds a scale animation from the animation info.
     * @param animationInfo Animation parameter object.
     * @return The created scale animation.
     */
    @JvmName("buildScaleAnimation")
    fun buildScaleAnimation(animationInfo: AnimationInfo): ScaleAnimation {
        // Pivots are 0.5 relative to the view itself, so scaling is about its centre: endX 2f
        // doubles the width outward both ways.
        val scaleAnimation = ScaleAnimation(
            animationInfo.startX, animationInfo.endX,
            animationInfo.startY, animationInfo.endY,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        scaleAnimation.apply {
            duration = animationInfo.duration
            startOffset = animationInfo.startTime
            repeatCount = animationInfo.repeatCount

            if (animationInfo.fillMode == "after") {
                fillAfter = true
            } else {
                fillBefore = true
            }

            if (animationInfo.repeatMode > 0) {
                repeatMode = animationInfo.repeatMode
            }
        }

        return scaleAnimation
    }

    /**
     * Builds a translation animation from the animation info.
     * @param animationInfo Animation parameter object.
     * @return Translate animation instance.
     */
    @JvmName("buildTranslateAnimation")
    fun buildTranslateAnimation(animationInfo: AnimationInfo): TranslateAnimation {
        // Both coordinates are absolute pixel offsets from the view's laid-out position.
        val translateAnimation = TranslateAnimation(
            animationInfo.startX, animationInfo.endX,
            animationInfo.startY, animationInfo.endY
        )

        translateAnimation.apply {
            duration = animationInfo.duration
            startOffset = animationInfo.startTime
            repeatCount = animationInfo.repeatCount

            // Set fill mode
            if (animationInfo.fillMode == "after") {
                fillAfter = true
            } else {
                fillBefore = true
            }

            // Set repeat mode
            if (animationInfo.repeatMode > 0) {
                repeatMode = animationInfo.repeatMode
            }
        }

        return translateAnimation
    }

    /**
     * Plays animations on the specified view.
     * @param animationGroup Animation group provides parameters and animation list.
     * @param targetView Target view to apply animations.
     */
    @JvmName("playAnimations")
    fun playAnimations(animationGroup: AnimationGroup?, targetView: View?) {
        // Validate input parameters
        if ((animationGroup?.animations?.size ?: 0) <= 0) {
            // A null group or an empty list returns before touching the view.
            return
        }

        // true shares the set's interpolator with every child; each child keeps its own duration,
        // offset and fill.
        val animationSet = AnimationSet(true)

        // Unknown types are skipped, so the set may still be started with no children.
        animationGroup?.animations?.forEach { animationInfo ->
            when (animationInfo.type) {
                "translate" -> animationSet.addAnimation(buildTranslateAnimation(animationInfo)) // Translation
                "alpha" -> animationSet.addAnimation(buildAlphaAnimation(animationInfo)) // Fade animation
                "scale" -> animationSet.addAnimation(buildScaleAnimation(animationInfo)) // Scale animation
                "rotate" -> animationSet.addAnimation(buildRotateAnimation(animationInfo)) // Rotate animation
            }
        }

        // With a null view the set is built but never played.
        targetView?.startAnimation(animationSet)
    }
}
