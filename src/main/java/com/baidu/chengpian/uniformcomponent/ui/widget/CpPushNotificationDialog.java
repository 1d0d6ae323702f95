/*
 * A non-cancellable dialog that asks the user to turn on notifications, with artwork chosen by the
 * scene type given at construction. onCreate sets the layout, stretches the window and calls
 * initViews, which binds the image and buttons and picks the background. The open button
 * dismisses, logs action 10572 with a notice type derived from the scene, then opens the system
 * notification settings for the top valid activity. The close button only dismisses. Of the
 * possible scene values, only "post" and "reply" change the artwork or produce a log entry.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import app.util5.ActivityStackManager;
import app.push.NotificationUtils;
import stats2.ProtocolManager;

public class CpPushNotificationDialog extends Dialog implements View.OnClickListener {
    public static final String SCENE_TYPE_POST = "post";
    public static final String SCENE_TYPE_REPLY = "reply";
    /**
     * Notice types sent with the click log; reportClick maps the post scene to 1 and the reply
     * scene to 2.
     */
    public static final int NOTICE_TYPE_POST = 1;
    public static final int NOTICE_TYPE_REPLY = 2;
    public static final int NOTICE_TYPE_MESSAGE_CENTER = 3;
    public static final int NOTICE_TYPE_ORDER_LOGISTICS = 4;
    public ImageView contentView;
    /**
     * Decides both the background image and the notice type that gets logged.
     */
    public String sceneType;

    public CpPushNotificationDialog(@NonNull Context context, @NonNull String sceneType) {
        super(context, R.style.TransparentDialog);
        this.sceneType = sceneType;
    }


    /**
     * Full width, content height, centred; any error is logged and the default size kept.
     */
    public final void setWindowSize() {
        try {
            Window window = this.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) {
                return;
            }
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * contentView is assigned before updateBackground, which returns early while it is null. A
     * button missing from the layout is simply left without a listener.
     */
    public final void initViews() {
        contentView = findViewById(R.id.iv_content);
        updateBackground();
        TextView openBtn = findViewById(R.id.tv_open_btn);
        ImageView closeBtn = findViewById(R.id.iv_close_btn);
        if (openBtn != null) {
            openBtn.setOnClickListener(this);
        }
        if (closeBtn != null) {
            closeBtn.setOnClickListener(CpPushNotificationDialog.this);
        }
    }

    /**
     * Example: sceneType "reply" gives type 2, logged as noticeType 2. Any other value, including
     * null, leaves type 0 and nothing is logged.
     */
    public final void reportClick() {
        int type;
        if (CpPushNotificationDialog.SCENE_TYPE_POST.equals(sceneType)) {
            type = NOTICE_TYPE_POST;
        } else if (CpPushNotificationDialog.SCENE_TYPE_REPLY.equals(sceneType)) {
            type = NOTICE_TYPE_REPLY;
        } else {
            type = 0;
        }
        if (type == 0) {
            return;
        }
        ProtocolManager.getInstance().getLogger().addAct("10572", "act_id", "10572", "noticeType", type);
    }

    public final void updateBackground() {
        // An unrecognised scene leaves the layout's default image in place.
        if (contentView == null || TextUtils.isEmpty(sceneType)) {
            return;
        }
        if (CpPushNotificationDialog.SCENE_TYPE_POST.equals(sceneType)) {
            contentView.setImageResource(R.drawable.bg_push_notification_post);
        } else if (CpPushNotificationDialog.SCENE_TYPE_REPLY.equals(sceneType)) {
            contentView.setImageResource(R.drawable.bg_push_notification_reply);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_open_btn) {
            dismiss();
            reportClick();
            // Settings are opened from the top valid activity on the stack, not from the dialog's
            // context, and are skipped when there is none.
            Activity topActivity = ActivityStackManager.getInstance().getTopValidActivity();
            if (topActivity != null) {
                NotificationUtils.openNotificationSettings(topActivity);
            }
        } else if (id == R.id.iv_close_btn) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_notification);
        // Back presses and outside taps do nothing, so only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWindowSize();
        initViews();
    }
}
