/*
 * Redraws the play queue rows when the event dispatcher delivers an event of type 48, and ignores
 * other types; before the fragment's adapter exists it does nothing.
 */
package com.baidu.chengpian.newcontentmodule.fragment;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

public class PlayEventHandler implements EventHandler {
    public final PlayQueueFragment fragment ;

    public PlayEventHandler(PlayQueueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        if(event.getType() == 48) {
            if(PlayQueueFragment.getAdapter(fragment) != null) {
                PlayQueueFragment.getAdapter(fragment).notifyDataSetChanged();
            }
        }
    }
}
