/*
 * Shows toasts on the host context taken from ProtocolManager, with one shared 3-second throttle
 * kept in lastToastTime. The center, bottom and custom-view paths each check and update that
 * throttle. The success and failure icon toasts inflate an icon layout and pass it to
 * showViewToast. showConfigToast posts a ToastRunnable, which later calls one of those methods.
 * Every exception is swallowed, so a failed toast just does not appear.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.R;

import stats2.ProtocolManager;
import component.toolkit.utils.toast.ToastCompat;
import app.util5.TaskExecutor2;

import java.io.Serializable;

/**
 * Description：弹Toast
 */

public class CpToastUtils {
    /**
     * Starts at 0, so the first toast always passes. Example: if a toast was shown at 10,000 ms, a
     * call at 12,500 is dropped (2,500 < 3,000) and a call at 13,000 is shown.
     */
    public static long lastToastTime;    // 间隔3s之外的toast才能弹

    /**
     * 成功弹窗
     *
     * @param text 弹窗内容
     */
    public static void showSuccessToast(@NonNull final String text) {
        // Goes through showViewToast, so it is subject to the same throttle as the plain text
        // toasts.
        showIconToast(text, R.drawable.ic_toast_success);
    }

    /**
     * 失败弹窗
     *
     * @param text 弹窗内容
     */
    public static void showFailureToast(@NonNull final String text) {
        showIconToast(text, R.drawable.ic_toast_failure);
    }

    /**
     * 居中的toast提示
     */
    public static void showCenterToast(String msg) {
        // An exception while getting the context, inflating or showing is swallowed before
        // lastToastTime is set, so a failed attempt does not block the next toast.
        try {
            long curTime = System.currentTimeMillis();
            if (curTime - lastToastTime < 3000) {
                return;
            }

            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            Toast toast = new Toast(context);
            // 设置提示位置
            toast.setGravity(Gravity.CENTER, 0, 0);
            View inflate = LayoutInflater.from(context).inflate(R.layout.toast_show_center, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_message_toast);
            // 设置显示的文本
            textView.setText(msg);
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_LONG);
            new ToastCompat(context, toast).show();

            // Set only after show returns, so calls dropped by the check above never extend the
            // quiet window.
            lastToastTime = curTime;
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 底部的toast提示
     */
    public static void showBottomToast(@NonNull String msg) {
        try {
            long curTime = System.currentTimeMillis();
            if (curTime - lastToastTime < 3000) {
                return;
            }
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            Toast toast = new Toast(context);
            // 设置提示位置
            toast.setGravity(Gravity.BOTTOM, 0, DeviceUtils2.dpToPxGlobal(50.f));
            View inflate = LayoutInflater.from(context).inflate(R.layout.toast_show_center, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_message_toast);
            // 设置显示的文本
            textView.setText(msg);
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_LONG);
            new ToastCompat(context, toast).show();

            lastToastTime = curTime;
        } catch (Exception e) {
            // do nothing
        }
    }


    /**
     * Has no throttle check of its own: the view is always built, and showViewToast may then
     * discard it if the last toast was under 3 seconds ago.
     */
    public static void showIconToast(@NonNull final String text, @DrawableRes final int drawableId) {
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.cp_view_center_rect_toast, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_toast_icon);
            imageView.setImageResource(drawableId);
            TextView textView = (TextView) view.findViewById(R.id.tv_toast_tips);
            textView.setText(text);

            showViewToast(view);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 显示自定义内容的toast
     *
     * @param view 自定义的view
     */
    public static void showViewToast(@NonNull View view) {
        try {
            long curTime = System.currentTimeMillis();
            if (curTime - lastToastTime < 3000) {
                return;
            }

            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            Toast toast = new Toast(context);
            // 设置提示位置
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            // Shown with plain Toast.show, unlike the center and bottom paths, which go through
            // ToastCompat.
            toast.show();

            lastToastTime = curTime;
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 配置化Toast参数
     *
     * @param toastConfig toast参数
     */
    public static void showConfigToast(@NonNull ToastConfig toastConfig) {
        // The throttle is checked when the runnable runs, not here. Example: a config with the
        // default 2000 ms delay posted at t=0 shows at about t=2000 only if no toast was shown
        // after t=-1000.
        ToastRunnable toastRunnable = new ToastRunnable(toastConfig);
        // A delay of zero or less posts at once rather than after a delay.
        if (toastConfig.delay > 0) {  // 延迟显示时间
            TaskExecutor2.postDelayed(toastRunnable, toastConfig.delay);
        } else {
            TaskExecutor2.post(toastRunnable);
        }
    }

    /**
     * toast配置bean
     */
    public static class ToastConfig implements Serializable {
        /**
         * A fixed UID keeps serialized configs readable while the fields stay compatible.
         */
        public static final long serialVersionUID = -7204857626202261904L;

        @JSONField(name = "style")
        public int style;       // toast显示样式  0 ---文案样式； 1 ---图标 + 文案样式

        @JSONField(name = "type")
        public int type;       // toast 文本类型  0 --- 成功； 1 --- 失败

        @JSONField(name = "location")
        public int location;   // toast展示位置 0 --- 居中； 1 --- 置底

        @JSONField(name = "delay")
        public int delay = 2000;   // toast延时展示时间（毫秒）

        @JSONField(name = "msg")
        public String msg;     // toast弹窗提示语
    }
}
