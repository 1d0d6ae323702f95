/*
 * Tracks one moving danmaku's horizontal position as base x plus an offset that starts at
 * initialSpeed and falls by deceleration per second of unpaused time since start. pause freezes
 * the offset at pauseStart, and resume adds the paused span to pausedTotal so motion continues
 * from the same spot. delay pushes startTime later to hold the item back. An item expires when
 * finished is set, or when it has started, has a positive x and has moved fully past the left
 * edge. Equality and hashing use only data.id, so two items with the same id match in sets and
 * lists.
 */
package danmaku3

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.danmaku.nowMillis
import danmaku2.DanmakuData

/**
 * 正在运行的弹幕
 */
class DanmakuItem(
    val data: DanmakuData,
    val index: Int,
    x: Float = 0f,
    width: Float = 0f,
    val height: Float = 0f,
) {

    /**
     * 动画开始的时间戳
     */
    var startTime = 0L

    /**
     * 动画开始时相对 [x] 的偏移量
     *
     * @see deceleration
     */
    var initialSpeed = 0f

    /**
     * 每秒向左移动的距离
     *
     * @see initialSpeed
     */
    var deceleration = 0f

    /**
     * 手动取消或生命周期结束
     */
    var finished = false

    /**
     * 是否暂停
     */
    var paused = false

    /**
     * 最近暂停的开始时间
     */
    private var pauseStart = 0L

    /**
     * 累计暂停时间
     */
    private var pausedTotal = 0L

    /**
     * x 坐标
     */
    var x: Float = x
        private set

    /**
     * 宽度
     */
    var width: Float = width
        private set

    /**
     * Starts from data.likeCount and is replaced through setLaneState.
     */
    val laneState = mutableIntStateOf(data.likeCount)
    var visibleState = mutableStateOf(data.isUped)

    fun setX(x: Float) {
        this.x = x
    }

    fun finish() {
        finished = true
    }

    /**
     * 开始动画
     */
    fun start(initialSpeed: Float, deceleration: Float) {
        this.initialSpeed = initialSpeed
        this.deceleration = deceleration
        startTime = nowMillis()
    }

    /**
     * 相对 [x] 的偏移量
     */
    fun offsetAt(now: Long = nowMillis()): Float {
        // Before start no time has passed, so the offset is just initialSpeed.
        if (startTime == 0L) return initialSpeed
        return if (paused) {
            // While paused, time is measured only up to pauseStart, so the offset stays fixed:
            // with initialSpeed 0 and deceleration 200, a start at 1000 and a pause at 3000 give
            // -400 for any now.
            val time = (pauseStart - startTime - pausedTotal) / 1000f
            initialSpeed - deceleration * time
        } else {
            val time = (now - startTime - pausedTotal) / 1000f
            initialSpeed - deceleration * time
        }
    }

    fun xAt(now: Long) = x + offsetAt(now)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanmakuItem) return false
        return data.id == other.data.id
    }

    override fun hashCode(): Int {
        return data.id.hashCode()
    }

    /**
     * 判断动画是否完成 (从左侧离开屏幕) 或手动取消
     */
    fun isExpired(now: Long): Boolean {
        // 已开始动画、x > 0 且整条弹幕已移出左侧 (offsetAt(now) + x <= -width) 时视为完成
        return finished || (startTime > 0L && x > 0 && offsetAt(now) + x <= -width)
    }

    /**
     * 是否开始动画
     */
    val isStarted: Boolean
        get() = startTime > 0L

    /**
     * 是否可视
     */
    val isVisible: Boolean
        get() = visibleState.value

    /**
     * 暂停当前弹幕
     */
    fun pause() {
        if (paused) return
        paused = true
        pauseStart = nowMillis()
    }

    /**
     * 恢复当前弹幕
     */
    fun resume() {
        if (!paused) return
        val now = nowMillis()
        // offsetAt subtracts this total, so a pause from 3000 to 5000 adds 2000 and the item
        // resumes where it stopped.
        pausedTotal += now - pauseStart
        paused = false
        pauseStart = 0L
    }

    fun setLaneState(lane: Int) {
        laneState.intValue = lane
    }

    fun setVisible(value: Boolean) {
        visibleState.value = value
    }

    fun delay(delayMillis: Long) {
        // Only started items shift, and a later startTime makes the offset smaller for the same
        // now.
        if (startTime > 0L) startTime += delayMillis
    }

    val spec: DanmakuData get() = data

    val laneCount: Int get() = laneState.intValue

    fun currentX(now: Long): Float = xAt(now)

    fun applyTimeShift(delayMillis: Long) = delay(delayMillis)

    fun setWidth(width: Float) {
        this.width = width
    }

    /** Places the item at startX and moves it left at speedPxPerSecond from now on. */
    fun startAnimation(startX: Float, speedPxPerSecond: Float) {
        setX(startX)
        // The offset starts at 0, so a startX of 1080 at 200 px/s reaches 880 one second later.
        start(0f, speedPxPerSecond)
    }
}
