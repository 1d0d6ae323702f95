/*
 * Runnable that delivers queued event and subscription pairs, one pair per run call.
 */
package com.baidu.searchbox.bdeventbus.core

import java.util.concurrent.ConcurrentLinkedQueue

class AsyncPoster(bdEventBusCore: BdEventBusCore) : Runnable {
    var name: String = "AsyncPoster"
    var queue: ConcurrentLinkedQueue<Pair<Any, Subscription>> = ConcurrentLinkedQueue()

    override fun run() {
        // Takes at most one pair; on an empty queue poll returns null and nothing runs.
        queue.poll()?.let { (event, subscription) ->
            subscription.getCallback()!!.invoke(event)
        }
    }
}
