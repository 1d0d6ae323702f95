/*
 * Handles the result of a load-more (next page) request for the community list fragment. On data,
 * it first finishes the refresh layout's load-more state, using the data manager's canLoadMore to
 * mark whether further pages remain. It then appends the new items to the adapter and gives the
 * state holder a fresh copy of everything shown. On failure it only finishes load-more with a
 * false result.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreFetchListener implements OnFetchDataListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment owner;

    public LoadMoreFetchListener(MainTabCommunityListFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = fragment;
    }

    @Override // com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener
    public void onDataReceived(int changeFlag, Object dataSet) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, changeFlag, dataSet) == null) {
            if (dataSet != null) {
                List<CommunityTabItem> list = MainTabCommunityListFragment.getDataManager(this.owner).buildRecommendList(dataSet);
                if (MainTabCommunityListFragment.getRefreshLayout(this.owner) != null) {
                    // Read after the page was built. For example, false sets no-more-data to true
                    // and passes true as the third argument of finishLoadMore.
                    boolean hasMore = MainTabCommunityListFragment.getDataManager(this.owner).canLoadMore();
                    MainTabCommunityListFragment.getRefreshLayout(this.owner).setNoMoreData(!hasMore);
                    // The layout is finished before the adapter grows, and only when it exists;
                    // with a null dataSet it is not finished here at all.
                    MainTabCommunityListFragment.getRefreshLayout(this.owner).finishLoadMore(0, true, !hasMore);
                }
                // For a null or empty page nothing is appended; load-more is still finished.
                if (list != null && !list.isEmpty()) {
                    // addData appends the page, whereas the initial and refresh listeners replace
                    // the list with setData.
                    MainTabCommunityListFragment.getAdapter(this.owner).addData(list);
                    if (!(MainTabCommunityListFragment.getStateHolder(this.owner) == null || MainTabCommunityListFragment.getAdapter(this.owner) == null || MainTabCommunityListFragment.getAdapter(this.owner).getData() == null)) {
                        // A new ArrayList of the full adapter data, including earlier pages,
                        // replaces the state holder's items.
                        MainTabCommunityListFragment.getStateHolder(this.owner).setItems(new ArrayList(MainTabCommunityListFragment.getAdapter(this.owner).getData()));
                    }
                }
            }
        }
    }

    @Override // com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener
    public void onFailure(int statusCode, String error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, error) == null) {
            // Precondition: the fragment's refresh layout must be non-null when a load-more fails,
            // since it is used here without a check.
            MainTabCommunityListFragment.getRefreshLayout(this.owner).finishLoadMore(false);
        }
    }
}
