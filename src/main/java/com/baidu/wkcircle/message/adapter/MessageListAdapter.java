/*
 * Binds message list rows, and the type string fixed at construction picks the row layout.
 * "recommend" and "official" get a card with title, content, date and an optional image, and any
 * other type gets a circle message row with avatar, name, date, action text and content. setData
 * replaces the list and appendData extends it, and both redraw everything. Each bound row gets a
 * fresh click listener holding this adapter and the row's bean, and the listeners read type and
 * context back through the static accessors.
 */
package com.baidu.wkcircle.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.bean.MessageListBean;

import component.toolkit.utils.DateUtils;
import component.toolkit.utils.EncodeUtils;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * getItemViewType is not overridden, so every row in one adapter uses the same layout, chosen
     * by this value.
     */
    public String type;

    /**
     * May be null, which getItemCount and onBindViewHolder treat as empty. The constructor and
     * setData keep the caller's list itself, so appendData also adds into that caller-owned list.
     */
    public List<MessageListBean.DataBean.ListBean> items;


    public MessageListAdapter(Context context, List<MessageListBean.DataBean.ListBean> items, String type) {
        this.context = context;
        this.type = type;
        this.items = items;
    }


    /**
     * If the list is null, a new one is created first. The argument must not be null, because
     * addAll would throw NullPointerException.
     */
    public void appendData(List<MessageListBean.DataBean.ListBean> list){
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        // Redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored because the adapter-wide type decides the holder.
        if ("recommend".equals(type) || "official".equals(type)) {
            return new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_list_recommend, viewGroup, false));
        }
        return new CircleMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding does nothing when the list is null or empty.
        if (items != null && items.size() > 0) {
            MessageListBean.DataBean.ListBean bean = items.get(position);
            if (viewHolder instanceof CircleMessageViewHolder) {
                final CircleMessageViewHolder holder = (CircleMessageViewHolder) viewHolder;
                ImageLoader.getInstance().loadImageWithPlaceholder(context, bean.avatar, R.mipmap.ic_default_head, holder.getAvatarView());
                holder.getNameView().setText(bean.frUname);
                // updateTime holds seconds as a string and is scaled to milliseconds, so "60"
                // becomes 60000. Long.parseLong throws NumberFormatException on a null or
                // non-numeric value.
                holder.getDateView().setText(DateUtils.Date2String(Long.parseLong(bean.updateTime) * 1000,
                        DateUtils.DATE_PATTERN.pattern3));
                // Holders are recycled, so each branch sets the origin view's visibility itself
                // rather than relying on the last row bound. Likes hide it, and replies show it.
                if (TextUtils.equals(bean.option, "like")) {
                    holder.getOriginContentView().setVisibility(View.GONE);
                    // likeType 1 checks dynamicExist and likeType 2 checks replyExist. When the
                    // liked target is gone, a fixed placeholder replaces the content.
                    if (bean.likeType == 1) {
                        holder.getActionView().setText("赞了我的动态");
                        if (bean.dynamicExist) {
                            // frContent is stored URL-encoded and is decoded before display.
                            holder.getContentView().setText(EncodeUtils.urlDecode(bean.frContent));
                        } else {
                            holder.getContentView().setText("该动态已下架");
                        }
                    } else if (bean.likeType == 2) {
                        holder.getActionView().setText("赞了我的评论");
                        if (bean.replyExist) {
                            holder.getContentView().setText(EncodeUtils.urlDecode(bean.frContent));
                        } else {
                            holder.getContentView().setText("该评论已删除");
                        }
                    }
                } else if (TextUtils.equals(bean.option, "reply")) {
                    // Replies show the quoted replyContent above the main content, decoded the
                    // same way.
                    holder.getOriginContentView().setVisibility(View.VISIBLE);
                    if (bean.replyExist) {
                        holder.getOriginContentView().setText(EncodeUtils.urlDecode(bean.replyContent));
                    } else {
                        holder.getOriginContentView().setText("该评论已删除");
                    }
                    // replyType 1 is gated on dynamicExist and replyType 2 on parentReplyExist,
                    // and each falls back to its own placeholder.
                    if (bean.replyType == 1) {
                        holder.getActionView().setText("评论了你");
                        if (bean.dynamicExist) {
                            holder.getContentView().setText(EncodeUtils.urlDecode(bean.frContent));
                        } else {
                            holder.getContentView().setText("该动态已下架");
                        }
                    } else if (bean.replyType == 2) {
                        holder.getActionView().setText("回复了你的评论");
                        if (bean.parentReplyExist) {
                            holder.getContentView().setText(EncodeUtils.urlDecode(bean.frContent));
                        } else {
                            holder.getContentView().setText("该评论已删除");
                        }
                    }
                }
                // The listener captures this row's bean, so a new one is attached on every bind.
                holder.getContainerLayout().setOnClickListener(new ItemClickListener(this, bean));
            } else if (viewHolder instanceof RecommendViewHolder) {
                RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
                holder.getTitleView().setText(bean.title);
                holder.getContentView().setText(bean.content);
                holder.getDateView().setText(bean.formatTime);
                // Only type 2 shows an image. Other types hide the view explicitly, so a recycled
                // holder does not keep a previous row's image visible.
                if (bean.type == 2) {
                    ImageLoader.getInstance().loadImage(context, bean.img, holder.getImageView(), false);
                    holder.getImageView().setVisibility(View.VISIBLE);
                } else {
                    holder.getImageView().setVisibility(View.GONE);
                }

                // Logged on every bind, so a row scrolled back into view logs again.
                BdStatisticsService.getInstance().logEvent("7536");
                holder.getContainerLayout().setOnClickListener(new RouteClickListener(this, bean));
            }
        }
    }

    public void setData(List<MessageListBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // Accessors used by the item click listeners
    public static String getType(MessageListAdapter adapter) {
        return adapter.type;
    }

    public static Context getContext(MessageListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    private static class CircleMessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public WKTextView nameView, dateView, originContentView, actionView, contentView;
        public ConstraintLayout containerLayout;

        public CircleMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.constraint_container);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            actionView = itemView.findViewById(R.id.tv_action);
            originContentView = itemView.findViewById(R.id.tv_content_origin);
            contentView = itemView.findViewById(R.id.tv_content);
            dateView = itemView.findViewById(R.id.tv_date);
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public WKTextView getNameView() {
            return nameView;
        }

        public WKTextView getDateView() {
            return dateView;
        }

        public WKTextView getOriginContentView() {
            return originContentView;
        }

        public WKTextView getActionView() {
            return actionView;
        }

        public WKTextView getContentView() {
            return contentView;
        }

        public ConstraintLayout getContainerLayout() {
            return containerLayout;
        }
    }

    /**
     * Serves the "recommend" and "official" card layout.
     */
    private static class RecommendViewHolder extends RecyclerView.ViewHolder {

        public WKTextView dateView, titleView, contentView;
        public ImageView imageView;
        public ConstraintLayout containerLayout;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.constraint_container);
            dateView = itemView.findViewById(R.id.tv_date);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.iv_circle_img);
        }

        public WKTextView getDateView() {
            return dateView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ConstraintLayout getContainerLayout() {
            return containerLayout;
        }

        public WKTextView getTitleView() {
            return titleView;
        }

        public WKTextView getContentView() {
            return contentView;
        }
    }

}
