/*
 * Forwards the three header-right buttons (new conversation, history, explore) to the activity's
 * hosted creation fragment. The fragment is read through the activity's static accessor on every
 * click, so a fragment created after this listener still receives the clicks. Each button does
 * nothing while the fragment is null.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatHeaderRightLayout;

public class NewAigcChatActivity$HeaderRightListener implements AigcChatHeaderRightLayout.IChatHeaderRightLayoutListener {
    private final NewAigcChatActivity activity;

    public NewAigcChatActivity$HeaderRightListener(NewAigcChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewConversationClick() {
        if (NewAigcChatActivity.fragmentOf(this.activity) != null) {
            NewAigcChatActivity.fragmentOf(this.activity).newConversationBtnClick();
        }

    }

    @Override
    public void onHistoryClick() {
        if (NewAigcChatActivity.fragmentOf(this.activity) != null) {
            NewAigcChatActivity.fragmentOf(this.activity).historyBtnClick();
        }

    }

    @Override
    public void onExploreClick() {
        if (NewAigcChatActivity.fragmentOf(this.activity) != null) {
            // Explore gets the same argument bundle the fragment was created with.
            NewAigcChatActivity.fragmentOf(this.activity).exploreBtnClick(NewAigcChatActivity.getExtraBundle(this.activity));
        }

        // The explore statistics event is sent even when no fragment exists.
        BdStatisticsService.getInstance().trackAction("8574");
    }
}
