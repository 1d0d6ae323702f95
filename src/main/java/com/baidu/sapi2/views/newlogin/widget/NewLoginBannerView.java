/*
 * Shows a list of drawables as a looping, auto-advancing image carousel with dot indicators.
 * setData installs an adapter whose count is effectively unbounded, starts near the middle of that
 * range, builds the dots and posts the auto-scroll task. BannerAutoScroller then advances one page
 * per interval. BannerPageListener pauses it during drags and calls moveIndicator on each page
 * change. Detaching from the window cancels pending posts. Page positions map to banners and dots
 * by modulo.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.passport.sapi2.R;

import java.util.ArrayList;
import java.util.List;

public class NewLoginBannerView extends FrameLayout {

    public ViewPager viewPager;
    public LinearLayout indicatorContainer;
    /**
     * setData stores the caller's list reference rather than a copy, so later edits to that list
     * change what the adapter and indicators see.
     */
    public List<Drawable> banners = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between automatic page advances, used for both the first post and each
     * repost.
     */
    public int interval = 3000;
    /**
     * Index of the selected dot in indicators; reset to 0 each time the dots are rebuilt.
     */
    public int currentIndicator = 0;
    public ImageView[] indicators;
    public Runnable autoScrollTask = new BannerAutoScroller(this);

    public NewLoginBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(getContext(), R.layout.layout_sapi_sdk_new_login_banner_view, this);
        viewPager = findViewById(R.id.sapi_sdk_new_login_view_pager);
        indicatorContainer = findViewById(R.id.sapi_sdk_banner_indicator_container);
        viewPager.addOnPageChangeListener(new BannerPageListener(this));
    }

    private void setupIndicators(int count) {
        indicatorContainer.removeAllViews();

        if (count <= 1) {
            indicatorContainer.setVisibility(GONE);
            return;
        }

        indicatorContainer.setVisibility(VISIBLE);
        // At most five dots are drawn, and with more banners the dots cycle. For example, with 7
        // banners, banner index 6 maps to 6 % 5 = 1 and lights dot 1.
        int indicatorCount = Math.min(count, 5);
        indicators = new ImageView[indicatorCount];

        for (int i = 0; i < indicatorCount; i++) {
            indicators[i] = new ImageView(getContext());
            indicators[i].setImageResource(R.drawable.sapi_sdk_banner_indicator_dot);
            indicators[i].setSelected(i == 0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.sapi_sdk_banner_indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.sapi_sdk_banner_indicator_size)
            );
            // These margins are raw pixels, not dp.
            params.setMargins(5, 0, 5, 0);
            indicatorContainer.addView(indicators[i], params);
        }

        currentIndicator = 0;
    }

    private void refreshIndicators(int position) {
        if (banners.isEmpty() || indicators == null) {
            return;
        }

        int index = position % banners.size();
        if (indicators.length < banners.size()) {
            index = index % indicators.length;
        }

        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setSelected(i == index);
        }
    }

    /**
     * Called from BannerPageListener.onPageSelected. It maps the page to a dot by taking the
     * position modulo the banner count, then modulo the dot count when dots are fewer. It animates
     * the old dot down and the new one up only when the dot actually changes.
     */
    void moveIndicator(int position) {
        if (banners.isEmpty() || indicators == null) {
            return;
        }

        int newIndicator = position % banners.size();
        if (indicators.length < banners.size()) {
            newIndicator = newIndicator % indicators.length;
        }

        if (newIndicator == currentIndicator) {
            return;
        }

        if (indicators[currentIndicator] != null) {
            Animation scaleDown = AnimationUtils.loadAnimation(getContext(),
                    R.anim.sapi_sdk_banner_indicator_scale_down);
            indicators[currentIndicator].startAnimation(scaleDown);
            indicators[currentIndicator].setSelected(false);
        }

        if (indicators[newIndicator] != null) {
            Animation scaleUp = AnimationUtils.loadAnimation(getContext(),
                    R.anim.sapi_sdk_banner_indicator_scale_up);
            indicators[newIndicator].startAnimation(scaleUp);
            indicators[newIndicator].setSelected(true);
        }

        currentIndicator = newIndicator;
    }

    public void setData(List<Drawable> data) {
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        this.banners = data;
        viewPager.setAdapter(new BannerPagerAdapter());
        // start in the middle of the virtual range, aligned to the first banner
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % banners.size()), false);
        setupIndicators(banners.size());
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Cancelling first keeps at most one pending post. Without it, repeated calls from setData
        // and the idle listener would stack up and make the carousel scroll faster.
        stopAutoScroll();
        if (banners.size() > 1) {
            handler.postDelayed(autoScrollTask, interval);
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    public class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With one banner the count is 1, so the pager cannot scroll. With more, MAX_VALUE
            // pages give the looping effect, and the position modulo the size picks the drawable.
            return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page gets a new ImageView, which destroyItem removes when the pager discards
            // that page.
            imageView.setImageDrawable(banners.get(position % banners.size()));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
