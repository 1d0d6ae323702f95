package com.baidu.galberen.tab.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

/**
 * Receives dispatcher events for the skill tab fragment.
 */
public class SkillTabEventHandler implements EventHandler {
    public final GalbeRenTabFragment fragment;

    public SkillTabEventHandler(GalbeRenTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        // Event 53 is sent after sign-out; the page, when visible, reloads its data.
        if (event != null && event.getType() == 53) {
            fragment.onTabChange();
        }
    }
}
