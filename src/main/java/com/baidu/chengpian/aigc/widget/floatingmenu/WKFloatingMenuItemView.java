/*
 * Menu item view that inflates a layout holding a normal and a selected title, fills both from a
 * FloatBallMenuItemState, and loads the item's icon through Glide into a MenuIconTarget. Selecting
 * swaps which title shows and reports the item to the listener. Unless the listener says selection
 * is locked, it also schedules a ResetSelectionTask to vibrate 100 ms later. isVisible tells
 * whether the view's bounds lie within a square of FloatingMenuUtils.mediumWidth, with 8 pixels of
 * slack per edge.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import floatingmenu.FloatBallMenuItemState;
import floatingmenu.FloatingMenuUtils;

/**
 * 功能菜单项View
 */
public class WKFloatingMenuItemView extends FrameLayout {

    public static final String TAG = "WKFloatingMenuItemView";

    /**
     * One shared instance, so removeCallbacks can find and cancel the single pending vibration.
     */
    private Runnable             resetRunnable = new ResetSelectionTask(this);
    private FloatBallMenuItemState    menuItemConfig;
    private WKTextView           normalTitleView;
    private WKTextView           selectedTitleView;
    private OnSelectedMenuItemChangeListener selectionListener;

    public WKFloatingMenuItemView(@NonNull final Context context) {
        this(context, null);
    }

    public WKFloatingMenuItemView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKFloatingMenuItemView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKFloatingMenuItemView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Static accessor used by MenuIconTarget; returns null if the layout lacks the selected title
     * id.
     */
    public static WKTextView getSelectedTitleView(WKFloatingMenuItemView view) {
        return view.selectedTitleView;
    }

    // init
    public void init(@NonNull final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the children, so the lookups below find them.
        inflater.inflate(R.layout.view_floating_menu_item, this);
        normalTitleView = findViewById(R.id.wtv_title_normal);
        selectedTitleView = findViewById(R.id.wtv_title_selected);
    }

    // set listener
    public void setOnSelectedMenuItemChangeListener(@NonNull final OnSelectedMenuItemChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    // 加载图标
    private void loadIcon(@NonNull final String iconUrl) {
        try {
            // Request scaled to an 18 dp square; the result goes only to the selected title
            // through a new MenuIconTarget.
            final com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide
                    .with(getContext())
                    .asDrawable()
                    .load(iconUrl)
                    .override(DeviceUtils2.dpToPxGlobal(18));
            com.bumptech.glide.RequestBuilder<Drawable> drawableRequestBuilder =
                    requestBuilder
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL));
            drawableRequestBuilder.into(new MenuIconTarget(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 数据注入
    public void setMenuItemConfig(@NonNull final FloatBallMenuItemState menuItemConfig) {
        this.menuItemConfig = menuItemConfig;
        // Rebuilds titles and icon on every call; a config whose menuItem is null leaves the
        // previous content as it was.
        refreshContent();
    }

    // 刷新内容
    private void refreshContent() {
        if (this.menuItemConfig == null || this.menuItemConfig.menuItem == null) {
            return;
        }
        try {
            final String mTitle = this.menuItemConfig.menuItem.mTitle;
            normalTitleView.setText(mTitle);
            int margin = DeviceUtils2.dpToPxGlobal(12);
            // Titles under 4 characters get no side margins, others 12 dp per side; e.g. a
            // 2-character title gets 0, a 5-character one 12 dp left and right; an empty title
            // counts as long.
            final boolean isShortTitle = !TextUtils.isEmpty(mTitle) && mTitle.length() < 4;
            // The cast assumes a ConstraintLayout parent; if it fails, the exception is caught and
            // the margins stay unchanged, while the selected title and icon are still set below.
            final MarginLayoutParams  params = (ConstraintLayout.LayoutParams) normalTitleView.getLayoutParams();
            params.setMargins(isShortTitle ? 0 : margin, 0, isShortTitle ? 0 : margin, 0);
            normalTitleView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        selectedTitleView.setText(this.menuItemConfig.menuItem.mTitle);

        // An empty icon URL starts no request, so an icon loaded earlier stays on the selected
        // title.
        if (!TextUtils.isEmpty(this.menuItemConfig.menuItem.mIcon)) {
            loadIcon(this.menuItemConfig.menuItem.mIcon);
        }
    }

    // 选中态赋值
    @Override
    public void dispatchSetSelected(final boolean selected) {
        super.dispatchSetSelected(selected);
        if (selected) {
            normalTitleView.setVisibility(GONE);
            selectedTitleView.setVisibility(VISIBLE);
            if (this.selectionListener != null) {
                // Cancel-then-post makes repeated selections within 100 ms give one vibration;
                // when locked nothing is scheduled, but the listener is still notified.
                if (!this.selectionListener.isSelectionLocked()) {
                    removeCallbacks(resetRunnable);
                    postDelayed(resetRunnable, 100);
                }
                this.selectionListener.onItemSelected(this);
            }
        } else {
            selectedTitleView.setVisibility(GONE);
            normalTitleView.setVisibility(VISIBLE);
            // Deselecting within 100 ms cancels the pending vibration.
            removeCallbacks(resetRunnable);
        }
    }

    public FloatBallMenuItemState getMenuItemConfig() {
        return menuItemConfig;
    }

    /**
     * 该方法用于判断自己是否在边框内
     * @return 是否在边框内
     */
    public boolean isVisible() {
        // Position is in parent coordinates; e.g. with size 300 and width 100, x = 205 gives a
        // right edge of 305, within 308, so visible, while x = -9 is not.
        final float size = FloatingMenuUtils.mediumWidth;
        // 获取子view视图的的width/height，getWidth()/getHeight()在onMeasure之后即可得到，和在哪画出来无关
        float childViewWidth = this.getWidth();
        float childViewHeight = this.getHeight();

        // 获取子view视图相对自身点的坐标的，getX()/getY()相对父容器点的坐标
        float x = this.getX();
        float y = this.getY();
        // 判断移出父容器区域的情况
        boolean isVisible = true;
        // 视图超出父容器的区域情况
        if (x < -8) {//左移出去,
            isVisible = false;
        } else if (x + childViewWidth > size + 8) {//右移出去
            isVisible = false;
        } else if (y < -8) {
            isVisible = false;
        } else if (y + childViewHeight > size + 8) {
            isVisible = false;
        }
        if (this.menuItemConfig != null && this.menuItemConfig.menuItem != null) {
            // Logs every call's values, but only when a menu item is set.
            LogUtils2.d(TAG, this.menuItemConfig.menuItem.mTitle + "\t visible:" + isVisible +
                    "\t size:" + size +
                    "\t x:" + x + " y:" + y +
                    "\t w:" + childViewWidth + " h:" + childViewHeight);
        }

        return isVisible;
    }

    /**
     * Receives each item as it becomes selected; isSelectionLocked is asked first and only decides
     * whether the vibration is scheduled.
     */
    public interface OnSelectedMenuItemChangeListener {

        void onItemSelected(@NonNull final WKFloatingMenuItemView itemView);

        boolean isSelectionLocked();

    }
}
