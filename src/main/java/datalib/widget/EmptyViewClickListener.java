/*
 * Click listener that forwards each click to DataLibEmptyView.onButtonClick, with the Context
 * captured at construction and the clicked view.
 */
package datalib.widget;

import com.baidu.datalib.list.view.DataLibEmptyView;

/**
 * 空态视图点击监听器。
 */
public final class EmptyViewClickListener implements android.view.View.OnClickListener {
    public final DataLibEmptyView emptyView;
    public final android.content.Context context;

    public EmptyViewClickListener(DataLibEmptyView view, android.content.Context ctx) {
        emptyView = view;
        context = ctx;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The context stored when the listener was built is used, not one taken from v.
        emptyView.onButtonClick(context, v);
    }
}
