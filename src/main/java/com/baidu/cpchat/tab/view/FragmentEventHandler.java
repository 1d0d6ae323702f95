/*
 * Handles type-53 events for the chat tab fragment and returns early while the fragment's activity
 * is finishing.
 */
package com.baidu.cpchat.tab.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

public class FragmentEventHandler implements EventHandler {
    public final CpChatTabFragment fragment;

    public FragmentEventHandler(CpChatTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        // If the activity is null, the method does not return early and goes on to the event.
        if (CpChatTabFragment.getFragmentActivity(this.fragment) != null
                && CpChatTabFragment.getFragmentActivityForCheck(this.fragment).isFinishing()) {
            return;
        }

        if (event != null) {
            event.getType();
        }
    }
}
