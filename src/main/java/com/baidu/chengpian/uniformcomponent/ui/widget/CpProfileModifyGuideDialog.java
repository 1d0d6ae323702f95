/*
 * A non-cancellable, full-width dialog that prompts the user to edit their profile. onCreate sets
 * the layout, sizes the window, binds both click targets and logs action 10598. Tapping the
 * content area logs 10599, dismisses the dialog and opens the edit-profile deep link through the
 * host provider, using the Activity captured in the constructor. The close icon only dismisses.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import app.config3.DeepLinks;
import stats2.ProtocolManager;

public class CpProfileModifyGuideDialog extends Dialog implements View.OnClickListener {
    /**
     * Stays null when the dialog is built from a non-Activity context; the link is opened only
     * when CommonUtils2.isActivityGone returns false for it.
     */
    public Activity activity;

    public CpProfileModifyGuideDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Makes the window full-width, content-high and centred. Errors are logged instead of thrown,
     * so the dialog still shows with default sizing.
     */
    public final void setWindowSize() {
        try {
            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params == null) {
                    return;
                }
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * Relies on setContentView having run in onCreate, because findViewById finds nothing before
     * the content is set.
     */
    public final void bindClickListeners() {
        // 关闭按钮
        findViewById(R.id.iv_close_btn).setOnClickListener(this);

        // 弹窗内容
        findViewById(R.id.cl_content_wrapper).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_content_wrapper) {
            // 点击“修改资料”页面按钮
            ProtocolManager.getInstance().getLogger().addAct("10599");
            // Dismissed before navigating, so the dialog does not stay above the opened page.
            dismiss();
            if (!CommonUtils2.isActivityGone(activity)) {
                ProtocolManager.getInstance().getHostProvider().openLink(activity, DeepLinks.getEditProfileLink("index_profile_modify_guide"));
            }
        } else if (id == R.id.iv_close_btn) {
            // 点击关闭按钮
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profile_modify_guide);
        // Back presses and outside taps do nothing, so the two click targets are the only ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWindowSize();
        bindClickListeners();
        ProtocolManager.getInstance().getLogger().addAct("10598");
    }
}
