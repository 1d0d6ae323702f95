package community;

import com.baidu.cpcommunity.tab.community.fragment.InitialDataListener;

/**
 * Posted after the first page of the community list is shown, to bring the list back to its top
 * once the new items are laid out.
 */
public final class ScrollToTopTask implements Runnable {
    public final InitialDataListener listener;

    public ScrollToTopTask(InitialDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        InitialDataListener.scrollToTopOf(this.listener);
    }
}
