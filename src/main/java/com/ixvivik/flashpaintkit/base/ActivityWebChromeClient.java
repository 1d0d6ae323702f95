/*
 * Relays WebView browser-chrome events back to the owning BaseWebViewActivity. The first "Uncaught
 * SyntaxError" console message of a load triggers the activity's console-error hook, and full page
 * progress hides its loading view. File-chooser requests go to FlashPaintActivity's image picker.
 */
package com.ixvivik.flashpaintkit.base;

import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixvivik.flashpaintkit.FlashPaintActivity;
import com.ixvivik.flashpaintkit.views.LoadingView;

public class ActivityWebChromeClient extends WebChromeClient {
    private final BaseWebViewActivity activity;

    public ActivityWebChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        String text = message.message();
        new StringBuilder().append("onConsoleMessage: ").append(text);
        // The static flag is reset by BaseWebViewActivity.loadUrl, so handleConsoleError runs at
        // most once per load even if the page logs many syntax errors.
        if (text.contains("Uncaught SyntaxError") && !BaseWebViewActivity.observedConsoleErrorMsg) {
            BaseWebViewActivity.observedConsoleErrorMsg = true;
            this.activity.handleConsoleError();
        }
        return super.onConsoleMessage(message);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false declines every new-window request, in line with
        // setSupportMultipleWindows(false) in the activity.
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress reaches 100 once the page has loaded. The loading view that loadUrl showed is
        // hidden only if it is still showing.
        if (newProgress == 100) {
            LoadingView loadingView = this.activity.loadingView;
            if (loadingView != null && loadingView.isShowing()) {
                this.activity.loadingView.hide();
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        FlashPaintActivity.openImagePicker(filePathCallback);
        // Returning true tells WebView that the request is handled, so the picker is then
        // responsible for delivering a result through filePathCallback.
        return true;
    }
}
