package tracker;

import android.os.SystemClock;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;

/**
 * Measures how long each inner tab of the main tab page is on screen and reports the stay when the
 * tab is left, the page is paused or the app switches to another outer tab; each stay is logged.
 */
public class TabListController {
    private final NewTabPageFragment page;
    private int currentTab = -1;
    private long shownAt;
    private boolean pageShown;

    public TabListController(NewTabPageFragment page) {
        this.page = page;
    }

    public void init() {
        currentTab = -1;
        shownAt = 0L;
        pageShown = true;
    }

    public void setCurrentTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        report();
        currentTab = tab;
        shownAt = pageShown ? SystemClock.elapsedRealtime() : 0L;
    }

    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    /** The outer (bottom) tab changed; index 0 is the page this controller belongs to. */
    public void notifyTabSwitched(int outerTabIndex) {
        if (outerTabIndex == 0) {
            resume();
        } else {
            pause();
        }
    }

    public void resume() {
        if (!pageShown) {
            pageShown = true;
            shownAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        report();
        pageShown = false;
        shownAt = 0L;
    }

    private void report() {
        if (currentTab < 0 || shownAt <= 0L) {
            return;
        }
        long stay = SystemClock.elapsedRealtime() - shownAt;
        shownAt = pageShown ? SystemClock.elapsedRealtime() : 0L;
        if (page == null || stay <= 0L) {
            return;
        }
        LogUtils2.d("TabListController", "tab " + currentTab + " shown for " + stay + " ms");
    }
}
