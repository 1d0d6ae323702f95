/*
 * Callback that EventDispatcher invokes with each Event whose type equals the id the handler was
 * registered for.
 */
package com.baidu.chengpian.eventcomponent;

public interface EventHandler {
    public void onEvent(Event evt);
}
