/*
 * Handles WebView error reports for the AI creation activity. Each error is logged. It is also
 * sent as a page-error statistic when the activity's stat log id matches the current WkDocGCSM log
 * id and the code differs from the last one stored. For codes -2, -5, -6 and -8, the error view is
 * shown unless the activity is in PPT creation mode. The other listener methods do nothing.
 */
package com.baidu.datalib.docedit.dialog;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

public class WebErrorListener implements WebViewTitleListener {

    private WKDocEditAiCreationActivity activity;

    public WebErrorListener(WKDocEditAiCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {

    }

    @Override
    public void onReceiveWebViewError(int error, String msg) {
        LogUtils2.i ("logAiCreationActivity", "onReceiveWebViewError() called with: error = [" + error + "], msg = [" + msg + "]");

        // The stat log id is null-checked before equals is called. The code is compared with the
        // stored rebuild number, so a repeat is skipped. For example, -2 followed by -2 logs once,
        // and -2, -6, -2 logs three times.
        if (WKDocEditAiCreationActivity.getStatLogId(activity) != null && WKDocEditAiCreationActivity.getStatLogId(activity).equals(WkDocGCSM.getInstance().getLogId())
                && WKDocEditAiCreationActivity.getRebuildNum(activity) != error) {
            WkDocGCSM.getInstance().logIfReady("st_error_ai_creation_page", "errorCode", error, "errorMsg", msg);
            // The reported code is stored so the next identical code is treated as a repeat.
            WKDocEditAiCreationActivity.setRebuildNum(activity, error);
        }
        // This check does not depend on the statistics check above, so the error view can show
        // even when nothing was logged.
        if ((error == -2 || error == -5 || error == -6 || error == -8) && !WKDocEditAiCreationActivity.isPptCreation(activity)) {
            WKDocEditAiCreationActivity.getErrorView(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadWebError(int error, String msg) {

    }
}
