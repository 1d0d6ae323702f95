package com.baidu.cp.tab.redesigned;

import static org.junit.Assert.assertTrue;

import app.community.feed.CommunityFeedRepository;
import com.baidu.cp.tab.redesigned.view.MainTabListRefreshLayout;
import com.baidu.cpcommunity.common.entity.CommunityRecommendEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the community feed does with the answer to a load-more request. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreFetchListenerTest {
    @Test
    public void anEmptyLastPageEndsTheLoadMore() {
        MainTabCommunityListFragment fragment = new MainTabCommunityListFragment();
        fragment.dataManager = new CommunityFeedRepository(null);
        fragment.refreshLayout = new MainTabListRefreshLayout(RuntimeEnvironment.getApplication());

        // The server has no more posts (hasMore is not 1) and sends an empty page.
        new LoadMoreFetchListener(fragment).onDataReceived(0, new CommunityRecommendEntity.DataBean());

        assertTrue(fragment.refreshLayout.mFooterNoMoreData);
    }
}
