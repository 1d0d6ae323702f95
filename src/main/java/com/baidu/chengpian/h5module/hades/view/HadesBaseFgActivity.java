/*
 * Hosts an H5 page in a web view and acts as the native side of its JavaScript bridge: the page
 * calls the overridden methods here and gets results back as JavaScript callbacks. Launch extras
 * are copied into the args map by getExtraData, and getLoadUrl and the other getters read them
 * back through getArg. Bridge calls that start a payment or share are handed to the
 * H5PayController in bridgeEvent, to ServiceRegistry managers or to ShareManager. Replies that
 * arrive later come through EventDispatcher, which calls onEvent, and onEvent matches them to the
 * pendingAction/pendingArg1/pendingArg2 fields set by the call that started the work. Lifecycle
 * and page-load callbacks all feed one H5LoadTimeMonitor.PageLoadRecord, and onDestroy unregisters
 * every handler that the other methods add.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKBottomLinearView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.eventcomponent.fe.FEEvent;
import com.baidu.chengpian.eventcomponent.fe.FEEventDispatcher;
import com.baidu.chengpian.eventcomponent.fe.FEEventHandler;
import com.baidu.chengpian.h5module.hades.entity.FECallBackEntity;
import com.baidu.chengpian.h5module.hades.view.activity.ShareInvitationShareActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.input.H5InputTextDialogUtil;
import com.baidu.chengpian.h5module.hades.view.widget.input.InputCacheStore;
import com.baidu.chengpian.h5module.hades.view.widget.input.LruInputCache;
import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.h5module.statistics.H5LoadTimeMonitor;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.bottom.DocEditorBridge;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import app.config3.ApiConfig;
import app.h5.H5Navigator;
import app.renbetor.H5PayController;
import app.aigc.host.H5PageCache;
import stats2.ProtocolManager;
import app.push.NotificationUtils;
import app.account.ServiceRegistry;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.util2.InputMethodLeakFixer;

import component.toolkit.utils.App;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import service.web.panel.WebFlow;
import service.web.system.AgentWebView;

/**
 * Abstract base for H5 screens. Hook methods that return null, zero or an empty string here
 * (getFortuneTextView, getExpendJson, getChildPageH5Url, getModuleId, getScrollTop) and the many
 * empty bridge callbacks are meant to be overridden by subclasses that need them. The base class
 * also serves as the EventHandler, the FEEventHandler and the InputCacheStore for its own page.
 */
public abstract class HadesBaseFgActivity extends BaseFragmentActivity implements DocEditorBridge, WebFlow, EventHandler,
        FEEventHandler, InputCacheStore {
    /**
     * Tag passed to every LogUtils2.debug call in this class; it is static and not final, so
     * changing it affects all instances.
     */
    public static String logTag = "HadesBaseActivity";
    public static final String DOC_ID = "docId";
    public static final String DOC_TITLE = "docTitle";
    /**
     * Both URL keys are read by getLoadUrl, and H5_URL wins whenever it is non-empty; H5_OPEN_URL
     * is used only as a fallback.
     */
    public static final String H5_URL = "url";
    public static final String H5_OPEN_URL = "openurl";
    public static final String H5_TITLE = "title";
    /**
     * Not read from the intent: setAutoReload puts true under this key, and onResume reloads the
     * page on every resume while it stays set.
     */
    public static final String OPENREFRESH = "openRefresh";
    public static final String H5_URL_TYPE = "url_type";
    public static final String PAGE_FROM_TYPE = "from_type";
    public static final String EXTRA_JSON = "extraJson";
    public static final int REQUEST_CODE = 10;
    public static final int FROM_TYPE_READPAGE = 1;
    public static final int FROM_TYPE_H5_PAGE = 2;
    public static final int FROM_TYPE_DOC_EDIT = 129;
    /**
     * Created in both initViews and getExtraData, and whichever runs last replaces the earlier
     * instance. Many bridge methods dereference it, and often payBridge, without a null check, so
     * they must not run before one of those two methods.
     */
    public H5PayController bridgeEvent;
    public HadesWebview webView;
    public RelativeLayout loadingLayout;
    public View emptyView;
    /**
     * Remembers the last value given to setScreenAlwaysOn, so onResume can reapply it after
     * onPause has switched keep-screen-on off.
     */
    public boolean screenAlwaysOn;
    /**
     * Raw JSON string from the EXTRA_JSON intent extra; getLoadUrl URL-encodes it into the query
     * of the page address.
     */
    public String mExtraJson;
    public int mHeaderType = 112;//点进H5的所在页面的类型
    /**
     * Untyped store behind getArg, putArg and removeArg. getExtraData fills it from the intent,
     * and readers cast values back without checking, so each key must always hold the same runtime
     * type.
     */
    public Map<String, Object> args = new HashMap<>();
    public int titleRightPageType = 0;
    /**
     * URLs queued by needToRefresh; onResume reloads the page if its current URL matches one of
     * them and then drops that entry.
     */
    public List<String> refreshList = new LinkedList<>();
    /**
     * Held so that showConfirmDialog can refuse to open a second dialog while this one is still
     * showing.
     */
    public MessageDialog confirmDialog;
    /**
     * Passed to setResult in finish together with RESULT_OK; it stays null unless setResultData
     * was called.
     */
    public Intent resultIntent;
    public String mVipPaySource;
    /**
     * pendingAction, pendingArg1 and pendingArg2 carry context from the bridge call that starts an
     * async task to the onEvent branch that finishes it. They are read by the callback runnables
     * through the static accessors at the bottom of the class and are reset to empty strings after
     * every event.
     */
    public String pendingAction;
    public String pendingArg1;
    public String pendingArg2;
    /**
     * Key into H5PageCache made in onCreate; savePageState, restorePageState and clearPageState
     * all use it.
     */
    public String pageState;
    /**
     * Holds the action sheet most recently shown by showActionSheet; each call replaces it.
     */
    public GuideWindow guideWindow;
    public AgentWebView mAgentWeb;

    /**
     * Set to true only by handleOpenVipRequestCommand, and nothing in this class resets it.
     */
    public boolean mNeedShowBundleSalesTips = false;

    /**
     * Holds text the page asks to keep in its input boxes, keyed by the identify strings that the
     * InputCacheStore methods receive.
     */
    public LruInputCache inputLruCache;

    // 性能监控相关
    public H5LoadTimeMonitor.PageLoadRecord loadTimeRecord;

    /**
     * Creates the cache with the argument 15, the same value saveInputCacheString uses if it has
     * to create the cache again.
     */
    public HadesBaseFgActivity() {
        inputLruCache = new LruInputCache(15);
    }

    /**
     * Stores "ai_check" and the doc id and title as pending state, then listens for event type 80
     * before starting the check. The reply to the check arrives through onEvent, which runs
     * AiCheckCallback only if the event data is Boolean true and both pending args are still
     * non-empty.
     */
    @Override
    public void aiCheck(String docId, String docTitle, Map<String, Object> extendedParams) {
        pendingAction = "ai_check";
        pendingArg1 = docId;
        pendingArg2 = docTitle;
        EventDispatcher.getInstance().addEventHandler(80, this);
        ServiceRegistry.getInstance().getSettingsManager().startAiCheck(this, extendedParams);
    }

    private void requestBeanAward() {
    }

    /**
     * Calls a JavaScript function in the page and returns silently if there is no web view or
     * failFunction is empty. Despite the parameter names, failFunction is the function invoked and
     * successFunction is passed to it as its first string argument, with the escaped message as
     * the second.
     */
    private void evaluateJsFunction(String successFunction, String failFunction, String errorMessage) {
        WebView webView = getWebView();
        if (webView == null || TextUtils.isEmpty(failFunction)) {
            return;
        }
        // Escaping first keeps quotes, backslashes and line breaks in the message from ending the
        // single-quoted JS literal early.
        String escapedError = escapeJsString(errorMessage);
        try {
            String jsCode = buildJsCall(successFunction, failFunction, escapedError);
            webView.evaluateJavascript(jsCode, null);
        } catch (Exception e) {
            // If evaluateJavascript throws, the same call is sent as a javascript: URL, and the
            // message is also URI-encoded because loadUrl decodes it as part of a URL.
            webView.loadUrl(buildJsCall(successFunction, failFunction, Uri.encode(escapedError)));
        }
    }

    /**
     * Example: failFunction "cb", successFunction "tag" and message "ok" give
     * javascript:cb('tag','ok'); Both names are inserted unescaped, so they must already be valid
     * JS.
     */
    private String buildJsCall(String successFunction, String failFunction, String message) {
        StringBuilder jsCode = new StringBuilder("javascript:");
        jsCode.append(failFunction).append("('").append(successFunction).append("','").append(message).append("');");
        return jsCode.toString();
    }

    /**
     * Used through isRouteUrlOf to tell in-app route links from ordinary web links; empty or null
     * input gives false.
     */
    private boolean isBdchengpianUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.startsWith("bdchengpian://");
        }
    }

    /**
     * Either of the two package names counts as installed.
     */
    private boolean isQqInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, "com.tencent.qqlite")
                || AppUtils.isApplicationAvilible(context, "com.tencent.mobileqq");
    }

    /**
     * Looks up a view tagged "WKAigcFloatingView" anywhere under the decor view and hides it if
     * present. Any exception is swallowed, so a missing window or view simply leaves the screen
     * unchanged.
     */
    private void hideAigcFloatingView() {
        try {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    View floatingView = decorView.findViewWithTag("WKAigcFloatingView");
                    if (floatingView != null) {
                        floatingView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Shows the not-installed toast either when the install check fails or when starting the
     * launcher intent throws ActivityNotFoundException, so the user sees the same message for
     * both.
     */
    private void openQq() {
        try {
            if (!isQqInstalled(this)) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
                return;
            }

            // The launch intent is always taken from the "com.tencent.mobileqq" package, even
            // though the install check above also accepts the other package.
            Intent qq = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            qq.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK makes the messaging app open in its own task instead of on top of this
            // activity's stack.
            qq.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(qq);
        } catch (ActivityNotFoundException e) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
        }
    }

    /**
     * Asks the WeChat SDK whether its app is installed before starting it; the API object is
     * created without an app id because it is only used for that check.
     */
    private void openWeChat() {
        try {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            boolean installed = msgApi.isWXAppInstalled();
            if (!installed) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed);
                return;
            }
            Intent wechat = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            wechat.addCategory(Intent.CATEGORY_LAUNCHER);
            wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(wechat);
        } catch (ActivityNotFoundException e) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed);
        }
    }

    /**
     * 转义字符串，使其可放入js单引号参数中
     */
    private String escapeJsString(String value) {
        // Null and empty input both give an empty string, so callers can pass an unset message.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. Example: a'b\c becomes a\'b\\c. U+2028 and U+2029 are escaped too,
        // since they end a JS string literal just as newlines do.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n")
                .replace("\r", "\\r").replace("\f", "\\f").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Reports the error to the monitor, then gives the record a fresh log id and marks reloadPage
     * 1. Renderer loss in onRenderProcessGone marks 2 instead, which keeps the two kinds of
     * failure apart in the record.
     */
    private void recordLoadError(int errorCode, String errorMessage) {
        H5LoadTimeMonitor.getShared().onWebViewError(loadTimeRecord, errorCode, errorMessage);
        if (null != loadTimeRecord) {
            loadTimeRecord.logId = H5LoadTimeMonitor.generateLogId();
            loadTimeRecord.reloadPage = 1;
        }
    }

    /**
     * 设置webview的cookie
     */
    public void refreshCookie() {
        LogUtils2.log("---------------------------refreshCookie方法-------------------------------");
        // When logged in, the bridge pushes the current session to the page; otherwise it tells
        // the page about the logout. Either way bridgeEvent must already exist.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            bridgeEvent.payBridge.refreshSession(this, getWebView());
        } else {
            bridgeEvent.payBridge.notifyLogoutToH5(getWebView());
        }
    }

    /**
     * 判断是不是外部链接进来
     */
    public boolean isOutLink() {
        // getExtraData always stores a Boolean under this key, so the cast holds. If anything
        // stores a different type under the same key through putArg, the cast here throws.
        return (boolean) getArg(H5_URL_TYPE, false);
    }


    public String getPageTitle() {
        // Reads the same "title" key as H5_TITLE and falls back to the built-in title when the
        // extra was absent or null.
        return getArg("title", "捣谷");
    }

    /**
     * Subscribes to event type 192 so that onEvent can refresh the page's task list; onDestroy
     * removes the subscription.
     */
    @Override
    public void initViews() {
        EventDispatcher.getInstance().addEventHandler(192, this);
        bridgeEvent = new H5PayController();
    }

    /**
     * Both hooks return empty strings here; their values label the load record created in
     * onCreate.
     */
    public String getChildPageH5Url() {
        return "";
    }

    public String getModuleId() {
        return "";
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    /**
     * Copies the launch extras into args. Failures are only printed, so a bad intent leaves some
     * keys unset and the getters then return their defaults.
     */
    @Override
    public void getExtraData(Intent intent) {
        try {
            mExtraJson = intent.getStringExtra(EXTRA_JSON);
            bridgeEvent = new H5PayController();
            // getStringExtra returns null for a missing extra, and a stored null makes getArg
            // return the caller's default, the same as a missing key.
            getArgs().put(H5_URL, intent.getStringExtra(H5_URL));
            getArgs().put(H5_OPEN_URL, intent.getStringExtra(H5_OPEN_URL));
            getArgs().put(H5_TITLE, intent.getStringExtra(H5_TITLE));
            getArgs().put(PAGE_FROM_TYPE, intent.getIntExtra(PAGE_FROM_TYPE, 0));
            getArgs().put(H5_URL_TYPE, intent.getBooleanExtra(H5_URL_TYPE, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取要加载的地址，有extraJson时拼接到query中
     */
    public String getLoadUrl() {
        String url = getArg(H5_URL, "");
        String openUrl = getArg(H5_OPEN_URL, "");
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(mExtraJson)) {
                // A URL that already ends in "?" or "&" matches neither branch, so it is returned
                // without the extraJson parameter.
                if (url.contains("?") && !url.endsWith("?") && !url.endsWith("&")) {
                    url = url + "&extraJson=" + Uri.encode(mExtraJson);
                } else if (!url.contains("?")) {
                    url = url + "?extraJson=" + Uri.encode(mExtraJson);
                }
            }
            return url;
        }
        // Reached only when url is empty, and applies the same appending rules to openUrl.
        if (!TextUtils.isEmpty(openUrl)) {
            if (!TextUtils.isEmpty(mExtraJson)) {
                if (openUrl.contains("?") && !openUrl.endsWith("?") && !openUrl.endsWith("&")) {
                    openUrl = openUrl + "&extraJson=" + Uri.encode(mExtraJson);
                } else if (!openUrl.contains("?")) {
                    openUrl = openUrl + "?extraJson=" + Uri.encode(mExtraJson);
                }
            }
            return openUrl;
        }
        // With both keys empty or unset, callers get an empty string, not null.
        return "";
    }

    /**
     * The monitor starts timing the web view here, and when there is no network the load is marked
     * as failed with code -1 before any page request is made.
     */
    @Override
    public void initViewBefore() {
        super.initViewBefore();
        // 开始页面加载性能监控
        H5LoadTimeMonitor.getShared().onInitWebView(loadTimeRecord);
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            recordLoadError(-1, "无网络");
        }
    }

    /**
     * Registers the share callback on the shared ShareManager; onDestroy sets it back to null, so
     * only the live activity receives share results.
     */
    public void initViewAfter() {
        ShareManager.getInstance().setCallback(new ShareResultCallback(this));
    }

    /**
     * Builds the load record before super.onCreate, so the page-creation time is logged first and
     * loadTimeRecord already exists for every later monitor call in this class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        loadTimeRecord = new H5LoadTimeMonitor.PageLoadRecord(H5LoadTimeMonitor.generateLogId(),
                0, getChildPageH5Url(), getModuleId());
        H5LoadTimeMonitor.getShared().onCreatePage(loadTimeRecord);
        super.onCreate(savedInstanceState);
        // 页面被回收后重建时，直接跳转首页
        if (savedInstanceState != null && getIntent().getBooleanExtra("jumpToHomeWhenRecycled", false)) {
            // When the activity is recreated after being killed and the intent asks for it, the
            // activity opens the home schema and returns early, so pageState is never created in
            // that case.
            ServiceRegistry.getInstance().getShelfManager().openSchema(this, "bdchengpian://chengpian/operation?type=100");
            return;
        }

        // The key comes from the saved state and the launch extras together, so a recreated page
        // can find the state it saved earlier.
        pageState = H5PageCache.createPageKey(savedInstanceState, getIntent().getExtras());
    }

    /**
     * Each removeEventHandler matches a registration made elsewhere: 80 in aiCheck, 81 in
     * openDailyRedPacket, 88 in getNewerPacket, 91 in gotoLearningDocAggregationPage and 192 in
     * initViews. Without these calls the dispatcher singleton would keep this destroyed activity
     * and keep calling onEvent on it.
     */
    @Override
    public void onDestroy() {
        EventDispatcher.getInstance().removeEventHandler(81, this);
        EventDispatcher.getInstance().removeEventHandler(80, this);
        EventDispatcher.getInstance().removeEventHandler(88, this);
        EventDispatcher.getInstance().removeEventHandler(91, this);
        EventDispatcher.getInstance().removeEventHandler(192, this);
        EventDispatcher.getInstance().removeEventHandler(250, this);
        LogUtils2.log("--------------移出-EVENT_PAY_SUCCESS_NOTIFY-通过event来实现收取消息");
        // ShareManager is a singleton, so its callback has to be cleared here or it would keep a
        // reference to this activity.
        ShareManager.getInstance().setCallback(null);
        FEEventDispatcher.getInstance().removeEventHandler(this);
        super.onDestroy();
        // Runs after super.onDestroy so that input-method references made during teardown are
        // cleared as well.
        InputMethodLeakFixer.clearInputMethodViewRefs(this);
        // Saved page state is dropped only when isUserClosePage reports that the user closed the
        // page; otherwise it stays in H5PageCache for a later restore.
        if (isUserClosePage()) {
            H5PageCache.clearPageState(pageState);
        }
        H5LoadTimeMonitor.getShared().onVoluntaryExit(loadTimeRecord);

    }

    /**
     * The login provider is null-checked before it adapts itself to full screen.
     */
    @Override
    public void setFullScreen() {
        super.setFullScreen();
        if (ProtocolManager.getInstance().getLoginProvider() != null) {
            ProtocolManager.getInstance().getLoginProvider().adaptFullScreen(this);
        }
    }

    /**
     * Base pages report a scroll offset of 0.
     */
    public int getScrollTop() {
        return 0;
    }

    /**
     * Returns defaultValue when the key is missing or maps to null. Otherwise the value is cast
     * without a check, so a caller that expects a different type gets a ClassCastException where
     * it uses the result.
     */
    @Override
    public <T> T getArg(String key, T defaultValue) {
        Object t = args.get(key);
        if (t == null) {
            return defaultValue;
        } else {
            return (T) t;
        }
    }

    /**
     * Dispatches on the event type. Every branch other than 192 and 250 only posts a callback
     * runnable to the UI thread, and those runnables read the pending fields through the static
     * accessors.
     */
    @Override
    public void onEvent(Event event) {
        if (event == null) return;
        int eventType = event.getType();
        // Event 81 completes openDailyRedPacket, but only if both pending args set by that call
        // are still non-empty.
        if (81 == eventType) {
            if (!TextUtils.isEmpty(pendingArg1) && !TextUtils.isEmpty(pendingArg2)) {
                runOnUiThread(new JsSuccessCallback(this));
            }
        } else if (80 == eventType) {
            // Event 80 acts only on Boolean true data. A pending "bean_get" action goes to
            // requestBeanAward, and any other action runs the AI check callback when both args are
            // set.
            if (event.getData() instanceof Boolean && (Boolean) event.getData()) {
                if (pendingAction.equals("bean_get")) {
                    requestBeanAward();
                } else {
                    if (!TextUtils.isEmpty(pendingArg1) && !TextUtils.isEmpty(pendingArg2)) {
                        runOnUiThread(new AiCheckCallback(this));
                    }
                }
            }
        } else if (88 == eventType) {
            // Event 88 completes getNewerPacket under the same non-empty guard on the pending
            // args.
            if (!TextUtils.isEmpty(pendingArg1) && !TextUtils.isEmpty(pendingArg2)) {
                runOnUiThread(new NewUserGiftCallback(this));
            }
        } else if (91 == eventType) {
            // Event 91 carries a URL, as its toString value, that RefreshDayCountTask receives;
            // events without data are ignored.
            if (event.getData() != null) {
                String url = event.getData().toString();
                runOnUiThread(new RefreshDayCountTask(this, url));
            }
        } else if (192 == eventType) {
            // Event 192 asks the bridge to refresh the task list in this page's web view; it is
            // skipped while the bridge is not yet built.
            if (bridgeEvent != null && bridgeEvent.payBridge != null) {
                bridgeEvent.payBridge.updateTaskList(this.getWebView());
            }

        } else if (250 == eventType && mAgentWeb != null && event.getData() != null) {
            // Event 250 loads the URL carried by the event into the agent web view; it is ignored
            // when there is no agent view or no data.
            String url = event.getData().toString();
            mAgentWeb.loadUrl(url);
            LogUtils2.log("---------------支付成功回调-通过event来实现收取消息：" + url);
        }
        // Cleared on the UI thread, after the callback posted above has read them.
        runOnUiThread(() -> {
            pendingAction = "";
            pendingArg1 = "";
            pendingArg2 = "";
        });
    }

    /**
     * Builds the native data object the page asks for. Example:
     * {"data":{"readerFrom":"cp-no-reader","fr":"3","app_ver":"<version>","wk_na_common_params":{...}}},
     * plus expendJson when a subclass returns one.
     */
    @Override
    public String getJsonNaData() {
        String versionName = DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext());
        JSONObject jsonResult = new JSONObject();
        JSONObject jsonData = new JSONObject();
        jsonData.put("readerFrom", "cp-no-reader");
        jsonData.put("fr", "3");
        jsonData.put("app_ver", versionName);
        String extendData = getExpendJson();
        if (!TextUtils.isEmpty(extendData)) {
            jsonData.put("expendJson", extendData);
        }
        LogUtils2.log("----------流程分析------expendJson：" + extendData);

        // If fetching the host's common params throws, that key is left out and the rest of the
        // object is still returned.
        try {
            jsonData.put("wk_na_common_params", ProtocolManager.getInstance().getHostProvider().getCommonParams(false));
        } catch (Exception e) {

        }
        jsonResult.put("data", jsonData);
        return jsonResult.toJSONString();
    }

    /**
     * Hook for subclasses; returning null or empty leaves expendJson out of getJsonNaData.
     */
    public String getExpendJson() {
        return null;
    }

    /**
     * Passes the page's own load duration, labeled with version, to the monitor as an offset on
     * this page's record.
     */
    @Override
    public void notifyH5LoadMetrics(String version, long duration) {
        H5LoadTimeMonitor.getShared().logEventWithOffset(loadTimeRecord, version, duration);
    }

    /**
     * Every web view error is treated as a load failure with the code and text the web view
     * reports.
     */
    @Override
    public void onReceivedError(final int errno, final String desc) {
        recordLoadError(errno, desc);
    }

    /**
     * Logged with code -2, and reloadPage is set to 2 to tell renderer loss apart from normal load
     * errors, which use 1.
     */
    @Override
    public void onRenderProcessGone(final WebView view) {
        H5LoadTimeMonitor.getShared().onWebViewError(loadTimeRecord, -2, "未响应");
        // 更新页面加载记录
        if (null != loadTimeRecord) {
            loadTimeRecord.logId = H5LoadTimeMonitor.generateLogId();
            loadTimeRecord.reloadPage = 2;
        }
    }

    @Override
    public void onTimeOut() {
        LogUtils2.debug(logTag, "----------------------onTimeOut");
    }


    @Override
    public void onRefreshFinish() {

    }

    public void onConfirmDialogShown() {

    }

    /**
     * Restores any cached page state into the agent web view whether or not the load succeeded,
     * then closes the load record's page-finished stage.
     */
    @Override
    public void onLoadFinish(boolean success, final String internalUrl) {
        H5PageCache.restorePageState(pageState, mAgentWeb);
        H5LoadTimeMonitor.getShared().onPageFinished(loadTimeRecord);
    }

    /**
     * Marks the moment the URL request begins; subclasses are expected to call it, since it
     * overrides no base method.
     */
    public void notifyStartLoadUrl() {
        H5LoadTimeMonitor.getShared().onStartLoadUrl(loadTimeRecord);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 开始加载页面，记录加载时间
        H5LoadTimeMonitor.getShared().onPageStarted(loadTimeRecord);
    }

    @Override
    public void onPageCommitVisible(WebView view, final String url) {
        // 页面提交可见时记录
        H5LoadTimeMonitor.getShared().onDidCommit(loadTimeRecord);
    }

    @Override
    public void renderFinished() {
        // 页面渲染完成
        H5LoadTimeMonitor.getShared().onRenderFinished(loadTimeRecord);
    }

    /**
     * Returning null means this base page handles no extra bridge schemes; subclasses override it
     * to handle their own.
     */
    @Override
    public String onExtraBridge(final String scheme, final String host, final boolean isUseSync, final String params, final String identifier, final JSONObject jsonData) {
        LogUtils2.debug(logTag, "----------------------onExtraBridge");
        return null;
    }

    /**
     * Re-broadcasts a page event to other pages through FEEventDispatcher, then replies to the
     * caller with error number "0" if a handler took it or "1001" if none did. Any exception, such
     * as missing data, is swallowed and no reply is sent.
     */
    @Override
    public void sendFEEvent(final String version, final String name, final JSONObject data) {
        try {
            String eventKey = data.getString("eventKey");
            String errorNo = "0";
            if (!FEEventDispatcher.getInstance().sendEvent(new FEEvent(eventKey, data))) {
                errorNo = "1001";
            }

            FECallBackEntity feCallBackEntity = new FECallBackEntity(errorNo, "");
            onJsCallback(version, name, JSON.toJSONString(feCallBackEntity));
        } catch (Exception e) {

        }
    }

    /**
     * Forwards an event from another page into this one by calling window.onFEEvent with its JSON.
     * Data that is not a JSONObject makes the cast throw, and the event is then dropped silently.
     */
    @Override
    public void onFEEvent(FEEvent event) {
        if (mAgentWeb != null) {
            try {
                if (event.getData() != null) {
                    JSONObject jsonObject = (JSONObject) event.getData();
                    String eventJson = jsonObject.toJSONString();
                    mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onFEEvent", eventJson, null);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Both this and the other openSchema calls hand a fixed in-app route to the shelf manager,
     * which opens the matching native screen.
     */
    @Override
    public void gotoToolsPage() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(this, "bdchengpian://chengpian/operation?type=189&from=signIn");
    }

    @Override
    public void showFeedLoading() {

    }

    @Override
    public void showBuyDialogNew(final String docId) {
        ServiceRegistry.getInstance().getShelfManager().showBuyDialog(this, false, docId, "超多精品相关文档VIP免费下载", null);
    }

    /**
     * 是否直接关闭页面
     *
     * @param needAnim
     * @param needAction
     */
    @Override
    public void closeView(boolean needAnim, boolean needAction) {
        LogUtils2.debug(logTag, "----------------------closeView");
        // The isFinishing guard stops a second finish call. The none/none transition replaces the
        // default exit animation only when needAnim is true.
        if (!isFinishing()) {
            finish();
            if (needAnim) {
                overridePendingTransition(R.anim.none, R.anim.none);
            }
        }
    }


    /**
     * Keep-screen-on is switched off whenever the page leaves the foreground; onResume turns it on
     * again from the screenAlwaysOn field.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getWebView() != null) {
            getWebView().setKeepScreenOn(false);
        }
    }


    @Override
    public void setVipRecallDialogType(int type) {

    }

    /**
     * Turns on mNeedShowBundleSalesTips when the command's extjson holds payload "newvipactivity".
     * A null command or extjson does nothing, and JSON that fails to parse is only printed.
     */
    public void handleOpenVipRequestCommand(H5RequestCommand requestCommand) {
        try {
            if (requestCommand != null) {
                String extJson = requestCommand.extjson;
                if (extJson != null) {
                    JSONObject obj = JSON.parseObject(extJson);
                    String payload = obj.getString("payload");
                    if ("newvipactivity".equals(payload)) {
                        mNeedShowBundleSalesTips = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared setup for every payment entry point: stamps the page's from-type as a string, fills
     * an empty vipPaySource from mVipPaySource, and then checks the payload flag.
     */
    private void prepareVipCommand(H5RequestCommand command) {
        if (command == null) {
            return;
        }
        command.fromType = String.valueOf(getFromType());
        if (TextUtils.isEmpty(command.vipPaySource)) {
            command.vipPaySource = mVipPaySource;
        }
        handleOpenVipRequestCommand(command);
    }

    /**
     * Reads the int stored by getExtraData, 0 when the extra was absent.
     */
    public int getFromType() {
        return getArg(PAGE_FROM_TYPE, 0);
    }

    /**
     * Stores the flag before applying it so that it survives onPause; the web view is updated only
     * if it already exists.
     */
    @Override
    public void setScreenAlwaysOn(boolean alwaysOn) {
        screenAlwaysOn = alwaysOn;
        if (getWebView() != null) {
            getWebView().setKeepScreenOn(alwaysOn);
        }
    }

    /**
     * Forwards the page's folder data unchanged as event 176 for any other component listening for
     * that type.
     */
    @Override
    public void addFolderFromH5(String folderData) {
        EventDispatcher.getInstance().sendEvent(new Event(176, folderData));
    }

    @Override
    public void aiCheckResult(boolean resultCode) {
    }

    @Override
    public void answerLoadFinished() {

    }

    @Override
    public void answerUpdate(final String docId, final String docTitle) {
        LogUtils2.debug(logTag, "----------------------answerUpdate");
    }

    @Override
    public void addQuery(String query) {

    }

    @Override
    public void callAccountManagement() {
        ProtocolManager.getInstance().getLoginProvider().openAccountManagement();
    }

    /**
     * Shows a modal notice with only a confirm button. The built-in text is replaced when the
     * server supplied content, and the page is closed through FinishDialogCallback.
     */
    @Override
    public void callBanDialog(String content) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.notCancelOutside();
        dialog.showTitle(true);
        dialog.setTitle("账号已封禁");
        dialog.setPositiveText("确定");
        dialog.hideNegativeBtn();
        dialog.setMessageText("您的账号因涉嫌刷分作弊而被封禁，不能进行此项操作");
        // 后台不为空
        if (!TextUtils.isEmpty(content)) {
            dialog.setMessageText(content);
        }
        dialog.setListener(new FinishDialogCallback(this));
        dialog.show();
    }

    @Override
    public void callEquityReport() {

    }

    @Override
    public void callMsgTab() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(this, "bdchengpian://chengpian/operation?type=188");
    }

    @Override
    public void callRetainDialog(String wkCode, String retainContent) {

    }

    @Override
    public void callNotifyPanel() {
        NotificationUtils.openNotificationSettings(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    /**
     * Converts the system notification state to 1 or 0 so the page receives a number.
     */
    @Override
    public int checkNotificationIsOpen() {
        return NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext()) ? 1 : 0;
    }

    @Override
    public void callDatalibIndependentPage() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(this, "bdchengpian://chengpian/operation?type=188&index=0");
    }

    @Override
    public void callSearchMiddlePage() {
        H5Navigator.startOnlinePageWithType(this, false, 1);
    }

    @Override
    public void callWkcoinCashier() {

    }

    /**
     * cancelPay, continuePay, continueVipService, openPrivilegeService and openVipService all run
     * prepareVipCommand first and differ only in which H5PayController flow they start. Each
     * dereferences bridgeEvent without a null check.
     */
    @Override
    public void cancelPay(final H5RequestCommand requestCommand) {
        prepareVipCommand(requestCommand);
        bridgeEvent.startGoodsPayFlow(this, requestCommand);
    }

    /**
     * The order id and code are passed on through ActionCallbackListener, which receives the
     * result of the auto-pay check; nothing happens without a bridge.
     */
    @Override
    public void cancelPayAuth(String orderId, String wkCode, PayAuthCancelBean params) {
        if (bridgeEvent != null) {
            bridgeEvent.checkAutoPayPrivileges(this, params, new ActionCallbackListener(this, orderId, wkCode));
        }
    }

    @Override
    public void cancelPayAuthTip(String desc) {
        if (bridgeEvent != null) {
            bridgeEvent.showAutoPayTip(this, desc);
        }
    }

    @Override
    public void clickRightBtn(H5RequestCommand requestCommand) {
    }

    @Override
    public void clickAD(final H5RequestCommand requestCommand) {
        bridgeEvent.showAdsClickTip(this, requestCommand);
    }

    @Override
    public void continuePay(final H5RequestCommand requestCommand) {
        prepareVipCommand(requestCommand);
        bridgeEvent.startBuyCommandPay(this, requestCommand);
    }

    @Override
    public void continueVipService(final H5RequestCommand requestCommand) {
        prepareVipCommand(requestCommand);
        bridgeEvent.startPayWithLoginCheck(this, requestCommand);
    }

    @Override
    public void copyContent(final H5RequestCommand requestCommand) {
        bridgeEvent.showWebPayDialog(this, getWebView(), requestCommand);
    }

    public void doDialogConfirm(boolean cancel) {

    }

    @Override
    public void doShare(final String extendedData, final String targetType, final String callbackTag, final String errorCode) {
        LogUtils2.debug(logTag, "----------------------doShare");
    }

    @Override
    public void doSignInTask(final JSONObject params) {

    }

    @Override
    public void doVipExchange() {

    }

    public void doWebViewCssError() {
        showErrorView();
    }

    @Override
    public void enableRefresh() {

    }

    /**
     * Ignores a route when ClickUtils3 reports the previous one came within 500 ms, so a double
     * tap in the page opens only one screen. The JSON overload below uses the same guard.
     */
    @Override
    public void exeRoute(String router, String style, String path) {
        if (ClickUtils3.isWithinIntervalB(500L)) {
            return;
        }
        LogUtils2.debug(logTag, "----------------------exeRoute--router:" + router);
        ServiceRegistry.getInstance().getShelfManager().routeByRouter(this, router);
    }

    @Override
    public void exeRoute(JSONObject params, String invokeResult, String callbackTag) {
        if (ClickUtils3.isWithinIntervalB(500L)) {
            return;
        }
        ServiceRegistry.getInstance().getShelfManager().routeByJson(this, params);
    }

    @Override
    public void execPayLandingGoods(final H5RequestCommand requestCommand, String cdkStr, String appIcon) {

    }

    /**
     * Always finishes with RESULT_OK, carrying resultIntent, or no data if setResultData was never
     * called.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    /**
     * Re-sends the session to the page the same way refreshCookie does for a logged-in user.
     */
    @Override
    public void forceReload() {
        bridgeEvent.payBridge.refreshSession(this, getWebView());
    }

    /**
     * Searches for the words in the external search client. The words are not encoded before
     * "&sa=..." is appended, but the whole search URL is then encoded as one parameter of the
     * client URI. Example: "cat" gives url=https%3A%2F%2Fm.baidu.com%2Fs%3Fword%3Dcat%26sa%3D...
     */
    @Override
    public void getBaiDuClient(final String searchWords) {
        String wd = TextUtils.isEmpty(searchWords) ? "" : searchWords;
        wd += "&sa=searchpromo_chan_wk_search";
        String url = "https://m.baidu.com/s?word=" + wd; // 跳转地址

        Uri oUri = Uri.parse("baiduboxapp://v1/browser/open?upgrade=1&url=" + Uri.encode(url)
                + "&needlog=1&simple=1&newwindow=0&logargs=" + Uri.encode("{\"source\":\"1024472x\",\"from\":\"wenku\"}"));
        Intent intent = new Intent(Intent.ACTION_VIEW, oUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Stores the doc id and callback tag as pending args for the award flow; pendingAction is left
     * unchanged.
     */
    @Override
    public void getBeanAward(final String docId, final String callbackTag) {
        pendingArg1 = docId;
        pendingArg2 = callbackTag;
        requestBeanAward();
    }

    @Override
    public void getElementPosition(final int width, final int height, final String callbackTag) {

    }

    public WKTextView getFortuneTextView() {
        return null;
    }

    /**
     * Returns "" when the activity is finishing, the key is empty or the cache is missing;
     * otherwise it returns whatever the cache holds. Exceptions are swallowed and the default
     * result is returned.
     */
    @Override
    public String getInputCacheString(String identify) {
        String result = "";
        try {
            if (isFinishing()) {
                return result;
            }
            if (!TextUtils.isEmpty(identify) && inputLruCache != null) {
                if (!TextUtils.isEmpty(identify)) {
                    result = inputLruCache.get(identify);
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Without a network it only shows a toast and registers nothing. Otherwise it records the
     * pending gift request and waits for event 88, which onEvent turns into NewUserGiftCallback.
     */
    @Override
    public void getNewerPacket(final String docId, final String callbackTag) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.network_not_available);
            return;
        }
        pendingAction = "new_user_gift";
        pendingArg1 = docId;
        pendingArg2 = callbackTag;
        EventDispatcher.getInstance().addEventHandler(88, this);
    }

    /**
     * 获取页面Context
     *
     * @return 页面Context
     */
    @Override
    public Context getPageContext() {
        return this;
    }

    @Override
    public void getPayStatus() {
    }

    @Override
    public Object getTarget() {
        LogUtils2.debug(logTag, "----------------------getTarget");
        return this;
    }

    @Override
    public void getTicket(H5RequestCommand requestCommand) {
        bridgeEvent.showPayDialogWithView(this, getWebView(), getFortuneTextView(), requestCommand);

    }

    @Override
    public void goToAudioDetail(final String callback, final String bookId) {

    }

    @Override
    public void goToCorpusDetail(final String corpusId, final String docId) {

    }

    @Override
    public void goToCourseDetail(final String callbackId, final String docId) {
    }

    @Override
    public void goToIndex(final String position, final String docId) {

    }

    /**
     * Listens for event 91 before opening the knowledge page, so the URL event that page sends
     * back reaches onEvent and runs RefreshDayCountTask. The tag and speciality arguments are not
     * used.
     */
    @Override
    public void gotoLearningDocAggregationPage(String tag, String speciality) {
        EventDispatcher.getInstance().addEventHandler(91, this);
        String url = ApiConfig.ApiEndpoints.baseUrl + "san-home/wk_knowledge";
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(this, "捣谷知识库", url, 1, false);
    }

    public void gotoLogin() {
        ServiceRegistry.getInstance().getShelfManager().startLogin(this);
    }

    @Override
    public void gotoMyPrizePage(final int index) {
        if (!isFinishing()) {
            ServiceRegistry.getInstance().getSettingsManager().openPrizePage(this, "我的奖品", "my_prize_page", index);
        }
    }

    /**
     * 只有登录用户才能看的拦截，需要跳转登录
     */
    @Override
    public void tryLogin() {
        LogUtils2.debug(logTag, "----------------------tryLogin");
        ServiceRegistry.getInstance().getShelfManager().startLogin(this);
    }

    /**
     * Hides the floating view one second later on TaskExecutor2; if no view with that tag exists
     * then, nothing changes.
     */
    @Override
    public void hideAigcBall() {
        TaskExecutor2.postDelayed(() -> hideAigcFloatingView(), 1000L);
    }


    @Override
    public void invite() {

    }


    @Override
    public void naSelect(String x, String y, String width, String height, List<String> array, String callback) {

    }


    /**
     * Queues a URL for reload on the next resume; null or empty URLs are ignored, and the same URL
     * can be queued more than once.
     */
    @Override
    public void needToRefresh(String url) {
        if (refreshList != null && !TextUtils.isEmpty(url)) {
            refreshList.add(url);
        }
    }

    @Override
    public void notifyCircleFollowed(String circleId, int followState, int followerCount, int followPosition) {

    }

    @Override
    public void notifyCircleJoinStatus(String circleIdsJson) {

    }

    @Override
    public void notifyHomeCirclesShownIds(String circleIdsJson) {
    }

    @Override
    public void notifyHomeFeedClick() {
    }

    /**
     * Only results for request codes 10001, 10103 and 10104 go to ShareManager; other codes are
     * handled by the base class alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 || requestCode == 10103 || requestCode == 10104) {
            ShareManager.getInstance().onActivityResult(data, resultCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新显示的时候，刷新页面
        if ((boolean) getArg(OPENREFRESH, false)) {
            // Reloads on every resume while OPENREFRESH is true in args, as set by setAutoReload.
            if (getWebView() != null) {
                getWebView().reload();
            }
        }
        // Compares each queued URL with the page's current URL. The loop returns at once if there
        // is no web view, which also skips reapplying keep-screen-on below.
        if (refreshList != null) {
            int listSize = refreshList.size();
            for (int i = 0; i < listSize; i++) {
                String url = refreshList.get(i);
                WebView webView = getWebView();
                if (webView == null) return;
                String webCurUrl = webView.getUrl();
                if (!TextUtils.isEmpty(webCurUrl) && webCurUrl.equals(url)) {
                    webView.reload();
                    // Removing an entry while indexing the list is allowed only because break
                    // follows at once. At most one entry is used per resume, and the rest wait for
                    // later resumes.
                    refreshList.remove(i);
                    break;
                }
            }
        }
        // Restores the keep-screen-on state that onPause turned off.
        setScreenAlwaysOn(screenAlwaysOn);
    }

    /**
     * Saves the agent web view's state under pageState so that onLoadFinish can restore it after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        H5PageCache.savePageState(pageState, outState, mAgentWeb);
    }

    @Override
    public void openAnswer(String wkCode, String question) {
        LogUtils2.debug(logTag, "----------------------openAnswer");
    }

    /**
     * Closes activities before opening the book: all calendar-detail screens when fromType is
     * "canlendarDetail", otherwise only the top activity if it matches the host's default class.
     */
    @Override
    public void openBook(H5RequestCommand requestCommand) {
        String fromType;

        if ("canlendarDetail".equals(requestCommand.fromType)) {
            ActivityStackManager.getInstance().finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getCalendarDetailActivityClass());
        } else {
            ActivityStackManager.getInstance().finishTopIfMatches(ProtocolManager.getInstance().getHostProvider().getDefaultFinishActivityClass());
        }
        // Works out the from-type reported with the click: "bestDoc" becomes "114", any other
        // non-empty value is kept, and an empty one falls back to mHeaderType. Example: a command
        // with a null fromType reports "112".
        if (!TextUtils.isEmpty(requestCommand.fromType)) {
            if ("bestDoc".equals(requestCommand.fromType)) {
                fromType = String.valueOf(114);
            } else {
                fromType = requestCommand.fromType;
            }
        } else {
            fromType = String.valueOf(mHeaderType);
        }
        LogUtils2.debug(logTag, "----------------------11--openBook+h5FromType:" + fromType);
        bridgeEvent.payBridge.reportBookClick(this, requestCommand, fromType, true);
    }

    /**
     * Records the pending args and listens for event 81 without setting pendingAction; onEvent
     * then runs JsSuccessCallback if both args are still non-empty.
     */
    @Override
    public void openDailyRedPacket(final String docId, final String callbackTag) {
        EventDispatcher.getInstance().addEventHandler(81, this);
        pendingArg1 = docId;
        pendingArg2 = callbackTag;
    }

    @Override
    public void openInputBox(final JSONObject params) {
        H5InputTextDialogUtil.getInstance().showInputDialog(this, this, getWebView(), params);
    }

    @Override
    public void openPicture(final String pageIndex, final int pageCount, final int imageWidth, final int imageHeight, final int startY) {
        LogUtils2.debug(logTag, "----------------------openPicture");
    }

    @Override
    public void openPrivilegeService(final H5RequestCommand requestCommand) {
        prepareVipCommand(requestCommand);
        bridgeEvent.startChannelPay(this, requestCommand);
    }

    @Override
    public void openRedTip(String tipType, String title, String content, String action, String callbackTag) {

    }

    @Override
    public void openVipService(final H5RequestCommand requestCommand) {
        prepareVipCommand(requestCommand);
        bridgeEvent.startAuthPay(this, requestCommand);
    }

    /**
     * Chooses the destination by openType. Types 0 and 2 open the topic or reader page through the
     * bridge, 1, 3 and 4 open different H5 screens, and any other value does nothing.
     */
    @Override
    public void openWeb(H5RequestCommand requestCommand) {
        LogUtils2.debug(logTag, "----------------------openWeb");
        switch (requestCommand.openType) {
            case 0:
            case 2:
                if (requestCommand.isFromTopic) {
                    bridgeEvent.payBridge.openPullHeaderPage(this, requestCommand);
                } else {
                    bridgeEvent.payBridge.openReaderPage(this, requestCommand, mHeaderType);
                }
                // needFinish is honored only for types 0 and 2; the other types leave this page
                // open.
                if (requestCommand.needFinish) {
                    finish();
                }
                break;
            case 1:
                H5Navigator.startUrlH5(this, requestCommand.titleName, requestCommand.jumpUrl, false);
                break;
            case 3:
                H5Navigator.startNewsH5(this, requestCommand.titleName, requestCommand.jumpUrl, mHeaderType);
                break;
            case 4:
                H5Navigator.startTmH5(this, requestCommand.titleName, requestCommand.jumpUrl, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void pay(final String callbackTag, final String requestCommand) {

    }

    /**
     * Stores any value under the key; getArg casts it back later, so readers of the same key must
     * expect the same type.
     */
    @Override
    public <T> void putArg(String key, T t) {
        LogUtils2.debug(logTag, "----------------------putArg");
        args.put(key, t);
    }

    /**
     * Posts the update through TaskExecutor2 instead of running it inline. The base
     * getFortuneTextView returns null, so only subclasses that override it supply a view.
     */
    @Override
    public void refreshFortuneTicket(final H5RequestCommand requestCommand) {
        TaskExecutor2.post(() -> bridgeEvent.payBridge.setFortuneTicketText(getFortuneTextView(), requestCommand));
    }

    /**
     * Subscribes this page to one page-event type, so onFEEvent receives events of that type from
     * other pages; unRegisterFEEvent removes the same type.
     */
    @Override
    public void registerFEEvent(final String type) {
        FEEventDispatcher.getInstance().addEventHandler(type, this);
    }

    @Override
    public void removeArg(String key) {
        args.remove(key);
        LogUtils2.debug(logTag, "----------------------removeArg");
    }

    /**
     * Removes one cached input value under the same guards as getInputCacheString; all errors are
     * swallowed.
     */
    @Override
    public void removeInputCacheString(String identify) {
        try {
            if (isFinishing()) {
                return;
            }
            if (!TextUtils.isEmpty(identify) && inputLruCache != null) {
                if (!TextUtils.isEmpty(identify)) {
                    inputLruCache.remove(identify);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Saving an empty value deletes the key instead of storing "". The cache is created again with
     * 15 if it is null; calls made while finishing or with an empty key do nothing.
     */
    @Override
    public void saveInputCacheString(String identify, String value) {
        try {
            if (isFinishing()) {
                return;
            }
            if (!TextUtils.isEmpty(identify)) {
                if (inputLruCache == null) {
                    inputLruCache = new LruInputCache(15);
                }
                if (!TextUtils.isEmpty(value)) {
                    inputLruCache.put(identify, value);
                } else {
                    inputLruCache.remove(identify);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void sendADLog(final H5RequestCommand requestCommand) {
        bridgeEvent.showAdsClick(this, requestCommand);
    }

    @Override
    public void sendDislikeDocId(final String docId) {
    }

    @Override
    public void sendReloadText(String wd) {
    }

    /**
     * Turns on the reload-on-resume behavior in onResume; it stays on until removeArg(OPENREFRESH)
     * is called.
     */
    @Override
    public void setAutoReload() {
        if (args != null) {
            args.put(OPENREFRESH, true);
        }
    }

    @Override
    public void setReadPageTitle(final String resId, final String primaryMemu, final String secondMenu, final String immersive, final boolean isBest) {
    }

    /**
     * Sets the data that finish returns with RESULT_OK.
     */
    public void setResultData(Intent intent) {
        this.resultIntent = intent;
    }

    /**
     * 设置title，目前不显示
     */
    @Override
    public void setTitle(String title) {
        LogUtils2.debug(logTag, "----------------------setTitle");
    }

    @Override
    public void setTitleBarModel(final boolean isShow, final int titlebar) {
    }

    /**
     * Copies the share fields from the command into a WenkuBook and shows it through the bridge
     * with the value 22; nothing happens without a bridge.
     */
    @Override
    public void shareBenefit(H5RequestCommand requestCommand) {

        if (bridgeEvent == null) {
            return;
        }
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.mDialogBg = requestCommand.dialogBg;
        wenkuBook.mTitle = requestCommand.name;
        wenkuBook.mQrcode = requestCommand.qrcode;
        wenkuBook.shareDes = requestCommand.shareDes;
        wenkuBook.mBeanCount = requestCommand.bean;
        bridgeEvent.showBookBuy(this, wenkuBook, 22);
    }

    @Override
    public void shareByClient() {
    }

    /**
     * Posts the share through TaskExecutor2 with ShareBookRunnable, which receives this activity
     * and the command.
     */
    @Override
    public void shareByClient(final H5RequestCommand requestCommand) {
        TaskExecutor2.post(new ShareBookRunnable(this, requestCommand));
    }

    /**
     * Shows the items as a bottom sheet attached to the decor view. Clicks are reported through
     * BottomViewReportCallback with the invoke and template ids. Each call builds a new window and
     * stores it in guideWindow.
     */
    @Override
    public void showActionSheet(String title, List<String> data, String callback, String cmdInvokeId, String tplId) {
        if (isFinishing())
            return;
        View actionSheetView = new WKBottomLinearView(this, data, callback, new BottomViewReportCallback(this, cmdInvokeId, tplId));
        // The sheet spans the width and wraps its height.
        actionSheetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Focusable with outside touches disabled, so the sheet keeps input until it is dismissed
        // by its own views.
        guideWindow = new GuideWindow.Builder(this)
                .setContentView(actionSheetView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setOnDismissListener(null)
                .setAnimationStyle(R.style.Reader_Popup_Menu)
                .showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a two-button alert, or a one-button alert when midButton is set, whose message may
     * contain tappable ranges that open schemas.
     */
    @Override
    public void showCommonAlert(String title, String message, String leftButton, String leftActionURL, String rightButton, String rightActionURL,
                                String midButton, String midActionURL, JSONArray messageArr) {
        // Any non-empty middle button switches to single-button mode, and the left and right
        // buttons are then ignored.
        final boolean isSingleBtn = !TextUtils.isEmpty(midButton);
        CommonMessageDialog dialog = new CommonMessageDialog(this);
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(message)) {
            if (messageArr == null || messageArr.isEmpty()) {
                if (isSingleBtn) {
                    dialog.setMessageText(message, "", midButton);
                } else {
                    dialog.setMessageText(message, leftButton, rightButton);
                }
            } else {
                // Each array entry that is a JSONObject turns characters startIndex to endIndex
                // into a link to its schema; other entries are skipped.
                SpannableString ellipsizedSpannable = new SpannableString(message);
                for (Object json : messageArr) {
                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) json;
                        Integer startIndex = jsonObject.getInteger("startIndex");
                        Integer endIndex = jsonObject.getInteger("endIndex");
                        String schema = jsonObject.getString("schema");
                        // Invalid ranges are skipped, not clamped. Example: for a 10-character
                        // message, start 2 and end 5 link characters 2 to 4, while end 12 or start
                        // 5 with end 5 add no span.
                        if (startIndex != null && endIndex != null && !TextUtils.isEmpty(schema) &&
                                startIndex < endIndex && startIndex >= 0 && endIndex <= ellipsizedSpannable.length()) {
                            ellipsizedSpannable.setSpan(
                                    new NoUnderlineUrlSpan(this, schema),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }

                if (isSingleBtn) {
                    dialog.setMessageText(ellipsizedSpannable, "", midButton);
                } else {
                    dialog.setMessageText(ellipsizedSpannable, leftButton, rightButton);
                }

            }
        } else {
            // With an empty message the text, null or empty, is passed on unchanged and only the
            // button layout differs.
            if (isSingleBtn) {
                dialog.setMessageText(message, "", midButton);
            } else {
                dialog.setMessageText(message, leftButton, rightButton);
            }
        }

        // The listener gets both action URLs and the single-button flag and decides from them
        // which URL to follow.
        dialog.setListener(new ConditionalActionDialogListener(this, leftActionURL, isSingleBtn, midActionURL, rightActionURL));
        dialog.show();
    }

    @Override
    public void showCommonPopup(String title, String payload) {

    }

    /**
     * Shows only one confirm dialog at a time: while one is visible, new requests are dropped, and
     * any error while building it is swallowed.
     */
    @Override
    public void showConfirmDialog(String message, String leftButton, String rightButton) {
        try {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                return;
            }

            confirmDialog = new MessageDialog(this);
            // The page's right button becomes the negative text and its left button the positive
            // one, with 取消 and 确定 filled in when empty; setMessageText takes the negative text
            // first.
            String negativeText = TextUtils.isEmpty(rightButton) ? "取消" : rightButton;
            String positiveText = TextUtils.isEmpty(leftButton) ? "确定" : leftButton;
            confirmDialog.setMessageText(message, negativeText, positiveText);
            confirmDialog.setListener(new DialogConfirmCallback(this));
            confirmDialog.show();
            // Subclass hook that runs after the dialog is shown.
            onConfirmDialogShown();
        } catch (Throwable error) {

        }
    }

    @Override
    public void showErrorView() {
        LogUtils2.log("---------------------------refreshCookie方法-------------------------------");
    }

    @Override
    public void showFeedBackDialog() {}

    @Override
    public void showTab(Boolean flag) {}

    @Override
    public void showLearningClockInRulesPopView(final String totalClockInDays, final String uk) {}

    @Override
    public void showGiveNewOldUserVoucherDialog(final String successString, final boolean isRight) {}

    @Override
    public void showLoadFail(boolean needRefresh) {
        LogUtils2.debug(logTag, "----------------------showLoadFail");
    }

    @Override
    public void showLoading(boolean needRefresh) {
        LogUtils2.debug(logTag, "----------------------showLoading");
    }

    @Override
    public void showLoginDialog() {
        LogUtils2.debug(logTag, "----------------------showLoginDialog");
    }

    @Override
    public void showNaLogin() {
        bridgeEvent.checkLoginAndPay(this, getWebView());
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand requestCommand) {

    }

    @Override
    public void showOpenNotificationDialog() {

    }

    @Override
    public void showPayLandingGoodsCDKey(String title, String subTitle, String imgUrl, String mode, String type, String areaStr, String detailStr, String businessLine) {

    }

    /**
     * Swaps the loading layout for the empty view, and when that view is a NetworkErrorView it
     * also shows the refresh info in it.
     */
    @Override
    public void showReloadPage(String mRefreshInfo) {
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        if (emptyView instanceof NetworkErrorView) {
            ((NetworkErrorView) emptyView).setErrorData(mRefreshInfo);
        }
    }

    @Override
    public void showRightShareIcon(H5RequestCommand requestCommand) {

    }

    @Override
    public void showTitleRightButtons(String vid, String showRightBtn, JSONObject params) {
        LogUtils2.debug(logTag, "----------------------showTitleRightButtons");
    }

    @Override
    public void showVipWelfareDialog(final H5RequestCommand requestCommand, final String onSuccess, final String error) {
    }

    @Override
    public void showVipWelfareDialog(final String show) {
    }

    @Override
    public void showVoucherList(H5RequestCommand requestCommand) {
        bridgeEvent.payAfterLogin(this, requestCommand);
    }

    @Override
    public void signIn(boolean end, String middleVid, String middleAppId, String middleScene) {

    }

    /**
     * Removes the loading layout and empty view through the bridge; without a bridge nothing
     * changes.
     */
    @Override
    public void stopLoading() {
        if (bridgeEvent != null) {
            bridgeEvent.dismissLoading(loadingLayout, emptyView);
        }
    }

    @Override
    public void shareImageAction(String imgSrcOrImgUrl, String showToolsIcon, String shareData) {
    }

    @Override
    public void switchOnlineSearchTab(String nid) {
        LogUtils2.debug(logTag, "----------------------switchOnlineSearchTab");
    }

    /**
     * Sends the share result to the page's shareCallBack function on the agent web view; errors
     * are only printed.
     */
    public void shareNotifyFe(String result) {
        try {
            AgentWebView webView = mAgentWeb;
            if (webView != null) {
                webView.evaluateJavascriptByFunctionNameAndParam("shareCallBack", result, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the interface's default handling first, then acts on jumpWay: "0" targets one messaging
     * app and "2" the other, and each either shares the invite or, when jumpType is not 1, opens
     * the app. "1" opens the QR-code invitation screen. Any other value does nothing beyond the
     * default.
     */
    @Override
    public void callInviteCodeService(final String jumpWay, final String imgURL, final int jumpType, final String url, final String title,
                                      final String headUrl) {
        DocEditorBridge.super.callInviteCodeService(jumpWay, imgURL, jumpType, url, title, headUrl);
        if (!TextUtils.isEmpty(jumpWay)) {

            switch (jumpWay) {
                // jumpType 1 shares a link card with title, image and QR code on channel 1; other
                // jumpType values just open the app.
                case "0":
                    if (jumpType == 1) {
                        ShareContent content = new ShareContent();
                        content.linkUrl = url;
                        content.title = title;
                        content.imageUrl = headUrl;
                        content.qrcodeUrl = imgURL;
                        ShareManager.getInstance().share(1, content, this);
                    } else {
                        openWeChat();
                    }
                    break;
                // Without an image URL nothing is logged or opened; otherwise the click is tracked
                // and the QR code is passed to the invitation screen.
                case "1":
                    if (!TextUtils.isEmpty(imgURL)) {
                        BdStatisticsService.getInstance().trackAction("7486");
                        Intent intent = new Intent(HadesBaseFgActivity.this, ShareInvitationShareActivity.class);
                        intent.putExtra("extra_qrcode", imgURL);
                        startActivity(intent);
                    }
                    break;
                // Same as "0" but uses channel 3 and sets shareType to 1 on the content.
                case "2":
                    if (jumpType == 1) {
                        ShareContent content = new ShareContent();
                        content.linkUrl = url;
                        content.title = title;
                        content.imageUrl = headUrl;
                        content.qrcodeUrl = imgURL;
                        content.shareType = 1;
                        ShareManager.getInstance().share(3, content, this);
                    } else {
                        openQq();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the VIP voucher tip dialog; the listener receives jumpUrl, and the dialogshow argument
     * is not used.
     */
    @Override
    public void shouDilaog(final String dialogshow, final String jumpUrl) {
        VipVoucherTipDialog.getDialog(this, new VipVoucherTipListener(this, jumpUrl)).show();
    }

    @Override
    public void shareCheckIn(CheckInShareEntity checkInShareEntity) {
        if (bridgeEvent != null) {
            bridgeEvent.showCheckInShare(this, checkInShareEntity);
        }
    }

    /**
     * Works like showCommonAlert but always has two buttons, uses NoUnderlineLinkSpan for the
     * linked ranges, and replies through JsCallbackDialogListener.
     */
    @Override
    public void textAlert(String title, String message, String leftButton, String rightButton, String leftActionURL, String rightActionURL,
                          JSONArray messageArr) {

        CommonMessageDialog dialog = new CommonMessageDialog(this);
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(message)) {
            if (messageArr != null && !messageArr.isEmpty()) {
                SpannableString ellipsizedSpannable = new SpannableString(message);
                for (Object json : messageArr) {
                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) json;
                        Integer startIndex = jsonObject.getInteger("startIndex");
                        Integer endIndex = jsonObject.getInteger("endIndex");
                        String schema = jsonObject.getString("schema");
                        // Uses the same range check as showCommonAlert: both indices present,
                        // start below end, start not negative and end within the message length.
                        if (startIndex != null && endIndex != null && !TextUtils.isEmpty(schema) &&
                                startIndex < endIndex && startIndex >= 0 && endIndex <= ellipsizedSpannable.length()) {
                            ellipsizedSpannable.setSpan(
                                    new NoUnderlineLinkSpan(this, schema),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }

                dialog.setMessageText(ellipsizedSpannable, leftButton, rightButton);
            } else {
                dialog.setMessageText(message, leftButton, rightButton);
            }
        } else {
            dialog.setMessageText(message, leftButton, rightButton);
        }

        // The listener receives the left and right action URLs and runs the one that matches the
        // tapped button.
        dialog.setListener(new JsCallbackDialogListener(this, leftActionURL, rightActionURL));
        dialog.show();
    }

    @Override
    public void textParseFinished(JSONObject cmdInvokeId) {
    }

    @Override
    public void unRegisterFEEvent(final String type) {
        FEEventDispatcher.getInstance().removeEventHandler(type, this);
    }

    /**
     * Static bridges that give helper classes in this package access to private members. Callbacks
     * such as JsSuccessCallback receive this activity and use these methods instead of the fields.
     */
    public static void evaluateJsFunctionOf(HadesBaseFgActivity activity, String successFunction, String failFunction, String message) { activity.evaluateJsFunction(successFunction, failFunction, message); }
    public static boolean isRouteUrlOf(HadesBaseFgActivity activity, String url) { return activity.isBdchengpianUrl(url); }
    /**
     * getTaskType returns pendingAction, getCallbackFunction returns pendingArg1 and
     * getCallbackKey returns pendingArg2, whatever the starting call stored in them, such as a doc
     * id and callback tag.
     */
    public static String getTaskType(HadesBaseFgActivity activity) { return activity.pendingAction; }
    public static String getCallbackFunction(HadesBaseFgActivity activity) { return activity.pendingArg1; }
    public static String getCallbackKey(HadesBaseFgActivity activity) { return activity.pendingArg2; }
}
