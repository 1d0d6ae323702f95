package tablist;

import android.os.SystemClock;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.tab.fragment.CpCommunityTabFragment;

/**
 * Keeps track of the inner tab shown on the community page: switches tabs when an app event asks
 * for one, and logs how long each tab stays on screen.
 */
public class TabListController {
    private static final String TAG = "TabListController";
    private final CpCommunityTabFragment fragment;
    private int currentTab = -1;
    private long shownAt;
    private boolean visible;

    public TabListController(CpCommunityTabFragment fragment) {
        this.fragment = fragment;
    }

    public void onLazyInit() {
        visible = true;
        shownAt = SystemClock.elapsedRealtime();
    }

    /** An app event asked for the tab at this index. */
    public void handleTabEvent(int tabIndex) {
        if (tabIndex >= 0) {
            CpCommunityTabFragment.selectTabFor(fragment, tabIndex);
        }
    }

    public void onPageSelected(int position) {
        if (position == currentTab) {
            return;
        }
        logStay();
        currentTab = position;
    }

    /** The bottom tab changed; the community page shows only while it is the selected one. */
    public void onTabChange(int position) {
        if (fragment.isVisible()) {
            onResume();
        } else {
            onPause();
        }
    }

    public void onResume() {
        if (!visible) {
            visible = true;
            shownAt = SystemClock.elapsedRealtime();
        }
    }

    public void onPause() {
        logStay();
        visible = false;
    }

    private void logStay() {
        if (visible && currentTab >= 0 && shownAt > 0L) {
            long now = SystemClock.elapsedRealtime();
            LogUtils2.d(TAG, "tab " + currentTab + " shown for " + (now - shownAt) + " ms");
            shownAt = now;
        }
    }
}
