/*
 * Header frame that slides upward as its scroll offset grows, shrinking and moving its icon and
 * title as it goes, and collapses the rest of the way by itself once the offset crosses a
 * threshold. onScrollChanged is the entry point. Offsets that keep the bottom at or above
 * pullThreshold relayout the frame, icon and title, while deeper offsets start AutoScrollTask
 * through scheduleAutoScroll. The task shares the handler, threshold and autoScrolling flag
 * through the static accessors and feeds its steps back through onScrollChanged.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.base.ScrollListener;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

/**
 * H5 另一种下拉隐藏效果 / 上拉现实效果
 *
 */
public class H5PullHeaderView extends FrameLayout implements ScrollListener {

    public static final int AUTO_TIME = 10;//时间间隔
    public static final int AUTO_SCROLL_LENGTH = 100;//距离

    public WKImageView headIcon;// 头部图标
    public WKTextView title;// 标题

    public WKImageView bgCover;//全屏的背景图
    public FrameLayout mainContent;// 主内容容器

    public int pullThreshold; // 执行自动滚动的Y坐标阈值
    /**
     * Created on the constructing thread, so auto-scroll steps run on that thread's looper.
     */
    public Handler handler;
    public Runnable autoScrollTask; // 自动滚动的任务
    public Context context;
    public boolean autoScrolling; // 是否正在自动滚动
    public int statusBarHeight = 0; // 沉浸栏高度

    /**
     * Set from getHeight() on each relayouting scroll and used as the divisor in the icon and
     * title formulas, so those methods need onScrollChanged to run first.
     */
    public float initialHeight; // View高度

    /**
     * Returns the inflated main_content container instead of the hierarchy root that View's own
     * version gives.
     */
    @Override
    public FrameLayout getRootView() {
        return mainContent;
    }

    public H5PullHeaderView(Context context) {
        super(context);
        autoScrolling = false;
        handler = new Handler();
        autoScrollTask = new AutoScrollTask(this);
        this.context = context;
        initViews();
    }

    public H5PullHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoScrolling = false;
        handler = new Handler();
        autoScrollTask = new AutoScrollTask(this);
        this.context = context;
        initViews();
    }

    // 供自动滚动任务访问
    public static Handler handlerOf(H5PullHeaderView view) {
        return view.handler;
    }

    public static int pullThresholdOf(H5PullHeaderView view) {
        return view.pullThreshold;
    }

    /**
     * Writes the same flag that scheduleAutoScroll and onScrollChanged read.
     */
    public static void setAutoScrolling(H5PullHeaderView view, boolean autoScrolling) {
        view.autoScrolling = autoScrolling;
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_h5_pull_header, this);
        headIcon = (WKImageView) findViewById(R.id.ic_type);
        title = (WKTextView) findViewById(R.id.title);
        bgCover = (WKImageView) findViewById(R.id.bg_full);
        mainContent = (FrameLayout) findViewById(R.id.main_content);
        // Takes whatever getDeviceLevel returns; the threshold adds the title-bar dimension and
        // truncates to int.
        statusBarHeight = ProcessUtils.getDeviceLevel(context);
        // 获取标题栏高度
        float actionBarHeight = context.getResources().getDimension(
                com.baidu.chengpian.uniformcomponent.R.dimen.common_title_height);
        // 隐藏阈值 = 状态栏高度 + 标题栏高度
        pullThreshold = (int) (statusBarHeight + actionBarHeight);
    }

    /**
     * 执行自动滚动
     */
    public final void scheduleAutoScroll() {
        // The flag stops a second posting while a chain is pending; the task's final step or a
        // cancelling scroll clears it.
        if (!autoScrolling) {
            handler.postDelayed(autoScrollTask, AUTO_TIME);
            autoScrolling = true;
        }
    }

    /**
     * True once the frame's bottom edge sits at or above pullThreshold.
     */
    public final boolean isHeaderCollapsed() {
        return getBottom() <= pullThreshold;
    }

    /**
     * Original icon and title bounds, captured on first layout. All zeros means not yet captured,
     * so bounds that really are zero get re-read on each call.
     */
    public int headLeft, headTop, headRight, headBottom;
    public int titleLeft, titleTop, titleRight, titleBottom;

    public final void layoutHeadIcon(int scrollY, int bottom) {
        if (headLeft == 0 && headRight == 0 && headTop == 0 && headBottom == 0) {
            headLeft = headIcon.getLeft();
            headRight = headIcon.getRight();
            headTop = headIcon.getTop();
            headBottom = headIcon.getBottom();
        }

        // Scale is 1 - (H - bottom) / (1.3 H). E.g. H 1000, bottom 740 gives 0.8, moveX is
        // headLeft × 0.948 and moveY is headTop × (1 - 260/900) plus scrollY 260. Size always
        // comes from the cached bounds, so scaling never compounds.
        float mScale = (initialHeight - (initialHeight - bottom) / 1.3f) / initialHeight; // 图标缩放比例

        float scaleWidth = headRight - headLeft;
        float scaleHeight = headBottom - headTop;
        float moveX = headLeft * ((initialHeight - (initialHeight - bottom) / 5f) / initialHeight); // 左右位移
        float moveY = headTop * ((initialHeight - (initialHeight - bottom) / 0.9f) / initialHeight) + scrollY; //上下位移

        headIcon.layout((int) moveX, (int) moveY, (int) (moveX + scaleWidth * mScale), (int) (moveY +
                scaleHeight * mScale));
    }

    public WKImageView getHeadIcon() {
        return headIcon;
    }

    public WKImageView getIvBgCover() {
        return bgCover;
    }

    public WKTextView getTitle() {
        return title;
    }

    public final void layoutTitle(int scrollY, int bottom) {
        if (titleLeft == 0 && titleRight == 0 && titleTop == 0 && titleBottom == 0) {
            titleLeft = title.getLeft();
            titleRight = title.getRight();
            titleTop = title.getTop();
            titleBottom = title.getBottom();
        }

        // After the flip, mScale is (H - bottom) / (15.5 H). E.g. H 1000, bottom 690 gives 0.02,
        // so moveX is titleLeft × 1.04 and moveY is titleTop × 0.644 plus 310. The title keeps its
        // current size.
        float mScale = (initialHeight - (initialHeight - bottom) / 15.5f) / initialHeight; // 标题缩放比例
        mScale = 1 - mScale;
        float scaleWidth = title.getWidth();
        float scaleHeight = title.getHeight();
        float moveX = titleLeft * (1 + (mScale * 2)); // 左右位移
        float moveY = titleTop * (1 - mScale * 17.8f) + scrollY; //上下位移

        title.layout((int) moveX, (int) moveY, (int) (moveX + scaleWidth), (int) (moveY +
                scaleHeight));
    }


    // 滚动事件传递
    @Override
    public void onScrollChanged(int x, int y) {
        // y is the upward offset; e.g. height 600, y 150 puts the bottom at 450. Below the
        // threshold the frame is not moved, and auto-scroll starts only if the header isn't
        // already collapsed.
        int bottom = getHeight() - y; // 当前高度
        if (bottom < pullThreshold) {
            if (!isHeaderCollapsed()) {
                // 执行自动滚动
                scheduleAutoScroll();
            }
            return;
        }
        // A scroll at or above the threshold cancels a pending step and clears the flag;
        // AutoScrollTask reposts after calling this, so its own chain survives.
        handler.removeCallbacks(autoScrollTask);
        autoScrolling = false;
        initialHeight = getHeight();
        // Shifts the whole frame up by y while keeping its height, so getBottom() afterwards
        // equals getHeight() - y.
        layout(getLeft(), -y, getRight(), getHeight() - y);
        layoutHeadIcon(y, bottom);
        layoutTitle(y, bottom);
    }
}
