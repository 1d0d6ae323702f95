/*
 * Immutable record for one danmaku entry, where only id and text are required and the rest default
 * to false, zero or null.
 */
package danmaku2

data class DanmakuData(
    val id: String,
    val text: String,
    val isSelf: Boolean = false,
    val avatarUrl: String? = null,
    val avatarFrameUrl: String? = null,
    val likeCount: Int = 0,
    val userId: String? = null,
    val isUped: Boolean = false,
    val replyName: String? = null,
    val postThreadId: String? = null,
)
