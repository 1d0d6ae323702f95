/*
 * Builds a row of gift tabs, one per audio list entry plus a trailing finish tab, and keeps the
 * highlighted tab in step with a ViewPager. Taps go through the shared TabClickListener, which
 * moves the pager; the pager's page change then reaches onPageSelected, which swaps the highlight,
 * notifies the OnTabSelectListener and logs the direction. setViewPager must receive an
 * adapter-backed pager before setData runs.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.List;

public class LoginGiftTabView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Index of the highlighted tab; it starts at 0 and changes only in onPageSelected.
     */
    public int currentIndex;
    public int initialIndex;
    /**
     * One listener instance is shared by every tab and tells them apart by their tags.
     */
    public View.OnClickListener itemClickListener = new TabClickListener(this);
    public LinearLayout tabContent;
    public LoginGiftItemtView[] tabItems;
    public OnTabSelectListener tabSelectListener;
    public ViewPager viewPager;

    public interface OnTabSelectListener {
        void onTabSelect(int i);
    }

    public LoginGiftTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    /**
     * Static accessor that TabClickListener uses to reach the pager.
     */
    public static ViewPager getViewPager(LoginGiftTabView loginGiftTabView) {
        return loginGiftTabView.viewPager;
    }

    private void initView(Context context) {
        inflate(context, R.layout.login_gift_tab_layout, this);
        this.tabContent = (LinearLayout) findViewById(R.id.tab_content);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reselecting the current page does nothing, so there is no repeated callback or log.
        if (this.currentIndex != position) {
            int previousIndex = this.currentIndex;
            // Both indices read tabItems, so position must lie within the tabs built by setData.
            this.tabItems[position].setSelected(true);
            this.tabItems[this.currentIndex].setSelected(false);
            this.currentIndex = position;
            if (this.tabSelectListener != null) {
                this.tabSelectListener.onTabSelect(position);
            }
            // Logs 6617 when moving to a higher index and 6616 when moving lower; e.g. going from
            // 1 to 2 logs 6617.
            BdStatisticsService.getInstance().trackAction(previousIndex < position ? "6617" : "6616");
        }
    }

    /**
     * setViewPager must have accepted a pager first, or setCurrentItem below fails on a null
     * viewPager. index must be in 0..list.size(). Tabs before index get the 已领 label, and the tab at index
     * gets the highlight colour.
     */
    public void setData(List<CommonDialogEntity.AudioListBean> list, int index, CommonDialogEntity.FinishGiftEntity finishGiftEntity) {
        this.initialIndex = index;
        // One slot per list entry plus one for the finish tab; a list of 3 gives 4 tabs, indices 0
        // to 3.
        this.tabItems = new LoginGiftItemtView[(list.size() + 1)];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 splits the row evenly; the same params object is shared by all
        // tabs.
        layoutParams.weight = 1.0f;
        for (int i = 0; i < list.size(); i++) {
            CommonDialogEntity.AudioListBean audioListBean = list.get(i);
            // Passing list.size() as lastIndex makes the finish tab's index the row end.
            LoginGiftItemtView loginGiftItemtView = new LoginGiftItemtView(getContext(), list.size());
            loginGiftItemtView.setLayoutParams(layoutParams);
            // Earlier tabs read 已领, the others use login_small_title with i + 1, so tab 0 shows
            // number 1.
            String resources = i < this.initialIndex ? "已领" : getResources().getString(R.string.login_small_title, new Object[]{Integer.valueOf(i + 1)});
            int color = i == this.initialIndex ? Color.parseColor("#22AB82") : getResources().getColor(R.color.color_999999);
            loginGiftItemtView.setOnClickListener(this.itemClickListener);
            // The tag holds the tab index that setSelected and the click listener read.
            loginGiftItemtView.setTag(Integer.valueOf(i));
            loginGiftItemtView.bindData(resources, color, audioListBean.thumbImg);
            this.tabItems[i] = loginGiftItemtView;
            this.tabContent.addView(loginGiftItemtView, i);
        }
        // The finish tab gets its own title, image and fixed colour, never the 已领 label.
        LoginGiftItemtView loginGiftItemtView2 = new LoginGiftItemtView(getContext(), list.size());
        loginGiftItemtView2.setLayoutParams(layoutParams);
        loginGiftItemtView2.bindData(finishGiftEntity.smallImgTitle, Color.parseColor("#D8B879"), finishGiftEntity.smallImgUrl);
        loginGiftItemtView2.setOnClickListener(this.itemClickListener);
        loginGiftItemtView2.setTag(Integer.valueOf(list.size()));
        this.tabItems[list.size()] = loginGiftItemtView2;
        this.tabContent.addView(loginGiftItemtView2, list.size());
        // If the pager actually moves, onPageSelected runs and brings currentIndex up to
        // initialIndex; the explicit selection below also covers a pager already on that page.
        this.viewPager.setCurrentItem(this.initialIndex, false);
        this.tabItems[this.initialIndex].setSelected(true);
        // The pop marker is shown only on the initial tab and is never hidden in this class.
        this.tabItems[this.initialIndex].showPopFlag();
    }

    public void setViewPager(ViewPager viewPager2) {
        // A null pager or one without an adapter is ignored, leaving viewPager unchanged.
        if (viewPager2 != null && viewPager2.getAdapter() != null) {
            this.viewPager = viewPager2;
            viewPager2.addOnPageChangeListener(this);
        }
    }

    public void setmOnTabSelect(OnTabSelectListener onTabSelectListener) {
        this.tabSelectListener = onTabSelectListener;
    }
}
