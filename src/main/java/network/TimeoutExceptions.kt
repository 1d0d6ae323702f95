/*
 * Builds a SocketTimeoutException with the given message and attaches the cause through initCause.
 */
package network

import java.net.SocketTimeoutException

object TimeoutExceptions {
    fun newTimeoutException(message: String, cause: Throwable?): SocketTimeoutException {
        val exception = SocketTimeoutException(message)
        exception.initCause(cause)
        return exception
    }
}
