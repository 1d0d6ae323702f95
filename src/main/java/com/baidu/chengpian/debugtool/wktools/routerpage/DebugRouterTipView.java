/*
 * A transparent dialog that shows one line of text for a router entity. It shows the entity's tip
 * when that is non-empty, otherwise its title and router on two lines, and "暂无" when there is no
 * entity. The text is set once, during construction.
 */
package com.baidu.chengpian.debugtool.wktools.routerpage;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.chengpian.debugtool.R;

/**
 * 快捷路由提示语
 */
public class DebugRouterTipView extends Dialog {

    /**
     * Assigned before init runs, because init reads it.
     */
    public DebugRouterEntity mEntity;

    public DebugRouterTipView(Context context, DebugRouterEntity entity) {
        super(context, R.style.TransparentDialog);
        mEntity = entity;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.item_debug_router_item_tip);

        TextView tv = findViewById(R.id.debug_tools_tip_tv);
        // If the entity has neither a tip nor a title, the text view keeps whatever the layout
        // gives it.
        if (mEntity != null) {
            if (!TextUtils.isEmpty(mEntity.tip)) {
                tv.setText(mEntity.tip);
            } else if (!TextUtils.isEmpty(mEntity.title)) {
                tv.setText(mEntity.title + "\n" + mEntity.router);
            }
        } else {
            tv.setText("暂无");
        }
    }

}
