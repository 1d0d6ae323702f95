package app.network.model

import kotlinx.serialization.Serializable

/**
 * A whole server answer: the status and the payload, which is null when the server sent none.
 */
@Serializable
data class FullResponse<T>(
    val status: Status = Status(),
    val data: T? = null,
)
