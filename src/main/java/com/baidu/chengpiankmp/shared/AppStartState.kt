/*
 * Holds a global flag that records whether app startup has already run.
 */
package com.baidu.chengpiankmp.shared

// 全局启动状态
object AppStartState {
    var started: Boolean = false
}
