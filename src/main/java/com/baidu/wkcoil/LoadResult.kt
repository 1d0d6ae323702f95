/*
 * Models a load as Loading with optional progress, Success, or Error carrying an optional cause.
 */
package com.baidu.wkcoil

/**
 * 通用加载结果封装（不绑定 UI 框架）
 */
sealed class LoadResult {
    data class Loading(val progress: Float? = null) : LoadResult()
    data object Success : LoadResult()
    data class Error(val throwable: Throwable? = null) : LoadResult()
}
