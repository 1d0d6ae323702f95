/*
 * Handles the results of a full list refresh for the community list fragment: successful data,
 * load-state changes and failures. On data, it builds items through the data manager and ends the
 * owner fragment's refresh. It then either fills the adapter and sets no-more-data from
 * canLoadMore, or shows the empty state and marks no more data. Both the data path and the failure
 * path end by pre-creating a WebView while the fragment's load flag is set, then clearing that
 * flag. As a result, pre-creation happens once until the flag is set again. Load-state changes
 * show the loading view only while a load runs with an empty adapter.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.aigc.host.WebViewPreCreator;

import java.util.ArrayList;
import java.util.List;

public class RefreshFetchListener implements OnFetchDataListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment owner;

    public RefreshFetchListener(MainTabCommunityListFragment fragment) {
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
            // On the follow tab, recommendation data is requested on every result before dataSet is
            // checked, so this happens even with a null payload.
            if (MainTabCommunityListFragment.isFollowTabFor(this.owner)) {
                MainTabCommunityListFragment.loadRecommendDataFor(this.owner);
            }
            if (dataSet != null) {
                List<CommunityTabItem> list = MainTabCommunityListFragment.getDataManager(this.owner).buildRecommendList(dataSet);
                if (MainTabCommunityListFragment.isRecMainTabFor(this.owner)) {
                    MainTabCommunityListFragment mainTabCommunityListFragment = this.owner;
                    // The hot-topic item is rebuilt from this payload before setData, so the rec
                    // main tab receives the new topic.
                    MainTabCommunityListFragment.setHotTopicItem(mainTabCommunityListFragment, MainTabCommunityListFragment.createHotTopicItemFor(mainTabCommunityListFragment, MainTabCommunityListFragment.getDataManager(mainTabCommunityListFragment).getHotTopic(dataSet)));
                }
                // hasItems is false for a null or empty list; for example, a payload that yields
                // zero items goes to the empty-state branch.
                boolean hasItems = true;
                if (list == null || list.isEmpty()) {
                    hasItems = false;
                }
                // The refresh is finished before the adapter changes, for both empty and non-empty
                // lists. With a null dataSet it is not finished here.
                if (MainTabCommunityListFragment.getOwnerFragment(this.owner) != null) {
                    MainTabCommunityListFragment.getOwnerFragment(this.owner).finishRefresh();
                }
                if (hasItems) {
                    // The loading indicator is dismissed only when items arrived.
                    MainTabCommunityListFragment.dismissLoadingFor(this.owner);
                    MainTabCommunityListFragment.getAdapter(this.owner).setData(list, MainTabCommunityListFragment.getBannerList(this.owner), MainTabCommunityListFragment.isFollowTabFor(this.owner) ? MainTabCommunityListFragment.getVideoItem(this.owner) : null, MainTabCommunityListFragment.isShippingTabFor(this.owner) ? MainTabCommunityListFragment.getBannerItem(this.owner) : null, MainTabCommunityListFragment.isRecMainTabFor(this.owner) ? MainTabCommunityListFragment.getHotTopicItem(this.owner) : null);
                    if (MainTabCommunityListFragment.isFollowTabFor(this.owner) && MainTabCommunityListFragment.getRefreshLayout(this.owner) != null) {
                        // On the follow tab no-more-data is cleared first; the canLoadMore check
                        // below then sets its final value.
                        MainTabCommunityListFragment.getRefreshLayout(this.owner).setNoMoreData(false);
                    }
                    if (!(MainTabCommunityListFragment.getStateHolder(this.owner) == null || MainTabCommunityListFragment.getAdapter(this.owner) == null || MainTabCommunityListFragment.getAdapter(this.owner).getData() == null)) {
                        MainTabCommunityListFragment.getStateHolder(this.owner).setItems(new ArrayList(MainTabCommunityListFragment.getAdapter(this.owner).getData()));
                    }
                    boolean hasMore = MainTabCommunityListFragment.getDataManager(this.owner).canLoadMore();
                    if (MainTabCommunityListFragment.getRefreshLayout(this.owner) != null) {
                        // For example, canLoadMore returning false leads to setNoMoreData(true).
                        MainTabCommunityListFragment.getRefreshLayout(this.owner).setNoMoreData(!hasMore);
                    }
                } else {
                    // setData is not called in this branch, so the adapter is not handed the empty
                    // list.
                    MainTabCommunityListFragment.showEmptyStateFor(this.owner);
                    if (MainTabCommunityListFragment.getRefreshLayout(this.owner) != null) {
                        MainTabCommunityListFragment.getRefreshLayout(this.owner).setNoMoreData(true);
                    }
                }
            }
            // Pre-creation runs only while the load flag is set; clearing the flag just after
            // means later results skip it.
            if (MainTabCommunityListFragment.isLoadEnabled(this.owner)) {
                WebViewPreCreator.getInstance().preCreate();
            }
            MainTabCommunityListFragment.setLoadEnabled(this.owner, false);
        }
    }

    @Override // com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener
    public void onLoadStateChanged(boolean isLoading) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048577, this, isLoading) == null) {
            // getAdapter and getData are used without null checks, so both must already exist when
            // load state changes.
            boolean isEmpty = MainTabCommunityListFragment.getAdapter(this.owner).getData().isEmpty();
            // For example, isLoading true with 3 items shown leaves the loading view hidden, so
            // existing content stays visible during a reload.
            MainTabCommunityListFragment.showLoadingViewFor(this.owner, isLoading && isEmpty);
            if (!isLoading && isEmpty) {
                // The empty state appears only once loading has ended and the adapter still holds
                // nothing.
                MainTabCommunityListFragment.showEmptyStateFor(this.owner);
            }
        }
    }

    @Override // com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener
    public void onFailure(int statusCode, String error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048578, this, statusCode, error) == null) {
            // A failure still ends the refresh but leaves the adapter and the no-more-data state
            // untouched.
            if (MainTabCommunityListFragment.getOwnerFragment(this.owner) != null) {
                MainTabCommunityListFragment.getOwnerFragment(this.owner).finishRefresh();
            }
            // This is the same one-time pre-creation as on the data path, so a failed first load
            // still pre-creates once.
            if (MainTabCommunityListFragment.isLoadEnabled(this.owner)) {
                WebViewPreCreator.getInstance().preCreate();
            }
            MainTabCommunityListFragment.setLoadEnabled(this.owner, false);
        }
    }
}
