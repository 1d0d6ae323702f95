// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: the automatic
// event tracker. Statistics are not collected: the tracker reports itself disabled and drops events.
package com.baidu.mobstat;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private MtjConfig.FeedTrackStrategy feedStrategy;

    private TrackManager() {
    }

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return true;
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onViewClick(View view, Activity activity) {
    }

    public void onKeyEvent(KeyEvent keyEvent) {
    }

    public void onCustomEvent(String event) {
    }

    public void setFeedStrategy(MtjConfig.FeedTrackStrategy feedStrategy) {
        this.feedStrategy = feedStrategy;
    }
}
