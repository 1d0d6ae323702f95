/*
 * UI-thread follow-up to HistoryRecordTask that runs the record task's callback and then
 * broadcasts event 198.
 */
package app.bridge2;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import stats2.Task2;

class HistoryDoneTask implements Runnable {
    private final HistoryRecordTask outer;

    HistoryDoneTask(HistoryRecordTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Task2 cb = outer.callback;
        // With no callback nothing runs, and event 198 is not sent either.
        if (cb != null) {
            cb.call();
            EventDispatcher.getInstance().sendEvent(new Event(198, ""));
        }
    }
}
