// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.business.LightappBrowseActivity
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business;

import com.baidu.wallet.lightapp.multipage.LangbridgeSlideLayout;

import org.json.JSONArray;

import java.util.regex.Pattern;

import android.view.View;

import android.app.Dialog;

import android.app.Activity;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.core.BaseActivity;
import java.util.List;

public class LightappBrowseActivity extends BaseActivity {
    public ILightappInvokerCallback mBusinessClient;
    public BarParams mBarParams = new BarParams();
    public LangbridgeSlideLayout mSlideLayout;
    public View mHostBackground;
    public TextView mUrlTitle;
    public List mDownLoadedUrls;
    public Dialog mCustomizedMenu;
    public Dialog mMenu;
    public String mCurUrl;
    public LightappBrowserWebView mWebView;
    public Object finishedError;
    public Handler mRpaHandler;
    public boolean isImageBubble;
    public String mLoadingTitle;
    public String mH5CustomizedTitle;
    public static Pattern sAcceptUrlPat = Pattern.compile("^$");

    public static BaseActivity getTopFragmentActivityIfExist() {
        return null;
    }

    public Activity getActivity() {
        return this;
    }

    public LightappBrowserWebView getCurrentWebView() {
        return null;
    }

    public void handleStartMultiOAuth(double value0, String text1, int value2, boolean flag3) {
    }

    public void setHideTitle() {
    }

    public void setActionBarTransparent(boolean flag0) {
    }

    public void handleCloseEvent() {
    }

    public void executeJsFunction(String text0, Object value1) {
    }

    public static void startLightApp(Context context0, String text1, String text2, boolean flag3, boolean flag4, Double value5, String text6) {
    }

    public void updateTitle(String text0) {
    }

    public static BaseActivity getActivityFromContext(Object value0) {
        return null;
    }

    public void getRpaDomAndUpload(String text0) {
    }

    public static class ShareCallbackImpl {
        public void addStatics(String text0) {
        }
    }

    public static int getCurrentColor(float progress, int fromColor, int toColor) {
        return progress >= 1f ? fromColor : toColor;
    }

    public static class BarParams {
        public boolean isFullScreen;
        public int fullScreenTitleColor;
        public int fullScreenActionBarColor = -1;
        public boolean isHideTitle;
        public boolean isIconWhite;
        public boolean isIconIsolate;
    }

    public class CustomizedMenu extends Dialog {
        public CustomizedMenu(Context context, JSONArray items) {
            super(context);
        }
    }
}
