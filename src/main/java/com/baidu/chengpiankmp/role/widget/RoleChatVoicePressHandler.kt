/*
 * Turns each press into a short-tap-or-hold gesture and reports it to the listener, looping
 * forever over one press at a time. A coroutine started on touch-down waits 150 ms. It then marks
 * the press as held and either calls onSendClick or asks for login. Meanwhile the pointer loop
 * follows that same pointer, reporting drags while it is held and release or cancel when it lifts.
 * After each press the timer is cancelled and onExpandClick follows any press that reached the
 * hold.
 */
package com.baidu.chengpiankmp.role.widget

import analytics.AnalyticsClient
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import platform.LoginService

class RoleChatVoicePressHandler(
    private val coroutineScope: CoroutineScope,
    private val listener: RoleChatInputListener
) {
    suspend fun PointerInputScope.invoke() {
        while (true) {
            val down = awaitPointerEventScope {
                awaitFirstDown()
            }
            down.consume()

            var triggeredExpand = false
            var lastDragPosition: Offset = down.position
            // Login state is read once per press, so logging in during a hold does not change how
            // that press is handled.
            val isLogin = AnalyticsClient.session.current().isLogin
            // The press counts as a long press once it has lasted 150 ms.
            val longPressJob = coroutineScope.launch {
                delay(150)
                triggeredExpand = true
                if (isLogin) {
                    listener.onSendClick()
                } else {
                    LoginService.requireLogin(AnalyticsClient.session.current(), {})
                }
            }

            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // If the tracked pointer is missing from an event, tracking stops with no
                    // release callback; the cleanup below still runs.
                    val tracked = event.changes.firstOrNull { it.id == down.id } ?: break
                    if (tracked.pressed) {
                        // Drags are reported only after the 150 ms mark and only when the position
                        // differs from the last one sent, so a repeat at the same x,y is skipped.
                        if (triggeredExpand && tracked.position != lastDragPosition && isLogin) {
                            listener.onDragMoved(tracked.position.x, tracked.position.y)
                            lastDragPosition = tracked.position
                        }
                        tracked.consume()
                    } else {
                        tracked.consume()
                        if (triggeredExpand && isLogin) {
                            listener.onCancelClick()
                        } else {
                            // A release before 150 ms cancels the pending job, so a short tap
                            // produces no listener callback.
                            longPressJob.cancel()
                        }
                        break
                    }
                }
            }

            // This also stops the timer when the pointer vanished; cancelling an already finished
            // job has no effect.
            longPressJob.cancel()
            // triggeredExpand is set only when the delay completes, so every held press ends with
            // onExpandClick, whether or not the user is logged in.
            if (triggeredExpand) {
                listener.onExpandClick()
            }
        }
    }
}
