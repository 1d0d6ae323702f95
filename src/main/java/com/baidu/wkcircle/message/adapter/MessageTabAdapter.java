/*
 * Binds a list of message tab items to RecyclerView rows, all inflated from one layout and filled
 * according to each item's type string. "official" rows show a label image, "recommend" rows swap
 * the content text for one child view per message, and other rows show the content text. Items
 * arrive through the constructor or setData, and updateRecommend later writes messages into the
 * recommend items; each of these changes redraws the whole list. Tapping a row opens
 * WkMessageListActivity, either with the tab bean or with a page type.
 */
package com.baidu.wkcircle.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageTabItemBean;
import com.baidu.wkcircle.message.ui.WkMessageListActivity;
import com.baidu.wkcircle.message.ui.WkMessageRecommendView;

import java.util.List;

import imageloader.ImageLoader;

public class MessageTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May be null; getItemCount then reports 0 and nothing is bound.
     */
    public List<MessageTabItemBean> items;


    public MessageTabAdapter(Context context, List<MessageTabItemBean> items) {
        this.context = context;
        this.items = items;
    }

    // Puts the given messages into every "recommend" tab item.
    public void updateRecommend(MessageListBean.DataBean listTable) {
        // Does nothing unless there are items and a non-null msgList. Every "recommend" item then
        // gets the same list reference, not its own copy.
        if (items != null && !items.isEmpty() && listTable != null && listTable.msgList != null) {
            for (int i = 0; i < items.size(); i++) {
                if ("recommend".equals(items.get(i).type)) {
                    items.get(i).list = listTable.msgList;
                }
            }
            // The whole list is redrawn because the loop does not record which positions it
            // changed.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            // This cast holds because onCreateViewHolder creates an ItemViewHolder for every view
            // type.
            ItemViewHolder h = (ItemViewHolder) holder;
            final MessageTabItemBean bean = items.get(position);
            // A remote icon URL wins over the local drawable resource, which is used only when the
            // URL is null or empty.
            if (!TextUtils.isEmpty(bean.icon)) {
                ImageLoader.getInstance().loadImage(context, bean.icon, null, h.icon);
            } else {
                h.icon.setImageResource(bean.iconResId);
            }
            h.title.setText(bean.title);
            h.content.setText(bean.content);
            // Badge example: num 5 shows "5", num 150 shows "99+", and num 0 or below hides the
            // badge.
            if (bean.num > 0) {
                h.commentCount.setVisibility(View.VISIBLE);
                String num = bean.num > 99 ? "99+" : String.valueOf(bean.num);
                h.commentCount.setText(num);
            } else {
                h.commentCount.setVisibility(View.GONE);
            }

            if ("official".equals(bean.type)) {
                h.officialLabel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.label)) {
                    ImageLoader.getInstance().loadImageInto(context, bean.label, h.officialLabel, true);
                }
            } else {
                h.officialLabel.setVisibility(View.GONE);
            }

            // Clear old children first, or a rebound holder would keep the recommend entries of
            // the row it showed before.
            h.recommendContainer.removeAllViews();
            // Recommend rows hide the content text and build one WkMessageRecommendView per
            // message, passing its index to bind.
            if ("recommend".equals(bean.type)) {
                h.content.setVisibility(View.GONE);
                if (bean.list != null && !bean.list.isEmpty()) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        WkMessageRecommendView recommendView = new WkMessageRecommendView(h.itemView.getContext());
                        recommendView.bind(bean.list.get(i), i);
                        h.recommendContainer.addView(recommendView);
                    }
                    // This fires on every bind of a recommend row that has messages, so scrolling
                    // back or a notifyDataSetChanged logs it again.
                    BdStatisticsService.getInstance().logEvent("6983", "act_id", "6983");
                }
            } else {
                h.content.setVisibility(View.VISIBLE);
            }
            // The listener is set again on each bind so that it captures the bean at this row's
            // current position.
            h.container.setOnClickListener(v -> handleTabClick(bean, v));
        }
    }

    /**
     * "like" and "reply" open the list for the tab bean itself. "recommend" and "official" open it
     * by page type and log an event. Any other type does nothing.
     */
    private void handleTabClick(MessageTabItemBean bean, View v) {
        if ("like".equals(bean.type)) {
            WkMessageListActivity.startForTab(context, bean);
        } else if ("reply".equals(bean.type)) {
            WkMessageListActivity.startForTab(context, bean);
        } else if ("recommend".equals(bean.type)) {
            WkMessageListActivity.startForPageType(context, WkMessageListActivity.PageType.recommend);
            BdStatisticsService.getInstance().logEvent("6915");
        } else if ("official".equals(bean.type)) {
            WkMessageListActivity.startForPageType(context, WkMessageListActivity.PageType.official);
            BdStatisticsService.getInstance().logEvent("6919");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params resolve, but without attaching, because
        // RecyclerView adds the view itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_tab, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference; later calls to updateRecommend change the items of this new
     * list.
     */
    public void setData(List<MessageTabItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once at creation, so binding does no findViewById calls.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView icon;
        public WKTextView title;
        public WKTextView content;
        public WKTextView commentCount;
        public ImageView officialLabel;
        public LinearLayout recommendContainer;
        public ImageView moreButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.constraint_container);
            icon = itemView.findViewById(R.id.iv_comment);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_message_comment);
            commentCount = itemView.findViewById(R.id.tv_comment_num);
            officialLabel = itemView.findViewById(R.id.iv_label_official);
            recommendContainer = itemView.findViewById(R.id.message_tab_linear);
            moreButton = itemView.findViewById(R.id.message_list_view_more);
        }
    }

}
