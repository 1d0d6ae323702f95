/*
 * Shows a centered, cancelable dialog that asks the user to turn on notifications, and it is fully
 * set up in the constructor: the layout is set, the window is sized, then the two image views get
 * their click handler. Tapping the background image closes the dialog and opens the notification
 * settings for the top activity, and tapping the close image only closes it.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;

import app.util5.ActivityStackManager;
import app.push.NotificationUtils;

public class CommunityNotificationForPublishDialog extends Dialog implements View.OnClickListener {

    public CommunityNotificationForPublishDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        // The layout must be set before bindClickListeners runs, because findViewById returns null
        // until a content view exists.
        setContentView(R.layout.dialog_open_notify_permission);
        setupWindow();
        bindClickListeners();
    }

    /**
     * An exception while setting up the window is logged and swallowed, so construction still goes
     * on to bind the listeners.
     */
    public final void setupWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        } catch (Exception e) {
            LogUtils2.logError(e.getMessage());
        }
    }

    public final void bindClickListeners() {
        findViewById(R.id.iv_bg).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_bg) {
            dismiss();
            // If no valid top activity exists, the settings screen is skipped, but the dialog has
            // already been dismissed.
            if (ActivityStackManager.getInstance().getTopValidActivity() != null){
                NotificationUtils.openNotificationSettings(ActivityStackManager.getInstance().getTopValidActivity());
            }
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }
}
