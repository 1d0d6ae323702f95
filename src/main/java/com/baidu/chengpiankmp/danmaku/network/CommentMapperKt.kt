/*
 * Maps fetched comments and replies into DanmakuData. Each public converter delegates to a private
 * builder that strips line breaks, marks the viewer's own items by matching selfId, turns empty
 * URL strings into null and parses like counts leniently.
 */
package com.baidu.chengpiankmp.danmaku.network

import danmaku2.DanmakuData

/**
 * 评论 → DanmakuData
 */
fun convertComment(
    comment: DanmakuFetchHelper,
    selfId: String?,
    postThreadId: String
): DanmakuData = commentToItem(comment, selfId, postThreadId)

/**
 * 回复 → DanmakuData
 */
fun convertReply(
    reply: ReplyItem,
    selfId: String?,
    postThreadId: String
): DanmakuData = replyToItem(reply, selfId, postThreadId)

private fun commentToItem(
    comment: DanmakuFetchHelper,
    selfId: String?,
    postThreadId: String
): DanmakuData {
    // Removes line breaks so the text stays on one line; for example "a\r\nb" becomes "ab".
    val content = comment.content.replace("\n", "").replace("\r", "")
    // A null selfId means no item is marked as the viewer's own.
    val isSelfComment = selfId != null && comment.userId == selfId
    // An unparseable like count, such as an empty string, becomes 0, and any nonzero isUped gives
    // true.
    return DanmakuData(
        id = comment.replyId,
        text = content,
        isSelf = isSelfComment,
        avatarUrl = comment.avatar.ifEmpty { null },
        avatarFrameUrl = comment.avatarFrame?.imageUrl?.ifEmpty { null },
        likeCount = comment.likeCount.toIntOrNull() ?: 0,
        userId = comment.userId,
        isUped = comment.isUped != 0,
        replyName = comment.userName,
        postThreadId = postThreadId
    )
}

private fun replyToItem(
    reply: ReplyItem,
    selfId: String?,
    postThreadId: String
): DanmakuData {
    val content = reply.content.replace("\n", "").replace("\r", "")
    val isSelfComment = selfId != null && reply.userId == selfId
    return DanmakuData(
        id = reply.id,
        text = content,
        isSelf = isSelfComment,
        avatarUrl = reply.replyId.ifEmpty { null },
        avatarFrameUrl = reply.avatarFrame?.imageUrl?.ifEmpty { null },
        likeCount = reply.likeCount.toIntOrNull() ?: 0,
        userId = reply.userId,
        isUped = reply.isUped != 0,
        replyName = reply.userName,
        postThreadId = postThreadId
    )
}
