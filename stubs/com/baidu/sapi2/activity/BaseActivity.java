// Stands in for the web-page screen base of the maker's sign-in SDK (sapi2), which no registry serves: it keeps the page's pending callbacks and a title; nobody signs in through it.
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;

import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.callback.IdcardOcrImageCallback;
import com.baidu.sapi2.callback.ImageCropCallback;
import com.baidu.sapi2.scheme.SapiScheme;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "BaseActivity";

    public SapiWebView sapiWebView;
    public SapiConfiguration configuration;
    public View rootView;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private CharSequence titleText;
    private IdcardOcrImageCallback idcardOcrImageCallback;
    private SapiWebView.BiometricsIdentifyResult identifyCallback;
    private ImageCropCallback.ImageCropResult imageCropResult;
    private SapiWebView.PickPhotoResult imageDataCallback;
    private ValueCallback fileChooserCallback;
    private SapiScheme sapiScheme;
    private boolean readingNfcCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init() {
    }

    public void setupViews() {
    }

    @Override
    public void onClick(View view) {
    }

    public void onLeftBtnClick() {
        finish();
    }

    public void onBottomBackBtnClick() {
        finish();
    }

    public void setTitleText(String title) {
        titleText = title;
        setTitle(title);
    }

    public void setTitleText(int titleRes) {
        setTitleText(getString(titleRes));
    }

    public void livenessRecognize(String pp, SapiWebView.BiometricsIdentifyResult result) {
        identifyCallback = result;
    }

    public static String getLogTag() {
        return TAG;
    }

    /** A WeChat sign-in result for the page: nobody signs in here, so it is dropped. */
    public static void handleWXResult(BaseActivity activity, Intent data) {
    }

    public static JSONObject buildFaceResultJson(BaseActivity activity, int code, String msg, String callbackKey, String authSid) {
        JSONObject json = new JSONObject();
        try {
            json.put("errno", code);
            json.put("errmsg", msg);
            if (callbackKey != null) {
                json.put("callbackkey", callbackKey);
            }
            if (authSid != null) {
                json.put("authsid", authSid);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static IdcardOcrImageCallback getIdcardOcrImageCallback(BaseActivity activity) {
        return activity.idcardOcrImageCallback;
    }

    public static SapiWebView.BiometricsIdentifyResult getIdentifyCallback(BaseActivity activity) {
        return activity.identifyCallback;
    }

    public static ImageCropCallback.ImageCropResult getImageCropResult(BaseActivity activity) {
        return activity.imageCropResult;
    }

    public static void setImageCropResult(BaseActivity activity, ImageCropCallback.ImageCropResult result) {
        activity.imageCropResult = result;
    }

    public static SapiWebView.PickPhotoResult getImageDataCallback(BaseActivity activity) {
        return activity.imageDataCallback;
    }

    public static void setFileChooserCallback(BaseActivity activity, ValueCallback callback) {
        activity.fileChooserCallback = callback;
    }

    public static SapiScheme getSapiScheme(BaseActivity activity) {
        return activity.sapiScheme;
    }

    public static void setSapiScheme(BaseActivity activity, SapiScheme scheme) {
        activity.sapiScheme = scheme;
    }

    public static Handler getUiHandler(BaseActivity activity) {
        return activity.uiHandler;
    }

    public static boolean isReadingNfcCard(BaseActivity activity) {
        return activity.readingNfcCard;
    }

    public static void setReadingNfcCard(BaseActivity activity, boolean reading) {
        activity.readingNfcCard = reading;
    }
}
