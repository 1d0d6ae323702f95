/*
 * A full-width dialog anchored to the bottom, with a button that copies a fixed feedback email to
 * the clipboard and shows a toast, and a close button that dismisses it. Layout, window attributes
 * and click wiring all happen in onCreate. The buttons therefore exist only once the dialog has
 * been shown.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.toast.WenkuToast;

public class CpUserFoDialog extends Dialog {

    public Context context;
    public View copyEmailButton;
    public View closeButton;

    public CpUserFoDialog(Context context) {
        // Uses the TransparentDialog style so only the inflated layout is visible.
        super(context, R.style.TransparentDialog);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置 Dialog 的内容布局
        setContentView(R.layout.cp_user_fo_dialog);

        Window window = getWindow();
        // 设置宽度为屏幕的宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // If the attributes are null, size and gravity stay at their defaults, but the window
        // animation below is still applied.
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        window.setWindowAnimations(R.style.simple_dialog_anim_style);
        // 初始化按钮视图
        copyEmailButton = findViewById(R.id.cp_copy_email_btn);
        closeButton = findViewById(R.id.title_cp_close_iv);
        // 设置复制邮箱按钮的点击事件
        copyEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyEmail(view);
            }
        });

        // 设置关闭按钮的点击事件，点击后关闭 Dialog
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(view);
            }
        });
    }

    public final void copyEmail(View view) {
        // The success toast is shown straight after the call; no result from the copy is checked.
        DeviceUtils2.copyToClipboard(context, "feedback@support.example");
        WenkuToast.show("复制成功");
    }

    public final void dismissDialog(View view) {
        dismiss();
    }

}
