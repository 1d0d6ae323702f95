/*
 * Shows a countdown inside a relative layout. bindData reads a seconds count or a deadline from
 * the view info's src, finds the hour, minute and second text children by view tag, and starts a
 * one-second JsonCountDownTimer. Each tick writes zero-padded fields and sends a count_down_doing
 * event. Finishing sends count_down_finish, can hide the view, and cancels the timer. Visibility
 * changes and detaching stop the timer; becoming visible restarts it, optionally minus the time
 * spent detached.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import app.component.Component2
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent
import org.json.JSONObject

class JsonCountDownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        nativeViewInfo: NativeViewInfo?,
        listener: NativeViewBuilder.NativeEventListener?
) : JsonRelativeLayout(context, nativeViewInfo) {


    companion object {
        const val ID_COUNT_DOWN_TEXT_HOUR = "count_down_text_hour"
        const val ID_COUNT_DOWN_TEXT_MINUTE = "count_down_text_minute"
        const val ID_COUNT_DOWN_TEXT_SECOND = "count_down_text_second"
    }

    /**
     * view attr
     */
    private var eventListener = listener
    /**
     * 1 treats remainingTime as seconds left, 2 treats it as a deadline timestamp in seconds or
     * milliseconds, and any other value behaves like 1.
     */
    private var countDownType = 1
    private var hideOnFinish: Int = 0
    private var remainingTime = 0L
    private var needDetachTime = false
    /**
     * Wall-clock milliseconds at the last detach; 0 means there is no detach time to subtract.
     */
    private var detachedAt = 0L

    /**
     * tick 1000ms
     */
    private var countDownTimer: CountDownTimer? = null

    private var hourView: JsonTextView? = null
    private var minuteView: JsonTextView? = null
    private var secondView: JsonTextView? = null

    init {
        nativeViewInfo?.countDownConfig()?.let {
            countDownType = it.countDownType(1)
            hideOnFinish = it.hideOnFinish(0)
            needDetachTime = it.getIsNeedCountDetachTime(false)
        }
    }

    override fun bindData() {
        if (mNativeViewInfo == null) {
            return
        } else {
            if (!mNativeViewInfo.isBoundTo(this)) {
                mNativeViewInfo.bindView(this)
            }
        }
        // While not visible nothing is read or started.
        if (visibility != View.VISIBLE) return
        if (!mNativeViewInfo.getSrc("").isNullOrEmpty()) {
            // src must be numeric text here, because toLong throws on anything else.
            remainingTime = mNativeViewInfo.getSrc("").toLong()
        }
        // 找到hour，second，minute子view
        findTimeViews()
        // 启动倒计时器
        restartTimer()
    }

    fun getMultipleType(): String? {
        return mNativeViewInfo?.multipleInfo?.type
    }


    /**
     * Ticks put whole seconds into params under "time"; finish events carry no params.
     */
    fun sendCountDownEvent(millisUntilFinished: Long, isFinish: Boolean) {
        val event = ViewEvent(this@JsonCountDownView, "count_down", mNativeViewInfo)
        if (!isFinish) {
            val jo = JSONObject()
            jo.put("time", millisUntilFinished / 1000)
            event.params = jo
        }
        event.name = if (isFinish) "count_down_finish" else "count_down_doing"
        eventListener?.onAfterEvent(event)
        if (isFinish) {
            if (hideOnFinish == 1) {
                visibility = View.GONE
            }
            countDownTimer?.cancel()
        }
    }

    /**
     * 找到小时分钟秒的控件
     */
    private fun findTimeViews() {
        // Lookup repeats on each bind until all three fields are found.
        if (secondView != null && hourView != null && minuteView != null) {
            return
        }
        val list = ArrayList<Component2>()
        getChildNativeViews(this, list)
        list.forEach {
            val componentView = (it.componentView as? Component2)?.lifeCycle?.viewInfo
            // A tagged child that is not a JsonTextView leaves its field null, and that unit is
            // then never updated.
            when (componentView?.getViewTag("")) {
                ID_COUNT_DOWN_TEXT_HOUR -> {
                    hourView = it.componentView as? JsonTextView
                }
                ID_COUNT_DOWN_TEXT_MINUTE -> {
                    minuteView = it.componentView as? JsonTextView
                }
                ID_COUNT_DOWN_TEXT_SECOND -> {
                    secondView = it.componentView as? JsonTextView
                }
            }
        }
    }

    private fun restartTimer() {
        // Example: detached at 100000 ms and restarted at 130000 ms gives a delta of 30 s off
        // remainingTime; resetting detachedAt means it is subtracted only once.
        if (needDetachTime && detachedAt > 0) {
            val delta = (System.currentTimeMillis() - detachedAt) / 1000
            detachedAt = 0L
            remainingTime -= delta
        }
        val second = when (countDownType) {
            2 -> {
                // 截止时间戳，超过10位为毫秒级
                if (remainingTime.toString().length > 10) {
                    (remainingTime - System.currentTimeMillis()) / 1000
                } else {
                    remainingTime - System.currentTimeMillis() / 1000
                }
            }
            // 剩余秒数
            1 -> remainingTime
            else -> remainingTime
        }
        // A zero or already-passed count starts no timer.
        if (second <= 0L) return
        countDownTimer?.cancel()

        // 创建并启动新的倒计时器
        countDownTimer = JsonCountDownTimer(this, second * 1000L)

        // 开始倒计时
        countDownTimer?.start()
    }

    fun updateTimeViews(remainingTime: Long) {
        // For type 2 the field goes back to a deadline, now in seconds, which the 10-digit branch
        // of restartTimer reads on a later restart. The parameter, not the field, feeds the math
        // below.
        this.remainingTime = if (countDownType == 2) System.currentTimeMillis() / 1000 + remainingTime else remainingTime
        // 计算时分秒
        val hours = remainingTime / (60 * 60)
        val minutes = (remainingTime % (60 * 60)) / 60
        val seconds = remainingTime % 60

        // 更新视图
        hourView?.text = String.format("%02d", hours)
        minuteView?.text = String.format("%02d", minutes)
        secondView?.text = String.format("%02d", seconds)

    }


    /**
     * This also fires when an ancestor's visibility changes, so hiding a parent pauses the
     * countdown too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            restartTimer()
        } else {
            countDownTimer?.cancel()
        }
    }

    /**
     * Stops ticking while detached; reattaching shows the view again and restarts it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        // Recorded even when needDetachTime is off; restartTimer uses it only when that flag is
        // set.
        detachedAt = System.currentTimeMillis()
    }
}
