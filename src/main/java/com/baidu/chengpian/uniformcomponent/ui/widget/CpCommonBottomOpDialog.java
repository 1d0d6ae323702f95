/*
 * Shows a full-width dialog pinned to the bottom of the screen with a cancel entry and a delete
 * entry. Only a delete choice is reported to the caller, through OnSelectListener. Dialog runs
 * onCreate on the first show, and onCreate looks up the two text views and gives them the shared
 * click listener, so those view fields stay null until then. Every click ends in dismiss.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.R;

/**
 * 通用底部操作弹窗，包括取消和删除按钮
 */
public class CpCommonBottomOpDialog extends Dialog {

    public TextView cancelView;
    public TextView deleteView;

    public OnSelectListener selectListener;

    public CpCommonBottomOpDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    /**
     * One listener instance serves both buttons, and handleClick picks the branch from the clicked
     * view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    /**
     * Cancel only dismisses. Delete calls onDelete before dismissing, so the listener runs while
     * the dialog is still showing. A click from any other view also just dismisses.
     */
    public final void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel_op) {
            dismiss();
            return;
        }
        if (id == R.id.tv_delete) {
            if (selectListener != null) {
                selectListener.onDelete();
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_bottom_op);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            // Full width, content height and bottom gravity together make the window a sheet along
            // the lower edge of the screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        window.setWindowAnimations(R.style.simple_dialog_anim_style);

        cancelView = findViewById(R.id.tv_cancel_op);
        deleteView = findViewById(R.id.tv_delete);

        cancelView.setOnClickListener(clickListener);
        deleteView.setOnClickListener(clickListener);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }


    public interface OnSelectListener {
        void onDelete();
    }
}
