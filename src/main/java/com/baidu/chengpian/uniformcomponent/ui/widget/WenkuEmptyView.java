/*
 * A RelativeLayout that inflates layout_empty_view into itself in every constructor and keeps the
 * constructing context in a public field.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.chengpian.uniformcomponent.R;

public class WenkuEmptyView extends RelativeLayout {

    public Context context;

    public WenkuEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public WenkuEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WenkuEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated views as children of this layout instead
        // of leaving them detached.
        inflate(context, R.layout.layout_empty_view, this);
    }

}
