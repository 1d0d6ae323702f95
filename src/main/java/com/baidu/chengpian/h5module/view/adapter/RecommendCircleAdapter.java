/*
 * Shows recommended circles as square cover images, each with a name and up to three online-member
 * avatars, sized from a width computed once in the constructor. Each bind loads images through
 * ImageLoader2, sends an exposure event with the circle id and attaches a CircleClickListener.
 * After routing, that listener reads the adapter's optional item listener through the static
 * accessor.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.SearchRecommendCircleBean;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.image.ImageLoader2;

import java.util.List;

/**
 * 搜索页-推荐圈子适配器
 */
public class RecommendCircleAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, held by reference; a null list gives a count of zero.
     */
    public List<SearchRecommendCircleBean.DataBean.CircleListBean> circles;
    /**
     * Optional; CircleClickListener calls it after routing, but only when it is non-null.
     */
    public OnItemClickListener onItemClickListener; // item点击监听
    /**
     * Side of the square cover in pixels: the screen width minus 18dp, divided by three, then
     * minus 16dp. On a 1080px screen at density 3 that gives (1080 - 54) / 3 - 48 = 294.
     */
    public int itemWidth;

    public RecommendCircleAdapter(Context ctx, List<SearchRecommendCircleBean.DataBean.CircleListBean> circles) {
        this.circles = circles;
        // item的宽高设置为一样的，根据屏幕宽度计算而来
        this.itemWidth = (DeviceUtils2.getScreenWidth(ctx) - Math.round(ctx.getResources().getDisplayMetrics().density * 18)) / 3
                - Math.round(ctx.getResources().getDisplayMetrics().density * 16);
    }

    @Override
    public int getItemCount() {
        return circles == null ? 0 : circles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CircleViewHolder instances.
        CircleViewHolder viewHolder = (CircleViewHolder) holder;
        WKImageView imageView = viewHolder.image;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width and height are both set to itemWidth so the cover stays square.
        params.width = params.height = itemWidth;
        imageView.setLayoutParams(params);

        SearchRecommendCircleBean.DataBean.CircleListBean bean = circles.get(position);
        viewHolder.name.setText(bean.name);
        ImageLoader2.getInstance().loadRoundedWithTransform(imageView.getContext(), bean.cover,
                ContextCompat.getDrawable(imageView.getContext(), com.baidu.chengpian.uniformcomponent.R.color.white), imageView, 8);
        // Holders are recycled, so all three avatars are hidden first; otherwise avatars left over
        // from a circle with more members would stay visible.
        viewHolder.avatarOne.setVisibility(View.GONE);
        viewHolder.avatarTwo.setVisibility(View.GONE);
        viewHolder.avatarThree.setVisibility(View.GONE);
        if (bean.onlineMembers != null && bean.onlineMembers.size() > 0) {
            int index = 0;
            // 最多展示三个在线成员头像
            for (String headImg : bean.onlineMembers) {
                WKImageView avatarIv;
                // The first and second members map to the first two avatar views, and every later
                // index falls back to the third.
                if (index == 0) {
                    avatarIv = viewHolder.avatarOne;
                } else if (index == 1) {
                    avatarIv = viewHolder.avatarTwo;
                } else {
                    avatarIv = viewHolder.avatarThree;
                }
                ImageLoader2.getInstance().loadRoundedWithTransform(imageView.getContext(), headImg,
                        ContextCompat.getDrawable(imageView.getContext(), com.baidu.chengpian.uniformcomponent.R.color.transparent), avatarIv, 6);
                avatarIv.setVisibility(View.VISIBLE);
                // index counts the avatars already shown; after the third it becomes 3 and the
                // loop stops, so a list of five members shows only the first three.
                if (++index > 2) {
                    break;
                }
            }
        }
        // The exposure event is sent on every bind, so a circle scrolled back into view is
        // reported again.
        BdStatisticsService.getInstance().sendEvent("6878", "act_id", "6878",
                "qzid", bean.circleId);
        // A new listener is created on each bind so the click carries the circle currently bound
        // to this holder.
        viewHolder.rootView.setOnClickListener(new CircleClickListener(this, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recommend_circle_item_layout, parent, false);
        return new CircleViewHolder(view);
    }

    /**
     * Static accessor used by CircleClickListener; it returns null until setOnItemClickListener
     * has been called.
     */
    public static OnItemClickListener getOnItemClickListener(RecommendCircleAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public static class CircleViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WKImageView image;
        public TextView name;
        public WKImageView avatarOne;
        public WKImageView avatarTwo;
        public WKImageView avatarThree;

        public CircleViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.image = view.findViewById(R.id.circle_item_image);
            this.name = view.findViewById(R.id.circle_item_name);
            this.avatarOne = view.findViewById(R.id.circle_item_avatar_one);
            this.avatarTwo = view.findViewById(R.id.circle_item_avatar_two);
            this.avatarThree = view.findViewById(R.id.circle_item_avatar_three);
        }
    }
}
