/*
 * Non-cancelable dialog with an open control and a close control. Either one dismisses the dialog
 * and then calls onConfirm or onClose on the optional listener.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.cpcommunity.R;

public class CommunityNotificationDialog extends Dialog implements View.OnClickListener {

    private OnClickListener clickListener;

    public CommunityNotificationDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        setContentView(R.layout.dialog_community_notification);
        // Back presses and outside touches do not close it, so only the two controls dismiss it.
        setCancelable(false);
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        findViewById(R.id.v_open).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.v_open) {
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
            if (clickListener != null) {
                clickListener.onClose();
            }
        }
    }

    /**
     * When no listener is set, clicks still dismiss the dialog but notify nothing.
     */
    public void setOnclickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickListener {
        void onConfirm();

        void onClose();
    }
}
