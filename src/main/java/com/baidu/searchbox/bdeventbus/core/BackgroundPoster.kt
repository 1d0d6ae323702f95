/*
 * Runnable that drains a blocking queue of event and subscription pairs on the running thread,
 * passing each event to its subscription's callback. It clears running once the queue stays empty
 * or a callback throws.
 */
package com.baidu.searchbox.bdeventbus.core

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class BackgroundPoster(bdEventBusCore: BdEventBusCore) : Runnable {
    var name: String = "BackgroundPoster"
    var queue: BlockingQueue<Pair<Any, Subscription>> = LinkedBlockingQueue()

    @Volatile
    var running: Boolean = false

    override fun run() {
        try {
            while (true) {
                // Waits up to one second, then re-polls under the lock so a pair added meanwhile
                // is still delivered before running is cleared.
                val pollSuccess = queue.poll(1000, TimeUnit.MILLISECONDS) ?: synchronized(this) {
                    // check again
                    queue.poll() ?: run {
                        running = false
                        return
                    }
                }

                pollSuccess.let { (event, subscription) ->
                    subscription.getCallback()!!.invoke(event)
                }
            }
        } catch (e: Exception) {
            running = false
        } finally {
            running = false
        }
    }
}
