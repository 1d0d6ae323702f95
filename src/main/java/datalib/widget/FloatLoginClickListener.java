/*
 * Click listener that forwards each click to DataLibFloatLoginView.openLogin, with the Context
 * captured at construction and the clicked view.
 */
package datalib.widget;

import com.baidu.datalib.list.view.DataLibFloatLoginView;

/**
 * 浮动登录视图点击监听器。
 */
public final class FloatLoginClickListener implements android.view.View.OnClickListener {
    public final DataLibFloatLoginView floatLoginView;
    public final android.content.Context context;

    public FloatLoginClickListener(DataLibFloatLoginView view, android.content.Context ctx) {
        floatLoginView = view;
        context = ctx;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The stored context is used, not v.getContext().
        floatLoginView.openLogin(context, v);
    }
}
