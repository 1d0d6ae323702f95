/*
 * A serializable class with no properties, so decoding fills no fields.
 */
package com.baidu.chengpiankmp.danmaku.network

import kotlinx.serialization.Serializable

@Serializable
class LikeCommentResult
