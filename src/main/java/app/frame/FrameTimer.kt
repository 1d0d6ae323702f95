/*
 * Tracks frame timing on SystemClock uptime and asks a FrameScheduler for frame delays and frame
 * counts. start and stop form a pause and resume pair: stop saves how long the timer had run, and
 * start moves the new frameStartTime back by that amount so elapsed time carries on. nextDelay
 * adds the frame budget to the scheduler's delay and records nextFrameTime, which isFrameDue
 * checks. A -1 from the scheduler stops the timer.
 */
package app.frame

import android.os.SystemClock
import rz.FrameScheduler

class FrameTimer(private val frameScheduler: FrameScheduler) {
    private var startTime = 0L
    private var pausedDuration = 0L
    private var frameStartTime = 0L
    private var nextFrameTime = 0L
    private var lastFrameTime = 0L
    private var pausedAt = 0L
    private var skippedFrames = 0
    private var frameBudget = 8L
    private var rate = -1
    private val defaultRate = -1
    private var running = false
    val isRunning: Boolean
        get() = this.running
    val nextDelay: Long
        get() {
            if (!this.running) {
                return -1L
            } else {
                val deltaTime = now()

                // The scheduler gets the running time since frameStartTime, not the absolute
                // uptime.
                val nextDelay = frameScheduler.nextDelay(deltaTime - frameStartTime)
                return if (nextDelay != -1L) {
                    // For example, a scheduler delay of 16 plus the budget of 8 gives 24, so
                    // nextFrameTime becomes frameStartTime + 24, counted from frame start and not
                    // from now.
                    val updatedDelay = nextDelay + frameBudget
                    nextFrameTime = frameStartTime + updatedDelay
                    updatedDelay
                } else {
                    this.running = false
                    -1L
                }
            }

        }

    fun isFrameDue(): Boolean {
        // Both start and stop reset rate to -1, so this stays false until setRate supplies another
        // value.
        return this.rate != -1 && now() >= this.nextFrameTime
    }

    fun start() {
        if (!this.running) {
            val now = now()
            // For example, stopping after 500 ms of running stores pausedDuration 500, and
            // restarting at uptime 2000 sets frameStartTime to 1500, so elapsed time resumes at
            // 500.
            this.frameStartTime = now - this.pausedDuration
            this.nextFrameTime = this.frameStartTime
            this.lastFrameTime = now - this.pausedAt
            this.rate = this.defaultRate
            this.running = true
        }
    }

    fun stop() {

        if (this.running) {
            val now = this.now()
            this.pausedDuration = now - this.frameStartTime
            this.pausedAt = now - this.lastFrameTime
            this.frameStartTime = 0L
            this.nextFrameTime = 0L
            this.lastFrameTime = -1L
            this.rate = -1
            this.running = false
        }
    }

    fun advanceFrames(): Int {
        val now = now()
        // While stopped, lastFrameTime is -1 after stop, so it is clamped to 0.
        val renderTime = if (running) now - frameStartTime + startTime else maxOf(lastFrameTime, 0L)
        val frames = frameScheduler.advanceFrames(renderTime, lastFrameTime)
        lastFrameTime = renderTime
        return frames
    }

    fun now(): Long {
        return SystemClock.uptimeMillis()
    }

    fun incrementSkipped() {
        ++skippedFrames
    }


    fun setRate(rate: Int) {
        this.rate = rate
    }

    /**
     * Changes only the flag and leaves the timing fields that start and stop keep untouched.
     */
    fun setRunning(running: Boolean) {
        this.running = running
    }
}
