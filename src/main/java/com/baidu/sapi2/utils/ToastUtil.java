/*
 * Shows a short toast anchored near the bottom of the screen, using a custom inflated view that
 * may include an icon. Each show call cancels the toast still held in the static field, builds a
 * new Toast from the configuration's context, sets a view from createToastView and shows it. The
 * night layout is chosen only when a configuration exists and either system dark mode or the
 * configuration's night flag is on. With no configuration, show does nothing.
 */
package com.baidu.sapi2.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;

public class ToastUtil implements NoProguard {
    /**
     * Sentinel passed as resId to hide the icon; show(String) always passes it.
     */
    public static final int NO_ICON = -1;

    /**
     * Kept across calls so the next show can cancel the toast still on screen; it is replaced on
     * every show.
     */
    public static Toast toast;

    /**
     * Must run before setView because it creates a new Toast; the application context keeps the
     * toast from holding the caller, and 100dp is converted to pixels for the bottom offset.
     */
    public static void initToast(Context context) {
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, ViewUtils.dp2px(context, 100.0F));
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static View createToastView(Context context, int resId, String msg) {
        LayoutInflater inflate = LayoutInflater.from(context);

        View toastView;
        SapiConfiguration config = SapiAccountManager.getInstance().getConfignation();
        boolean isNightMode = false;
        if (config != null) {
            // With a null configuration this is skipped, so the day layout is used even when the
            // system is in dark mode.
            isNightMode = DarkModeUtil.isDarkMode(context) || config.isNightMode;
        }
        if (isNightMode) {
            toastView = inflate.inflate(R.layout.layout_sapi_sdk_common_night_toast, null);
        } else {
            toastView = inflate.inflate(R.layout.layout_sapi_sdk_common_toast, null);
        }

        ImageView msgIcon = (ImageView) toastView.findViewById(R.id.sapi_sdk_toast_msg_icon);
        TextView titleTv = (TextView) toastView.findViewById(R.id.sapi_sdk_toast_msg_tv);

        if (config != null) {
            // Scales the icon and text by the configuration's adapter factor; views stay at layout
            // size when there is no configuration.
            ViewUtility.enlargedViews(msgIcon, config.getAdapterParamF());
            ViewUtility.enlargedViews(titleTv, config.getAdapterParamF(), true);
        }
        // GONE hides the icon without reserving its space; any other value is used as a drawable
        // resource id.
        if (NO_ICON == resId) {
            msgIcon.setVisibility(View.GONE);
        } else {
            msgIcon.setVisibility(View.VISIBLE);
            msgIcon.setImageResource(resId);
        }

        titleTv.setText(msg);
        return toastView;
    }

    public static void show(String msg) {
        SapiConfiguration config = SapiAccountManager.getInstance().getConfignation();
        if (config == null) {
            return;
        }

        // Cancelling first means rapid calls replace the visible toast instead of queueing behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        // The context comes from the configuration, not from the caller.
        Context context = config.getContext();
        initToast(context);
        toast.setView(createToastView(context, NO_ICON, msg));
        toast.show();
    }

    public static void show(int resId, String msg) {
        SapiConfiguration config = SapiAccountManager.getInstance().getConfignation();
        if (config == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }
        Context context = config.getContext();
        initToast(context);
        toast.setView(createToastView(context, resId, msg));
        toast.show();
    }

}
