/*
 * Serializable avatar frame holding an image URL, empty when absent.
 */
package com.baidu.chengpiankmp.danmaku.network

import kotlinx.serialization.Serializable

@Serializable
data class AvatarFrame(
    val imageUrl: String = "",
)
