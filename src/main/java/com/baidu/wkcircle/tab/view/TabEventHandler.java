/*
 * Dispatches app-wide events to the tab fragment by integer type, and each case calls one fragment
 * hook and returns. Type 188 is the main refresh path: it stores its string as the pending refresh
 * source, which PullRefreshListener later uses. For the known init sources it also resets to the
 * first card and refreshes through the presenter with network. Unknown types and unmatched 188
 * sources have no further effect.
 */
package com.baidu.wkcircle.tab.view;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

public class TabEventHandler implements EventHandler {
    public final WkCircleTabFragment fragment;

    public TabEventHandler(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        // Events are skipped while the activity is finishing; when there is no attached activity,
        // the check is false and events are still handled.
        if (WkCircleTabFragment.getAttachedActivity(this.fragment) != null && WkCircleTabFragment.getOwnerActivity(this.fragment).isFinishing())
            return;
        switch (event.getType()) {
            case 100:
                // The payload must be a non-null Integer; 1 turns the switch state on, and any
                // other value turns it off.
                WkCircleTabFragment.setSwitchState(this.fragment, (((Integer) event.getData()).intValue() == 1));
                return;
            case 103:
                WkCircleTabFragment.onUserStatusChanged(this.fragment);
                return;
            case 117:
                // Null data counts as false. The floating view is shown only when the payload is
                // true and the global floatingViewEnabled config is on; otherwise it is hidden.
                boolean flexibleCollectionEnabled = false;
                if (event.getData() != null)
                    flexibleCollectionEnabled = ((Boolean) event.getData()).booleanValue();
                if (flexibleCollectionEnabled && WKConfig.getInstance().floatingViewEnabled) {
                    WkCircleTabFragment.showFloatingView(this.fragment);
                    return;
                }
                WkCircleTabFragment.hideFloatingView(this.fragment);
                return;
            case 188:
                try {
                    // Null data defaults to "init", and a non-String payload throws inside the try
                    // and is swallowed. The source is stored before the switch, so even an
                    // unmatched string stays pending for the next pull-down refresh.
                    String msgStr = "init";
                    if (event.getData() != null)
                        msgStr = (String) event.getData();
                    WkCircleTabFragment.setPendingRefreshSource(this.fragment, msgStr);
                    switch (msgStr) {
                        case "preferences_set":
                        case "subject_init":
                        case "init":
                        case "init_get_network":
                            // All four init sources reset to card 0 and refresh with network.
                            // isTemp is true only for "init_get_network", which also reloads
                            // header data and search words. For example, "subject_init" gives
                            // refreshWithNetwork(false, "subject_init", false) and no header
                            // reload.
                            WkCircleTabFragment.setCardPosition(this.fragment, 0);
                            boolean isTemp = "init_get_network".equals(msgStr);
                            if (WkCircleTabFragment.getPresenter(this.fragment) != null) {
                                WkCircleTabFragment.getPresenter(this.fragment).refreshWithNetwork(false, msgStr, isTemp);
                            }
                            if (isTemp) {
                                WkCircleTabFragment.reloadHeaderData(this.fragment);
                                WkCircleTabFragment.reloadSearchWords(this.fragment);
                            }
                            WkCircleTabFragment.setRefreshTag(this.fragment, "");
                            return;

                        // Refreshes the current tab without resetting the card position.
                        case "feed_center_tip":
                            WkCircleTabFragment.refreshCurrentTab(this.fragment);
                            return;
                    }
                } catch (Exception e) {
                    return;
                }
                return;
            case 124:
                WkCircleTabFragment.hideFloatingView(this.fragment);
                return;
            case 36:
                // Type 36 refreshes only when the fragment's own check allows it.
                if (WkCircleTabFragment.shouldRefreshOnEvent(this.fragment))
                    WkCircleTabFragment.refreshOnEvent(this.fragment);
                return;
            case 201:
                if (WkCircleTabFragment.getHeaderHelper(this.fragment) != null)
                    WkCircleTabFragment.getHeaderHelper(this.fragment).reload();
                return;
            case 191:
                WkCircleTabFragment.onTabConfigChanged(this.fragment);
                return;
            case 194:
                WkCircleTabFragment.onPreferenceChanged(this.fragment);
                return;
            case 195:
                // Null data, or a non-String payload caught below, leaves the label null, so the
                // refresh tag is set to null rather than cleared to an empty string.
                String label = null;
                try {
                    if (event.getData() != null)
                        label = (String) event.getData();
                } catch (Exception exception) {
                }
                WkCircleTabFragment.setRefreshTag(this.fragment, label);
                return;
        }
    }
}
