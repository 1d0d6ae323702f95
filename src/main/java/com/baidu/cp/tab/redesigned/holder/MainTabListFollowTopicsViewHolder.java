/*
 * Shows the user's followed topics as a horizontal strip in a list row. bindData passes the item's
 * topic list to the adapter, restores or resets the scroll state that onRecycled saved on the same
 * CommunityTabItem, installs the click handler, and sends an exposure event guarded by the item's
 * pending flag. A topic click sends a statistics event and opens the topic URL when the context is
 * an Activity. For topics flagged isUpdate, the click also posts a form request with the topic id.
 * dispatchTopicClick lets outside code run the same click path.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.adapter.FollowTopicsAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;

import app.account.ServiceRegistry;
import app.forum.api.ClickFollowTagDotRequest;
import app.httpclient.HttpClientManager2;

import java.util.ArrayList;
import java.util.List;

public class MainTabListFollowTopicsViewHolder extends MainTabListBaseViewHolder {
    public RecyclerView topicsList;
    public FollowTopicsAdapter adapter;
    public CommunityTabItem itemData;

    public MainTabListFollowTopicsViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        this.mFrom = from;
        topicsList = itemView.findViewById(R.id.rv_follow_topics);
        topicsList.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(),
                        RecyclerView.HORIZONTAL, false));
        topicsList.setAdapter(getAdapter());
        topicsList.setItemAnimator(null);
        topicsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindData(@NonNull CommunityTabItem itemData) {
        if (itemData == null) {
            return;
        }
        // Stored before the data check, so onRecycled saves scroll state into this item even when
        // it has no topics.
        this.itemData = itemData;
        FollowTopicsEntity.DataBean data = itemData.followTopics;
        if (data != null && data.list != null) {
            getAdapter().setData(data.list);
            if (topicsList != null && topicsList.getLayoutManager() != null) {
                // Restores the position saved at recycle; otherwise the strip is reset to the
                // start so a reused view does not keep another item's offset.
                if (itemData.parcelable != null) {
                    topicsList.getLayoutManager().onRestoreInstanceState(itemData.parcelable);
                } else {
                    topicsList.scrollToPosition(0);
                }
            }
        }

        // Installed on every bind, even when the item has no topic list.
        getAdapter().setClickListener(item -> onTopicClick(item));
        reportTopics(itemData, data);
    }

    public final FollowTopicsAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FollowTopicsAdapter();
        }
        return adapter;
    }

    public static void dispatchTopicClick(MainTabListFollowTopicsViewHolder holder, FollowTopicsEntity.TopicItem item) {
        holder.onTopicClick(item);
    }

    private void onTopicClick(FollowTopicsEntity.TopicItem item) {
        if (item != null) {
            String topicName = item.name;
            if (TextUtils.isEmpty(topicName)) {
                topicName = "";
            }
            BdStatisticsService.getInstance().sendEvent("10583", "act_id",
                    "10583", "topicName", topicName,
                    "topicId", item.id);
        }
        // Navigation is separate from logging: a topic with an empty URL still sends the click
        // event.
        if (item != null && !TextUtils.isEmpty(item.topicUrl) && itemView != null
                && itemView.getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getShelfManager()
                    .openUrl((Activity) itemView.getContext(), item.topicUrl);
        }
        if (item != null && item.isUpdate) {
            // report the click on an updated topic
            followTopic(item.id);
        }
    }

    public final void reportTopics(CommunityTabItem itemData, FollowTopicsEntity.DataBean data) {
        if (itemData == null || itemData.pending || data == null || data.list == null
                || data.list.isEmpty()) {
            return;
        }
        // Set before sending, so binding the same item again never reports it twice.
        itemData.pending = true;
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Null topics are skipped in both lists so names and ids stay aligned; X/5, null, and a
        // nameless topic with id 9 give ["X",""] and [5,9].
        for (FollowTopicsEntity.TopicItem item : data.list) {
            if (item != null) {
                names.add(TextUtils.isEmpty(item.name) ? "" : item.name);
                ids.add(item.id);
            }
        }
        BdStatisticsService.getInstance().sendEvent("10582", "act_id",
                "10582",
                "topicName", JSON.toJSONString(names),
                "topicId", JSON.toJSONString(ids));
    }

    /**
     * No callback is passed, so nothing here reacts to the response or to a failure.
     */
    public final void followTopic(int topicId) {
        ClickFollowTagDotRequest request = new ClickFollowTagDotRequest();
        HttpClientManager2.getInstance().postForm(request.getUrl(),
                request.buildParams(topicId), null);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        if (itemData != null && topicsList != null && topicsList.getLayoutManager() != null) {
            // Pairs with the restore in bindData, keeping each item's scroll offset across view
            // reuse.
            itemData.parcelable = topicsList.getLayoutManager().onSaveInstanceState();
        }
    }
}
