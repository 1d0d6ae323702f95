/*
 * A web view that routes every action mode callback through ActionModeCallbackWrapper before
 * starting it, so long-press text selection gets the wrapper's menu handling.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;

/**
 * 长按文本时文本菜单自定义
 */
public class SelfDefActionWebView extends HadesWebview {

    public SelfDefActionWebView(Context context) {
        super(context);
    }

    public SelfDefActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfDefActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(wrapCallback(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The typed overload is wrapped as well, so both entry points get the same menu handling.
        return super.startActionMode(wrapCallback(callback), type);
    }

    private ActionMode.Callback wrapCallback(ActionMode.Callback callback) {
        // A new wrapper is made for each action mode start, and no wrapper is kept between starts.
        return new ActionModeCallbackWrapper(this, callback);
    }

}
