package helper;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import android.util.SparseIntArray;

/**
 * Counts how often each find-doc tab loads its page during this run, and reports every load
 * with the tab's position and its count so far.
 */
public final class PageLoadTracker {
    private static final PageLoadTracker INSTANCE = new PageLoadTracker();
    private final SparseIntArray loads = new SparseIntArray();

    private PageLoadTracker() {
    }

    public static PageLoadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onPageLoad(int position) {
        int count = loads.get(position) + 1;
        loads.put(position, count);
        BdStatisticsService.getInstance().addAct("find_doc_page_load", "position", position, "count", count);
    }

    public synchronized int getLoadCount(int position) {
        return loads.get(position);
    }
}
