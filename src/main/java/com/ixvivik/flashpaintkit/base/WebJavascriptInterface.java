/*
 * A bridge object that a WebView page calls through @JavascriptInterface methods. These methods
 * run on a WebView background thread, not the UI thread. Most of them forward the page's request
 * straight to static methods of FlashPaintActivity. Only getInitParams, getHistoryRecords and
 * recordOperationGuideHasShown do more work, using UserManager, the held context or shared
 * preferences.
 */
package com.ixvivik.flashpaintkit.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.ixvivik.flashpaintkit.FlashPaintActivity;
import com.ixvivik.flashpaintkit.api.YXAPI;
import com.ixvivik.flashpaintkit.manager.UserManager;

import java.lang.ref.WeakReference;

public class WebJavascriptInterface {

    /**
     * Held weakly so that the bridge does not keep the context alive; only getHistoryRecords and
     * the preferences fallback read it.
     */
    public WeakReference<Context> weakContext;

    public WebJavascriptInterface(Context context) {
        weakContext = new WeakReference<>(context);
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void goBack() {
        FlashPaintActivity.close();
    }

    /**
     * 将图片保存到本地
     */
    @JavascriptInterface
    public void saveImageToLocal(String base64Image) {
        FlashPaintActivity.saveImageToLocal(base64Image);
    }

    @JavascriptInterface
    public void checkBusiness(String promptText) {
        FlashPaintActivity.checkBusiness(promptText);
    }

    @JavascriptInterface
    public String getInitParams() {
        FlashPaintActivity.setFlashPaintLoaded(true);
        return UserManager.getInstance().getConfigParams();
    }

    @JavascriptInterface
    public void checkUserLogin() {
        FlashPaintActivity.checkUserLogin();
    }

    @JavascriptInterface
    public void routeToLoginPage(String onlineUserToken) {
        FlashPaintActivity.routeToLoginPage(onlineUserToken);
    }

    @JavascriptInterface
    public void getHistoryRecords() {
        // If the context has already been collected, the request is dropped and the page gets no
        // reply.
        Context context = weakContext.get();
        if (context == null) {
            return;
        }

        String sessionId = UserManager.getInstance().getPaintSessionId();
        FlashPaintActivity.loadResultsFromLocal(context, sessionId);
    }

    @JavascriptInterface
    public void updateHistoryRecords(String jsonString) {
        FlashPaintActivity.updateHistoryRecords(jsonString);
    }

    @JavascriptInterface
    public void saveResultsToLocal(String jsonString) {
        FlashPaintActivity.saveResultsToLocal(jsonString);
    }

    @JavascriptInterface
    public void doRiskControlForPrompt(String promptText) {
        FlashPaintActivity.doRiskControlForPrompt(promptText);
    }

    @JavascriptInterface
    public void doRiskControlForPicture(String imageBase64) {
        FlashPaintActivity.doRiskControlForPicture(imageBase64);
    }

    @JavascriptInterface
    public void reportUserBehavior(String eventName) {
        FlashPaintActivity.reportUserBehavior(eventName);
    }

    @JavascriptInterface
    public void recordOperationGuideHasShown() {
        // Uses YXAPI's preferences first and falls back to a private file named "prefs"; if
        // neither is available, nothing is recorded.
        SharedPreferences prefs = YXAPI.getSharedPreferences();
        Context context = weakContext.get();

        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }

        if (prefs != null) {
            SharedPreferences.Editor prefEditor = prefs.edit();
            // Storing false records that the operation guide was shown; commit writes
            // synchronously on the bridge thread.
            prefEditor.putBoolean("showOperGuide", false);
            prefEditor.commit();
        }
    }

    @JavascriptInterface
    public void startRecognizerListening() {
        FlashPaintActivity.startRecognizerListening();
    }

    @JavascriptInterface
    public void stopRecognizerListening() {
        FlashPaintActivity.stopRecognizerListening();
    }

    @JavascriptInterface
    public void cancelRecognizerListening() {
        FlashPaintActivity.cancelRecognizerListening();
    }

    @JavascriptInterface
    public void exportResults(String exportContent) {
        FlashPaintActivity.exportResults(exportContent);
    }
}
