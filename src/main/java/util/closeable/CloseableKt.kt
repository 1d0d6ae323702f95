package util.closeable

import kotlin.PublishedApi

// Closes the receiver; a failure while closing is attached to [cause] as suppressed.
@PublishedApi
internal fun closeFinally(receiver: AutoCloseable?, cause: Throwable?) {
    when {
        receiver == null -> {
        }
        cause == null -> receiver.close()
        else -> try {
            receiver.close()
        } catch (it: Throwable) {
            // The original failure stays primary, and the close failure is kept as suppressed.
            cause.addSuppressed(it)
        }
    }
}
