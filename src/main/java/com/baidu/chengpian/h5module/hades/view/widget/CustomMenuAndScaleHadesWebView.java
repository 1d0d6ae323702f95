package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pinch-zoomable page whose text-selection menu shows only the listed entries (for example
 * copy and select all) and hides the rest.
 */
public class CustomMenuAndScaleHadesWebView extends ScaleWebview {
    private List<String> retainedMenuItems = new ArrayList<>();
    private List<String> customMenuItems = new ArrayList<>();

    public CustomMenuAndScaleHadesWebView(Context context) {
        super(context);
    }

    public CustomMenuAndScaleHadesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMenuAndScaleHadesWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies both lists; a null list counts as empty.
     */
    public void initMenuList(List<String> retained, List<String> custom) {
        retainedMenuItems = retained == null ? new ArrayList<>() : new ArrayList<>(retained);
        customMenuItems = custom == null ? new ArrayList<>() : new ArrayList<>(custom);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(new MenuFilter(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(new MenuFilter(callback), type);
    }

    private boolean isListed(MenuItem item) {
        CharSequence title = item == null ? null : item.getTitle();
        return title != null && (retainedMenuItems.contains(title.toString())
                || customMenuItems.contains(title.toString()));
    }

    private class MenuFilter extends ActionMode.Callback2 {
        private final ActionMode.Callback wrapped;

        MenuFilter(ActionMode.Callback wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return wrapped.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            wrapped.onPrepareActionMode(mode, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(isListed(item));
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return wrapped.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            wrapped.onDestroyActionMode(mode);
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            if (wrapped instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) wrapped).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }
    }
}
