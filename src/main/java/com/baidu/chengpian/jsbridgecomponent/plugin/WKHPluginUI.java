/*
 * Static helpers that let a JavaScript bridge read and change the screen and window state of the
 * page hosting a WebView, and show toasts or alerts over it. Most methods take the Activity from
 * the WebView's context and return early, or return a default value, when that context is not an
 * Activity. Setters and getters work on the same window flags, so a getter reports what its
 * matching setter last wrote. The toast and alert methods post their work to the main looper so
 * they can be called from any thread. No state is kept between calls.
 */
package com.baidu.chengpian.jsbridgecomponent.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import component.toolkit.utils.toast.ToastCompat;

public final class WKHPluginUI {
    public WKHPluginUI() {
    }

    /**
     * Passing true clears FLAG_KEEP_SCREEN_ON so the system may turn the screen off again, while
     * false sets it to keep the screen awake.
     */
    public static void setScreenAutoLock(WebView webView, boolean isAutoLock) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return;
        }
        if (isAutoLock) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean getScreenAutoLock(WebView webView) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return false;
        }
        // Returns true when the keep-on flag is absent, matching setScreenAutoLock(true), and
        // false when there is no Activity.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0;
    }

    public static void setScreenBrightness(WebView webView, float brightness) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window's screenBrightness uses 0 to 1 for a fixed level, and a negative value such
        // as -1 falls back to the user's preferred brightness.
        layoutParams.screenBrightness = brightness;
        // Writing the attributes back with setAttributes is what makes the window apply the new
        // brightness.
        window.setAttributes(layoutParams);
    }

    public static boolean isAutoBrightness(WebView webView) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return false;
        }
        ContentResolver contentResolver = activity.getContentResolver();
        if (contentResolver == null) {
            return false;
        }
        try {
            // Only the automatic mode gives true, and a missing setting is caught and falls
            // through to false.
            return Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setFullScreen(WebView webView, boolean isFullScreen) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return;
        }
        if (isFullScreen) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // OR-ing in FLAG_FULLSCREEN keeps every other window flag as it was.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            // AND with the inverted mask clears only the fullscreen bit.
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(lp);
        }
    }

    public static boolean getIsFullScreen(WebView webView) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return false;
        }
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void setRequestedOrientation(WebView webView, int orientation) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    public static int getScreenOrientation(WebView webView) {
        Activity activity = null;
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        }
        if (activity == null) {
            // -1 marks "no Activity" and cannot be confused with the Configuration orientation
            // constants, which are 0, 1 and 2.
            return -1;
        }
        // Reports the current configuration orientation, not the value requested through
        // setRequestedOrientation.
        return activity.getResources().getConfiguration().orientation;
    }

    public static int getScreenWidthPx(WebView webView) {
        // If the display lookup fails, a freshly made DisplayMetrics is returned, so width and
        // height read as 0.
        return getDisplayMetrics(webView).widthPixels;
    }

    public static int getScreenHeightPx(WebView webView) {
        return getDisplayMetrics(webView).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(WebView webView) {
        DisplayMetrics metrics = new DisplayMetrics();

        try {
            // Unlike the other helpers this works with any context, not only an Activity, and any
            // failure is caught so that callers still get a metrics object.
            WindowManager WM = (WindowManager) webView.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = WM.getDefaultDisplay();
            display.getMetrics(metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return metrics;
    }

    public static void refreshWebView(WebView webView) {
        if (webView != null) {
            // The script checks that window.WebViewfocusIn exists before calling it, so pages
            // without that function are left untouched.
            webView.loadUrl("javascript:window.WebViewfocusIn && window.WebViewfocusIn();");
        }
    }

    /**
     * 弹出 Toast
     *
     * @param view     {@link WebView}
     * @param content  提示内容
     * @param duration 显示时长
     */
    public static void toast(WebView view, final String content, final int duration) {
        // Posting to the main looper lets bridge threads call this, since toasts must be shown
        // from the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastCompat.makeText(view.getContext(), content, duration).show();
            }
        });
    }

    public static void alert(WebView webView, final String msg, final String title) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is built inside the posted runnable with the WebView's context, so
                // building it happens on the main thread.
                AlertDialog.Builder b = new AlertDialog.Builder(webView.getContext());
                b.setTitle(title);
                b.setMessage(msg);
                b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Because the dialog cannot be cancelled, only the OK button closes it.
                b.setCancelable(false);
                b.create();
                b.show();

            }
        });
    }

    public static void alert(WebView webView, final int msg, final String title) {
        // The number is shown as its decimal text, for example 42 becomes "42".
        alert(webView, String.valueOf(msg), title);
    }

    /**
     * The boolean is shown as the text "true" or "false".
     */
    public static void alert(WebView webView, final boolean msg, final String title) {
        alert(webView, String.valueOf(msg), title);
    }
}
