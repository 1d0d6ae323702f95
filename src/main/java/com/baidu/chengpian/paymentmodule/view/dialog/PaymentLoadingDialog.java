/*
 * Shows a loading indicator in a dialog spanning the screen width. The constructor inflates the
 * layout and turns off cancelling by outside touch and setCancelable(false), but onBackPressed
 * calls dismiss directly, so the back key still closes it. show starts the loading view and
 * dismiss stops it; any Throwable from either is caught and printed instead of reaching the
 * caller.
 */
package com.baidu.chengpian.paymentmodule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;

public class PaymentLoadingDialog extends Dialog {
    public WenkuCommonLoadingView loadingView;

    public PaymentLoadingDialog(Context context) {
        super(context, R.style.payment_loading);
        setContentView(R.layout.payment_loading);
        loadingView = (WenkuCommonLoadingView) findViewById(R.id.payment_loading_img);
        Window window = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is set from the display here and again in show, so it follows the display
        // width at each showing.
        p.width = d.getWidth();
        window.setAttributes(p);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (loadingView != null) {
                loadingView.showLoadingView(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Bypasses setCancelable(false): back closes the dialog and stops the loading view.
        dismiss();
    }

    @Override
    public void show() {
        try {
            // The window width and the loading view are updated only after super.show returns
            // without throwing.
            super.show();
            Window window = getWindow();
            Display d = getWindow().getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = d.getWidth();
            window.setAttributes(p);
            if (loadingView != null) {
                loadingView.showLoadingView(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
