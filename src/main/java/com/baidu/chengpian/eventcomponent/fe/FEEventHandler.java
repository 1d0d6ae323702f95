/*
 * Receiver for FEEventDispatcher; onFEEvent runs on the sending thread under the dispatcher's
 * lock.
 */
package com.baidu.chengpian.eventcomponent.fe;

public interface FEEventHandler {
    void onFEEvent(FEEvent event);
}
