/*
 * Shows a horizontally paged image banner inside a list row. bindData keeps the entity list, wraps
 * it in ImageBannerAdapter, attaches the indicator, and registers BannerClickListener and
 * BannerPageListener, both of which read back through this holder. The adapter creates one
 * full-size ImageView per page and loads that entity's bannerURL into it.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.Banner;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.adapter.BannerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.indicator.CustomCircleIndicator;
import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.entity.InspirationBannerEntity;

import java.util.List;

/**
 * banner组件
 */
public class InspirationBannerViewHolder extends RecyclerView.ViewHolder {

    public Banner bannerView;
    public CustomCircleIndicator indicatorView;
    /**
     * Set only by bindData and null until then, which BannerPageListener checks before indexing.
     */
    public List<InspirationBannerEntity> entities;

    public InspirationBannerViewHolder(@NonNull View itemView) {
        super(itemView);

        bannerView = itemView.findViewById(R.id.v_banner);
        indicatorView = itemView.findViewById(R.id.v_indicator);

    }

    /**
     * Static accessor that BannerPageListener uses to read the current list.
     */
    public static List<InspirationBannerEntity> getEntities(InspirationBannerViewHolder holder) {
        return holder.entities;
    }

    public void bindData(List<InspirationBannerEntity> entityList) {
        entities = entityList;
        // A new adapter is built on every bind, so the banner shows the list just passed in.
        ImageBannerAdapter adapter = new ImageBannerAdapter(entityList);
        // Without a banner view in the layout, the list is still kept but nothing is attached.
        if (bannerView != null) {
            bannerView.setIndicator(indicatorView, false);
            bannerView.setAdapter(adapter).setOnBannerListener(new BannerClickListener(this));
            // 轮播图监听
            bannerView.addOnPageChangeListener(new BannerPageListener(this));
        }
    }

    /**
     * banner元素
     */
    public class ImageBannerAdapter extends BannerAdapter<InspirationBannerEntity, ImageHolder> {

        public ImageBannerAdapter(List<InspirationBannerEntity> datas) {
            super(datas);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a plain ImageView filling the page, center-cropped so images of any
            // ratio cover it without distortion.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindView(ImageHolder holder, InspirationBannerEntity data, int position, int size) {
            // Loads through the enclosing holder's itemView context, which this non-static inner
            // class can reach directly.
            ImageLoader2.getInstance().loadUrlSimple(itemView.getContext(), data.bannerURL, holder.imageView);
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
