// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.multipage.LangbridgeCell (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;
import com.baidu.wallet.api.ILightappInvokerCallback;
import java.util.LinkedList;
import java.util.List;

public class LangbridgeCell {
    public ILightappInvokerCallback businessClient;
    public boolean currentUrl;
    public Object titleBar;
    public Object context;
    public List contactList;
    public Object jsClient;
    public boolean actionBar;
    public Object headerView;
    public TextView headerTitleView;
    public Object slideLayout;
    public boolean bubbleView;
    public boolean fileChooserCallback;
    public boolean fileChooserCallbacks;
    public String url;
    public Object pendingLoad;
    public WebView webView;
    public Object pageLoaded;
    public boolean menuDialog;
    public boolean defaultMenuDialog;
    public Object loadFinished;
    public Object popupMenu;
    public String pageTitle;

    public Activity getActivity() {
        return null;
    }

    public Activity getHostActivity() {
        return null;
    }

    public static Object applyValue(LangbridgeCell langbridgeCell0, double value1, String text2, int value3, boolean flag4) {
        return null;
    }

    public boolean isActiveCell() {
        return false;
    }

    public Object getController() {
        return null;
    }

    public void executeJsFunction(String text0, Object value1) {
    }

    public static boolean isBubbleEnabled(LangbridgeCell langbridgeCell0) {
        return false;
    }

    public void onRequestPermissionsResult(int value0, String[] strings1, int[] ints2) {
    }

    public void refresh() {
    }

    public static void closeCell(LangbridgeCell langbridgeCell0) {
    }

    public Object getContext() {
        return null;
    }

    public static List getDownloadUrls(LangbridgeCell langbridgeCell0) {
        return null;
    }

    public static void setDownloadUrls(LangbridgeCell langbridgeCell0, LinkedList linkedList1) {
    }

    public void launchIntent(Intent intent0) {
    }

    public static Object getTitleStyle(LangbridgeCell langbridgeCell0) {
        return null;
    }

    public static void refreshTitleBar(LangbridgeCell langbridgeCell0) {
    }

    public static boolean shouldKeepBubble(LangbridgeCell langbridgeCell0) {
        return false;
    }

    public static void setCaptureUri(LangbridgeCell langbridgeCell0, Uri uri1) {
    }

    public static Object urlSchemePattern() {
        return null;
    }

    public Object getCellContainer() {
        return null;
    }

    public static void onNewCellCreated(LangbridgeCell langbridgeCell0) {
    }

    public static Handler getRpaHandler(LangbridgeCell langbridgeCell0) {
        return null;
    }

    public static Object blendColor(float value0, int value1, int value2) {
        return null;
    }

    public static void applyLeftParams(LangbridgeCell langbridgeCell0, boolean flag1) {
    }

    public static void applyBarParams(LangbridgeCell langbridgeCell0, boolean flag1) {
    }

    public static Object getInvalidTitlePattern() {
        return null;
    }

    public static void setTitleText(LangbridgeCell langbridgeCell0, String text1) {
    }

    public static void handleMenuAction(Object value0) {
    }

    public static void openRpaUrl(LangbridgeCell langbridgeCell0, String text1) {
    }

    public static boolean hasBubbleConfig(Object value0) {
        return false;
    }

    public static class CustomWebViewClient {
    }

    public static class JsCallTask {
    }

    public static class MoreMenuHandler {
        public Object cell;
    }
}
