/*
 * Plays a Lottie animation loaded from the URL in its NativeViewInfo and reports playback changes
 * to the native event listener. The init block fixes the repeat count. bindData binds the info,
 * loads the animation and installs one AnimationStateListener, which turns animator callbacks into
 * numbered states that dispatchAnimationState sends as events. Window attach, window detach and
 * visibility changes are passed to the AnimationDispatcher, and they also pause, cancel or resume
 * playback.
 */
package com.baidu.chengpian.render.childview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.childview.base.BaseLottieView
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent
import app.component.Component2
import org.json.JSONObject
import app.image2.AnimationDispatcher

class JsonLottieView(
    context: Context,
    attrs: AttributeSet? = null,
    private val viewInfo: NativeViewInfo?,
    listener: NativeViewBuilder.NativeEventListener?
) : BaseLottieView(context, attrs), Component2 {

    private var lifeCycle: AnimationDispatcher? = AnimationDispatcher(viewInfo)
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }

    init {
        // A "rec" entry in the view json supplies its own repeat count
        val info = viewInfo
        // Both branches fall back to -1, which onVisibilityChanged treats as an endless loop; a
        // count of exactly 1 also turns looping off.
        repeatCount = if (info?.jsonObject?.has("rec") == true) {
            viewInfo?.recRepeatCountOr(-1) ?: -1
        } else {
            viewInfo?.loopInfo?.repeatCountOr(-1) ?: -1
        }
        if (repeatCount == 1) {
            loop(false)
        }
    }

    override fun bindData() {
        if (viewInfo == null) {
            return
        }
        val source = viewInfo?.sourceOr("")
        // An info that is already bound skips this block, so an empty source hides the view only
        // on the first bind.
        if (null == viewInfo || true != viewInfo.isBoundTo(this)) {
            if (source.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                viewInfo?.bindTo(this)
            }
        }

        // Returns here when the view was just hidden or is not visible for any other reason, so no
        // load is started.
        if (View.VISIBLE != visibility) {
            return
        }

        setAnimationFromUrl(source)
        // Playback can start only once the composition has finished loading.
        addLottieOnCompositionLoadedListener setSuccessListener@{
            // Loops without auto play wait to be started elsewhere
            val loopInfo = viewInfo?.loopInfo
            if (loopInfo != null && !loopInfo.autoPlay) {
                return@setSuccessListener
            }
            playAnimation()
        }
        val isHideOnEnd = viewInfo?.loopInfo?.hideOnEnd ?: false
        // Clearing first keeps a repeated bindData from stacking listeners, which would send each
        // state more than once.
        removeAllAnimatorListeners()
        addAnimatorListener(AnimationStateListener(this, isHideOnEnd))
    }

    /**
     * Maps animator callbacks to states: 1 is start, 2 is end, 3 is cancel and 4 is repeat. With
     * hideOnEnd set, both end and cancel make the view GONE before the state is sent.
     */
    class AnimationStateListener(private val view: JsonLottieView, private val hideOnEnd: Boolean) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            view.dispatchAnimationState(4)
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hideOnEnd) {
                view.visibility = View.GONE
            }
            view.dispatchAnimationState(2)
        }

        override fun onAnimationCancel(animation: Animator) {
            if (hideOnEnd) {
                view.visibility = View.GONE
            }
            view.dispatchAnimationState(3)
        }

        override fun onAnimationStart(animation: Animator) {
            view.dispatchAnimationState(1)
        }
    }

    /**
     * Wraps the state in a ViewEvent of type event_animation_change with params {"state": state}
     * and names it after the info's event name. It then hands the event to the listener's
     * onBeforeEvent; when no listener was given, nothing is sent.
     */
    fun dispatchAnimationState(state: Int) {
        val event = ViewEvent(this, "event_animation_change", viewInfo)
        val params = JSONObject()
        params.put("state", state)
        event.params = params
        event.name = viewInfo?.eventNameOr("")
        clickListener?.onBeforeEvent(event)
    }

    fun getComponentName(): String? {
        return viewInfo?.componentName ?: ""
    }

    override fun getComponentView(): View? {
        return this
    }

    val clickListener: NativeViewBuilder.NativeEventListener? = listener

    fun getMultipleType(): String? {
        return viewInfo?.multipleInfo?.type
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
        pauseAnimation()
        cancelAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> {
                val loopInfo = viewInfo?.loopInfo
                // On becoming visible, only endless loops that do not hide on end are restarted,
                // and any other animation stays where it stopped. GONE pauses playback, while
                // INVISIBLE changes nothing here.
                if (loopInfo != null && !loopInfo.hideOnEnd && repeatCount == -1) {
                    playAnimation()
                }
            }

            GONE -> {
                pauseAnimation()
            }
        }
    }
}
