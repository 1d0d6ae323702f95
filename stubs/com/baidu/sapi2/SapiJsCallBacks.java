// Stands in for the page-script callbacks of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

import android.webkit.JsPromptResult;

public class SapiJsCallBacks {
    public JsPromptResult promptResult;
    public HistoryLoginCallback historyLoginCallback;
    public String[] touchidPortraitAndSign = new String[2];

    public interface HistoryLoginCallback {
        void onSuccess();
    }

    public static abstract class FingerprintResult {
        public int authType;

        public abstract void setResult(int status);
    }

    public static abstract class FingerprintCallback {
    }

    public static abstract class HonorCallbackResult {
        public abstract void onResult(String result);
    }

    public interface HonorCallback {
    }

    public interface IdCardNfcCallback {
    }

    public interface IsForbidRecordCallBack {
    }

    public interface MakeVibrateCallBack {
    }

    public static abstract class SpeechRecognitionResult {
        public abstract void setSpeechData(int errcode, String contentData);
    }

    public interface SwitchStyleForCloseBtnAndStatusBarCallBack {
        void switchStyle(String style);
    }
}
