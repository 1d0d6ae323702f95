package app.image2

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Handler with weak-referenced callback to avoid leaks.
 */
class WeakHandler(callback: MessageCallback) : Handler() {

    /**
     * Weak, so once the callback is collected, messages are dropped without notice.
     */
    private var callback: WeakReference<MessageCallback>? = WeakReference(callback)

    /**
     * Message callback contract.
     */
    interface MessageCallback {
        /**
         * Handles incoming message.
         * @param message Message payload.
         */
        fun handleMsg(message: Message?)
    }

    /**
     * Exceptions from handleMsg are swallowed; super still runs afterwards.
     */
    override fun handleMessage(msg: Message) {
        try {
            // Check if the callback reference is set
            if (callback == null) {
                return
            }
            // Forward callback to handle message
            callback?.get()?.handleMsg(msg)
        } catch (ignored: Exception) {
        }
        super.handleMessage(msg)
    }
}
