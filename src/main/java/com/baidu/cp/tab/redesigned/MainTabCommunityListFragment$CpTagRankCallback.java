/*
 * Receives the tag-rank result from CommunityFeedRepository and keeps the fragment's tag-rank item
 * and the adapter header in step with it. A successful result with a non-empty list is wrapped as
 * a CommunityTabItem of type 104 and stored. The header is inserted only when the feature is
 * enabled and the feed already holds data, and the list then jumps to the top. A successful result
 * that is null, has no list or has an empty list clears the stored item and removes the header.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.CpTagRankEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.community.feed.CommunityFeedRepository;

public class MainTabCommunityListFragment$CpTagRankCallback implements CommunityFeedRepository.TagRankListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;

    public MainTabCommunityListFragment$CpTagRankCallback(MainTabCommunityListFragment mainTabCommunityListFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mainTabCommunityListFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = mainTabCommunityListFragment;
    }

    @Override // app.community.feed.CommunityFeedRepository.TagRankListener
    public void onResult(boolean success, CpTagRankEntity.DataBean dataBean) {
        Interceptable interceptable = $ic;
        // When success is false nothing changes: the stored item and any existing header stay as they
        // were.
        if ((interceptable == null || interceptable.invokeZL(1048576, this, success, dataBean) == null) && success) {
            // A null bean, a null list and an empty list are all handled the same way.
            if (dataBean == null || dataBean.list == null || dataBean.list.isEmpty()) {
                MainTabCommunityListFragment.setCpTagRankItem(this.this$0, null);
                MainTabCommunityListFragment.getAdapter(this.this$0).removeCpTagRankHeader();
                return;
            }
            // The item is stored before the enabled and data checks, so getCpTagRankItem returns
            // it even when no header is inserted here.
            MainTabCommunityListFragment.setCpTagRankItem(this.this$0, new CommunityTabItem(104, dataBean));
            if (MainTabCommunityListFragment.isCpTagRankEnabled(this.this$0) && MainTabCommunityListFragment.getAdapter(this.this$0).getData() != null && !MainTabCommunityListFragment.getAdapter(this.this$0).getData().isEmpty()) {
                // The header is read back through getCpTagRankItem, which returns the item stored
                // just above.
                MainTabCommunityListFragment.getAdapter(this.this$0).insertCpTagRankHeader(MainTabCommunityListFragment.getCpTagRankItem(this.this$0));
                // When the recycler view is null only the scroll is skipped; the header insert
                // above has already happened.
                if (MainTabCommunityListFragment.getRecyclerView(this.this$0) != null) {
                    MainTabCommunityListFragment.getRecyclerView(this.this$0).scrollToPosition(0);
                }
            }
        }
    }
}
