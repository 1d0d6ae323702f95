/*
 * Shows short toasts on the application context and long, centred toasts built from a custom
 * layout on the host context. Centred toasts share one static timestamp, so any centred toast
 * within 3000 ms of the last shown one is dropped whatever its text.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import stats2.ProtocolManager;

import com.baidu.chengpian.uniformcomponent.R;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.ToastCompat;

public class ToastUtils2 {
    public static void showToast(String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastCompat.makeText(App.getInstance().app, msg, Toast.LENGTH_SHORT).show();
    }


    public static long lastToastTime;
    public static void showCenterToast(String msg){
        try {
            // The throttle counts from the last toast that was actually shown, since lastToastTime
            // is set only after show succeeds.
            if((System.currentTimeMillis()-lastToastTime)<3000){
                return;
            }
            Toast toast = new Toast(ProtocolManager.getInstance().getHostProvider().getContext());
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            // Inflated with a null root because the toast, not a parent view, holds the layout.
            View view = LayoutInflater.from(ProtocolManager.getInstance().getHostProvider().getContext()).inflate(R.layout.toast_show_center, null);
            TextView tvMsg = view.findViewById(R.id.tv_message_toast);
            tvMsg.setText(msg);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            ToastCompat toastCompat = new ToastCompat(ProtocolManager.getInstance().getHostProvider().getContext(),toast);
            toastCompat.show();
            // Any exception above skips this update, so a failed toast does not start a new 3000
            // ms window.
            lastToastTime  = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

}
