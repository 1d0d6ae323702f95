package notification.settings

import kotlinx.serialization.Serializable

/** The user's notification switches as the server reads and writes them. */
@Serializable
data class NotificationSwitchData(
    val allowNotify: Boolean = true,
    val receiveComment: Boolean = true,
    val receiveLike: Boolean = true,
    val newFollow: Boolean = true,
    val makeSame: Boolean = true,
)
