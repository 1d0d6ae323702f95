/*
 * Opens a tapped community item and reports the click to the statistics service. Quick double taps
 * are dropped, and items that are null or whose data is not a CommunityMixItemEntity are ignored.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.cpcommunity.tab.community.adapter.CommunityListAdapter;

import app.community.tab.CommunityTabItem;

import java.util.ArrayList;
import java.util.List;

public class ItemClickListener implements CommunityListAdapter.OnItemClickListener {
    private final CommunityListFragment fragment;

    public ItemClickListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final int position, final CommunityTabItem item) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (item != null && item.getData() instanceof CommunityMixItemEntity) {
            final CommunityMixItemEntity entity = (CommunityMixItemEntity) item.getData();
            /*打开条目*/
            CommunityListFragment.getNavigatorOf(fragment).openMixItem(CommunityListFragment.getActivityOf(fragment), entity, "CommunityList");
            // Collects tagContext from each non-null tag, in order; a null tagListV2 leaves the
            // list empty, which JSON serializes as [].
            List<String> tags = new ArrayList<String>();
            if (entity.tagListV2 != null) {
                for (CommunityTagV2Entity tag : entity.tagListV2) {
                    if (tag != null) {
                        tags.add(tag.tagContext);
                    }
                }
            }
            /*社区Item点击事件埋点*/
            BdStatisticsService.getInstance().sendEvent("10312", "act_id", "10312", "tabName", item.getTabName(), "type", entity.type, "uiType", entity.uiType, "nid", entity.nid, "title",
                    entity.title, "likeCount", entity.likeMount, "commentCount", entity.commentMount, "tags", JSON.toJSONString(tags), "source", JSON.toJSONString(entity.recallSource), "homeSId", 1);

        }
    }
}
