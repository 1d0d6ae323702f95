/*
 * Shows a paged image banner in a tab list row and ties it to the hosting fragment. bindData takes
 * the banner list from the tab item, builds the adapter, and wires in the indicator, the fragment
 * lifecycle observer, the click listener and the page-change listener. The two listener classes
 * read the fragment and banner fields through the static getters. setFragment has to run before
 * bindData so that the lifecycle observer and the first title report see the fragment.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.Banner;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.adapter.BannerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.indicator.CustomCircleIndicator;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cpcommunity.R;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;
import app.stat.ActStatistics;

public class MainTabListBannerViewHolder extends MainTabListBaseViewHolder {

    public Banner bannerView;
    public CustomCircleIndicator bannerIndicator;
    public Fragment fragment;
    public List<CommunityMixBannerEntity> banners;

    public MainTabListBannerViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        mFrom = from;
        bannerView = itemView.findViewById(R.id.banner);
        bannerIndicator = itemView.findViewById(R.id.indicator);
    }

    /**
     * The listeners call these getters when an event fires, so they see the holder's fields as
     * they are at that moment.
     */
    public static List<CommunityMixBannerEntity> getBanners(MainTabListBannerViewHolder holder) {
        return holder.banners;
    }

    public static Fragment getFragment(MainTabListBannerViewHolder holder) {
        return holder.fragment;
    }

    @Override
    public void bindData(@NonNull CommunityTabItem tabItem) {
        List<CommunityMixBannerEntity> list = tabItem.banners;
        // A tab item without a banner list leaves the previous banners, adapter and listeners as
        // they were.
        if (null == list) {
            return;
        }
        // The list is stored as given, not copied, so the page-change listener indexes the same
        // list object that is handed to the adapter.
        banners = list;

        ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(list, itemView.getContext());
        bannerView.setIndicator(bannerIndicator, false);
        bannerView.setAdapter(imageBannerAdapter)
                .addBannerLifecycleObserver(fragment)
                .setOnBannerListener(new BannerClickListener(MainTabListBannerViewHolder.this));

        // The first banner's title is reported here only when the fragment is visible. An empty
        // list reports nothing.
        if (isFragmentVisible(fragment)) {
            if (banners != null && !banners.isEmpty()) {
                ActStatistics.reportTitle(banners.get(0).title);
                ActStatistics.markPending();
            }
        }

        bannerView.addOnPageChangeListener(new BannerPageChangeListener(MainTabListBannerViewHolder.this));
    }

    /**
     * 判断单个 Fragment 是否可见。
     */
    public boolean isFragmentVisible(Fragment fragment) {
        // A fragment counts as visible only if it is non-null, added, visible and has its
        // user-visible hint set. A null fragment returns false.
        return null != fragment && fragment.isAdded() && fragment.isVisible() && fragment.getUserVisibleHint();
    }

    public void setBannerData(@NonNull List<CommunityMixBannerEntity> list) {
        // Unlike bindData, this copies the list into a fresh one, so later changes to the caller's
        // list don't reach the holder. It doesn't rebuild the adapter.
        banners = new ArrayList<>();
        banners.addAll(list);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    public static class ImageBannerAdapter extends BannerAdapter<CommunityMixBannerEntity, ImageHolder> {

        public Context mContext;

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return new ImageHolder(imageView);
        }

        @Override
        public void onBindView(ImageHolder holder, CommunityMixBannerEntity data, int position, int size) {
            if (null == holder || null == data) {
                return;
            }
            // Loads bannerURL into the cell with all corners rounded and the cover banner
            // placeholder drawable, using the image loader from ProtocolManager.
            ProtocolManager.getInstance().getImageLoader().loadRoundImage(
                    holder.imageView,
                    data.bannerURL,
                    7,
                    ImageLoaderProtocol.CornerType.ALL,
                    com.baidu.cp.R.drawable.cover_banner_placeholder);
        }

        public ImageBannerAdapter(List<CommunityMixBannerEntity> datas, Context context) {
            super(datas);
            this.mContext = context;
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast depends on onCreateHolder always creating an ImageView. Any other item view
            // would throw ClassCastException.
            this.imageView = (ImageView) view;
        }
    }
}
