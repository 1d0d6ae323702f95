package app.network.model

/**
 * The outcome of one API call: the data with the server's code and message, or an error code
 * with a message and, for a failure on this side, the exception.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T, val code: Int = 0, val msg: String = "") : ApiResult<T>()

    data class Error(val code: Int, val message: String, val throwable: Throwable? = null) : ApiResult<Nothing>()
}
