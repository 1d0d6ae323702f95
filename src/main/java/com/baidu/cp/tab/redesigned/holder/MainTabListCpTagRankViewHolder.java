/*
 * Shows a horizontal strip of ranked tags in a list row, with a title image that opens the full
 * rank page. The constructor sets up a horizontal LinearLayoutManager and the lazily created
 * adapter. bindData then gives the item's DataBean to the adapter, restores or resets the strip's
 * scroll position, installs click handlers tied to this bind's rank URL, and reports an exposure
 * event once per item. onRecycled saves the scroll state back into the bound CommunityTabItem, so
 * the next bind of that item restores the user's position. Every navigation goes through openUrl,
 * which needs an Activity context.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.adapter.CpTagRankAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.CpTagRankEntity;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class MainTabListCpTagRankViewHolder extends MainTabListBaseViewHolder {
    public ImageView titleImage;
    public RecyclerView rankList;
    public CpTagRankAdapter adapter;
    /**
     * Last item bound with a non-null tagRank; onRecycled writes the scroll state into it.
     */
    public CommunityTabItem itemData;

    public MainTabListCpTagRankViewHolder(@NonNull View itemView, String type) {
        super(itemView);
        this.mFrom = type;
        titleImage = itemView.findViewById(R.id.iv_cp_tag_rank_title);
        rankList = itemView.findViewById(R.id.rv_cp_tag_rank);
        if (rankList != null) {
            rankList.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    RecyclerView.HORIZONTAL, false));
            rankList.setAdapter(getAdapter());
            // Removing the item animator means rebinding with new data redraws the cells without
            // change animations.
            rankList.setItemAnimator(null);
            // Nested scrolling is off so the horizontal strip does not forward scroll events to
            // the enclosing list.
            rankList.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void bindData(@NonNull CommunityTabItem itemData) {
        if (itemData == null) {
            return;
        }
        CpTagRankEntity.DataBean data = itemData.tagRank;
        if (data == null) {
            return;
        }
        // Stored only after tagRank is found non-null, so if an item without tagRank is bound,
        // onRecycled still saves into the previously stored item.
        this.itemData = itemData;
        // Held in a local so both click handlers use this bind's URL.
        String rankUrl = data.rankUrl;
        if (data.list != null) {
            getAdapter().setData(data);
            if (rankList != null && rankList.getLayoutManager() != null) {
                // State saved by onRecycled takes priority; otherwise the strip returns to the
                // start, because a reused view may still be scrolled from another item.
                if (itemData.parcelable != null) {
                    rankList.getLayoutManager().onRestoreInstanceState(itemData.parcelable);
                } else {
                    rankList.scrollToPosition(0);
                }
            }
        }
        if (titleImage != null) {
            titleImage.setOnClickListener(v -> onTitleClick(rankUrl));
        }
        // A new listener is built on every bind and carries this bind's rankUrl.
        getAdapter().setClickListener(new TagRankClickListener(this, rankUrl));
        // Sends the exposure event at most once per item, guarded by the item's pending flag.
        reportTags(itemData, data);
    }

    /**
     * The constructor calls this first, so the adapter exists before any bind, and later calls
     * return the same instance.
     */
    public final CpTagRankAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CpTagRankAdapter();
        }
        return adapter;
    }

    /**
     * Static nested listener with an explicit holder reference. Arrow clicks open the rank URL;
     * topic clicks open the item's own topicUrl. Each sends its statistics event first.
     */
    private static class TagRankClickListener implements CpTagRankAdapter.OnCpTagRankClickListener {
        private final MainTabListCpTagRankViewHolder holder;
        private final String rankUrl;

        public TagRankClickListener(MainTabListCpTagRankViewHolder holder, String rankUrl) {
            this.holder = holder;
            this.rankUrl = rankUrl;
        }

        @Override
        public void onArrowClick() {
            BdStatisticsService.getInstance().sendEvent("10610",
                    "act_id", "10610");
            holder.openUrl(rankUrl);
        }

        @Override
        public void onTopicClick(CpTagRankEntity.TagRankItem item) {
            if (item != null) {
                String topicName = item.tagName;
                // A null or empty name is sent as an empty string, so the event field is always
                // present.
                if (TextUtils.isEmpty(topicName)) {
                    topicName = "";
                }
                BdStatisticsService.getInstance().sendEvent("10585",
                        "act_id", "10585", "topicName", topicName,
                        "topicId", item.tagId);
                holder.openUrl(item.topicUrl);
            }
        }
    }

    // Ignores repeated fast clicks on the title before opening the rank page
    private void onTitleClick(String url) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("10609", "act_id", "10609");
        openUrl(url);
    }

    /**
     * Does nothing for a null or empty URL, or when the row's context is not an Activity.
     */
    public final void openUrl(String url) {
        if (!TextUtils.isEmpty(url) && itemView != null
                && itemView.getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getShelfManager()
                    .openUrl((Activity) itemView.getContext(), url);
        }
    }

    public final void reportTags(CommunityTabItem itemData, CpTagRankEntity.DataBean data) {
        if (itemData == null || itemData.pending || data == null || data.list == null
                || data.list.isEmpty()) {
            return;
        }
        // Set before sending, so a later bind of the same item returns early above and never
        // reports twice.
        itemData.pending = true;
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Null entries are skipped in both lists, so names and ids stay the same length and
        // index-aligned; items A/3, null, B/7 give ["A","B"] and [3,7].
        for (CpTagRankEntity.TagRankItem item : data.list) {
            if (item != null) {
                names.add(TextUtils.isEmpty(item.tagName) ? "" : item.tagName);
                ids.add(item.tagId);
            }
        }
        BdStatisticsService.getInstance().sendEvent("10584",
                "act_id", "10584",
                "topicName", JSON.toJSONString(names),
                "topicId", JSON.toJSONString(ids));
    }

    @Override
    public void onRecycled() {
        if (itemData != null && rankList != null && rankList.getLayoutManager() != null) {
            // Pairs with the restore in bindData; the state lives on the data item, not on the
            // reused view.
            itemData.parcelable = rankList.getLayoutManager().onSaveInstanceState();
        }
    }
}
