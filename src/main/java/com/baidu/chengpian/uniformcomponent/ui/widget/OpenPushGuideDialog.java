/*
 * A notification-permission prompt shown as a transparently styled dialog. The constructor
 * inflates the layout and makes the dialog itself the click handler for both buttons. A tap on
 * either button logs a statistics action tagged with the user's VIP state and then dismisses. Only
 * the open button also calls the registered listener.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import stats2.ProtocolManager;

public class OpenPushGuideDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public WKTextView openNotificationBtn;
    public ImageView closeBtn;
    public OpenPushListener listener;

    public OpenPushGuideDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        // Views are bound here rather than in onCreate, so the buttons exist as soon as the dialog
        // is constructed.
        initViews();
    }


    public interface OpenPushListener {
        void onOpenPush();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_open_push_guide);
        openNotificationBtn = findViewById(R.id.open_notification_btn);
        openNotificationBtn.setOnClickListener(this);
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            // The isVip value is sent as 1 or 0 rather than as a boolean.
            ProtocolManager.getInstance().getStatistics().addAct("7802", "act_id", "7802",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            dismiss();
        } else if (v.getId() == R.id.open_notification_btn) {
            ProtocolManager.getInstance().getStatistics().addAct("7801", "act_id", "7801",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            // There is no null check, so setListener must be called before the user can tap this
            // button.
            listener.onOpenPush();
            dismiss();
        }
    }

    public void setListener(OpenPushListener listener) {
        this.listener = listener;
    }
}
