/*
 * Static entry points that gate tracking events before forwarding them to the shared TrackManager.
 * Lifecycle calls pass only when the caller's enabled flag is true, TrackConfig is not closed and
 * the manager is not disabled. Clicks and key events skip the flag check. Custom events check only
 * the manager, and the feed strategy is forwarded without any check.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public class TrackEvents {
    public static void onActivityResumed(Activity activity, boolean enabled) {
        // The caller's flag is checked first, so neither singleton is touched when it is false.
        if (!enabled) {
            return;
        }
        if (TrackConfig.getInstance().isClosed()) {
            return;
        }
        if (TrackManager.getInstance().isDisabled()) {
            return;
        }
        TrackManager.getInstance().onActivityResumed(activity);
    }

    public static void onViewClick(View view, Activity activity) {
        if (TrackConfig.getInstance().isClosed()) {
            return;
        }
        if (TrackManager.getInstance().isDisabled()) {
            return;
        }
        TrackManager.getInstance().onViewClick(view, activity);
    }

    public static void onKeyEvent(KeyEvent keyEvent) {
        if (TrackConfig.getInstance().isClosed()) {
            return;
        }
        if (TrackManager.getInstance().isDisabled()) {
            return;
        }
        TrackManager.getInstance().onKeyEvent(keyEvent);
    }

    public static void onCustomEvent(String event) {
        // Unlike the other events, custom events still pass when the config is closed.
        if (TrackManager.getInstance().isDisabled()) {
            return;
        }
        TrackManager.getInstance().onCustomEvent(event);
    }

    public static void onActivityPaused(Activity activity, boolean enabled) {
        if (!enabled) {
            return;
        }
        if (TrackConfig.getInstance().isClosed()) {
            return;
        }
        if (TrackManager.getInstance().isDisabled()) {
            return;
        }
        TrackManager.getInstance().onActivityPaused(activity);
    }

    public static void onActivityDestroyed(Activity activity, boolean enabled) {
        if (!enabled) {
            return;
        }
        if (TrackConfig.getInstance().isClosed()) {
            return;
        }
        if (TrackManager.getInstance().isDisabled()) {
            return;
        }
        TrackManager.getInstance().onActivityDestroyed(activity);
    }

    public static void setFeedStrategy(MtjConfig.FeedTrackStrategy feedTrackStrategy) {
        TrackManager.getInstance().setFeedStrategy(feedTrackStrategy);
    }
}
