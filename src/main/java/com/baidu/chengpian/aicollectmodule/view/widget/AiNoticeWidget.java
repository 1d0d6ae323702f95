/*
 * Shows a dismissible banner with a fixed message asking the user to enable a permission in system
 * settings. Both constructors inflate the layout into this FrameLayout and route clicks to one
 * handler. The close icon hides the inner root layout, and a tap on that layout opens notification
 * settings through PermissionsChecker.
 */
package com.baidu.chengpian.aicollectmodule.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.aicollectmodule.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class AiNoticeWidget extends FrameLayout implements View.OnClickListener {
    public Context context;
    public WKTextView messageView;
    public ImageView closeButton;
    public LinearLayout rootView;

    public AiNoticeWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AiNoticeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the returned view is this widget and the lookups search its
        // newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ai_notice_widget, this, true);
        messageView = view.findViewById(R.id.tv_broadcast_info);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        rootView = view.findViewById(R.id.root_view);
        rootView.setOnClickListener(this);

        // This must come after messageView is assigned, since refresh writes to it.
        refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Only the inflated inner layout is hidden; the FrameLayout itself keeps its
            // visibility.
            rootView.setVisibility(View.GONE);
        } else if (id == R.id.root_view) {
            PermissionsChecker.getInstance().openNotificationSetting();
        }
    }

    public void refresh() {
        messageView.setText("请在系统设置中打开捣谷\"创建快捷方式\"权限");
    }
}
