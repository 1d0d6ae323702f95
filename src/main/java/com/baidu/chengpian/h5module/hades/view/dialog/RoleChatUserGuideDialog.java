/*
 * Shows a full-screen guide dialog that closes on almost any input: the back key, a touch outside,
 * or a click on the go button, the content image or the root layout. onCreate sets the layout,
 * makes the window fill the screen and then wires those three views to one click handler, which
 * dismisses the dialog by view id.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 角色聊天引导弹窗
 * 用于引导用户使用特定功能
 */
public class RoleChatUserGuideDialog extends Dialog implements View.OnClickListener {

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public RoleChatUserGuideDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_role_chat_user_guide);

        // 设置点击外部可取消
        setCancelable(true);
        // Unlike the level-up dialog, both the back key and a touch outside the window cancel this
        // one.
        setCanceledOnTouchOutside(true);

        // 设置窗口大小和位置
        setupWindow();

        // 绑定点击监听器
        bindClickListeners();
    }

    /**
     * 使dialog占满全屏并居中显示
     */
    public final void setupWindow() {
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                // The window fills the screen and is centered, but no dim flag is added here,
                // unlike the level-up dialog.
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            // A failure is only logged, and onCreate still goes on to bind the click listeners.
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * 绑定点击监听器
     */
    public final void bindClickListeners() {
        // 绑定前往按钮点击事件
        findViewById(R.id.tv_go).setOnClickListener(this);

        // 绑定内容区域点击事件
        findViewById(R.id.iv_content).setOnClickListener(this);

        // 绑定根布局点击事件
        findViewById(R.id.cl_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matching by id means each of the three wired views closes the dialog, while clicks from
        // any other id are ignored.
        int viewId = v.getId();
        // 点击前往按钮、内容区域或根布局关闭弹窗
        if (viewId == R.id.tv_go || viewId == R.id.iv_content || viewId == R.id.cl_root) {
            dismiss();
        }
    }
}
