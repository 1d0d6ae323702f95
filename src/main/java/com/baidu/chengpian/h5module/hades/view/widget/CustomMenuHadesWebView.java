/*
 * A WebView that wraps every text-selection ActionMode callback so the selection menu shows only
 * configured retained titles plus appended custom titles, and reports shown items, clicks and menu
 * teardown to an ActionSelectListener. initMenuList should run before a selection starts: while
 * both lists are null, prepare hides every item. A touch-down asks the nearest scrollable ancestor
 * not to intercept, and horizontal overscroll lets it intercept again, so sideways swipes reach an
 * outer pager or scroller only once the page hits its edge. Scroll changes are sorted into bottom,
 * top or ordinary and sent to an OnScrollChangeListener.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可自定义文本选择菜单的 WebView：在系统选择菜单中追加自定义菜单项，只显示保留的和自定义的菜单项，
 * 并在触摸和越界滑动时控制外层可滚动父容器是否拦截事件。
 */
public class CustomMenuHadesWebView extends HadesWebview {
    /**
     * 系统“复制”菜单的标题，用来取得系统菜单的 groupId，自定义菜单项加入同一组
     */
    private final String COPY_MENU_TITLE = "复制";

    // 向上查找可滚动父容器的层数
    private int parentSearchDepth = 3;

    // 添加了自定义菜单的 ActionMode，点击自定义菜单后用于结束选择
    private ActionMode actionMode;

    // 选中之后操作内容监听器
    private ActionSelectListener actionSelectListener;
    // 自定义菜单webView滑动changed监听
    private OnScrollChangeListener scrollChangeListener;

    // 保留按钮
    private List<String> retainedMenuItems;
    // 自定义按钮
    private List<String> customMenuItems;


    public CustomMenuHadesWebView(Context context) {
        super(context);
    }

    public CustomMenuHadesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMenuHadesWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroy() {
        // Listeners are dropped after the base teardown, and every later callback path checks them
        // for null first.
        super.destroy();
        actionSelectListener = null;
        scrollChangeListener = null;
    }

    /**
     * Finds the group id of the item titled as COPY_MENU_TITLE (the last match wins, 0 if none)
     * and appends each custom title to that group with item id 0. Each item is tagged with an
     * Intent whose component names this app's package; onPrepareActionMode uses that tag to tell
     * these items from other items with id 0. The mode is kept so dismissActionMode can finish it.
     * Nothing happens when mode or customMenuItems is null.
     */
    private ActionMode addCustomMenuItems(ActionMode mode) {
        if (mode != null) {
            if (customMenuItems != null) {
                Menu menu = mode.getMenu();
                int originMenuGroupId = 0;
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (COPY_MENU_TITLE.equals(item.getTitle())) {
                        originMenuGroupId = item.getGroupId();
                    }
                }
                int length = customMenuItems.size();
                for (int i = 0; i < length; i++) {
                    Intent intent = new Intent();
                    // The class name is empty because only the package name of this component is
                    // compared later.
                    ComponentName componentName = new ComponentName(getContext().getPackageName(), "");
                    intent.setComponent(componentName);
                    menu.add(originMenuGroupId, 0, 0, customMenuItems.get(i)).setIntent(intent);
                }
                this.actionMode = mode;
            }
        }
        return mode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads wrap the callback, so every selection mode started by this view goes
        // through ActionCallbackWrapper.
        callback = wrapCallback(callback);
        return super.startActionMode(callback);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        callback = wrapCallback(callback);
        return super.startActionMode(callback, type);
    }

    private ActionMode.Callback wrapCallback(ActionMode.Callback callback) {
        return new ActionCallbackWrapper(this, callback);
    }

    /**
     * Walks up the ancestors and returns the first ViewPager, ScrollView, HorizontalScrollView or
     * GridView. depth drops by one per level and the walk returns null below zero, so depth 3
     * checks up to four ancestors: levels at depth 3, 2, 1 and 0, then null at -1.
     */
    private ViewParent findScrollableParent(View view, int depth) {
        if (depth < 0) {
            return null;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        }
        if (parent instanceof ViewPager || parent instanceof ScrollView ||
                parent instanceof HorizontalScrollView || parent instanceof GridView) {
            return parent;
        }
        if (parent instanceof View) {
            return findScrollableParent((View) parent, --depth);
        }
        // A parent that is not a View, such as the view root, is returned itself, so the caller
        // still gets a non-null parent.
        return parent;
    }

    /**
     * Both lists are rebuilt as new ArrayLists holding copies of the given elements, and a null
     * argument leaves an empty list.
     */
    public void initMenuList(List<String> ret, List<String> custom) {
        retainedMenuItems = new ArrayList<>();
        if (ret != null) {
            retainedMenuItems.addAll(ret);
        }
        customMenuItems = new ArrayList<>();
        if (custom != null) {
            customMenuItems.addAll(custom);
        }
    }

    private boolean isKnownMenuItem(MenuItem item) {
        // A null item is looked up under an empty title; titles are matched with equals against
        // both lists.
        CharSequence title = item == null ? "" : item.getTitle();
        return (retainedMenuItems != null && retainedMenuItems.contains(title))
                || (customMenuItems != null && customMenuItems.contains(title));
    }

    // 销毁webView自带的ActionMode
    private void dismissActionMode() {
        // actionMode is set only in addCustomMenuItems; clearing it keeps a second call from
        // finishing the same mode again.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX means the horizontal scroll hit its limit, so the ancestor may take the rest of
        // the swipe.
        if (clampedX) {
            ViewParent parent = findScrollableParent(this, parentSearchDepth);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            // Content height is scaled to view pixels before comparing. Example: content 2000 at
            // scale 1.5 gives 3000; height 800 plus scrollY 2195 gives 2995; the difference 5 is
            // under 10, so bottom is reported. Bottom is checked before top, and a page shorter
            // than the view at scrollY 0 reports top.
            if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY()))
                    < 10) {
                scrollChangeListener.onScrollToBottom(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                scrollChangeListener.onScrollToTop(l, t, oldl, oldt);
            } else {
                scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Blocking interception on ACTION_DOWN keeps the gesture in the WebView until
        // onOverScrolled releases it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = findScrollableParent(this, parentSearchDepth);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置选中之后的点击事件
     */
    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        this.actionSelectListener = actionSelectListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /**
     * 对 ActionMode.Callback2 封装扩展
     */
    private class ActionCallbackWrapper extends ActionMode.Callback2 {

        private final ActionMode.Callback wrappedCallback;
        private final CustomMenuHadesWebView webView;

        public ActionCallbackWrapper(CustomMenuHadesWebView webView, ActionMode.Callback callback) {
            this.webView = webView;
            this.wrappedCallback = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return wrappedCallback.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // A custom title notifies the listener, finishes the mode and consumes the click
            // without reaching the wrapped callback. Exceptions from the listener or finish are
            // printed and the click is still consumed. Other non-empty titles notify the listener
            // and then go to the wrapped callback; null or empty titles go straight to it.
            if (item != null && !TextUtils.isEmpty(item.getTitle())) {
                String title = item.getTitle().toString();
                if (customMenuItems != null && customMenuItems.contains(title)) {
                    try {
                        if (actionSelectListener != null) {
                            actionSelectListener.onMenuItemSelected(title);
                        }
                        dismissActionMode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    if (actionSelectListener != null) {
                        actionSelectListener.onMenuItemSelected(title);
                    }
                    return wrappedCallback.onActionItemClicked(mode, item);
                }
            }
            return wrappedCallback.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The listener hears of teardown before the wrapped callback runs.
            if (actionSelectListener != null) {
                actionSelectListener.onActionModeDestroyed();
            }
            wrappedCallback.onDestroyActionMode(mode);
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            // Delegating the content rect keeps the floating toolbar placed by the wrapped
            // callback when it supports Callback2.
            if (wrappedCallback instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) wrappedCallback).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The wrapped callback fills the menu first and its return value is ignored; this
            // method always returns true.
            wrappedCallback.onPrepareActionMode(mode, menu);
            addCustomMenuItems(mode);
            // Unknown titles are hidden. A known item with id 0 shows only if its Intent names
            // this app's package. A known item with another id is a retained item and is shown.
            // Each shown item is reported to the listener on every prepare.
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (!isKnownMenuItem(item)) {
                    item.setVisible(false);
                } else {
                    // 自定义菜单项的 itemId 为 0，且带有指向本应用包名的 Intent
                    if (item.getItemId() == Menu.NONE) {
                        Intent intent = item.getIntent();
                        ComponentName componentName = intent == null ? null : intent.getComponent();
                        if (componentName != null && webView.getContext().getPackageName().equals(componentName.getPackageName())) {
                            item.setVisible(true);
                            if (actionSelectListener != null) {
                                actionSelectListener.onMenuItemShown(item.getTitle().toString());
                            }
                        } else {
                            item.setVisible(false);
                        }
                    } else {
                        item.setVisible(true);
                        if (actionSelectListener != null) {
                            actionSelectListener.onMenuItemShown(item.getTitle().toString());
                        }
                    }
                }
            }
            return true;
        }

    }

    /**
     * 选择的内容条目监听，在点击了菜单之后会相应，
     * 之后的数据处理可以在回掉中处理。
     */
    public interface ActionSelectListener {

        /**
         * Called for each visible item on every prepare, so the same title can be reported many
         * times.
         */
        void onMenuItemShown(String title);

        /**
         * MenuItem事件
         */
        void onMenuItemSelected(String title);

        /**
         * ActionMode销毁
         */
        default void onActionModeDestroyed() {
        }
    }

    /**
     * 自定义WebView的Change
     */
    public interface OnScrollChangeListener {

        /**
         * 滑动到顶部
         */
        default void onScrollToTop(int l, int t, int oldl, int oldt) {

        }

        /**
         * 滑动到底部
         */
        default void onScrollToBottom(int l, int t, int oldl, int oldt) {

        }

        /**
         * Only this method must be implemented; top and bottom default to doing nothing.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
