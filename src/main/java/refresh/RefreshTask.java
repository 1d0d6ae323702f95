package refresh;

import com.baidu.cpcommunity.tab.fragment.CpCommunityTabFragment;

/**
 * Posted after sign-in or sign-out to bring the community tab's top bar up to date.
 */
public final class RefreshTask implements Runnable {
    private final CpCommunityTabFragment fragment;

    public RefreshTask(CpCommunityTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CpCommunityTabFragment.updateTopBarFor(fragment);
    }
}
