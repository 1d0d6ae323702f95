/*
 * Four singleton states: Loading, Running, Paused and Stopped.
 */
package danmaku3

sealed class DanmakuState {
    data object Loading : DanmakuState()
    data object Running : DanmakuState()
    data object Paused : DanmakuState()
    data object Stopped : DanmakuState()
}
