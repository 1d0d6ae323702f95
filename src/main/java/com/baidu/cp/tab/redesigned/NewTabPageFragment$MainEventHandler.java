/*
 * Routes dispatcher events for the five types registered in registerEvents to the fragment. A
 * tab-switch event carries an Integer index. The resume event posts a delayed statistic check.
 * Publish-related events may insert a published post and then re-check the profile guide. The last
 * type forwards a push timeout to the expand view.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.cpcommunity.publish.entity.PublishEntity;

import app.util5.TaskExecutor2;

public class NewTabPageFragment$MainEventHandler implements EventHandler {
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$MainEventHandler(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onEvent(Event event) {
        if (event != null) {
            int eventType = event.getType();
            if (eventType == 334) {
                // Non-Integer payloads are ignored, so the fragment's tab state is left unchanged.
                if (event.getData() instanceof Integer) {
                    int tabIndex = (Integer) event.getData();
                    fragment.onTabSwitched(tabIndex);
                }
            } else if (eventType == 92) {
                // A delayed post gives the fragment's resume and visibility flags time to settle
                // before ResumeStatReporter reads them.
                TaskExecutor2.postDelayed(new NewTabPageFragment$MainEventHandler$ResumeStatReporter(this), 50);
            } else if (eventType == 342 || eventType == 352) {
                // Both event types reach checkProfileGuide, but only the first type with a
                // PublishEntity payload adds a post view. The second argument, 0, is forwarded as
                // the runnable's index.
                if (eventType == 342 && event.getData() instanceof PublishEntity) {
                    fragment.addPublishView(((PublishEntity) event.getData()), 0);
                }
                fragment.checkProfileGuide();
            } else if (eventType == 347) {
                if (fragment.topExpandView3120 != null) {
                    fragment.topExpandView3120.onRoleChatPushTimeout();
                }
            }
        }
    }
}
