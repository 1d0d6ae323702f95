/*
 * Shows a full-width sheet anchored to the bottom of the screen, with three actions for a followed
 * account: close, toggle special follow, and cancel follow. show(FollowState) records the state,
 * shows the dialog, and then sets the middle action's text, icon and string tag. The shared click
 * listener reads that tag to choose which OnSelectListener callback to invoke. The dialog is
 * dismissed after every click.
 */
package com.baidu.cp.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.model.FollowState;
import com.baidu.cp.R;

public class CpFollowStateOpDialog extends Dialog {
    public Context context;

    public TextView cancelOpView;
    public TextView specialFollowView;
    public TextView cancelFollowView;
    public OnSelectListener selectListener;

    public FollowState followState;

    public CpFollowStateOpDialog(Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_follow_state_op);

        // Changes the window attributes after setContentView so the window spans the screen width,
        // sizes to its content and sits at the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);

        cancelOpView = findViewById(R.id.tv_cancel_op);
        specialFollowView = findViewById(R.id.tv_special_follow_or_cancel);
        cancelFollowView = findViewById(R.id.tv_cancel_follow);

        cancelOpView.setOnClickListener(clickListener);
        specialFollowView.setOnClickListener(clickListener);
        cancelFollowView.setOnClickListener(clickListener);
    }

    /**
     * Only stores the state; the views are labelled in show(FollowState), which replaces this
     * value anyway.
     */
    public void setData(FollowState followState) {
        this.followState = followState;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void show(FollowState followState) {
        this.followState = followState;
        // super.show() must run first, because the first show triggers onCreate, which finds
        // specialFollowView; touching the view earlier would dereference null.
        super.show();

        // Any state other than these four leaves the middle action's text, tag and icon as the
        // last call or the layout left them.
        if (this.followState == FollowState.SELF_FOLLOW || this.followState == FollowState.MUTUAL_FOLLOW) {
            specialFollowView.setText("特别关注");
            specialFollowView.setTag("tag_special_follow");
            specialFollowView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_special_follow, 0, 0, 0);

        } else if (this.followState == FollowState.SPECIAL_FOLLOW || this.followState == FollowState.MUTUAL_SPECIAL_FOLLOW) {
            specialFollowView.setText("取消特别关注");
            specialFollowView.setTag("tag_special_follow_cancel");
            specialFollowView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_special_follow_highlight, 0, 0, 0);
        }
    }

    /**
     * The listener callback runs before dismiss(), and every path ends with the dialog dismissed,
     * including the early return for cancel.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int viewId = view.getId();
            if (viewId == R.id.tv_cancel_op) {
                dismiss();
                return;

            } else if (viewId == R.id.tv_special_follow_or_cancel) {
                // The tag, not followState, picks the callback; if no tag was ever set, for
                // example after a plain show(), no callback fires and the click only dismisses.
                Object tag = specialFollowView.getTag();
                if (tag instanceof String) {
                    String tagString = (String) tag;
                    if (selectListener != null) {
                        if ("tag_special_follow".equals(tagString)) {
                            selectListener.onSpecialFollow();
                        } else if ("tag_special_follow_cancel".equals(tagString)) {
                            selectListener.onSpecialFollowCancel();
                        }
                    }
                }

            } else if (viewId == R.id.tv_cancel_follow) {
                if (selectListener != null) {
                    selectListener.onCancelFollow();
                }
            }

            dismiss();
        }
    };

    /**
     * The caller implements the chosen action here; at most one method is called per click, just
     * before the dialog closes.
     */
    public interface OnSelectListener {
        void onSpecialFollowCancel();
        void onCancelFollow();
        void onSpecialFollow();
    }

}
