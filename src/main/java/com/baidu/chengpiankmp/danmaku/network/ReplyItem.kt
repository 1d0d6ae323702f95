package com.baidu.chengpiankmp.danmaku.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One reply under a comment, as the comment list returns it. */
@Serializable
data class ReplyItem(
    @SerialName("reply_id")
    val id: String = "",
    /** The replier's avatar address (the comment's "avatar"); convertReply shows it as the avatar. */
    @SerialName("avatar")
    val replyId: String = "",
    @SerialName("user_id")
    val userId: String = "",
    val content: String = "",
    @SerialName("like_count")
    val likeCount: String = "0",
    @SerialName("is_uped")
    val isUped: Int = 0,
    val avatarFrame: AvatarFrame? = null,
    @SerialName("uname")
    val userName: String = "",
)
