/*
 * Handler on the main looper that drains queued event and subscription pairs, passing each event
 * to its callback, and caps the time spent in one message.
 */
package com.baidu.searchbox.bdeventbus.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.ConcurrentLinkedQueue

class MainHandlerPoster : Handler(Looper.getMainLooper()) {

    var handlerActive = false
    var name: String = "MainHandlerPoster"
    var queue: ConcurrentLinkedQueue<Pair<Any, Subscription>> = ConcurrentLinkedQueue()

    /**
     * Maximum of milliseconds to spend inside one handleMessage call.
     */
    var maxMillisInsideHandle: Int = 10

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        try {
            val started = System.currentTimeMillis()
            while (true) {

                // Re-polls under the lock before giving up; a still-empty queue ends this message.
                val poll = queue.poll() ?: synchronized(this) {
                    // check again
                    queue.poll()
                } ?: return
                poll.let {
                    it.second.getCallback()!!.invoke(it.first)
                }

                // Example: started at 0 and a callback ending at 12 ms gives 12 >= 10, so the
                // remaining pairs wait for a new message sent 1 ms later.
                if (System.currentTimeMillis() - started >= maxMillisInsideHandle) {
                    // time budget used up, continue in a new message
                    sendMessageDelayed(obtainMessage(), 1)
                    return
                }
            }
        } finally {
            handlerActive = false
        }
    }
}
