/*
 * Hosts the floating ball menu: it inflates a layout holding the menu view, a center icon and a
 * cover image, builds at most eight item views from the menu list in docParams, and anchors the
 * menu to a corner with a cover bitmap flipped to match. Each item view carries a
 * FloatBallMenuItemState whose index is its fixed slot among the views and whose position is the
 * mMenuList entry it currently shows. Selection reaches MenuItemSelectListener, which calls
 * rotateMenuItems and later reportNeighborItems; both read docParams and menuItemViews. initViews
 * runs from the constructor, so views and the cover bitmap exist before setDirection or
 * setBravoRioParams.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FloatBallMenuBean;

import com.bumptech.glide.Glide;

import account.AccountManager;

import floatingmenu.FloatBallMenuItemState;
import floatingmenu.FloatingMenuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了 `WKFloatingMenuView` 和 `WKFloatingMenuItemView` 。
 */
public class WKFloatingMenuContentView extends FrameLayout {
    /**
     * Caps the number of item views; entries past this count are only reached when rotation
     * reassigns views.
     */
    public final static int MAX_MENU_ITEM_VIEW_COUNT = 8;

    // ================== Views ==================
    public List<WKFloatingMenuItemView> menuItemViews = new ArrayList<>();

    public WKFloatingMenuDirection direction;

    public WKFloatingMenuView floatingMenuView;
    public WKImageView coverView;
    public ImageView centerIcon;
    public Bitmap coverBitmap;

    // 选中菜单项后置为 false
    public boolean menuEnabled = true;

    public BravoRioH5ParamEntity docParams;

    /**
     * One instance is shared by every item view created here, and it calls back into this view on
     * selection.
     */
    public WKFloatingMenuItemView.OnSelectedMenuItemChangeListener itemChangeListener
            = new MenuItemSelectListener(this);

    public Context context;


    public WKFloatingMenuContentView(@NonNull Context context) {
        this(context, null);
    }

    public WKFloatingMenuContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKFloatingMenuContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKFloatingMenuContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Stored before initViews runs, because initViews reads this.context to decode the cover
        // bitmap.
        this.context = context;
        initViews(context);
    }

    /**
     * 判断菜单数据是否包含至少一项
     */
    public static boolean checkFloatingMenuItemsData(BravoRioH5ParamEntity params) {
        if (params != null) {
            List<FloatBallMenuBean.FBMenuItem> menuList = params.mMenuList;
            if (menuList != null && menuList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 预加载菜单子项的图标
     */
    public static void preloadMenuIcons(BravoRioH5ParamEntity params) {
        if (params != null && params.mMenuList != null) {
            for (FloatBallMenuBean.FBMenuItem menuItem : params.mMenuList) {
                if (!TextUtils.isEmpty(menuItem.mIcon)) {
                    // Uses the application context from AccountManager because this static method
                    // has no view; it warms Glide's cache for each non-empty icon URL.
                    Glide.with(AccountManager.getInstance().getAppProvider().getAppContext()).load(menuItem.mIcon).preload();
                }
            }
        }
    }

    /**
     * 判断坐标点是否落在菜单区域内
     *
     * @return true: 坐标点被菜单包围
     */
    public boolean containsPoint(float x, float y) {
        try {
            int top = floatingMenuView.getTop();
            int left = floatingMenuView.getLeft();
            int width = floatingMenuView.getWidth();
            int height = floatingMenuView.getHeight();

            // 整个容器（本View）相对父布局的坐标信息
            int containerLeft = getLeft();
            int containerTop = getTop();

            // 坐标点相对容器的位置
            float relatedX = x - containerLeft;
            // x and y are in the parent's coordinates; subtracting this container's offset moves
            // them into the space of floatingMenuView's bounds.
            float relatedY = y - containerTop;

            // Edges count as inside. Example: container left 100, menu left 20, width 200; x 150
            // gives relatedX 50, which lies within 20..220.
            if (relatedX >= left && relatedX <= left + width && relatedY >= top && relatedY <= top + height) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception makes the point count as outside.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新菜单整体显示布局，包括位置、宽高等
     */
    public final void updateMenuLayout() {
        try {
            int parentId = R.id.v_floating_menu_container;
            int childId = R.id.v_floating_menu;
            ConstraintLayout containerView = (ConstraintLayout) findViewById(parentId);
            ConstraintSet set = new ConstraintSet();
            // Cloning keeps the container's other constraints, and clear then drops only the
            // menu's old anchors, so a direction change leaves none behind.
            set.clone(containerView);
            set.clear(childId);
            // Width and height are both mediumWidth, so the menu is square.
            set.constrainWidth(childId, FloatingMenuUtils.mediumWidth);
            set.constrainHeight(childId, FloatingMenuUtils.mediumWidth);

            // Every corner uses the same top margin; the direction only picks the horizontal
            // anchor and the cover flip.
            int verticalMargin = FloatingMenuUtils.smallItemSize;
            // direction must be set first; a null direction throws here, the catch swallows it,
            // and nothing is applied.
            switch (direction) {
                case DIRECTION_TOP_LEFT:
                    set.connect(childId, ConstraintSet.START, parentId, ConstraintSet.START);
                    set.connect(childId, ConstraintSet.TOP, parentId, ConstraintSet.TOP, verticalMargin);
                    // Flip pattern: top-left flips both axes, top-right vertical only, bottom-left
                    // horizontal only, and bottom-right uses the cover as decoded.
                    Bitmap bitmap = flipBitmap(coverBitmap, true, true);
                    coverView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    break;
                case DIRECTION_TOP_RIGHT:
                    set.connect(childId, ConstraintSet.END, parentId, ConstraintSet.END);
                    set.connect(childId, ConstraintSet.TOP, parentId, ConstraintSet.TOP, verticalMargin);
                    bitmap = flipBitmap(coverBitmap, false, true);
                    coverView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    break;
                case DIRECTION_BOTTOM_LEFT:
                    set.connect(childId, ConstraintSet.START, parentId, ConstraintSet.START);
                    set.connect(childId, ConstraintSet.TOP, parentId, ConstraintSet.TOP, verticalMargin);
                    bitmap = flipBitmap(coverBitmap, true, false);
                    coverView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    break;
                case DIRECTION_BOTTOM_RIGHT:
                    set.connect(childId, ConstraintSet.END, parentId, ConstraintSet.END);
                    set.connect(childId, ConstraintSet.TOP, parentId, ConstraintSet.TOP, verticalMargin);
                    coverView.setBackground(new BitmapDrawable(context.getResources(), coverBitmap));
                    break;
            }

            set.applyTo(containerView);
            TransitionManager.beginDelayedTransition(containerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按水平/垂直方向翻转位图
     */
    public final Bitmap flipBitmap(@NonNull Bitmap bitmap, boolean horizontal, boolean vertical) {
        try {
            Canvas canvas = new Canvas();
            // Draws into a new ARGB_8888 bitmap of the same size and leaves the source bitmap
            // unchanged.
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(outBitmap);
            Matrix matrix = new Matrix();
            matrix.postScale(horizontal ? -1 : 1, vertical ? -1 : 1);
            // A scale of -1 mirrors around the origin and pushes pixels to negative coordinates;
            // the translate by the width or height moves them back. Example: width 100,
            // horizontal: x 10 becomes -10, then 90.
            matrix.postTranslate(horizontal ? bitmap.getWidth() : 0, vertical ? bitmap.getHeight() : 0);
            canvas.drawBitmap(bitmap, matrix, null);
            return outBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public WKFloatingMenuView getFloatingMenuView() {
        return floatingMenuView;
    }

    public final void initViews(@NonNull Context context) {
        // Inflating with this view as the parent attaches the layout's children here, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.view_floating_menu_content, this);
        floatingMenuView = (WKFloatingMenuView) findViewById(R.id.v_floating_menu);
        centerIcon = (ImageView) findViewById(R.id.iv_floating_menu_item_center);
        coverView = (WKImageView) findViewById(R.id.v_floating_menu_cover);

        // Decoded once and reused by every later updateMenuLayout call.
        coverBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_floating_menu_cover);
    }

    /**
     * 创建浮动球菜单的子项，每次最多包含8项
     */
    public final void createMenuItemViews() {
            // 插入菜单子项
        if (docParams != null && docParams.mMenuList != null) {
                // Only the first entries get views; for example, 12 entries create 8 views for
                // entries 0 to 7.
                int count = Math.min(MAX_MENU_ITEM_VIEW_COUNT, docParams.mMenuList.size());
                for (int i = 0; i < count; i++) {
                    FloatBallMenuBean.FBMenuItem menuItem = docParams.mMenuList.get(i);
                    WKFloatingMenuItemView itemView = new WKFloatingMenuItemView(context);


                    FloatBallMenuItemState config = new FloatBallMenuItemState();
                    // index and position start equal; index stays fixed as the view's slot, while
                    // rotateMenuItems changes position.
                    config.index = i;
                    config.position = i;
                    config.menuItem = menuItem;
                    // Writes the starting slot into the entry itself, and statistics send it as
                    // "order".
                    menuItem.mOrder = i;

                    itemView.setMenuItemConfig(config);
                    itemView.setOnSelectedMenuItemChangeListener(itemChangeListener);

                    menuItemViews.add(itemView);
                }

                floatingMenuView.addMenuItemViews(menuItemViews);
                // Called after the items are added so they draw beneath the center icon.
                floatingMenuView.bringChildToFront(centerIcon);
            }
    }

    public final void reportMenuItemStatistics(@NonNull FloatBallMenuBean.FBMenuItem item) {
        // docParams.from selects at most one page-specific event, and an unmatched source sends
        // none of them; my_upload sends only the action type.
        if ("homepage".equals(docParams.from)) {
            BdStatisticsService.getInstance().sendEventWithParams("8054", WKConfig.getInstance().extraData,
                    "act_id", "8054",
                    "menuID", item.mMenuId,
                    "title", item.mTitle,
                    "order", item.mOrder,
                    "type", item.mAction);
        } else if ("data_lib".equals(docParams.from)) {
            BdStatisticsService.getInstance().sendEventWithParams("8056", WKConfig.getInstance().extraData,
                    "act_id", "8056",
                    "menuID", item.mMenuId,
                    "title", item.mTitle,
                    "order", item.mOrder,
                    "type", item.mAction);
        } else if ("reader".equals(docParams.from)) {
            BdStatisticsService.getInstance().sendEventWithParams("8058", WKConfig.getInstance().extraData,
                    "act_id", "8058",
                    "menuID", item.mMenuId,
                    "title", item.mTitle,
                    "order", item.mOrder,
                    "type", item.mAction);
        } else if ("my_upload".equals(docParams.from)) {
            BdStatisticsService.getInstance().sendEvent("8099", "act_id", "8099",
                    "type", item.mAction);
        }

        // Sent for every item whatever the source, with the source and the VIP flag as 1 or 0.
        BdStatisticsService.getInstance().sendEventWithParams("8406", WKConfig.getInstance().extraData,
                "act_id", "8406",
                "menuID", item.mMenuId,
                "title", item.mTitle,
                "order", item.mOrder,
                "type", item.mAction,
                "from", docParams.from,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    /**
     * 上报选中项及其可见的相邻项
     */
    public final void reportNeighborItems(@NonNull WKFloatingMenuItemView selectedItemView) {
        if (checkFloatingMenuItemsData(docParams)) {
            int menuItemCount = docParams.mMenuList.size();
            int menuItemViewCount = menuItemViews.size();

            FloatBallMenuItemState config = selectedItemView.getMenuItemConfig();
            int position = config.position;
            int index = config.index;
            // Skips reporting when the stored position or index is past the current list or view
            // count.
            if (position >= menuItemCount || index >= menuItemViewCount) {
                return;
            }

            FloatBallMenuBean.FBMenuItem menuItem = docParams.mMenuList.get(position);
            reportMenuItemStatistics(menuItem);
            if (menuItemCount > 1) {
                // The left neighbour wraps in both view slots and entries: with 8 views, index 0
                // checks view 7, and with 12 entries, position 0 reports entry 11. It is reported
                // only if that view is visible.
                if (menuItemViews.get((index - 1 + menuItemViewCount) % menuItemViewCount).isVisible()) {
                    int p = (position - 1 + menuItemCount) % menuItemCount;
                    menuItem = docParams.mMenuList.get(p);
                    reportMenuItemStatistics(menuItem);
                }
            }
            // Requires more than two entries because with two, the left and right neighbours are
            // the same entry: (p-1+2)%2 equals (p+1)%2.
            if (menuItemCount > 2) {
                if (menuItemViews.get((index + 1) % menuItemViewCount).isVisible()) {
                    int p = (position + 1) % menuItemCount;
                    menuItem = docParams.mMenuList.get(p);
                    reportMenuItemStatistics(menuItem);
                }
            }
        }
    }

    /**
     * 以选中项为基准，重新分配各菜单子项对应的数据
     */
    public final void rotateMenuItems(@NonNull WKFloatingMenuItemView selectedItemView) {
        if (checkFloatingMenuItemsData(docParams)) {
            int menuItemCount = docParams.mMenuList.size();
            int menuItemViewCount = menuItemViews.size();

            FloatBallMenuItemState config = selectedItemView.getMenuItemConfig();
            int currentIndex = config.index;
            int currentPosition = config.position;

            // Walks every view, starting three slots before the selected one, and gives
            // consecutive entries to consecutive slots. At i=3 the selected view keeps its own
            // entry.
            for (int i = 0; i < menuItemViews.size(); i++) {
                // Adding the count once keeps the sum non-negative for three or more entries,
                // since the smallest offset is -3. Example: 12 entries, 8 views, selected index 2
                // at position 10: i=0 gives view 7 entry 7, and i=7 gives view 6 entry 2.
                int position = (currentPosition + i - 3 + menuItemCount) % menuItemCount;
                FloatBallMenuBean.FBMenuItem menuItem = docParams.mMenuList.get(position);

                int index = (currentIndex + i - 3 + menuItemViewCount) % menuItemViewCount;
                WKFloatingMenuItemView menuItemView = menuItemViews.get(index);

                // update item configs
                FloatBallMenuItemState newConfig = menuItemView.getMenuItemConfig();
                // index is left as it was; only position and menuItem move with the rotation.
                newConfig.position = position;
                newConfig.menuItem = menuItem;
                menuItemView.setMenuItemConfig(newConfig);
            }
        }
    }

    public void setDirection(WKFloatingMenuDirection direction) {
        // Stored before updateMenuLayout, which switches on this field.
        this.direction = direction;

        this.floatingMenuView.setDirection(direction);

        updateMenuLayout();
    }

    public void setBravoRioParams(BravoRioH5ParamEntity params) {
        this.docParams = params;

        // Item views are built only here, and each call appends to menuItemViews.
        createMenuItemViews();
    }
}
