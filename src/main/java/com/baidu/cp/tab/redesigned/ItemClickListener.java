/*
 * Responds to a tap on a community list item by opening its detail page and sending one click
 * statistics event. Rapid repeated taps, a null item wrapper and a wrapper with no inner item are
 * all ignored. The event carries the item's fields plus two derived values. One is a JSON array of
 * its tag texts. The other is a single topic text, taken from the recommendation info when that is
 * active and otherwise from the first entry of the third tag list.
 */
package com.baidu.cp.tab.redesigned;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityRecInfoTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class ItemClickListener implements MainTabListAdapter.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MainTabCommunityListFragment owner;

    public ItemClickListener(MainTabCommunityListFragment fragment) {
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

    @Override // com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter.OnItemClickListener
    public void onItemClick(int position, CommunityTabItem communityTabItem) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, position, communityTabItem) == null) {
            // isQuickDoubleTap is checked first, so a fast second tap does nothing even on a valid
            // item.
            if (!ClickUtils3.isQuickDoubleTap() && communityTabItem != null && communityTabItem.getItem() != null) {
                CommunityMixItemEntity item = communityTabItem.getItem();
                // Navigation happens before the statistics are assembled, and "CommunityList" is
                // passed as the source label.
                MainTabCommunityListFragment.getDataManager(this.owner).openDetail(MainTabCommunityListFragment.getHostActivity(this.owner), item, "CommunityList");
                List tags = new ArrayList();
                List<CommunityTagV2Entity> list = item.tagListV2;
                if (list != null) {
                    // Null entries are skipped, but a null tagContext on a non-null entry is still
                    // added.
                    for (CommunityTagV2Entity entity : list) {
                        if (entity != null) {
                            tags.add(entity.tagContext);
                        }
                    }
                }
                // Stays empty when neither source below yields text.
                String tagText = "";
                CommunityRecInfoTagEntity recInfo = item.recInfo;
                // Recommendation text is used only when recInfo exists, recStatus is non-zero and
                // recText is non-empty. For example, recStatus 0 with recText present still falls
                // back to the first tagListV3 entry.
                if (recInfo == null || recInfo.recStatus == 0 || TextUtils.isEmpty(recInfo.recText)) {
                    List<CommunityTagV2Entity> tagList = item.tagListV3;
                    // Guards against a null or empty tagListV3 and a null first entry before
                    // reading its tagContext.
                    if (!(tagList == null || tagList.isEmpty() || item.tagListV3.get(0) == null)) {
                        tagText = item.tagListV3.get(0).tagContext;
                    }
                } else {
                    tagText = item.recInfo.recText;
                }
                // After the event id, the arguments alternate key and value. hasHotComment is 1
                // when hotCommentsTop has any entry and 0 otherwise. tags and source are
                // serialized to JSON strings with fastjson.
                BdStatisticsService.getInstance().sendEvent("10312", "act_id", "10312", "tabName", communityTabItem.getTabName(), "type", item.type, "uiType", item.uiType, "nid", item.nid, "title", item.title, "likeCount", item.likeMount, "commentCount", item.commentMount, "hasHotComment", Integer.valueOf((item.hotCommentsTop == null || item.hotCommentsTop.isEmpty()) ? 0 : 1), "tags", JSON.toJSONString(tags), "topicName", tagText, "source", JSON.toJSONString(item.recallSource), "homeSId", 1);
            }
        }
    }
}
