/*
 * Shows a paged banner carousel with dot indicators, a placeholder card and timed auto-advance,
 * built on a ViewPager inside a RelativeLayout. updateData copies the items into banners; when
 * there are at least two, it pads the list with a copy of the last item in front and a copy of the
 * first at the end, so the pager can scroll past either end and then jump to the matching real
 * page. onPageSelected and onPageScrolled map padded positions back, move the indicator and notify
 * the ViewConfigListener, while AutoScrollHandler re-posts message 1 to advance one page per tick.
 * The static scroller installed by setViewPagerSpeed is shared by every instance.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.annotation.SuppressLint;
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.ScreenUtils;

import stats2.ProtocolManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档搜索轮播 view
 */
public class WKImportantCarouselView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    //默认宽高比
    public static final float sAspectRatio = 2.204969F;

    public Context context;
    public ViewPager viewPager;
    public BannerPagerAdapter adapter;
    public Handler handler;

    public int selectedWidth = 0;
    public int unselectedWidth = 0;
    public int indicatorHeight = 0;
    public int indicatorMargin = 0;
    public LinearLayout indicatorLayout;
    public ImageView[] indicatorViews;

    /**
     * Adapter index into the padded banners list; onPageSelected moves it off a padding copy onto
     * the real page it mirrors, so with cycling it ends up in 1..n for n real items.
     */
    public int currentPosition = 0;
    public int delayTime;
    /**
     * True only when updateData received more than one item; every padded-index calculation checks
     * it.
     */
    public boolean cycle = false;
    /**
     * Set while the pager is dragging or settling, so AutoScrollHandler skips advancing but still
     * schedules its next tick.
     */
    public boolean userScrolling = false;

    public String selectedKey;

    /**
     * With cycling on, holds n+2 entries for n real items (padding at index 0 and n+1); otherwise
     * it is exactly the items passed in.
     */
    public List<CarouselModel.BannerItem> banners = new ArrayList<>();
    public ViewConfigListener viewConfigListener;

    /**
     * Turned off by configCarouselView for any non-default aspect ratio; when off, each page's
     * card background is made transparent.
     */
    public boolean cardEnabled = true; //是否启用卡片
    public View defaultCardView;
    /**
     * Screen width minus horizontalMargin on both sides, set in initView; configCarouselView
     * divides it by the aspect ratio to get the height.
     */
    public int viewWidth;

    //宽高比
    public float aspectRatio = sAspectRatio;
    //view高度
    public int mViewHeight;
    //卡片横向间距，一边
    public int horizontalMargin;

    public WKImportantCarouselView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WKImportantCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WKImportantCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 设置宽高比默认{@link #sAspectRatio}
     */
    public void configCarouselView() {
        configCarouselView(sAspectRatio, true);
    }

    /**
     * 配置轮播组件，配置卡片或者不配置卡片
     *
     * @param aspectRatio 宽高比
     * @param withCard    是否配置卡片
     */
    public void configCarouselView(float aspectRatio, boolean withCard) {
        //非默认宽高比时不使用卡片背景
        if (aspectRatio != sAspectRatio) {
            // A non-default ratio also reveals the pager and hides the placeholder card right
            // away, and showViewOrDefault(true) starts auto-scrolling.
            cardEnabled = false;
            showViewOrDefault(true);
        }
        this.aspectRatio = aspectRatio;

        // Height follows the width: on a 1080 px screen at density 3, margins are 30 px, viewWidth
        // is 1020 and 1020 / 2.204969 gives 462 px.
        mViewHeight = (int) (viewWidth / aspectRatio);
        if (!withCard) {
            // Note that cardEnabled depends only on the ratio, not on withCard; withCard only
            // picks clipping and the page transformer.
            setClipChildren(true);
        } else {
            //卡片样式，切换时缩放
            setClipChildren(false);
            // Clipping is turned off so pages scaled by CardTransformer can draw outside this
            // view's bounds.
            viewPager.setPageTransformer(true, new CardTransformer());
        }
        //父布局
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mViewHeight));
        //viewpager布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mViewHeight);
        // The pager is inset by horizontalMargin on both sides, matching the width that viewWidth
        // was reduced by in initView.
        layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewPager.setLayoutParams(layoutParams);
        //卡片
        if (cardEnabled) {
            // The placeholder card gets the same LayoutParams instance as the pager, so it covers
            // exactly the same area.
            defaultCardView.setLayoutParams(layoutParams);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // All four indicator sizes are 5 dp, converted with the host app context rather than this
        // view's context.
        indicatorMargin = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        indicatorHeight = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        selectedWidth = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        unselectedWidth = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);

        viewWidth = ScreenUtils.getScreenWidth();
        horizontalMargin = DeviceUtils2.dpToPx(context, 10.0F);
        viewWidth -= 2 * horizontalMargin;

        // Inflating with this as root attaches the layout's children directly to this
        // RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.find_doc_banner_view, this);
        viewPager = (ViewPager) view.findViewById(R.id.carousel_viewpager);
        // Swaps in a FastScroller with a 1500 ms duration before any data arrives; the static
        // scroller it creates is later used by updateData and the handler.
        setViewPagerSpeed(context, viewPager, 1500);
        indicatorLayout = view.findViewById(R.id.carousel_indicator);
        defaultCardView = findViewById(R.id.banner_card_view_default);
        defaultCardView.setOnClickListener(new CardClickListener(this));
        adapter = new BannerPagerAdapter();
        // Set while banners is still empty, so getCount is 0 until updateData fills the list.
        viewPager.setAdapter(adapter);
        viewPager.setClipChildren(false);
        viewPager.addOnPageChangeListener(this);
        // The touch listener only changes the scroller's mode and returns false, so the pager
        // still receives every touch.
        viewPager.setOnTouchListener(new CardTouchListener(this));

        // Must run during construction, because startAuto, stopAuto and updateData call handler
        // without a null check.
        initHandler();
    }

    private void updateIndicator(int defaultIndex) {
        indicatorLayout.removeAllViews();
        if (cycle) {
            // Cycling adds two padding copies, so the dot count is banners.size() - 2; for three
            // real items, five pages give three dots.
            indicatorViews = new ImageView[banners.size() - 2];
        } else {
            indicatorViews = new ImageView[banners.size()];
        }
        for (int i = 0; i < indicatorViews.length; i++) {
            ImageView indicator = new ImageView(context);
            indicatorViews[i] = indicator;
            int width;
            // The first highlight uses currentPosition; the setIndicator(defaultIndex) call at the
            // end then replaces it with the intended dot.
            if (i == currentPosition) {
                indicator.setBackground(context.getResources().getDrawable(R.drawable.circle_shape_white_bg));
                width = selectedWidth;
            } else {
                indicator.setBackground(context.getResources().getDrawable(R.drawable.circle_shape_gray_bg));
                width = unselectedWidth;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, indicatorHeight);
            params.leftMargin = indicatorMargin / 2;
            params.rightMargin = indicatorMargin / 2;
            indicator.setLayoutParams(params);
            indicatorLayout.addView(indicatorViews[i]);
        }
        // With a single dot the row becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (indicatorViews.length > 1) {
            indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            indicatorLayout.setVisibility(View.INVISIBLE);
        }
        setIndicator(defaultIndex);
    }

    private void setIndicator(int position) {
        // Out-of-range positions, including -1 from onPageSelected, are ignored silently and leave
        // the highlight unchanged.
        if (indicatorViews == null || position < 0 || position >= indicatorViews.length) {
            return;
        }
        for (int i = 0; i < indicatorViews.length; i++) {
            View view = indicatorViews[i];
            int width;
            if (i == position) {
                width = selectedWidth;
                view.setBackground(context.getResources().getDrawable(R.drawable.circle_shape_white_bg));
            } else {
                width = unselectedWidth;
                view.setBackground(context.getResources().getDrawable(R.drawable.circle_shape_gray_bg));
            }
            // Reuses the params created in updateIndicator and only changes the width, keeping the
            // margins and height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Static, so every carousel instance shares whichever scroller the most recent
     * setViewPagerSpeed call installed.
     */
    public static FastScroller scroller;

    /**
     * Uses reflection to replace ViewPager's private mScroller with a FastScroller whose duration
     * is period ms; any exception is printed and swallowed, leaving the pager's own scroller in
     * place.
     */
    public static void setViewPagerSpeed(Context context, ViewPager viewPager, int period) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new FastScroller(context);
            scroller.setDuration(period);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    public final void initHandler() {
        handler = new AutoScrollHandler(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // DRAGGING falls through to SETTLING, so both states mark the pager as being scrolled.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 手指滑动
            case ViewPager.SCROLL_STATE_SETTLING:
                // 手指不在屏幕上但item尚未完全停稳
                userScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // 滚动已经结束，即整个滑动过程结束
                userScrolling = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs only when a page is fully at rest (offset 0); with cycling, once currentPosition
        // has been remapped to 1 or to n (the dot count), it re-sets the pager to that index
        // without animation, so a stop on a padding copy becomes a stop on the real page.
        if (positionOffset == 0) {
            try {
                if (viewPager != null && indicatorViews != null && cycle) {
                    if (currentPosition == 1 || currentPosition == indicatorViews.length) {
                        viewPager.setCurrentItem(currentPosition, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (banners == null || banners.size() == 0) {
            return;
        }
        // For example, with three real items size is 5: selecting page 0 (copy of the last) maps
        // to 3, page 4 (copy of the first) maps to 1, and the indicator shows currentPosition - 1.
        int size = banners.size();
        // 最后一个下标（包含头尾）
        int maxPosition = size - 1;
        currentPosition = position;

        // 更新Indicator的最终位置
        int indicatorPos;
        if (cycle) {
            // 第一个位置放的是最后一项
            if (position == 0) {
                // 当前位置设置为倒数第二个
                currentPosition = size - 2;
            } else if (position == maxPosition) {
                // 当前位置设置为第二个
                currentPosition = 1;
            }
            // 设置更新Indicator的最终位置，需要-1
            indicatorPos = currentPosition - 1;
        } else {
            // Without cycling the adapter index and dot index are the same.
            indicatorPos = position;
        }
        setIndicator(indicatorPos);

        // A padding copy was selected; the listener is notified only once the pager lands on the
        // real page.
        if (position != currentPosition) {
            return;
        }

        if (null != viewConfigListener && banners.get(currentPosition) != null) {
            viewConfigListener.onBannerSelected(banners.get(currentPosition).mItemKey, banners.get(currentPosition));
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 设置视图配置功能的界面元素点击事件的监听器
     */
    public void setOnViewConfigListener(ViewConfigListener viewConfigListener) {
        this.viewConfigListener = viewConfigListener;
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        if (viewPager != null) {
            viewPager.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 显示真实内容或默认卡片
     *
     * @param refreshSuccess true 显示真实内容，false 显示默认卡片
     */
    public void showViewOrDefault(boolean refreshSuccess) {
        if (refreshSuccess) {
            //显示真实内容
            viewPager.setVisibility(View.VISIBLE);
            defaultCardView.setVisibility(View.GONE);
            startAuto();
        } else {
            //显示默认卡片
            viewPager.setVisibility(View.INVISIBLE);
            defaultCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始自动轮播
     */
    public void startAuto() {
        //内容不可见，返回
        if (viewPager.getVisibility() != VISIBLE) {
            return;
        }
        if (banners != null && banners.size() > 1) {
            LogUtils2.d("轮询banner", "---------------------startAuto");
            // 开始轮播
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

    /**
     * 停止自动轮播
     */
    public void stopAuto() {
        // 停止循环
        if (handler.hasMessages(1)) {
            LogUtils2.d("轮询banner", "---------------------stop");
            handler.removeMessages(1);
        }
    }

    /**
     * 更新数据，isFirst 为 true 时选中第一个，否则选中 key 对应的项
     */
    public void updateData(List<CarouselModel.BannerItem> models, String key, boolean isFirst) {
        if (models == null || models.size() == 0) {
            return;
        }
        banners.clear();
        banners.addAll(models);
        this.selectedKey = key;
        int defaultIndex = 0;
        // The first item whose mItemKey equals key is selected; if none matches, or isFirst is
        // set, index 0 is used.
        if (!isFirst && !TextUtils.isEmpty(key)) {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i) != null && selectedKey.equals(models.get(i).mItemKey)) {
                    defaultIndex = i;
                    break;
                }
            }
        }
        // 多于一个时开启循环
        setCycle(models.size() > 1);
        // scroller is the static field; it is only non-null once setViewPagerSpeed's reflection
        // has succeeded.
        scroller.setFastMode(true);
        if (cycle) {
            // Padding: for items a, b, c the list becomes c, a, b, c, a, and defaultIndex 2 (c)
            // becomes adapter index 3.
            this.banners.add(0, models.get(models.size() - 1));
            this.banners.add(models.get(0));
            // Setting the adapter again makes the pager rebuild every page for the new padded
            // list.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(defaultIndex + 1);
        } else {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(defaultIndex);
        }
        // A limit equal to the real item count keeps every page alive, so wrap-around jumps don't
        // need to inflate new pages.
        viewPager.setOffscreenPageLimit(models.size());
        updateIndicator(defaultIndex);
        // Clears any pending tick even if startAuto then returns early because the pager is
        // hidden, so an old loop can't keep running.
        handler.removeMessages(1);
        startAuto();
    }

    static class AutoScrollHandler extends Handler {

        final WKImportantCarouselView carousel;

        public AutoScrollHandler(WKImportantCarouselView carousel) {
            this.carousel = carousel;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks are ignored while banners is empty, and an ignored tick schedules no further
            // tick, which ends the loop.
            if (msg.what == 1 && carousel.banners != null && carousel.banners.size() != 0) {
                // 当手指滑动时，停止滚动
                if (!carousel.userScrolling) {
                    // 当前viewpager的位置，+1为下一个位置
                    int size = carousel.banners.size();
                    int maxPosition = size + 1;
                    // The next index wraps with the padded size: with five pages, index 3 advances
                    // to 4 (the copy of the first item), after which onPageSelected maps it to 1
                    // and onPageScrolled jumps there.
                    int position = (carousel.currentPosition + 1) % carousel.banners.size();
                    if (position == maxPosition) {
                        scroller.setFastMode(true);
                        carousel.viewPager.setCurrentItem(1, false);
                    } else {
                        scroller.setFastMode(true);
                        carousel.viewPager.setCurrentItem(position, true);
                    }
                }
                // 安排下一次轮播
                carousel.handler.sendEmptyMessageDelayed(1, carousel.delayTime > 0 ? carousel.delayTime : 5000L);
            }
        }
    }

    public class BannerPagerAdapter extends PagerAdapter {

        @SuppressLint("InflateParams")
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Because getCount equals banners.size(), the modulo leaves the index unchanged; -1
            // only signals an empty list.
            int currentPos = toRealPosition(position);
            if (currentPos == -1) {
                return null;
            }
            CarouselModel.BannerItem itemModel = banners.get(currentPos);
            View view = View.inflate(context, R.layout.find_doc_banner_item_view, null);
            View cardView = view.findViewById(R.id.banner_card_view);
            ImageView image = view.findViewById(R.id.image_view);
            if (!cardEnabled) {
                cardView.setBackgroundColor(view.getResources().getColor(R.color.transparent));
            }
            // Images are loaded only through the listener, so without a listener the pages stay
            // blank and can't be clicked.
            if (null != itemModel && viewConfigListener != null) {
                String url = itemModel.mImgUrl;
                viewConfigListener.loadImage(image, url);
            }
            if (viewConfigListener != null) {
                image.setOnClickListener(new BannerClickListener(this));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && container != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page
            // instead of keeping old views.
            return POSITION_NONE;
        }

        // 点击中的图片
        class BannerClickListener implements OnClickListener {

            final BannerPagerAdapter pagerAdapter;

            BannerClickListener(BannerPagerAdapter pagerAdapter) {
                this.pagerAdapter = pagerAdapter;
            }

            @Override
            public void onClick(View view) {
                // Reports the item at currentPosition, the page the carousel considers selected,
                // rather than looking up which page view was tapped.
                viewConfigListener.onBannerClick(banners.get(currentPosition));
            }
        }
    }

    /**
     * Converts a pager index to a banners index, returning -1 when there is nothing to show.
     */
    private int toRealPosition(int position) {
        if (banners == null || banners.size() == 0) {
            return -1;
        }
        return position % banners.size();
    }

    public class CardTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Offsets beyond one page are clamped so pages further away get the same scale as the
            // immediate neighbours.
            if (position < -1.0f) {
                position = -1.0f;
            } else if (position > 1.0f) {
                position = 1.0f;
            }

            float scaleVert = 0.89285713f;
            if (position >= 0.0f) {
                // Scale grows linearly from scaleVert at an offset of one page to 1.0 in the
                // centre; at offset 0.5 it is about 0.946.
                view.setScaleY((1.0f - position) * (1.0f - scaleVert) + scaleVert);
            } else {
                view.setScaleY((position + 1.0f) * (1.0f - scaleVert) + scaleVert);
            }
        }
    }

    // 触碰图片轮播器时
    static class CardTouchListener implements OnTouchListener {

        final WKImportantCarouselView carousel;

        public CardTouchListener(WKImportantCarouselView carousel) {
            this.carousel = carousel;
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (scroller != null) {
                // A finger on the pager switches the shared scroller out of fast mode; updateData
                // and auto-advance switch it back before moving pages.
                scroller.setFastMode(false);
            }
            return false;
        }
    }

    // 点击default card
    static class CardClickListener implements OnClickListener {

        final WKImportantCarouselView carousel;

        CardClickListener(WKImportantCarouselView carousel) {
            this.carousel = carousel;
        }

        @Override
        public void onClick(View view) {
            if (carousel.viewConfigListener != null) {
                // The placeholder card only reports the click; showing real content is left to the
                // listener's owner.
                carousel.viewConfigListener.onCardClick();
            }
        }
    }

    /**
     * Callbacks to the owner: loadImage runs for each page as it is created, onBannerSelected only
     * when a real (non-padding) page is selected, onBannerClick when a page image is tapped, and
     * onCardClick when the placeholder card is tapped.
     */
    public interface ViewConfigListener {

        /**
         * 加载图片
         */
        void loadImage(ImageView imageView, String url);

        /**
         * 轮播到某个元素的回调方法
         *
         * @param bannerId 元素的 key
         * @param item     元素
         */
        void onBannerSelected(String bannerId, CarouselModel.BannerItem item);

        /**
         * 点击任意元素的回调方法
         */
        void onBannerClick(CarouselModel.BannerItem item);

        /**
         * 卡片点击的回调方法
         */
        void onCardClick();
    }
}
