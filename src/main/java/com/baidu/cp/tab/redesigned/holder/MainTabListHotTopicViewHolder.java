/*
 * Binds a hot-topic card in a list by setting its subtitle, filling up to three fixed topic slots
 * from the entity's topic list, and sending one exposure statistics event per list item. bindData
 * drives the flow: subtitle first, then bindTopicItem for indices 0, 1 and 2, then
 * reportTopicExposure. Each shown slot gets a click listener that forwards to trackTopicClick,
 * which throttles fast clicks, sends a click event and routes to the topic URL. The item's pending
 * flag is the state that stops exposure from being reported again when the same item is rebound.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixHotTopicEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class MainTabListHotTopicViewHolder extends MainTabListBaseViewHolder {
    public TextView subTitleView;
    public View firstItemView;
    public View secondItemView;
    public View thirdItemView;

    /**
     * The slot views are looked up once here and may be null if the layout lacks them, which is
     * why every bind step checks them before use.
     */
    public MainTabListHotTopicViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        this.mFrom = from;
        subTitleView = itemView.findViewById(R.id.tv_hot_topic_sub_title);
        firstItemView = itemView.findViewById(R.id.layout_hot_topic_item_first);
        secondItemView = itemView.findViewById(R.id.layout_hot_topic_item_second);
        thirdItemView = itemView.findViewById(R.id.layout_hot_topic_item_third);
    }

    @Override
    public void bindData(@NonNull CommunityTabItem item) {
        // Guarded despite the annotation, so a null item or missing hotTopic leaves the views as
        // they were.
        if (item == null) {
            return;
        }
        CommunityMixHotTopicEntity hotTopicEntity = item.hotTopic;
        if (hotTopicEntity == null) {
            return;
        }
        if (subTitleView != null) {
            if (!TextUtils.isEmpty(hotTopicEntity.subTitle)) {
                subTitleView.setText(hotTopicEntity.subTitle);
            } else {
                // Falls back to the string resource when the subtitle is null or empty.
                subTitleView.setText(R.string.community_list_hot_topic_subtitle_text);
            }
        }
        // Only indices 0 to 2 are displayed; any further entries are not bound but are still
        // included in the exposure report.
        List<CommunityMixHotTopicEntity.CommunityMixTopicItemEntity> topicList = hotTopicEntity.topicList;
        bindTopicItem(firstItemView, topicList, 0);
        bindTopicItem(secondItemView, topicList, 1);
        bindTopicItem(thirdItemView, topicList, 2);
        reportTopicExposure(item, topicList);
    }

    public final void bindTopicItem(View itemView, List<CommunityMixHotTopicEntity.CommunityMixTopicItemEntity> topicList, int index) {
        if (itemView == null) {
            return;
        }
        // A short list hides the unused slots, e.g. a two-topic list hides the third slot.
        if (topicList == null || index >= topicList.size()) {
            itemView.setVisibility(View.GONE);
            return;
        }

        // Visibility is restored before the null check because a recycled view may have been
        // hidden by an earlier bind.
        itemView.setVisibility(View.VISIBLE);
        CommunityMixHotTopicEntity.CommunityMixTopicItemEntity topicItem = topicList.get(index);
        if (topicItem == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ImageFilterView ivHotTopicCover = itemView.findViewById(R.id.iv_hot_topic_cover);
        TextView tvHotTopicTagName = itemView.findViewById(R.id.tv_hot_topic_tag_name);
        TextView tvHotTopicHeat = itemView.findViewById(R.id.tv_hot_topic_heat);

        if (tvHotTopicTagName != null) {
            // An empty tag name still shows the bare "#" prefix.
            tvHotTopicTagName.setText("#" + (TextUtils.isEmpty(topicItem.tagName) ? "" : topicItem.tagName));
        }

        if (tvHotTopicHeat != null) {
            tvHotTopicHeat.setText("浏览 " + (!TextUtils.isEmpty(topicItem.heat) ? topicItem.heat : ""));
        }

        // 设置封面图片
        if (ivHotTopicCover != null) {
            if (!TextUtils.isEmpty(topicItem.coverImage)) {
                // Loads the cover with rounded corners on all sides through the shared image
                // loader; the same default drawable is used directly when there is no URL.
                ProtocolManager.getInstance().getImageLoader().displayRoundImage(ivHotTopicCover, topicItem.coverImage, 5, ImageLoaderProtocol.CornerType.ALL, R.drawable.ic_topic_default, null);
            } else {
                ivHotTopicCover.setImageResource(R.drawable.ic_topic_default);
            }
        }

        // A new listener on every bind replaces the old one, so a click always refers to the topic
        // currently shown in this slot.
        itemView.setOnClickListener(new HotTopicClickListener(this, topicItem));
    }

    public final void trackTopicClick(CommunityMixHotTopicEntity.CommunityMixTopicItemEntity topicItem, View v) {
        // The fast-click throttle runs first, so a rapid second tap sends no event and opens
        // nothing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (topicItem == null) {
            return;
        }
        String topicName = TextUtils.isEmpty(topicItem.tagName) ? "" : topicItem.tagName;
        BdStatisticsService.getInstance().sendEvent("10581", "act_id", "10581",
                "topicName", topicName, "topicId", topicItem.tagId);
        openTopicUrl(topicItem.topicUrl);
    }

    private void openTopicUrl(String url) {
        // Routing needs an Activity; with any other context the click is still counted but no page
        // opens.
        if (!TextUtils.isEmpty(url) && itemView != null && itemView.getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getRouter().openRouter((Activity) itemView.getContext(), url);
        }
    }

    public final void reportTopicExposure(CommunityTabItem item, List<CommunityMixHotTopicEntity.CommunityMixTopicItemEntity> topicList) {
        if (item == null) {
            return;
        }
        // The flag is set before sending, so exposure fires once per CommunityTabItem object; an
        // empty or null list leaves it unset so a later bind with topics can still report.
        if (!item.pending && topicList != null && !topicList.isEmpty()) {
            item.pending = true;
            List<String> topicNameList = new ArrayList<>();
            List<Integer> topicIdList = new ArrayList<>();
            // Null entries are skipped in both lists together, keeping names and ids aligned index
            // by index.
            for (CommunityMixHotTopicEntity.CommunityMixTopicItemEntity topicItem : topicList) {
                if (topicItem != null) {
                    topicNameList.add(TextUtils.isEmpty(topicItem.tagName) ? "" : topicItem.tagName);
                    topicIdList.add(topicItem.tagId);
                }
            }
            // Both lists are sent as JSON arrays, e.g. ["a","b"] and [1,2] for two topics.
            BdStatisticsService.getInstance().sendEvent("10580", "act_id", "10580", "topicName", JSON.toJSONString(topicNameList), "topicId", JSON.toJSONString(topicIdList));
        }
    }

    /**
     * A static class holding the holder explicitly, so each listener carries exactly one topic and
     * its holder.
     */
    private static class HotTopicClickListener implements View.OnClickListener {
        private final MainTabListHotTopicViewHolder holder;
        private final CommunityMixHotTopicEntity.CommunityMixTopicItemEntity topicItem;

        private HotTopicClickListener(MainTabListHotTopicViewHolder holder, CommunityMixHotTopicEntity.CommunityMixTopicItemEntity topicItem) {
            this.holder = holder;
            this.topicItem = topicItem;
        }

        @Override
        public void onClick(View v) {
            holder.trackTopicClick(topicItem, v);
        }
    }
}
