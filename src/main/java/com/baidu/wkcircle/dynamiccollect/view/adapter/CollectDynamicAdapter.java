/*
 * Shows collected circle posts in a RecyclerView and opens a post's detail page when its row is
 * tapped. onCreateViewHolder inflates a row, and onBindViewHolder hands the post to four widgets
 * plus a summary text view, storing the post as the row's tag. One shared click listener reads
 * that tag back, routes to the detail page and logs a statistics event. The adapter is also the
 * CircleJoinListener given to each circle-info widget: a join marks every post of that circle as
 * joined and redraws the list.
 */
package com.baidu.wkcircle.dynamiccollect.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;
import com.baidu.wkcircle.dynamiccollect.listener.CircleJoinListener;
import com.baidu.wkcircle.dynamiccollect.view.widget.CircleDynamicCollectCircleInfoView;
import com.baidu.wkcircle.dynamiccollect.view.widget.CircleDynamicCollectContentContainerView;
import com.baidu.wkcircle.dynamiccollect.view.widget.CircleDynamicCollectItemFunctionView;
import com.baidu.wkcircle.dynamiccollect.view.widget.CircleDynamicCollectUserInfoView;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

public class CollectDynamicAdapter extends RecyclerView.Adapter<CollectDynamicAdapter.DynamicViewHolder> implements CircleJoinListener {

    /**
     * Caches the row's sub-views once per holder, so binding a recycled row needs no further
     * findViewById calls.
     */
    class DynamicViewHolder extends RecyclerView.ViewHolder {

        public CircleDynamicCollectUserInfoView userInfoView;
        public TextView messageView;
        public CircleDynamicCollectContentContainerView contentContainer;
        public CircleDynamicCollectItemFunctionView functionView;
        public CircleDynamicCollectCircleInfoView circleInfoView;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            userInfoView = itemView.findViewById(R.id.user_info_view);
            messageView = itemView.findViewById(R.id.dynamic_message_tv);
            contentContainer = itemView.findViewById(R.id.dynamic_content_container);
            functionView = itemView.findViewById(R.id.circle_function_view);
            circleInfoView = itemView.findViewById(R.id.circle_info_view);
        }
    }

    public Activity activity;

    /**
     * Null until the first addItems; getItemCount and clearItems treat null as an empty list.
     */
    public List<CircleDynamicCollectResponse.CircleDynamicCollect> items;

    /**
     * A single instance serves all rows, because the clicked post is read from the view's tag at
     * click time.
     */
    public View.OnClickListener itemClickListener;

    public CollectDynamicAdapter(Activity activity) {
        this.activity = activity;
        this.itemClickListener = view -> onItemClick(activity, view);
    }

    /**
     * Updates every post from the joined circle, not only the clicked one. For example, with posts
     * from circles a, b, a, joining a sets mIsInCircle to 1 on the first and third posts.
     */
    @Override
    public void onCircleJoined(String circleId) {

        if (items == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            CircleDynamicCollectResponse.CircleDynamicCollect collect = items.get(i);
            if (collect.mCircleId.equals(circleId)) {
                collect.mIsInCircle = 1;
            }
        }

        // Several scattered positions may have changed, so the whole list is redrawn.
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {

        if (items == null) {
            return 0;
        }

        return items.size();
    }

    /**
     * Appends rather than replaces. The argument must be non-null for addAll, and its elements are
     * copied into the adapter's own list, so later changes to the caller's list are not shown.
     */
    public void addItems(List<CircleDynamicCollectResponse.CircleDynamicCollect> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list but keeps the object, so later addItems calls reuse it.
     */
    public void clearItems() {
        if (this.items == null) {
            return;
        }
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position) {

        // Only called for positions below getItemCount, so items is non-null here.
        CircleDynamicCollectResponse.CircleDynamicCollect item = items.get(position);

        holder.userInfoView.bindData(item);
        holder.messageView.setText(item.mSummary);
        holder.contentContainer.bindData(item);
        holder.functionView.bindData(item);
        // Passes this adapter as the join listener, which closes the loop to onCircleJoined.
        holder.circleInfoView.bindData(item, this);

        // A recycled holder gets its tag overwritten on each bind, so a tap always opens the post
        // currently shown.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this.itemClickListener);
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false with the parent applies the parent's layout params while leaving the
        // attaching to RecyclerView.
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.circle_dynamic_collect_item, parent, false);
        DynamicViewHolder viewHolder = new DynamicViewHolder(itemView);
        return viewHolder;
    }

    public static void onItemClick(Activity activity, View view) {
        openDynamicDetail(activity, view);
    }

    public static void openDynamicDetail(Activity activity, View view) {

        // The view must be a row tagged in onBindViewHolder, otherwise the cast or the field reads
        // fail.
        CircleDynamicCollectResponse.CircleDynamicCollect item = (CircleDynamicCollectResponse.CircleDynamicCollect) view.getTag();

        // The ids are concatenated without URL encoding, and showCircle=1 is always appended.
        String schemeUri = "bdchengpian://chengpian/operation?type=181&dynamicId=" + item.mDynamicId + "&showCircle=1";

        // Routing happens before the statistics event, which records the circle id and the post
        // id.
        ServiceLocator.getInstance().getRouter().route(activity, schemeUri);

        //统计
        BdStatisticsService.getInstance().logEvent("6829", "act_id", "6829", "quanziID", item.mCircleId, "dongtaiID", item.mDynamicId);

    }
}
