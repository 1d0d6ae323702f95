package com.baidu.monster.sp.optimize;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Stands in for QueuedWork.sFinishers (API 26-30). waitToFinish polls finishers until it gets
 * null and runs each on the waiting thread; poll always answers null here, so the main thread
 * never blocks on them. Finishers stay in the list and are still removed by their owners.
 */
public class Api26FinishersProxy<T> extends LinkedList<T> {

    public Api26FinishersProxy(Collection<? extends T> finishers) {
        super(finishers);
    }

    @Override
    public T poll() {
        return null;
    }
}
