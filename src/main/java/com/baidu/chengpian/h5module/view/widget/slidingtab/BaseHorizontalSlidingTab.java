/*
 * Horizontally scrolling row of tabs built from a data list. addSlidTabData creates one
 * HorizontalTabItemView per item inside a single LinearLayout, has the subclass fill each through
 * initItemView, and binds a TabClickListener to each position. setCurrentItem checks one child,
 * unchecks the rest and scrolls toward it. The click listener calls setCurrentItem and then
 * notifies the OnHorizontalItemSelectListener, reading currentIndex and lastClickTime through the
 * static accessors. Both dp fields read the host app context at construction, so ProtocolManager's
 * host provider must be ready before any tab is created.
 */
package com.baidu.chengpian.h5module.view.widget.slidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.List;

import stats2.ProtocolManager;

/**
 *
 * 描述: 横向滑动导航栏
 */
public abstract class BaseHorizontalSlidingTab<T> extends HorizontalScrollView {

    //上次点击时间，用于防止重复点击
    public long lastClickTime = 0;

    /**
     * The scroll view's only child; its child at index i shows tabData item i.
     */
    public LinearLayout container;

    /**
     * A value of -1 means nothing is selected yet. It is passed to initItemView, so subclasses can
     * style items while they are built.
     */
    public int currentIndex = -1;

    public List<T> tabData;

    /**
     * Only one listener is kept; each add call replaces the previous one.
     */
    public OnHorizontalItemSelectListener itemSelectListener;

    public boolean checkedFontStyle = true;// 选中项是否使用选中字体样式

    //滚动到选中项时左侧预留的偏移量
    public int tabWidth = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 80f);
    //第一个item距离左边距
    public int firstItemMargin = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 15f);

    //是否展示item之间的分隔线 展示则为true
    public boolean showSplitLine;

    public BaseHorizontalSlidingTab(Context context) {
        this(context, null);
    }

    public BaseHorizontalSlidingTab(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseHorizontalSlidingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs in the constructor, so the container exists before any data arrives.
        initViews();
    }

    // 供点击监听器访问选项卡状态
    public static int currentIndexOf(BaseHorizontalSlidingTab tab) {
        return tab.currentIndex;
    }

    public static OnHorizontalItemSelectListener itemSelectListenerOf(BaseHorizontalSlidingTab tab) {
        return tab.itemSelectListener;
    }

    public static long lastClickTimeOf(BaseHorizontalSlidingTab tab) {
        return tab.lastClickTime;
    }

    public static void setLastClickTime(BaseHorizontalSlidingTab tab, long time) {
        tab.lastClickTime = time;
    }

    public final void initViews() {
        setOverScrollMode(OVER_SCROLL_NEVER);

        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //用来将假象的子选项区域超出容器的部分不剪切
        container.setClipChildren(false);

        // HorizontalScrollView hosts a single direct child, so every tab goes inside the
        // container.
        addView(container);
    }

    /**
     * 添加滑块tab
     *
     * @param tabs 滑块tab内容列表
     */
    public void addSlidTabData(List<T> tabs) {
        // A null list is ignored and the old tabs stay, while an empty list clears them all.
        if (tabs == null) {
            return;
        }
        tabData = tabs;
        container.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Items are created with the host app context rather than this view's context.
            HorizontalTabItemView itemView = new HorizontalTabItemView(ProtocolManager.getInstance().getHostProvider().getAppContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The first item gets the left margin and the last gets setViewPadding. With a
            // one-item list only the margin branch runs, because i is 0.
            if (i == 0) {
                lp.leftMargin = firstItemMargin;
            } else if (i == tabs.size() - 1) {
                // 最后一项，调整内边距
                itemView.setViewPadding();
            }
            itemView.setLayoutParams(lp);
            // showSplitLine must be set before this method runs to affect the new items.
            itemView.isShowSplitLine(showSplitLine);  // 是否显示分割线
            // currentIndex is not reset by a rebuild, so the earlier selection index is handed to
            // each new item.
            initItemView(itemView, i, currentIndex);
            // Each listener captures its own position i.
            itemView.setOnClickListener(new TabClickListener(this, i));
            container.addView(itemView);
        }
    }

    /**
     * 初始化item内容
     *
     * @param itemView item内容view
     * @param index item位置
     * @param currentIndex 当前位置
     */
    public abstract void initItemView(HorizontalTabItemView itemView, int index, int currentIndex);

    public void isShowSplitLine(boolean isShow){
        this.showSplitLine = isShow;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 添加监听
     */
    public void addOnHorizontalItemSelectListener(OnHorizontalItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * 监听item选中状态
     */
    public interface OnHorizontalItemSelectListener {
        void itemClick(int index);
    }

    public T getItem(int index){
        // Returns null when no data has been added.
        return tabData == null ? null : tabData.get(index);
    }

    public void setCheckedFontStyle(boolean checkedFontStyle) {
        this.checkedFontStyle = checkedFontStyle;
    }

    /**
     * 设置指定位置选项为选中状态
     */
    public void setCurrentItem(int index) {
        // An index past the last child is ignored; with 5 tabs, index 5 returns unchanged. Index
        // -1 passes the check, leaves every item unchecked and scrolls to the start.
        int ownCount = container.getChildCount();
        if (index > ownCount - 1) {
            return;
        }
        currentIndex = index;
        for (int i = 0; i < ownCount; i++) {
            HorizontalTabItemView childView = ((HorizontalTabItemView)container.getChildAt(i));
            // The font style flag is applied before the checked state so that setChecked can use
            // it.
            childView.setCheckedFontStyle(checkedFontStyle);
            childView.setChecked(i == currentIndex);
        }
        if (currentIndex <= 0) {
            smoothScrollTo(0, 0);
        } else {
            // Scrolls so the selected tab's left edge sits tabWidth px right of the visible start.
            // For example, with left 400 and tabWidth 240 px (80dp at density 3), the scroll is to
            // 160.
            smoothScrollTo(container.getChildAt(index).getLeft() - tabWidth, 0);
        }
    }

}
