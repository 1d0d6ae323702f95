/*
 * Shows a paging banner strip whose pages come from donation data fetched over HTTP. loadData
 * sends the request; DonateDataCallback parses the JSON and, on status code 0, stores the data and
 * calls refreshBanners, which builds up to two banner items and passes them through setData to
 * updateData. updateData copies them into bannerItems, padding both ends when there is more than
 * one so the pager can wrap, then rebuilds the indicator dots and restarts the AutoScrollHandler
 * timer. The page listeners map padded pager positions back to dot indexes and jump silently from
 * a padding page to its real twin.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.DonateDetailApi;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.model.UserCenterDonateEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FastScroller;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.usercenter.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮询图
 */

public class UserCenterCarouselView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * Constructor context, used for inflating and drawables, and cast to Activity when a banner is
     * clicked, so clicks need an Activity context.
     */
    public Context context;
    public ImageView[] indicatorDots;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public Handler autoHandler;
    /**
     * The selected and normal dot widths are both 5dp, so the selected dot differs only by its
     * white background.
     */
    public int selectedDotWidth = 0;
    public int dotWidth = 0;
    public int dotHeight = 0;
    /**
     * Index into bannerItems of the selected page; in cycle mode this is the padded index, so 1 is
     * the first real item and n the last.
     */
    public int currentIndex = 0;
    public int indicatorMargin;
    /**
     * Set by updateData to true whenever more than one real item is given.
     */
    public boolean cycleEnabled = false;
    /**
     * Interval between ticks after the first one; zero or negative falls back to 3000 ms.
     */
    public int delayTime;
    /**
     * Static, so each setViewPagerSpeed call replaces it for every instance; updateData and the
     * handler dereference it without a null check.
     */
    public static FastScroller speedScroller;
    /**
     * True from drag start through settling until idle, including smooth scrolls started by the
     * handler; while true the handler skips advancing.
     */
    public boolean dragging = false;
    public String itemKey;
    /**
     * Backing list of the adapter; in cycle mode it holds n+2 entries: a copy of the last item,
     * the n real items, then a copy of the first.
     */
    public List<CarouselModel.BannerItem> bannerItems = new ArrayList<>();
    public BannerAdapter2 adapter;
    public UserCenterDonateEntity.DataBean donateData;

    public UserCenterCarouselView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UserCenterCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UserCenterCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Returns -1 when empty; because getCount equals bannerItems.size(), the modulo leaves every
     * in-range position unchanged.
     */
    private int toRealPosition(int position) {
        if ((bannerItems == null) || bannerItems.size() == 0) {
            return -1;
        }
        return position % bannerItems.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        indicatorMargin = DensityUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0f);
        dotHeight = DensityUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0f);
        selectedDotWidth = DensityUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0f);
        dotWidth = DensityUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0f);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_usercenter_carousel_view, this);
        viewPager = root.findViewById(R.id.carousel_viewpager);
        // The scroller is swapped before the adapter is attached, with a 1500 ms scroll duration.
        setViewPagerSpeed(context, viewPager, 1500);
        indicatorLayout = root.findViewById(R.id.carousel_indicator);
        adapter = new BannerAdapter2();
        viewPager.setAdapter(adapter);
        viewPager.setClipChildren(false);
        viewPager.addOnPageChangeListener(this);
        // Any touch switches the shared scroller out of fast mode before the pager handles the
        // gesture.
        viewPager.setOnTouchListener(new PageTouchListener(this));
        initHandler();
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        autoHandler = new AutoScrollHandler(this);
    }

    /**
     * One dot per real item: in cycle mode the two padding copies are excluded, e.g. 3 items give
     * 5 entries and 3 dots. A lone dot is made INVISIBLE, so it keeps its space.
     */
    private void updateIndicator(int initIndex) {
        indicatorLayout.removeAllViews();
        if (cycleEnabled) {
            this.indicatorDots = new ImageView[bannerItems.size() - 2];
        } else {
            indicatorDots = new ImageView[bannerItems.size()];
        }
        for (int i = 0; i < indicatorDots.length; i++) {
            ImageView dot = new ImageView(context);
            indicatorDots[i] = dot;
            int width;
            // Initial styling follows currentIndex, but setIndicator(initIndex) at the end
            // restyles every dot, so the final state follows initIndex.
            if (i == currentIndex) {
                width = selectedDotWidth;
                dot.setBackground(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_white_bg));
            } else {
                width = dotWidth;
                dot.setBackground(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_gray_bg));
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, dotHeight);
            // Half the margin on each side puts a full 5dp gap between neighbouring dots.
            layoutParams.leftMargin = indicatorMargin / 2;
            layoutParams.rightMargin = indicatorMargin / 2;
            dot.setLayoutParams(layoutParams);

            indicatorLayout.addView(indicatorDots[i]);
        }
        if (indicatorDots.length > 1) {
            indicatorLayout.setVisibility(VISIBLE);
        } else {
            indicatorLayout.setVisibility(INVISIBLE);
        }
        setIndicator(initIndex);
    }



    /**
     * Out-of-range positions such as -1 leave the dots unchanged; otherwise exactly one dot gets
     * the white background and selected width.
     */
    private void setIndicator(int position) {
        if (indicatorDots != null && position >= 0 && position < indicatorDots.length) {
            for (int i = 0; i < indicatorDots.length; i++) {
                int width;
                View indicatorView = indicatorDots[i];
                if (i == position) {
                    width = selectedDotWidth;
                    indicatorView.setBackground(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_white_bg));
                } else {
                    width = dotWidth;
                    indicatorView.setBackground(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_gray_bg));
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
                layoutParams.width = width;
                indicatorView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The offset is clamped to [-1, 1] and scale is 1 minus its absolute value, so a centred page
     * gets scaleY of about 1.0 and a page one slot away about 0.893.
     */
    public class CardTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }
            float scale;
            if (position < 0) {
                scale = 1 + position;
            } else {
                scale = 1 - position;
            }
            page.setScaleY(0.89285713f + 0.107142866f * scale);

        }
    }

    /**
     * Uses reflection to replace the pager's private scroller with a FastScroller of the given
     * duration; if the field can't be found or set, the stack trace is printed and the default
     * scroller stays.
     */
    public static void setViewPagerSpeed(Context context, ViewPager mViewPager, int during) {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            speedScroller = new FastScroller(context);
            speedScroller.setDuration(during);
            mScroller.set(mViewPager, speedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on each call: an image banner only when the share project has both a
     * picture and a jump URL, then a donate-view item when both donate and project are present, so
     * the result has 0 to 2 entries.
     */
    public List<CarouselModel.BannerItem> getBannerItems() {
        List<CarouselModel.BannerItem> bannerList = new ArrayList<>();
        if (donateData != null) {
            if (donateData.shareproject != null && !TextUtils.isEmpty(donateData.shareproject.picture) && !TextUtils.isEmpty(donateData.shareproject.jumpurl)) {
                CarouselModel.BannerItem bannerItem = new CarouselModel.BannerItem();
                bannerItem.mImgUrl = donateData.shareproject.picture;
                bannerItem.mRouter = donateData.shareproject.jumpurl;
                bannerList.add(bannerItem);
            }
            if (donateData.donate != null && donateData.project != null) {
                CarouselModel.BannerItem bannerItem = new CarouselModel.BannerItem();
                bannerItem.isUserCenterDonateView = true;
                bannerItem.mDonateEntity = donateData;
                bannerList.add(bannerItem);
            }
        }
        return bannerList;
    }

    /**
     * Exposure tracking uses looser checks than getBannerItems: 7709 fires whenever shareproject
     * exists, even without a picture or URL.
     */
    public void itemVisiableStatics() {
        if (donateData != null) {
            if (donateData.shareproject != null) {
                //7709 我的tab页, 推荐轮播图的曝光
                BdStatisticsService.getInstance().trackAction("7709");
            }
            if (donateData.donate != null && donateData.project != null) {
                //7383 捐赠进度条区域的曝光pv
                BdStatisticsService.getInstance().trackAction("7383");
            }
        }
    }

    /**
     * Each image page gets its own listener bound to its item; 7710 is tracked before routing to
     * the item's mRouter.
     */
    private class BannerClickListener implements OnClickListener {
        private final CarouselModel.BannerItem item;

        public BannerClickListener(CarouselModel.BannerItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            BdStatisticsService.getInstance().trackAction("7710");
            ServiceRegistry.getInstance().getShelfManager().routeTo((Activity) context, item.mRouter);
        }
    }

    /**
     * Runs on a successful response; a non-zero status, a null entity or a parse exception leaves
     * donateData and the banners unchanged.
     */
    private class DonateDataCallback extends StatusCallback {
        private final UserCenterCarouselView carousel;

        public DonateDataCallback(UserCenterCarouselView carousel) {
            this.carousel = carousel;
        }

        @Override
        public void onSuccess(int code, String body) {
            try {
                UserCenterDonateEntity entity = JSON.parseObject(body, UserCenterDonateEntity.class);
                if (entity != null) {
                    if (entity.status != null && entity.status.code == 0) {
                        carousel.donateData = entity.data;
                        carousel.refreshBanners();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Page views are rebuilt from bannerItems, inflating the donate layout or an image layout
     * depending on the item flag.
     */
    public class BannerAdapter2 extends PagerAdapter {
        @SuppressLint("InflateParams")
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            int realPosition = toRealPosition(position);
            if (realPosition == -1) {
                return null;
            }
            CarouselModel.BannerItem bannerItem = bannerItems.get(realPosition);
            if (bannerItem.isUserCenterDonateView) {
                view = View.inflate(context, R.layout.layout_user_center_donate_container, null);
                UserCenterDonateView donateView = view.findViewById(R.id.user_center_donate_view);
                donateView.renderData(bannerItem.mDonateEntity);
            } else {
                view = View.inflate(context, R.layout.layout_usercenter_carousel_item_view, null);
                ImageFilterView imageView = view.findViewById(R.id.content_image);
                ImageLoader2.getInstance().loadUrlSimple(context, bannerItem.mImgUrl, imageView);
                imageView.setOnClickListener(new BannerClickListener(bannerItem));
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return bannerItems == null ? 0 : bannerItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so changed
         * items show up.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (null != object && container != null) {
                container.removeView((View) object);
            }
        }
    }

    /**
     * Holds a strong reference to the carousel; the chain of what==1 messages keeps running until
     * stopAuto or updateData removes them.
     */
    private static class AutoScrollHandler extends Handler {
        private final UserCenterCarouselView carousel;

        public AutoScrollHandler(UserCenterCarouselView carousel) {
            this.carousel = carousel;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && carousel.bannerItems != null && carousel.bannerItems.size() != 0) {
                if (!carousel.dragging) {
                    int max = carousel.bannerItems.size() + 1;
                    // Example with 2 real items (4 entries): currentIndex 2 gives next 3, a smooth
                    // scroll onto the trailing copy, which onPageSelected and onPageScrolled then
                    // turn into a silent jump to position 1.
                    int next = (carousel.currentIndex + 1) % carousel.bannerItems.size();
                    if (next == max) {
                        speedScroller.setFastMode(true);
                        carousel.viewPager.setCurrentItem(1, false);
                    } else {
                        speedScroller.setFastMode(true);
                        carousel.viewPager.setCurrentItem(next, true);
                    }
                }

                // Rescheduled even when dragging skipped the advance, so automatic paging resumes
                // on the next tick.
                carousel.autoHandler.sendEmptyMessageDelayed(1, carousel.delayTime > 0 ? carousel.delayTime : 3000);
            }
        }
    }

    private static class PageTouchListener implements OnTouchListener {
        private final UserCenterCarouselView carousel;

        private PageTouchListener(UserCenterCarouselView carousel) {
            this.carousel = carousel;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (speedScroller != null) {
                speedScroller.setFastMode(false);
            }
            // Returning false leaves the event to the ViewPager so swiping still works.
            return false;
        }
    }

    /**
     * When a scroll settles with zero offset in cycle mode, currentIndex has already been remapped
     * by onPageSelected; if it is an end of the real range, the pager jumps there without
     * animation. E.g. with 3 items, landing on 4 maps currentIndex to 1 and jumps from the copy to
     * 1.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            if (positionOffset == 0 && viewPager != null && indicatorDots != null) {
                if (cycleEnabled) {
                    if ((currentIndex == 1) || (currentIndex == indicatorDots.length)) {
                        viewPager.setCurrentItem(currentIndex, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the pager position to a dot: in cycle mode position 0 becomes size-2 and the last
     * position becomes 1, and the dot index is currentIndex-1. With 3 items (5 entries), position
     * 0 selects dot 2.
     */
    @Override
    public void onPageSelected(int position) {
        if (bannerItems == null || bannerItems.size() == 0) {
            // Adapter.getCount 为 0 不更新position
            return;
        }

        int size = bannerItems.size();
        int maxIndex = size - 1;
        currentIndex = position;
        int i = position;
        if (cycleEnabled) {
            if (position == 0) {
                currentIndex = size - 2;
            } else {
                if (position == maxIndex) {
                    currentIndex = 1;
                }
            }
            i = currentIndex - 1;
        }
        setIndicator(i);
        // A padding copy was selected; the jump in onPageScrolled will select the real page and
        // report it then.
        if (position != currentIndex) {
            return;
        }
        if (bannerItems.get(currentIndex) != null) {
            onBannerSelected(bannerItems.get(currentIndex), currentIndex);
        }
    }

    /**
     * Receives the item and its index in bannerItems, padded in cycle mode.
     */
    public final void onBannerSelected(@NonNull CarouselModel.BannerItem item, int index) {

    }

    /**
     * Asynchronous: the banners change only when DonateDataCallback later succeeds.
     */
    public void loadData() {
        DonateDetailApi detailApi = new DonateDetailApi();
        HttpClientManager2.getInstance().getWithParams(detailApi.getUrl(), detailApi.getCommonParams(), new DonateDataCallback(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
            dragging = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            dragging = false;
        }
    }

    /**
     * Hides the whole view when there is nothing to show; otherwise calls getBannerItems a second
     * time and passes that list to setData.
     */
    public final void refreshBanners() {
        if (getBannerItems().size() > 0) {
            setVisibility(VISIBLE);
            setData(getBannerItems());
        } else {
            setVisibility(GONE);
        }
    }

    public void setCycle(boolean cycle) {
        this.cycleEnabled = cycle;
    }

    public void setData(List<CarouselModel.BannerItem> items) {
        updateData(items, null, false);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Toggles both this view and the pager, and startAuto refuses to run while the pager is not
     * visible.
     */
    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        if (viewPager != null) {
            viewPager.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Needs more than one entry, so a single banner never auto-scrolls; the first tick is always
     * 3000 ms, later ones use delayTime.
     */
    public void startAuto() {
        if (viewPager.getVisibility() != VISIBLE) {
            //不可见不允许轮播
            return;
        }

        if (bannerItems != null && bannerItems.size() > 1) {
            LogUtils2.d("轮询banner", "---------------------startAuto");
            autoHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    public void stopAuto() {
        if (autoHandler.hasMessages(1)) {
            LogUtils2.d("轮询banner", "---------------------stop");
            autoHandler.removeMessages(1);
        }
    }

    /**
     * Null or empty input is ignored. Example: items [A, B, C] with a key matching B give
     * initPosition 1; cycle mode pads to [C, A, B, C, A] and selects pager position 2, and dot 1
     * is highlighted.
     */
    public void updateData(List<CarouselModel.BannerItem> items, String initItemKey, boolean forceInit) {
        if (items == null || items.size() == 0) {
            return;
        }

        int initPosition = 0;

        bannerItems.clear();
        bannerItems.addAll(items);

        itemKey = initItemKey;
        // The key lookup runs only when forceInit is false and a key is given; no match keeps
        // position 0.
        if (!(forceInit || TextUtils.isEmpty(initItemKey))) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && this.itemKey.equals(items.get(i).mItemKey)) {
                    initPosition = i;
                    break;
                }
            }
        }

        setCycle(items.size() > 1);
        // 更新速度
        speedScroller.setFastMode(true);
        if (cycleEnabled) {
            bannerItems.add(0, items.get(items.size() - 1));
            bannerItems.add(items.get(0));
            // Re-setting the adapter makes the pager reload all pages for the new padded list
            // before the position is set.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(initPosition + 1);
        } else {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(initPosition);
        }

        // Keeps every real page alive beside the current one, so swiping never re-inflates or
        // reloads images.
        viewPager.setOffscreenPageLimit(items.size());
        updateIndicator(initPosition);
        // Clears any pending tick so startAuto leaves a single timer chain instead of stacking a
        // second one.
        autoHandler.removeMessages(1);
        startAuto();
    }

}
