// Stands in for the sign-in web view of the maker's sign-in SDK (sapi2), which no registry serves: a plain web view; no sign-in happens in it.
package com.baidu.sapi2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.baidu.sapi2.dto.PassNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class SapiWebView extends WebView {
    public static final PassNameValuePair EXTRA_SUPPORT_OVERSEAS_PHONE_NUMBER = new PassNameValuePair("supportOverseasPhoneNumber", "1");

    public List<PassNameValuePair> extras = new ArrayList<>();
    public String[] touchidPortraitAndSign = new String[2];
    private View noNetworkView;
    private View timeoutView;
    private View loadingView;
    private ProgressBar progressBar;

    public SapiWebView(Context context) {
        super(context);
    }

    public SapiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoNetworkView(View view) {
        noNetworkView = view;
    }

    public void setTimeoutView(View view) {
        timeoutView = view;
    }

    public void setWebviewLoadingView(View view) {
        loadingView = view;
    }

    public void setProgressBar(ProgressBar bar) {
        progressBar = bar;
    }

    public void handleLoginHistoryLogin(SapiAccount account) {
    }

    public void finish() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static class Command {
        public String errno;
        public long endTime;
        private final List<String> actionParams = new ArrayList<>();

        public List<String> getActionParams() {
            return actionParams;
        }

        public void setEndTime() {
            endTime = System.currentTimeMillis();
        }
    }

    public interface WebViewTitleCallback {
        void onTitleChange(String title);
    }

    public static abstract class BiometricsIdentifyResult {
        public int biometricType;

        public abstract void setIdentifyToken(String token);
    }

    public static abstract class PickPhotoResult {
        public abstract void setImageData(String imageData);
    }

    public interface BioScanFaceCallback {
        abstract class BioScanFaceResult {
            public int type;

            public abstract void setScanFaceIdentifyResult(String identifyResult);
        }
    }

    public interface InvokeScAppCallback {
        void onInvokeScApp(String action, String params, List<PassNameValuePair> list, InvokeScAppResult result);

        abstract class InvokeScAppResult {
            public abstract void setInvokeResult(String result);
        }
    }
}
