package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status part of a server answer: its code and message.
 */
@Serializable
data class Status(
    val code: Int = -1,
    @SerialName("msg") val msg: String = "",
) {
    val message: String get() = msg
}
