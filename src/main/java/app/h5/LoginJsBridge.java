/*
 * Bridges native app features and an H5 page shown in a WebView. It pushes login and logout state
 * and other page events to the page as javascript: calls, opens login, reader and H5 pages, and
 * copies tickets to the clipboard. It also sends click statistics, refreshes session cookies, and
 * shows verification and buy dialogs. The purchaseManager field is created lazily by
 * VerificationHandler and then shared by all later verification requests. The buy dialog dims the
 * activity window first, and DialogDismissListener restores it when the dialog reports back.
 */
package app.h5;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.view.activity.PullHeaderH5Activity;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;
import com.baidu.chengpian.uniformservicecomponent.IAdsListener;

import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import app.promo.VerifyCodeApi;
import app.callback2.StatusCallback;
import component.toolkit.utils.toast.WenkuToast;
import service.web.system.AgentWebView;
import stats2.ProtocolManager;

public class LoginJsBridge {
    /**
     * Starts null and is created on first use by either VerificationHandler method, then reused by
     * every later verification call on this bridge.
     */
    public VerifyCodeApi purchaseManager;

    /**
     * This method and evalIsLogout have no null guard, unlike the instance methods, so callers
     * must pass a live WebView.
     */
    public static void evalIsLogin(WebView webView) {
        webView.loadUrl("javascript:window.isLogin();");
    }

    public static void evalIsLogout(WebView webView) {
        webView.loadUrl("javascript:window.isLogout();");
    }

    public void notifyLoginWithData(WebView webView, String data) {
        if (webView == null) {
            return;
        }
        // The data is escaped before it is placed in the literal. A null value reaches the page as
        // the text "null".
        webView.loadUrl("javascript:window.isLogin('" + escapeJsString(data) + "');");
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public static void notifyLogin(WebView webView) {
        evalIsLogin(webView);
    }

    public static void notifyLogout(WebView webView) {
        evalIsLogout(webView);
    }

    public void notifyLoginSuccess(WebView webView) {
        if (webView == null) {
            return;
        }
        // The state is injected first, and the login callback is then queued to run later on the
        // view's thread.
        webView.loadUrl("javascript:window.injectH5State('loginSuccess','');");
        postLoginCallback(webView);
    }

    public void notifyLogoutToH5(WebView webView) {
        if (webView == null) {
            return;
        }
        // Mirrors notifyLoginSuccess with the 'isLogout' state and the logout callback task.
        webView.loadUrl("javascript:window.injectH5State('isLogout','');");
        postLogoutCallback(webView);
    }

    /**
     * A null activity does nothing. openLoginDialog differs only in the integer passed to
     * startLogin.
     */
    public void openLoginPage(Activity activity) {
        if (activity != null) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 28);
        }
    }

    public void openLoginDialog(Activity activity, WebView webView) {
        if (activity != null) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 9);
        }
    }

    public void copyTicketToClipboard(Context context, H5RequestCommand h5RequestCommand, WebView webView) {
        // A null or empty ticket skips everything below, including the update of the shared group
        // code.
        if (!TextUtils.isEmpty(h5RequestCommand.copyTicket)) {
            com.baidu.chengpian.uniformcomponent.utils.LogUtils2.logMessage("------剪贴板----保存自己的口令-------");
            // Stores the value extracted from the ticket in the global config before copying, so
            // other code can read it even if the clipboard service is unavailable.
            WKConfig.getInstance().groupCode = app.clipboard.ClipboardHelper.extractRefer(h5RequestCommand.copyTicket);
            // The clipboard is taken from the application context rather than the passed context,
            // so the passed context is only used for the toast.
            ClipboardManager clipboardManager = (ClipboardManager) ProtocolManager.getInstance().getHostProvider().getAppContext().getSystemService("clipboard");
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("wenku", h5RequestCommand.copyTicket));
            }
            // The success toast is shown unless copyType is exactly "noToast". A null copyType
            // still shows it.
            if (!"noToast".equals(h5RequestCommand.copyType)) {
                WenkuToast.showShort(context, context.getString(R.string.copy_success));
            }
        }
    }

    public void setFortuneTicketText(WKTextView wKTextView, H5RequestCommand h5RequestCommand) {
        if (wKTextView != null) {
            wKTextView.setText(h5RequestCommand.fortuneTicket);
        }
    }

    /**
     * Opens PullHeaderH5Activity with the command's jump URL and title as the "url" and "title"
     * extras.
     */
    public void openPullHeaderPage(Context context, H5RequestCommand h5RequestCommand) {
        Intent intent = new Intent();
        intent.setClass(context, PullHeaderH5Activity.class);
        intent.putExtra("url", h5RequestCommand.jumpUrl);
        intent.putExtra("title", h5RequestCommand.titleName);
        com.baidu.chengpian.uniformcomponent.utils.IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Sends the "book_onclick" statistics event for a document. The from type is set to 7 when the
     * call comes from a command, or to 8 for the "cloudknowledge" source. Otherwise the
     * constructor's default is kept.
     */
    public void reportBookClick(Context context, H5RequestCommand h5RequestCommand, String fromType, boolean fromCommand) {
        String searchIndex;
        WenkuBook wenkuBook = new WenkuBook(h5RequestCommand.wkId, "", null);
        wenkuBook.mExtName = "";
        if (fromCommand) {
            wenkuBook.mFromType = 7;
        } else if ("cloudknowledge".equals(h5RequestCommand.fromType)) {
            wenkuBook.mFromType = 8;
        }
        if (!TextUtils.isEmpty(h5RequestCommand.docID)) {
            // Sent only when the command carries a doc ID, in addition to the click event below.
            BdStatisticsService.getInstance().sendEvent("search_command_docId", "act_id", Integer.valueOf(6099), "type", h5RequestCommand.docID, "type1", h5RequestCommand.wkId);
        }
        String query = null;
        // When data is empty, query stays null and searchIndex is "". rankCategory keeps whatever
        // the global config already held.
        if (TextUtils.isEmpty(h5RequestCommand.data)) {
            searchIndex = "";
        } else {
            try {
                com.baidu.chengpian.uniformcomponent.utils.LogUtils2.logTagged("搜索query", "-----获取query-----------command.data:" + h5RequestCommand.data);
                JSONObject parseObject = JSON.parseObject(h5RequestCommand.data);
                // The cast runs before rankCategory is written. A non-string query throws
                // ClassCastException, which lands in the catch with searchIndex "" and the old
                // rankCategory unchanged.
                query = (String) parseObject.get("query");
                WKConfig.getInstance().rankCategory = "" + parseObject.get("rankCategory");
                // String concatenation turns a missing key into the text "null". For data
                // {"query":"x"}, query is "x" while rankCategory and searchIndex both become
                // "null".
                searchIndex = "" + parseObject.get("searchIndex");
            } catch (Exception e) {
                e.printStackTrace();
                searchIndex = "";
            }
        }
        // rankCategory is read back from the global config, so it may hold a value from an earlier
        // call when this call parsed nothing.
        BdStatisticsService.getInstance().sendEvent("book_onclick", "act_id", Integer.valueOf(5029), "channel_type", h5RequestCommand.smallFlowType, "from_type", fromType, "doc_id", wenkuBook.mWkId, "title", wenkuBook.mTitle, "query", query, "rankCategory", WKConfig.getInstance().rankCategory, "searchIndex", searchIndex);
    }

    /**
     * When not logged in, opens the login page. When logged in with a HadesWebview that needs a
     * retry, logs out and opens login. Otherwise it refreshes cookies and reloads the page. When
     * logged in with a null or non-Hades WebView, nothing happens.
     */
    public void refreshSession(Activity activity, WebView webView) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (webView != null && (webView instanceof HadesWebview)) {
                if (((HadesWebview) webView).isNeedRetry()) {
                    logoutAccount();
                    openLoginPage(activity);
                    ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_not_login", "act_id", Integer.valueOf(5666), "type", "hades");
                } else {
                    if (activity != null) {
                        // Cookies for the host cookie URL are refreshed before the reload, so the
                        // reloaded request runs after the refresh. A null activity skips both the
                        // refresh and the reload but still logs the act.
                        AgentWebView.refreshCookie(ProtocolManager.getInstance().getHostProvider().getCookieUrl());
                        if (activity instanceof HadesBaseActivity) {
                            // A HadesBaseActivity supplies its own load URL. Any other activity
                            // reloads the WebView's current URL.
                            webView.loadUrl(((HadesBaseActivity) activity).getLoadUrl());
                        } else {
                            webView.loadUrl(webView.getUrl());
                        }
                    }
                    ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_login", "act_id", Integer.valueOf(5667), "type", "hades");
                }
            }
        } else {
            openLoginPage(activity);
            ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_not_login", "act_id", Integer.valueOf(5666), "type", "hades");
        }
    }

    /**
     * Follows the same branches as refreshSession but never reloads the page. The HadesWebview
     * refreshes its cookies only when the activity is a HadesBaseActivity, and the acts are logged
     * without the "type" field.
     */
    public void refreshSessionQuiet(Activity activity, WebView webView) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (webView != null && (webView instanceof HadesWebview)) {
                HadesWebview hadesWebview = (HadesWebview) webView;
                if (hadesWebview.isNeedRetry()) {
                    logoutAccount();
                    openLoginPage(activity);
                    ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_not_login", "act_id", Integer.valueOf(5666));
                } else {
                    if (activity != null && (activity instanceof HadesBaseActivity)) {
                        hadesWebview.refreshCookie(((HadesBaseActivity) activity).getLoadUrl());
                    }
                    ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_login", "act_id", Integer.valueOf(5667));
                }
            }
            // Ends the logged-in path here, so only the not-logged-in case reaches the login page
            // below.
            return;
        }
        openLoginPage(activity);
        ProtocolManager.getInstance().getLogger().addAct("refresh_bduss_not_login", "act_id", Integer.valueOf(5666));
    }

    public void reloadTaskPage(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.reloadeTaskPage();");
    }

    public void updateTaskList(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.updateTasks();");
    }

    public final void logoutAccount() {
        ServiceRegistry.getInstance().getShelfManager().logout();
    }

    // Always ends in a NullPointerException after creating the listener.
    public void abortLogin(final Activity activity, String extra) {
        ProtocolManager.getInstance().getCacheModule();
        new AdsListenerStub(this);
        throw null;
    }

    /**
     * The handler captures this command and WebView. The dialog calls back into it to fetch and
     * verify the code, which uses the command's goods type and ID.
     */
    public void showPurchaseDialog(WebView webView, Context context, H5RequestCommand h5RequestCommand, WKTextView wKTextView) {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        VerificationHandler verificationHandler = new VerificationHandler(this, h5RequestCommand, webView);
        registry.getShelfManager().showVerificationDialog(context, h5RequestCommand.topText, h5RequestCommand.centerText, h5RequestCommand.bottomText, h5RequestCommand.imgUrl, verificationHandler);
    }

    public void showBuyDialog(Activity activity, View view, String docId, String title) {
        WenkuBook wenkuBook = new WenkuBook(docId, title, null);
        DialogDismissListener dismissListener = new DialogDismissListener(this, activity);
        // Dims the window before the dialog appears. DialogDismissListener sets the alpha back to
        // 1.0 through either of its callbacks.
        setActivityDimmed(true, activity);
        ServiceRegistry.getInstance().getShelfManager().showBookDialog(activity, 2, wenkuBook, dismissListener, true);
    }

    public void changeFontSize(WebView webView, int fontSize) {
        // The number is passed to the page as a quoted string, so 16 yields
        // window.changeFontSize('16').
        String script = "javascript:window.changeFontSize('" + fontSize + "');";
        if (webView == null) {
            return;
        }
        webView.loadUrl(script);
    }

    public void postLoginCallback(WebView webView) {
        if (webView != null) {
            // Posting queues the callback task on the view's message queue, so it runs after the
            // current work on the UI thread rather than inside this call.
            webView.post(new LoginCallbackTask(webView));
        }
    }

    public void postLogoutCallback(WebView webView) {
        if (webView != null) {
            webView.post(new LogoutCallbackTask(webView));
        }
    }

    public void setDayStyle(WebView webView, int style) {
        // As with changeFontSize, the style number is sent as a quoted string, for example
        // dayStyle('1').
        String script = "javascript:window.dayStyle('" + style + "');";
        if (webView == null) {
            return;
        }
        webView.loadUrl(script);
    }

    public void openReaderPage(Activity activity, H5RequestCommand h5RequestCommand, int i) {
        // Reader pages get the reader activity. Anything else opens an H5 page with from type 2
        // and the caller's value i.
        if (h5RequestCommand.isReadPage) {
            H5Navigator.startReaderPage(activity, null, h5RequestCommand.jumpUrl, h5RequestCommand.titleName);
        } else {
            H5Navigator.startH5WithFromType(activity, h5RequestCommand.titleName, h5RequestCommand.jumpUrl, 2, i);
        }
    }

    // Dims the activity window while a dialog is shown, restores it otherwise.
    public void setActivityDimmed(boolean dimmed, Activity activity) {
        if (dimmed) {
            setWindowAlpha(activity, 0.4f);
        } else {
            setWindowAlpha(activity, 1.0f);
        }
    }

    public final void setWindowAlpha(Activity activity, float alpha) {
        if (activity != null) {
            // The attributes are read, changed and set back, so the window applies the new alpha,
            // for example 0.4 while dimmed. A null activity is ignored.
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Both callbacks restore full opacity whatever their arguments, so any report from the buy
     * dialog undims the window.
     */
    public class DialogDismissListener implements StatusCallback {
        public final Activity activity;
        public final LoginJsBridge loginBridge;

        public DialogDismissListener(LoginJsBridge loginJsBridge, Activity activity) {
            this.loginBridge = loginJsBridge;
            this.activity = activity;
        }

        @Override
        public void onStateChanged(boolean first, boolean second) {
            this.loginBridge.setActivityDimmed(false, this.activity);
        }

        @Override
        public void onReset() {
            this.loginBridge.setActivityDimmed(false, this.activity);
        }
    }

    /**
     * Holds a reference to the bridge and declares no methods of its own.
     */
    public class AdsListenerStub implements IAdsListener {
        public final LoginJsBridge loginBridge;

        public AdsListenerStub(LoginJsBridge loginJsBridge) {
            this.loginBridge = loginJsBridge;
        }
    }

    /**
     * Connects the verification dialog to the bridge. Both provider methods create the enclosing
     * bridge's purchaseManager on first use, so either may be called first.
     */
    public class VerificationHandler implements VerificationDialog.VerificationProvider {
        public final LoginJsBridge loginBridge;
        public final WebView webView;
        public final H5RequestCommand command;

        public VerificationHandler(LoginJsBridge loginJsBridge, H5RequestCommand h5RequestCommand, WebView webView) {
            this.loginBridge = loginJsBridge;
            this.command = h5RequestCommand;
            this.webView = webView;
        }

        @Override
        public void startAiCheck(AiCheckBase callback) {
            if (LoginJsBridge.this.purchaseManager == null) {
                LoginJsBridge.this.purchaseManager = new VerifyCodeApi();
            }
            LoginJsBridge.this.purchaseManager.fetchRewards(callback);
        }

        /**
         * Wraps the dialog's callback. On success it forwards the result, scrolls the page to the
         * top, asks the page to reload its task list and broadcasts event 49 with the result
         * object. On error it only forwards. A null inner callback is skipped without stopping the
         * page updates.
         */
        public class VerifyResultCallback extends AiCheckBase {
            public final VerificationHandler handler;
            public final AiCheckBase callback;

            public VerifyResultCallback(VerificationHandler verificationHandler, AiCheckBase callback) {
                this.handler = verificationHandler;
                this.callback = callback;
            }

            @Override
            public void onSuccess(int i, Object obj) {
                AiCheckBase callback = this.callback;
                if (callback != null) {
                    callback.onSuccess(i, obj);
                }
                this.handler.webView.scrollTo(0, 0);
                this.handler.loginBridge.reloadTaskPage(this.handler.webView);
                EventDispatcher.getInstance().sendEvent(new Event(49, obj));
            }

            @Override
            public void onError(int i, Object obj) {
                AiCheckBase callback = this.callback;
                if (callback != null) {
                    callback.onError(i, obj);
                }
            }
        }

        @Override
        public void requestCode(String code, String token, AiCheckBase callback) {
            if (LoginJsBridge.this.purchaseManager == null) {
                LoginJsBridge.this.purchaseManager = new VerifyCodeApi();
            }
            // Uses the goods type and ID from the command captured when the handler was built, and
            // wraps the callback so a successful check also refreshes the page.
            LoginJsBridge.this.purchaseManager.refreshVerifyCode(code, token, this.command.goodsType, this.command.goodsId, new VerifyResultCallback(this, callback));
        }
    }
}
