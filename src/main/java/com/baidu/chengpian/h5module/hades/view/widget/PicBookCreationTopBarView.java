/*
 * Top bar that inflates a status-bar spacer, a back button and a tab strip. It also holds the
 * selected-page and page-offset state that PageChangeListener writes as the pager moves. Every
 * constructor ends in init, which wires the tab strip to a PageChangeListener and the back button
 * to a BackClickListener, both holding this view. updateTabTheme recolours the back icon and the
 * tab text from the index it is given.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

public class PicBookCreationTopBarView extends FrameLayout {
    public View statusBarView;
    public PagerSlidingTabStrip tabStrip;
    public WKImageView backButton;

    /**
     * Last index passed to setSelectedPage and read by PageChangeListener; it is 0 until the first
     * selection.
     */
    public int selectedPage;
    /**
     * Most recent positionOffset passed on from onPageScrolled, in the 0 to 1 range that ViewPager
     * reports.
     */
    public float pageOffset;

    public PicBookCreationTopBarView(@NonNull Context context) {
        this(context, null);
    }

    public PicBookCreationTopBarView(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicBookCreationTopBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each shorter constructor delegates down to this one, so init runs once per instance.
     */
    public PicBookCreationTopBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    public float getPageOffset() {
        return pageOffset;
    }

    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    public void setPageOffset(float pageOffset) {
        this.pageOffset = pageOffset;
    }

    /**
     * refresh tab color theme.
     */
    public final void updateTabTheme(int selectedTabIndex) {
        // Only index 0 picks the black icon and dark text; every other value, negatives included,
        // gets the white icon and white text.
        if (selectedTabIndex == 0) {
            backButton.setImageResource(R.drawable.btn_back_black);
            tabStrip.setSelectedTabTextColor(getResources().getColor(R.color.color_181818));
            tabStrip.setTextColor(getResources().getColor(R.color.color_99181818));
        } else {
            backButton.setImageResource(R.drawable.btn_back_white);
            tabStrip.setSelectedTabTextColor(getResources().getColor(R.color.color_ffffff));
            tabStrip.setTextColor(getResources().getColor(R.color.color_99ffffff));
        }
    }

    public PagerSlidingTabStrip getPagerSlidingTabStrip() {
        return tabStrip;
    }

    public void init(@NonNull Context context) {
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below can only run after this line.
        LayoutInflater.from(context).inflate(com.baidu.chengpian.h5module.R.layout.view_pic_creation_top_bar, this);
        statusBarView = findViewById(com.baidu.chengpian.h5module.R.id.v_status_bar);
        setStatusBarHeight(statusBarView);
        backButton = (WKImageView) findViewById(com.baidu.chengpian.h5module.R.id.iv_back_btn);
        tabStrip = (PagerSlidingTabStrip) findViewById(com.baidu.chengpian.h5module.R.id.v_pager_tab_strip);
        // Pager events reach PageChangeListener through the strip, and that listener in turn
        // updates selectedPage and pageOffset here.
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    public void setStatusBarHeight(View statusBar) {
        statusBar.setVisibility(View.VISIBLE);
        // The height taken from ProcessUtils.getDeviceLevel is written straight into the spacer's
        // layout params. Those params exist because the spacer was inflated into this view.
        int mStatusHeight = ProcessUtils.getDeviceLevel(this.getContext());
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = mStatusHeight;
        statusBar.setLayoutParams(layoutParams);
    }
}
