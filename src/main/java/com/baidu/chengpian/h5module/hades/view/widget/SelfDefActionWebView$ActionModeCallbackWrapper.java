/*
 * Wraps a web view's text-selection action mode callback. The wrapped callback still creates,
 * prepares and destroys the menu, but every item it adds is hidden and every item click is
 * consumed, so the selection shows no usable menu actions.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * 长按菜单包装类
 */
class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    private final ActionMode.Callback delegate;
    private final SelfDefActionWebView webView;

    public ActionModeCallbackWrapper(SelfDefActionWebView webView, ActionMode.Callback callback) {
        this.webView = webView;
        this.delegate = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        delegate.onPrepareActionMode(mode, menu);
        // Runs after the delegate so items it just added are hidden too.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);//菜单显隐
        }

        // Returning true marks the menu as updated whatever the delegate returned.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Never forwarded to the delegate, so no item click reaches it.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        // Placement comes from the Callback2 default, not from the delegate.
        super.onGetContentRect(mode, view, outRect);
    }
}
