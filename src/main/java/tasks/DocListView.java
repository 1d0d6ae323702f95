package tasks;

import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;

/**
 * Releases the shared feed video player once the list's playing items have been stopped.
 */
public class DocListView implements Runnable {

    @Override
    public void run() {
        ValdeNorListFragment.clearTemplateCacheNow();
    }
}
