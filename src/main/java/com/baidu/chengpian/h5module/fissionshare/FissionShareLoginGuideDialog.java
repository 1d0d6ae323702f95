/*
 * Shows a login prompt that stays open on outside touches; closing logs one event and dismisses,
 * while login logs a different event, calls the caller's listener and dismisses only when a
 * listener was given.
 */
package com.baidu.chengpian.h5module.fissionshare;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

public class FissionShareLoginGuideDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public View loginButton;
    public ImageView closeButton;
    public FissionShareLoginGuideListener listener;

    public FissionShareLoginGuideDialog(Context context, FissionShareLoginGuideListener listener) {
        // The transparent style plus disabled outside-touch cancel leave the two buttons and the
        // back key as the ways to close it.
        super(context, R.style.TransparentDialog);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_fission_login_guide);
        loginButton = findViewById(R.id.login_btn);
        closeButton = (ImageView) findViewById(R.id.close_btn);

        loginButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_btn) {
            BdStatisticsService.getInstance().sendEvent("8365", "act_id", "8365");
        } else {
            // A login tap with no listener, or a click from any other view, returns without
            // logging or dismissing, so the dialog stays open.
            if (view.getId() != R.id.login_btn || listener == null) {
                return;
            }
            BdStatisticsService.getInstance().sendEvent("8366", "act_id", "8366");
            listener.onLoginClicked();
        }
        dismiss();
    }

    public interface FissionShareLoginGuideListener{
        public void onLoginClicked();
    }

    @Override
    public void show() {
        // Exceptions from super.show() are swallowed, so a failed show leaves the dialog hidden
        // without notifying the caller.
        try {
            super.show();
        } catch (Exception e) {
            //有些时候，show这个时候无法显示
        }
    }
}
