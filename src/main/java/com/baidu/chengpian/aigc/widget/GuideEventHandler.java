/*
 * Listens on the event component and asks the owner to show its floating-menu guide when an event
 * of type 259 arrives; every other event type is ignored.
 */
package com.baidu.chengpian.aigc.widget;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

public class GuideEventHandler implements EventHandler {
    private final WKAigcFloatingView owner;
    public GuideEventHandler(WKAigcFloatingView owner) { this.owner = owner; }

    @Override // com.baidu.chengpian.eventcomponent.EventHandler
    public void onEvent(Event event) {
        if(event.getType() == 259) {
            this.owner.showFloatingMenuViewGuideIfNeeded();
        }
    }
}
