// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.multipage.LangbridgeCell (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.ValueCallback;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.lightapp.base.LightappJsClient;
import com.baidu.wallet.lightapp.business.LightappBrowserWebView;
import com.baidu.wallet.lightapp.business.TitleBarParams;
import java.util.regex.Pattern;
import org.json.JSONArray;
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
    public String currentUrl;
    public BdActionBar titleBar;
    public Context context;
    public List<String> contactList;
    public LightappJsClient jsClient;
    public BdActionBar actionBar;
    public View headerView;
    public TextView headerTitleView;
    public LangbridgeSlideLayout slideLayout;
    public BdActionBar bubbleView;
    public ValueCallback<Uri> fileChooserCallback;
    public ValueCallback<Uri[]> fileChooserCallbacks;
    public String url;
    public boolean pendingLoad;
    public WebView webView;
    public boolean pageLoaded;
    public Dialog menuDialog;
    public Dialog defaultMenuDialog;
    public boolean loadFinished;
    public Dialog popupMenu;
    public String pageTitle;
    public final TitleStyle titleStyle = new TitleStyle();
    public final CellContainer cellContainer = new CellContainer();
    public final Controller controller = new Controller();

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

    public Controller getController() {
        return controller;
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

    public Context getContext() {
        return null;
    }

    public static List getDownloadUrls(LangbridgeCell langbridgeCell0) {
        return null;
    }

    public static void setDownloadUrls(LangbridgeCell langbridgeCell0, LinkedList linkedList1) {
    }

    public void launchIntent(Intent intent0) {
    }

    public static TitleStyle getTitleStyle(LangbridgeCell langbridgeCell0) {
        return langbridgeCell0.titleStyle;
    }

    public static void refreshTitleBar(LangbridgeCell langbridgeCell0) {
    }

    public static boolean shouldKeepBubble(LangbridgeCell langbridgeCell0) {
        return false;
    }

    public static void setCaptureUri(LangbridgeCell langbridgeCell0, Uri uri1) {
    }

    public static Pattern urlSchemePattern() {
        return Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");
    }

    public CellContainer getCellContainer() {
        return cellContainer;
    }

    public static void onNewCellCreated(LangbridgeCell langbridgeCell0) {
    }

    public static Handler getRpaHandler(LangbridgeCell langbridgeCell0) {
        return null;
    }

    public static int blendColor(float value0, int value1, int value2) {
        return value2;
    }

    public static void applyLeftParams(LangbridgeCell langbridgeCell0, boolean flag1) {
    }

    public static void applyBarParams(LangbridgeCell langbridgeCell0, boolean flag1) {
    }

    public static void updateMenuButtons(LangbridgeCell cell, boolean showMoreDefault, TitleBarParams params) {
    }

    public static Pattern getInvalidTitlePattern() {
        return Pattern.compile("^$");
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
        public LangbridgeCell cell;

        public static class msgAction {
            public String jsFunction;
        }
    }

    public LightappBrowserWebView getWebView() {
        return webView instanceof LightappBrowserWebView ? (LightappBrowserWebView) webView : null;
    }

    public void setTitleBarTranslucent(boolean translucent) {
    }

    public static class TitleStyle {
        public boolean isFullScreen;
        public int fullScreenTitleColor;
        public int fullScreenActionBarColor = Color.WHITE;
        public boolean isHideTitle;
        public boolean isIconWhite;
        public boolean isHideHost;
        public boolean isIconIsolate;
    }

    /** The page controller: no page is open, so its actions do nothing. */
    public static class Controller {
        public Activity getControllerActivity() {
            return null;
        }

        public void backPressed() {
        }

        public void closeTopWebview() {
        }

        public void historyGo(int delta) {
        }

        public void closeWindow() {
        }
    }

    /** The container of cells: it creates no new cell. */
    public static class CellContainer {
        public String getOwnerTag() {
            return "";
        }

        public long getLangbridgeStamp() {
            return 0L;
        }

        public String getLangbridgeHash() {
            return "";
        }

        public boolean createLangbridgeCell(String url, boolean flag1, boolean flag2, String targetUrl) {
            return false;
        }
    }

    public class CellMenuDialog extends Dialog {
        public CellMenuDialog(Context context, JSONArray items) {
            super(context);
        }
    }
}
