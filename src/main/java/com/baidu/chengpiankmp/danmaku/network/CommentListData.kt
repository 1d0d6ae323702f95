package com.baidu.chengpiankmp.danmaku.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a response without is_over or list still decodes.
 */
@Serializable
data class CommentListData(
    @SerialName("is_over")
    val isOver: Boolean = false,
    val list: List<DanmakuFetchHelper> = emptyList()
) {
    companion object {
        /** An empty page that is not the last one. */
        @JvmStatic
        fun create(): CommentListData = CommentListData()
    }
}
