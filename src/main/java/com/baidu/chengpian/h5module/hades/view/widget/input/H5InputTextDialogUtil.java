/*
 * Shows a text-input dialog for a web page and sends the typed text back to that page.
 * showInputDialog reads its options from a JSON params object, builds the dialog, pre-fills it
 * with text cached under businessId, and schedules the keyboard to open 100 ms later. It then
 * attaches a TextSendListener. On send, the listener passes the text to notifyInputComplete, which
 * calls the page's handleInputComplete, and then clears the cache. On cancel, it saves the
 * unfinished text. The singleton holds the current dialog and one Timer that is reused across
 * calls.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;

import app.util5.TaskExecutor2;

import java.util.Timer;
import java.util.TimerTask;

public class H5InputTextDialogUtil {

    public static H5InputTextDialogUtil instance;

    /**
     * 用于键盘弹出延迟
     */
    public Timer timer;

    /**
     * 输入框弹窗
     */
    public H5InputTextDialog dialog;


    /**
     * Checks instance both before and inside the class lock, so the lock is only taken while no
     * instance exists yet.
     */
    public static H5InputTextDialogUtil getInstance() {
        if (instance == null) {
            synchronized (H5InputTextDialogUtil.class) {
                if (instance == null) {
                    instance = new H5InputTextDialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 键盘弹出延迟任务
     */
    public class ShowKeyboardTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so it hands the keyboard call to TaskExecutor2
            // instead of touching the dialog directly.
            TaskExecutor2.post(new ShowKeyboardRunnable());
        }

        public class ShowKeyboardRunnable implements Runnable {

            @Override
            public void run() {
                // Reads the outer dialog field when it runs, so it acts on whichever dialog is
                // current at that moment.
                dialog.showKeyboard();
            }
        }
    }

    /**
     * 输入框点击完成后回调
     */
    public class TextSendListener implements H5InputTextDialog.OnTextSendListener {

        private InputCacheStore inputCacheView;
        private WebView webView;
        private String businessId;
        private String extendedData;

        public TextSendListener(InputCacheStore inputCacheView, String businessId, WebView webView, String extendedData) {
            this.inputCacheView = inputCacheView;
            this.businessId = businessId;
            this.webView = webView;
            this.extendedData = extendedData;
        }

        @Override
        public void onSend(String msg) {
            // The page is notified before the cached text is dropped, and the cache is cleared
            // only on this path.
            notifyInputComplete(webView, businessId, extendedData, msg);
            if (inputCacheView != null) {
                inputCacheView.removeInputCacheString(businessId);//点击完成才清除缓存数据
            }
        }

        @Override
        public void onCancel(String msg) {
            if (inputCacheView != null) {
                // Keeps the unfinished text, so the next showInputDialog with the same businessId
                // pre-fills it.
                inputCacheView.saveInputCacheString(businessId, msg);
            }
        }

    }


    /**
     * 输入工具类控件
     */
    public void showInputDialog(Activity mActivity, InputCacheStore inputCacheView,
                                WebView webView, JSONObject params) {
        try {
            if (params == null) {
                LogUtils2.w("H5InputTextDialogUtil", "params is null");
                return;
            }
            LogUtils2.d("H5InputTextDialogUtil", "params = " + params);
            String businessId = params.getString("businessId");
            String extendedData = params.getString("extendedData");
            String placeholder = params.getString("placeholder");
            String maxLength = params.getString("maxLength");
            String maxErrorTips = params.getString("maxErrorTips");
            if (TextUtils.isEmpty(businessId)) {
                LogUtils2.w("H5InputTextDialogUtil", "businessId is null");
                return;
            }
            if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                LogUtils2.w("H5InputTextDialogUtil", "activity is null or finish");
                return;
            }
            if (webView == null) {
                LogUtils2.w("H5InputTextDialogUtil", "webview is null");
                return;
            }

            if (inputCacheView == null) {
                LogUtils2.w("H5InputTextDialogUtil", "inputCacheView is null");
                return;
            }
            // When a dialog is already showing, this call only dismisses it and returns, so a
            // repeated request closes the dialog instead of stacking a second one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
            dialog = new H5InputTextDialog(mActivity, R.style.dialog_center);

            dialog.setHint(TextUtils.isEmpty(placeholder) ? "请输入内容" : placeholder);
            // A value of "50" gives a limit of 50, while "0", "-5" or a missing value gives 100. A
            // non-numeric value throws, and the catch below then leaves no dialog shown.
            if (maxLength != null && !TextUtils.isEmpty(maxLength) && Integer.parseInt(maxLength) > 0) {
                dialog.setMaxLength(Integer.parseInt(maxLength) > 0 ? Integer.parseInt(maxLength) : 300);
            } else {
                dialog.setMaxLength(100);
            }
            dialog.setMaxErrorTips(TextUtils.isEmpty(maxErrorTips) ? "最多输入300个字" : maxErrorTips);
            String inputCacheString = inputCacheView.getInputCacheString(businessId);
            if (!TextUtils.isEmpty(inputCacheString)) {
                dialog.setInputCacheString(inputCacheString);
            }

            if (timer == null) {
                timer = new Timer();
            }
            // The task fires 100 ms after scheduling, which is after dialog.show() has run on the
            // next line.
            timer.schedule(new ShowKeyboardTask(), 100);
            dialog.show();
            dialog.setmOnTextSendListener(new TextSendListener(inputCacheView, businessId, webView, extendedData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns silently on an empty businessId or a null webView. Otherwise it forwards
     * extendedData and content unchanged, even when they are null.
     */
    public final void notifyInputComplete(WebView webView, String businessId, String extendedData, String content) {
        if (TextUtils.isEmpty(businessId)) {
            LogUtils2.w("H5InputTextDialogUtil", "businessId is null");
            return;
        }
        if (webView == null) {
            LogUtils2.w("H5InputTextDialogUtil", "webView is null");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("businessId", businessId);
        data.put("extendedData", extendedData);
        data.put("content", content);
        WebViewUtils.callFeMethod(webView, "handleInputComplete", data, null);
    }


}
