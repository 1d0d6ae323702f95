// Stands in for the sign-in web view of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

import android.content.Context;
import android.webkit.WebView;

public class SapiWebView extends WebView {
    public static final String EXTRA_SUPPORT_OVERSEAS_PHONE_NUMBER = "extra_support_overseas_phone_number";

    public SapiWebView(Context context) {
        super(context);
    }

    public static class Command {
    }

    public interface WebViewTitleCallback {
        void onTitleChange(String title);
    }

    public static abstract class BiometricsIdentifyResult {
        public abstract void setIdentifyToken(String token);
    }

    public static abstract class PickPhotoResult {
        public abstract void setImageData(String imageData);
    }

    public interface BioScanFaceCallback {
        abstract class BioScanFaceResult {
            public abstract void setScanFaceIdentifyResult(String identifyResult);
        }
    }

    public interface InvokeScAppCallback {
        void onInvokeScApp(String action, String params, java.util.List<com.baidu.sapi2.dto.PassNameValuePair> list, InvokeScAppResult result);

        abstract class InvokeScAppResult {
            public abstract void setInvokeResult(String result);
        }
    }
}
