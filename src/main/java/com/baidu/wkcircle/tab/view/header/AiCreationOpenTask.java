/*
 * Runnable posted to the main thread that opens the AI creation route for the tab view's activity.
 * Because it runs later than it is posted, it first checks whether that activity has been
 * destroyed and does nothing if so.
 */
package com.baidu.wkcircle.tab.view.header;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;

import services.ServiceLocator;

public class AiCreationOpenTask implements Runnable {
    public final IndexHeaderTabsView tabsView;

    public AiCreationOpenTask(IndexHeaderTabsView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public void run() {
        if (ActivityUtils.isActivityDestroyed((Activity) tabsView.getContext())) {
            return;
        }

        ServiceLocator.getInstance().getCommonService().openRoute((Activity) tabsView.getContext(),
                "bdchengpian://chengpian/operation?type=194&isFocus=0&source=newDoc&from=home_top_bar_ai_creation");
    }
}
