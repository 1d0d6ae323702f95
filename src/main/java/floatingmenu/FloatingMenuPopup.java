/*
 * Manages a transparent PopupWindow that holds the floating ball's secondary menu. Callers build
 * it with create, then bind an anchor, a direction and an entity, and show it through showAt,
 * expand or showIfEligible. showIfEligible first checks a per-source daily show limit stored in
 * PrefsStore. Expanding shows the window at an offset computed from the anchor and starts the open
 * animation 10 ms later; collapsing animates the menu closed and dismisses the window 300 ms
 * later. One CollapseTask instance is shared with the listener classes through static accessors,
 * so auto-collapse can be posted, restarted and cancelled by reference.
 */
package floatingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.aigc.widget.floatingmenu.OnFloatingMenuItemClickListener;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuContentView;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuDirection;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.DateUtils;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.lang.ref.WeakReference;

import stats2.Task2;

/**
 * 悬浮二级面板弹窗管理类
 */
public class FloatingMenuPopup extends PopupWindow {
    /**
     * The offset last passed to showAtLocation, which isPositionUnchanged compares against; it is
     * null until the first successful showAt.
     */
    public int[] lastPosition;

    public Context context;

    /**
     * expand and isPositionUnchanged treat a cleared, detached or non-visible anchor as unusable.
     */
    public WeakReference<View> anchorRef;

    // 展示位置(左上，右上，右下，左下)
    public WKFloatingMenuDirection direction;

    // 数据源参数
    public BravoRioH5ParamEntity entity;

    /**
     * create installs this as the window's touch interceptor.
     */
    public View.OnTouchListener touchListener = new TouchInterceptor(this);

    /**
     * TaskExecutor2.removeCallbacks in this and the listener classes matches this same object, so
     * every post and removal must use this instance.
     */
    public Runnable collapseTask = new CollapseTask(this);

    /**
     * 构造方法，另见 {@link #create(Context, WKFloatingMenuContentView)}
     */
    public FloatingMenuPopup(@NonNull Context context, @NonNull WKFloatingMenuContentView contentView) {
        super(contentView);
        this.context = context;
    }

    // 以下静态方法供同包的回调类访问
    public static void dismissMenuOf(FloatingMenuPopup popup) {
        popup.dismissMenu();
    }

    public static void expandMenuOf(FloatingMenuPopup popup) {
        popup.expandMenu();
    }

    public static Runnable getCollapseTaskOf(FloatingMenuPopup popup) {
        return popup.collapseTask;
    }

    public static BravoRioH5ParamEntity getEntityOf(FloatingMenuPopup popup) {
        return popup.entity;
    }

    public static void dispatchTouchOf(FloatingMenuPopup popup, MotionEvent event) {
        popup.dispatchTouchToActivity(event);
    }

    /**
     * 根据悬浮球位置、展开方向和菜单尺寸等信息，计算菜单展开时的偏移量
     */
    public final int[] computeOffset(@NonNull View anchor, @NonNull View contentView, WKFloatingMenuDirection direction) {
        // offset[0] is x and offset[1] is y in window coordinates, and both feed showAtLocation
        // with NO_GRAVITY.
        int[] offset = new int[2];

        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);

        LogUtils2.d("WKFloatingMenuContainer", "计算悬浮球位置-悬浮球位置-X值：" +
                anchorLocation[0] + "\t Y值：" + anchorLocation[1]);

        // 悬浮球按钮宽高
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // 普通分类按钮宽高
        int itemWidth = FloatingMenuUtils.mediumWidth;
        int itemHeight = FloatingMenuUtils.smallItemSize;

        // 测量
        contentView.measure(0, 0);
        int contentViewWidth = contentView.getMeasuredWidth();
        int contentViewHeight = contentView.getMeasuredHeight();

        contentViewWidth = (contentViewWidth == 0) ? FloatingMenuUtils.largeWidth : contentViewWidth;
        contentViewHeight = (contentViewHeight == 0) ? FloatingMenuUtils.extraLargeWidth : contentViewHeight;
        LogUtils2.d("WKFloatingMenuContainer", "contentViewWidth:" + contentViewWidth +
                "\t contentViewHeight:" + contentViewHeight);

        // 计算偏差
        int hDiff = (anchorWidth - FloatingMenuUtils.fabSize) / 2;
        int vDiff = (anchorHeight - FloatingMenuUtils.fabSize) / 2;
        LogUtils2.d("WKFloatingMenuContainer", "计算二级面板位置-hDiff：" + hDiff + "\t vDiff：" + vDiff);

        // direction must not be null, since a switch on a null enum throws. Left directions align
        // with the ball's left edge, and right directions shift left by contentViewWidth -
        // anchorWidth + hDiff. For example, anchor x 900, width 60, hDiff 6 and content width 400
        // give x = 900 - 346 = 554. Top directions raise the menu by one item height; bottom
        // directions raise it by itemWidth + itemHeight - anchorHeight + vDiff.
        switch (direction) {
            case DIRECTION_TOP_LEFT:
                offset[0] = anchorLocation[0] + hDiff;
                offset[1] = anchorLocation[1] + vDiff - itemHeight;
                break;
            case DIRECTION_TOP_RIGHT:
                offset[0] = anchorLocation[0] - (contentViewWidth - anchorWidth + hDiff);
                offset[1] = anchorLocation[1] + vDiff - itemHeight;
                break;
            case DIRECTION_BOTTOM_LEFT:
                offset[0] = anchorLocation[0] + hDiff;
                offset[1] = anchorLocation[1] - (itemWidth + itemHeight - anchorHeight + vDiff);
                break;
            case DIRECTION_BOTTOM_RIGHT:
                offset[0] = anchorLocation[0] - (contentViewWidth - anchorWidth + hDiff);
                offset[1] = anchorLocation[1] - (itemWidth + itemHeight - anchorHeight + vDiff);
                break;
        }
        LogUtils2.d("WKFloatingMenuContainer", "计算二级面板位置-悬浮球位置-X值：" +
                offset[0] + "\t Y值：" + offset[1]);

        return offset;
    }

    /**
     * 判断菜单展开位置是否变化
     *
     * @param direction 当前菜单方向
     * @return true 代表无变化，不需要重新计算位置；false 代表变化了，需要重新计算位置。
     */
    public boolean isPositionUnchanged(WKFloatingMenuDirection direction) {
        View anchor = anchorRef != null ? anchorRef.get() : null;
        // An unusable anchor is reported as "changed", so callers recompute.
        if (anchor == null || !anchor.isAttachedToWindow() || anchor.getVisibility() != View.VISIBLE) {
            return false;
        }
        View contentView = getContentView();
        if (contentView instanceof WKFloatingMenuContentView) {
            WKFloatingMenuContentView docMenuContentView = (WKFloatingMenuContentView) contentView;

            int[] offset = computeOffset(anchor, docMenuContentView, direction);
            LogUtils2.d("WKFloatingMenuContainer", "位置校验-新-悬浮球二级面板-X值：" +
                    offset[0] + "\t Y值：" + offset[1]);

            // With no recorded position the result is false. Both axes must differ by less than 3
            // px: last (554, 300) against new (556, 302) is unchanged, but against (557, 300) it
            // has changed.
            if (lastPosition != null) {
                LogUtils2.d("WKFloatingMenuContainer", "位置校验-旧-悬浮球二级面板-X值：" +
                        lastPosition[0] + "\t Y值：" + lastPosition[1]);

                return Math.abs(lastPosition[0] - offset[0]) < 3 &&
                        Math.abs(lastPosition[1] - offset[1]) < 3;
            }
        }
        return false;
    }

    /**
     * 将类内部的触摸事件冒泡作用到Activity上
     */
    public final void dispatchTouchToActivity(MotionEvent event) {
        try {
            if (context instanceof Activity) {
                // The event is rebuilt from raw screen coordinates with a fresh timestamp and meta
                // state 0, so the Activity receives it in its own coordinate space. Contexts that
                // are not an Activity drop the event, and any exception is swallowed.
                MotionEvent ev = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        event.getAction(),
                        event.getRawX(),
                        event.getRawY(),
                        0);

                ((Activity) context).dispatchTouchEvent(ev);
                // obtain returns a pooled event, so it is recycled once dispatch returns.
                ev.recycle();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 收起悬浮球二级菜单
     */
    public void collapse() {
        WKFloatingMenuView menuView = getFloatingMenuView2();

        if (menuView != null) {
            menuView.collapseWithAnimation();

            // The 300 ms wait lets the collapse animation play before the window is removed; with
            // no menu view nothing is dismissed.
            TaskExecutor2.postDelayed(new DismissDelayTask(this), 300L);
        }
    }

    /**
     * 展开悬浮球二级菜单
     */
    public void expand() {
        View anchor = anchorRef != null ? anchorRef.get() : null;
        if (anchor == null || !anchor.isAttachedToWindow() || anchor.getVisibility() != View.VISIBLE) {
            // An unusable anchor means nothing is shown and no expand animation is scheduled.
            return;
        }

        showAt(anchor, direction);

        // The open animation is scheduled through ExpandDelayTask 10 ms after the window is shown,
        // not in the same call.
        TaskExecutor2.postDelayed(new ExpandDelayTask(this), 10);
    }

    /**
     * 移除页面，由 {@link #collapse()} 延时 300ms 后执行
     */
    public final void dismissMenu() {
        dismiss();
    }

    /**
     * 以动画展开菜单
     */
    public final void expandMenu() {
        WKFloatingMenuView menuView = getFloatingMenuView2();
        if (menuView != null) {
            menuView.expandWithAnimation();
        }
    }

    /**
     * 设置二级菜单的数据
     */
    public void setEntity(BravoRioH5ParamEntity entity) {
        this.entity = entity;
    }

    /**
     * 返回当前弹出二级菜单的数据
     */
    @Nullable
    public BravoRioH5ParamEntity getEntity() {
        return entity;
    }

    /**
     * 绑定当前菜单要绑定的悬浮球
     */
    public void setAnchorView(@NonNull View anchor) {
        this.anchorRef = new WeakReference<>(anchor);
    }

    /**
     * 设置二级菜单的展示方向
     */
    public void setDirection2(WKFloatingMenuDirection direction) {
        // The field is stored even when the content is not a WKFloatingMenuContentView; only in
        // that case is the direction also pushed to the view.
        this.direction = direction;

        if (getContentView() instanceof WKFloatingMenuContentView) {
            WKFloatingMenuContentView contentView = (WKFloatingMenuContentView) getContentView();
            contentView.setDirection(direction);
        }
    }

    /**
     * 在菜单项被点击时调用的监听方法
     */
    public void setOnMenuItemClickListener(@NonNull OnFloatingMenuItemClickListener listener) {
        // Listeners attach only if the menu view exists at call time. Item clicks go through
        // ItemClickForwarder, which collapses after delegating, and rotation removes any pending
        // auto-collapse.
        if (getFloatingMenuView2() != null) {
            getFloatingMenuView2().setOnFloatingMenuItemClickListener(new ItemClickForwarder(this, listener));
            getFloatingMenuView2().setOnFloatingMenuRotateListener(new MenuRotateListener(this));
        }
    }

    /**
     * 立即在指定位置展示
     */
    public void showAt(@NonNull View anchor, WKFloatingMenuDirection direction) {
        View contentView = getContentView();
        if (contentView instanceof WKFloatingMenuContentView) {
            try {
                WKFloatingMenuContentView docMenuContentView = (WKFloatingMenuContentView) contentView;
                // This updates the view's direction but not the direction field that expand reads.
                docMenuContentView.setDirection(direction);

                int[] offset = computeOffset(anchor, docMenuContentView, direction);
                // An exception from the show or the offset math is caught and printed, and
                // lastPosition keeps its previous value.
                showAtLocation(anchor, Gravity.NO_GRAVITY, offset[0], offset[1]);

                lastPosition = offset;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 满足展示条件时展示悬浮球二级菜单，并设置自动收起逻辑
     */
    public void showIfEligible() {
        long duration = WKConfig.getInstance().floatingMenuAutoCollapseDelay;
        // A delay of zero or less disables auto-showing; restartAutoCollapse applies the same
        // check.
        if (duration <= 0) return;

        // AutoDismissCallback runs only if the limit allows it, and the show is counted after it
        // returns.
        shouldShowAndCount(entity, new AutoDismissCallback(this, duration));
    }

    /**
     * 重新开始自动折叠逻辑
     */
    public void restartAutoCollapse() {
        long duration = WKConfig.getInstance().floatingMenuAutoCollapseDelay;
        if (duration <= 0) return;
        TaskExecutor2.removeCallbacks(collapseTask);
        expand();

        // The collapse is posted even when expand returned early because the anchor was unusable.
        TaskExecutor2.postDelayed(collapseTask, duration);
    }

    /**
     * 获取当前悬浮菜单视图
     */
    @Nullable
    public WKFloatingMenuView getFloatingMenuView2() {
        View contentView = getContentView();
        if (contentView instanceof WKFloatingMenuContentView) {
            return ((WKFloatingMenuContentView) contentView).getFloatingMenuView();
        }
        return null;
    }

    /**
     * 判断当前逻辑是否有资格显示悬浮球，并计数
     */
    public static boolean shouldShowAndCount(BravoRioH5ParamEntity entity, @Nullable Task2 call) {
        if (!isSupportedSource(entity)) {
            // A null or unsupported entity returns false and records nothing.
            return false;
        }

        String from = entity.from;

        // The source is appended to each key, so every source keeps its own count and timestamp.
        String keyShowTime = "key_floating_menu_show_times" + from;
        int showTimes = PrefsStore.getInstance().getInt(keyShowTime, 0);

        String keyShowTimestamp = "key_floating_menu_show_timestamp" + from;
        // With nothing saved, the default timestamp 0 is not today, so the stored count is treated
        // as reset.
        boolean isSameDay = DateUtils.isSameDate(
                PrefsStore.getInstance().getLong(keyShowTimestamp, 0),
                System.currentTimeMillis());

        int limit;
        if ("homepage".equals(from)) {
            limit = WKConfig.getInstance().homepageFloatingMenuShowLimit;
        } else if ("data_lib".equals(from)) {
            limit = WKConfig.getInstance().dataLibFloatingMenuShowLimit;
        } else if ("reader".equals(from)) {
            limit = WKConfig.getInstance().readerFloatingMenuShowLimit;
        } else if ("vip_tab".equals(from)) {
            limit = WKConfig.getInstance().vipTabFloatingMenuShowLimit;
        } else if ("my_tab".equals(from)) {
            limit = WKConfig.getInstance().myTabFloatingMenuShowLimit;
        } else if ("msg_tab".equals(from)) {
            limit = WKConfig.getInstance().msgTabFloatingMenuShowLimit;
        } else if ("my_upload".equals(from) || "scan_page".equals(from)) {
            limit = Integer.MAX_VALUE;
        } else {
            limit = 1;
        }

        // The limit only blocks within the same day. For example, with a limit of 2 and two shows
        // today this returns false, but the next day a stored count of 5 is ignored. A limit of 0
        // still allows the first show of each day.
        if (isSameDay && showTimes >= limit) {
            return false;
        }

        // shouldShow passes null, so checking eligibility never consumes a show. With a callback,
        // the count and timestamp are saved after call() returns, whatever the callback did.
        if (call != null) {
            call.call();

            // The first show on a new day resets the count to 1.
            PrefsStore.getInstance().saveInt(keyShowTime, isSameDay ? (showTimes + 1) : 1);
            PrefsStore.getInstance().saveLong(keyShowTimestamp, System.currentTimeMillis());
        }
        return true;
    }

    /**
     * 判断当前逻辑是否有资格显示悬浮球
     */
    public static boolean shouldShow(BravoRioH5ParamEntity entity) {
        return shouldShowAndCount(entity, null);
    }

    /**
     * 判断当前流程是否支持显示逻辑
     */
    public static boolean isSupportedSource(BravoRioH5ParamEntity entity) {
        if (entity != null) {
            String from = entity.from;
            return "homepage".equals(from) ||
                    "data_lib".equals(from) ||
                    "reader".equals(from) ||
                    "my_upload".equals(from) ||
                    "vip_tab".equals(from) ||
                    "msg_tab".equals(from) ||
                    "my_tab".equals(from) ||
                    "scan_page".equals(from);
        }
        return false;
    }

    /**
     * 创建 PopupWindow 实例
     */
    public static FloatingMenuPopup create(@NonNull Context context,
                                           @NonNull WKFloatingMenuContentView contentView) {

        FloatingMenuPopup popup = new FloatingMenuPopup(context, contentView);

        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The transparent background and outside-touchable setting let ACTION_OUTSIDE reach the
        // interceptor. Disabling clipping lets negative or off-screen offsets from computeOffset
        // place the window past the screen edges.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setClippingEnabled(false);

        popup.setTouchInterceptor(popup.touchListener);

        return popup;
    }
}
