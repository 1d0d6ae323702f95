/*
 * Shows a popup with a transparent dialog style after sign-in that offers to turn on push
 * notifications. The constructor inflates the layout and points both buttons at this dialog's own
 * click handler. The close button only dismisses the dialog. The notification button calls the
 * listener given through setListener, then logs an analytics action, then dismisses.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import stats2.ProtocolManager;

public class SignInSuccessPopDialog extends Dialog implements View.OnClickListener {

    public ImageView beanNumImage;
    public Context context;
    public WKTextView openNotificationBtn;
    public ImageView closeBtn;
    public SignInOpenPushListener listener;

    public SignInSuccessPopDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        initViews();
    }

    /**
     * This must run before any view field is read, because findViewById only finds views after
     * setContentView has inflated the layout.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_signin_success_pop);
        beanNumImage = findViewById(R.id.img_bean_num);
        openNotificationBtn = findViewById(R.id.open_notification_btn);
        openNotificationBtn.setOnClickListener(this);
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        } else if (v.getId() == R.id.open_notification_btn) {
            // The listener runs while the dialog is still showing, since dismiss comes after it.
            listener.onOpenPush();
            ProtocolManager.getInstance().getLogger().addAct("7419", "act_id", "7419");
            dismiss();
        }
    }

    public void setListener(SignInOpenPushListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Any exception from the platform show is caught and dropped, so the caller gets no error
        // and the dialog simply does not appear.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public void updateViewData(String beanNumStr) {

    }

    public interface SignInOpenPushListener {
        /**
         * 启动推送
         */
        void onOpenPush();
    }
}
