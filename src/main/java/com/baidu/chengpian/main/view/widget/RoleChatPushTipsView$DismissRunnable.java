/*
 * Runnable that closes the owning tips view when the auto-hide delay set by show() runs out, then
 * sends event 347 with no payload through the global dispatcher.
 */
package com.baidu.chengpian.main.view.widget;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

public class RoleChatPushTipsView$DismissRunnable implements Runnable {

    public final RoleChatPushTipsView owner;

    public RoleChatPushTipsView$DismissRunnable(RoleChatPushTipsView view) {
        this.owner = view;
    }

    @Override
    public void run() {
        this.owner.dismiss();
        EventDispatcher.getInstance().sendEvent(new Event(347, null));
    }
}
