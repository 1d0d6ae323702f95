/*
 * Runnable that wipes the floating-document history store, then broadcasts event 198 through the
 * shared event dispatcher.
 */
package app.bridge2;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.history.store2.FloatingDocHistoryRepository;

class ClearHistoryTask implements Runnable {
    private final WenkuServiceImpl owner;

    ClearHistoryTask(WenkuServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FloatingDocHistoryRepository.getInstance().clear();
        // Dispatched after clear() returns, with an empty string as payload.
        EventDispatcher.getInstance().sendEvent(new Event(198, ""));
    }
}
