/*
 * Runnable that inserts a newly published entry into the feed at a given position and then
 * refreshes the auto-play helper's item list. The constructor captures the fragment, the target
 * position and the PublishEntity. run scrolls to the top, builds an item from the entity through
 * the fragment's item builder and inserts it with a notify. Finally it hands the helper a copy of
 * the adapter data so the helper's items match the list.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class MainTabCommunityListFragment$InsertItemTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment this$0;
    public PublishEntity val$entity;
    /**
     * Adapter position requested by the caller. On the follow tab it is shifted by one when a
     * follow-topics header occupies the top.
     */
    public int val$targetPosition;

    public MainTabCommunityListFragment$InsertItemTask(MainTabCommunityListFragment mainTabCommunityListFragment, int targetPosition, PublishEntity publishEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mainTabCommunityListFragment, targetPosition, publishEntity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = mainTabCommunityListFragment;
        this.val$targetPosition = targetPosition;
        this.val$entity = publishEntity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // Nothing happens unless the recycler view, the adapter and the item builder are all
        // non-null.
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && MainTabCommunityListFragment.getRecyclerView(this.this$0) != null && MainTabCommunityListFragment.getAdapter(this.this$0) != null && MainTabCommunityListFragment.getItemBuilder(this.this$0) != null) {
            // The follow tab scrolls through the fragment's own scrollFollowTabToTop, and other
            // tabs use a plain scrollToPosition(0).
            if (MainTabCommunityListFragment.isFollowTab(this.this$0)) {
                MainTabCommunityListFragment.scrollFollowTabToTop(this.this$0);
            } else {
                MainTabCommunityListFragment.getRecyclerView(this.this$0).scrollToPosition(0);
            }
            int insertPosition = this.val$targetPosition;
            // Example: a target of 0 on the follow tab with the topics header present becomes 1,
            // which places the entry just below the header. On other tabs, or without the header,
            // it stays 0.
            if (MainTabCommunityListFragment.isFollowTab(this.this$0) && MainTabCommunityListFragment.getAdapter(this.this$0).hasFollowTopicsHeader()) {
                insertPosition++;
            }
            MainTabCommunityListFragment.getAdapter(this.this$0).addAndNotifyItemInsert(MainTabCommunityListFragment.getItemBuilder(this.this$0).buildFromPublish(this.val$entity), insertPosition);
            if (MainTabCommunityListFragment.getAutoPlayHelper(this.this$0) != null && MainTabCommunityListFragment.getAdapter(this.this$0) != null && MainTabCommunityListFragment.getAdapter(this.this$0).getData() != null) {
                // A new ArrayList snapshot is passed, so items added to or removed from the
                // adapter's list later do not reach the helper until the next setItems call.
                MainTabCommunityListFragment.getAutoPlayHelper(this.this$0).setItems(new ArrayList<>(MainTabCommunityListFragment.getAdapter(this.this$0).getData()));
            }
        }
    }
}
