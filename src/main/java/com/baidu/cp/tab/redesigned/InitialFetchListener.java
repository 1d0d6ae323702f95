/*
 * Handles the first data result for the community list fragment. It turns the payload into tab
 * items through the fragment's data manager, then fills the adapter and the state holder. On the
 * recommendation main tab it also builds a hot-topic item from the same payload before the adapter
 * is filled, so that item is ready to pass into setData. Whenever the body runs, it then calls the
 * fragment's refresh. After that, if the tab's request mode is "recMain", it marks the shared
 * community cache as loaded.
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

import app.community.cache.CommunityCache;

public class InitialFetchListener implements OnFetchDataListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment whose data manager, adapter, state holder and tab flags this listener reads and
     * updates; it is assigned once, in the constructor.
     */
    public MainTabCommunityListFragment owner;

    public InitialFetchListener(MainTabCommunityListFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When the interceptable sets bit 1 of the flag, construction is handed to
            // invokeInitBody and owner is not assigned here.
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
        // The body runs only when no interceptable is installed or its invokeIL returns null; a
        // non-null result replaces this method's work.
        if (interceptable == null || interceptable.invokeIL(1048576, this, changeFlag, dataSet) == null) {
            if (dataSet != null) {
                List<CommunityTabItem> list = MainTabCommunityListFragment.getDataManager(this.owner).buildRecommendList(dataSet);
                if (MainTabCommunityListFragment.isRecMainTabFor(this.owner)) {
                    MainTabCommunityListFragment mainTabCommunityListFragment = this.owner;
                    // The hot-topic item is built before setData because the adapter receives
                    // getHotTopicItem on the rec main tab.
                    MainTabCommunityListFragment.setHotTopicItem(mainTabCommunityListFragment, MainTabCommunityListFragment.createHotTopicItemFor(mainTabCommunityListFragment, MainTabCommunityListFragment.getDataManager(mainTabCommunityListFragment).getHotTopic(dataSet)));
                }
                if (!list.isEmpty()) {
                    // Each optional extra is passed only for its own tab type and is null
                    // otherwise; for example, on a follow tab the video item is passed while the
                    // banner and hot-topic slots get null.
                    MainTabCommunityListFragment.getAdapter(this.owner).setData(list, MainTabCommunityListFragment.getBannerList(this.owner), MainTabCommunityListFragment.isFollowTabFor(this.owner) ? MainTabCommunityListFragment.getVideoItem(this.owner) : null, MainTabCommunityListFragment.isShippingTabFor(this.owner) ? MainTabCommunityListFragment.getBannerItem(this.owner) : null, MainTabCommunityListFragment.isRecMainTabFor(this.owner) ? MainTabCommunityListFragment.getHotTopicItem(this.owner) : null);
                    if (!(MainTabCommunityListFragment.getStateHolder(this.owner) == null || MainTabCommunityListFragment.getAdapter(this.owner) == null || MainTabCommunityListFragment.getAdapter(this.owner).getData() == null)) {
                        // The state holder gets a new ArrayList built from the adapter data rather
                        // than the adapter's own list.
                        MainTabCommunityListFragment.getStateHolder(this.owner).setItems(new ArrayList(MainTabCommunityListFragment.getAdapter(this.owner).getData()));
                    }
                }
            }
            // The refresh runs even when dataSet is null, so an empty initial fetch still leads to a
            // refresh.
            this.owner.onRefresh();
            // Putting the constant first in equals means a null reqMode simply skips marking the
            // cache.
            if (MainTabCommunityListFragment.getTabBean(this.owner) != null && "recMain".equals(MainTabCommunityListFragment.getTabBean(this.owner).reqMode)) {
                CommunityCache.getInstance().markLoaded(true);
            }
        }
    }
}
