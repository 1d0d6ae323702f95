/*
 * Shows the community list's banner row as a paged image carousel and reports which banner titles
 * are seen. The list adapter calls setFragment and setBannerData, then bindData, which wraps the
 * stored banners in ImageBannerAdapter, attaches the indicator, ties the carousel to the
 * fragment's lifecycle and installs click and page-change listeners. Titles are reported through
 * StatsReporter only while the fragment is added, visible and marked visible to the user. A click
 * sends a statistics event and opens the banner's target URL.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.Banner;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.adapter.BannerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.indicator.CustomCircleIndicator;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnBannerListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnPageChangeListener;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import java.util.ArrayList;
import java.util.List;

import app.community.tab.CommunityTabItem;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import contentreport.StatsReporter;

public class CommunityListBannerViewHolder extends CommunityListBaseViewHolder {

    /**
     * Turns each CommunityMixBannerEntity into one full-page image.
     */
    public static class ImageBannerAdapter extends BannerAdapter<CommunityMixBannerEntity, ImageHolder> {
        public Context mContext;

        public ImageBannerAdapter(List<CommunityMixBannerEntity> data, Context context) {
            super(data);
            this.mContext = context;
        }

        @Override
        public void onBindView(ImageHolder holder, CommunityMixBannerEntity data, int position, int size) {
            if (holder == null || data == null) {
                return;
            }
            // Loads bannerURL into the page's image with all four corners rounded; a null holder
            // or entry leaves the page untouched.
            ProtocolManager.getInstance().getImageLoader().displayCornerImage(holder.imageView, data.bannerURL, 7, ImageLoaderProtocol.CornerType.ALL);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // The image fills the whole page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // CENTER_CROP fills the page and crops any overflow instead of leaving empty bands.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds for holders from onCreateHolder, which always passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }

    public Banner bannerView;
    public CustomCircleIndicator bannerIndicator;
    public List<CommunityMixBannerEntity> banners;

    public CommunityListBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        // Both views must exist in the item layout, since bindData uses them without null checks.
        bannerView =  itemView.findViewById(R.id.banner);
        bannerIndicator = itemView.findViewById(R.id.indicator);
    }

    public Fragment fragment;

    @Override
    public void bindData(@NonNull CommunityTabItem data) {
        // The context is null when no fragment was set, and banners is null if setBannerData was
        // not called first.
        ImageBannerAdapter adapter = new ImageBannerAdapter(banners, fragment != null ? fragment.getContext() : null);
        bannerView.setIndicator(bannerIndicator, false);
        bannerView.setAdapter(adapter)
                .addBannerLifecycleObserver(fragment)
                .setOnBannerListener(new BannerClickListener(this));
        // Only the first banner's title is reported on bind, followed by markReady; later pages
        // are reported from onPageSelected.
        if (isFragmentVisible(fragment)) {
            if (banners != null && !banners.isEmpty()) {
                StatsReporter.reportTitle(banners.get(0).title);
                StatsReporter.markReady();
            }
        }
        // The listeners keep a reference to this holder, so they read banners and fragment as they
        // stand when an event arrives.
        bannerView.addOnPageChangeListener(new PageChangeListener(this));
    }

    public boolean isFragmentVisible(Fragment fragment) {
        // All four checks must pass; a null fragment counts as not visible.
        return fragment != null && fragment.isAdded() && fragment.isVisible() && fragment.getUserVisibleHint();
    }

    public void setBannerData(@NonNull List<CommunityMixBannerEntity> bannerData) {
        // Copies the list so later changes to the caller's list do not reach the carousel; null
        // input would throw from addAll.
        banners = new ArrayList<>();
        banners.addAll(bannerData);
    }

    private static class BannerClickListener implements OnBannerListener<CommunityMixBannerEntity> {
        private final CommunityListBannerViewHolder holder;

        private BannerClickListener(CommunityListBannerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onBannerClick(CommunityMixBannerEntity data, int position) {
            // The event is sent even for a null entry, with an empty title.
            BdStatisticsService.getInstance().sendEvent("10427", "act_id", "10427", "title", data == null ? "" : data.title);
            // Navigation needs both an entity and a fragment to supply the activity.
            if (holder.fragment != null && data != null) {
                ServiceRegistry.getInstance().getShelfManager().openUrl(holder.fragment.getActivity(), data.targetUrl);
            }
        }
    }

    private static class PageChangeListener implements OnPageChangeListener {
        private final CommunityListBannerViewHolder holder;

        private PageChangeListener(CommunityListBannerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Skips positions past the current banner list, for example if banners shrank after
            // the carousel was set up.
            if (holder.banners != null && position < holder.banners.size()) {
                // The page title is always updated, but the title is reported only while the
                // fragment is visible.
                StatsReporter.setPageTitle(holder.banners.get(position).title);
                if (holder.isFragmentVisible(holder.fragment)) {
                    StatsReporter.reportTitle(holder.banners.get(position).title);
                }
            }
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
