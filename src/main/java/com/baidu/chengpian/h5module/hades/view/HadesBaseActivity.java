package com.baidu.chengpian.h5module.hades.view;

import app.album.AlbumPickerBuilder;
import app.album.PhotoPicker;
import app.album.PickerResultHandler;
import app.chat.bottom.DocEditorBridge;
import app.cache.ResourceCache;
import app.cache.ResourceCallback;
import app.community.DocActivity;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import app.h5.H5Navigator;
import app.renbetor.H5PayController;
import app.config3.ApiConfig;
import app.util2.InputMethodLeakFixer;
import audio.select.AigcPhotoCapture;
import audio.select.AudioPicker;
import audio.select.UploadTask;
import app.aigc.host.H5PageCache;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.push.NotificationUtils;
import app.account.ServiceRegistry;
import app.config4.ResourceRegistry;
import app.share5.ShareContent;
import app.share5.ShareManager;
import webview.cache.WebCacheManager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.base.view.widget.DialogCallback;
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
import com.baidu.chengpian.h5module.view.dialog.CpPushGuideDialog;
import com.baidu.chengpian.h5module.view.widget.CpNicknameInputDialog;
import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.paywizardservicecomponent.view.VipVoucherTipDialog;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FullScreenLoading;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import component.toolkit.utils.App;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import service.web.panel.WebFlow;
import service.web.system.AgentWebView;

/**
 * 自定义H5容器功能基类
 */
public abstract class HadesBaseActivity extends BaseActivity implements DocEditorBridge, WebFlow, EventHandler, FEEventHandler, UploadManager.UploadFileStatusChangedListener, DocActivity, InputCacheStore {
    /**
     * Log tag shared by the activity and its nested callbacks, such as JsCallbackDialogListener,
     * which log under it too.
     */
    public static String TAG = "HadesBaseActivity";
    /**
     * Default header type of 112. openBook reports it as the from type when a command carries
     * none, and openWeb passes it to the reader and news pages it opens.
     */
    public int mHeaderType = 112;
    /**
     * Intent extra keys. getExtraData and getLoadUrl read the same strings as literals rather than
     * through these constants, so any change to a value here must also be made there.
     */
    public static final String H5_URL = "url";
    public static final String H5_OPEN_URL = "openurl";
    public static final String H5_TITLE = "title";
    public static final String PAGE_FROM_TYPE = "from_type";
    public static final String H5_URL_TYPE = "url_type";
    /**
     * From-type codes carried in the from_type extra and returned by getFromType.
     * prepareVipRequestCommand copies that value into each VIP command as text. Inside this class
     * only FROM_TYPE_READPAGE_DOWNLOAD is referenced, as the value openBook substitutes for a
     * bestDoc command.
     */
    public static final int FROM_TYPE_READPAGE = 1;
    public static final int FROM_TYPE_H5_PAGE = 2; //H5 内部跳H5
    public static final int FROM_TYPE_ADMIN = 3;
    public static final int FROM_TYPE_VIP = 4;
    public static final int FROM_TYPE_COPY_DIALOG = 6;
    public static final int FROM_TYPE_DISCOUNT_DIALOG = 7;
    public static final int FROM_TYPE_FLOW_BAR_TRANSLATE = 9; //悬浮窗划词
    public static final int FROM_TYPE_AUDIO_DETAIL = 111;
    public static final int FROM_TYPE_AUDIO_PLAY = 112;
    public static final int FROM_TYPE_READPAGE_RELOAD = 113;
    public static final int FROM_TYPE_READPAGE_DOWNLOAD = 114; //全屏阅读页下载
    public static final int FROM_TYPE_READPAGE_REFRESH = 115;
    public static final int FROM_TYPE_SEARCH_VIP_CARD = 117;
    public static final int FROM_TYPE_TOOL_EDITOR = 118;
    public static final int FROM_TYPE_ONLINE_TOP_ITEM = 119; // 在线页顶部运营位置
    public static final int FROM_TYPE_TOOL_ADD_DATABASE = 120;
    public static final int FROM_TYPE_TOOL_PIC_TO_DOCUMENTATION = 121;
    public static final int FROM_TYPE_SEARCH_VIP_FOLDER_CARD = 122;
    public static final int FROM_TYPE_DATA_LIB_VIP_FOLDER_CARD = 123;
    public static final int FROM_TYPE_TOOL_AGGREGATION_FORMAT_CONVERSION = 124;
    public static final int FROM_TYPE_CHECK_IN = 125; // 签到
    public static final int FROM_TYPE_NOTES_COPY = 127;
    public static final int FROM_TYPE_DOC_EDIT = 129; // 文档编辑页面
    public static final int FROM_TYPE_YIXIN_OPEN_VIP = 137;
    public static final int FROM_TYPE_READPAGE_YDY = 1116;
    public static final int FROM_TYPE_HOME_VIP = 2222;

    /**
     * A further block of from-type codes. None of them is referenced by the code of this class.
     */
    public static final int FROM_PPT_FILE_SEND_PANEL = 134;
    public static final int FROM_DATA_LIB_PPT_FILE_SEND = 135;
    public static final int FROM_DATA_LIB_FOLDER_PPT_FILE_SEND = 136;

    public static final String PARENT_ACTIVITY_NAME = "parentActivityName";

    /**
     * Extra and arg keys. Of these, only the openRefresh value is used here: setAutoReload stores
     * it in args as a literal, and onResume reads it to decide whether to reload on every resume.
     */
    public static final String IS_READ_PAGE = "is_read_page";
    public static final String H5_RIGHT_RESOURCE_ID = "h5_right_resource_id";
    public static final String IS_OPEN_OFFLINE = "isOpenOffline";
    public static final String IS_BIND_PARENT_PAGE = "isBindParentPage";
    public static final String FROM_YUEDU = "fromYuedu";
    public static final String OPENREFRESH = "openRefresh";
    public static final String IS_SHOW_NA_LOADING = "is_show_na_loading";

    // titleRight点击类型：刷新页面
    public static final int RIGHT_CLICK_TYPE_REFRESH_PAGE = 1;
    /**
     * EXTRA_JSON and DOC_ID match the literals that getExtraData and getDocId read. REQUEST_CODE
     * is not compared in onActivityResult.
     */
    public static final int REQUEST_CODE = 10;
    public static final String EXTRA_JSON = "extraJson";
    public static final String DOC_ID = "docId";
    public static final String DOC_TITLE = "docTitle";
    /**
     * Share defaults that ShareBookRunnable copies into the ShareContent when the page asks for a
     * client share. The runnable reads them only when it executes, so values changed before then
     * are the ones shared.
     */
    public String shareTitle = "百度大捣谷";
    public String shareDes = "千里之行，始于足下";
    public String sharePicUrl = "https://ss0.bdstatic.com/5aV1bjqh_Q23odCf/static/superman/img/logo/bd_logo1_31bdc765.png";
    public String shareClickUrl = "https://wenku.baidu.com";
    /**
     * Backing store for getArg, putArg and removeArg, filled from the launching intent in
     * getExtraData. Values keep the runtime type they were put with, so getFromType expects an
     * Integer and isOutLink expects a Boolean.
     */
    public Map<String, Object> args = new HashMap<String, Object>();
    /**
     * Web wrapper used to call named JS functions such as window.onResume, shareCallBack and
     * window.onFEEvent. Every use in this class is guarded by a null check, so those calls are
     * skipped while it is unset.
     */
    public AgentWebView mAgentWeb;
    /**
     * Raw extraJson extra. getLoadUrl appends it URL-encoded to the page URL.
     */
    public String mExtraJson;
    /**
     * Updated from the page by sendLoadingData. getDocId does not read this field; it reads the
     * docId entry of args.
     */
    public String docId;

    /**
     * Full-screen overlay shared by setLoadingCover and toggleFullScreenLoading. Both do nothing
     * while it is null.
     */
    public FullScreenLoading mViewFullLoading;
    /**
     * Last text alert shown by textAlert, kept so closeTextAlert can dismiss it.
     * DialogDismissListener sets it back to null when the dialog goes away by any path.
     */
    public Dialog mAssociatedTextAlertDialog;

    /**
     * JSON text from the router page-params extra. getPageCommonParams wraps it as pageParams.
     */
    public String mPageCommonParams;
    /**
     * Fallback pay source. prepareVipRequestCommand puts it on commands that arrive without one.
     */
    public String mVipPaySource;
    // 标题栏右侧事件类型
    public int titleRightClickType = 0;
    public int titleRightPageType = 0;
    public boolean fromYuedu = false;
    /**
     * URLs queued by needToRefresh. onResume reloads the WebView when its current URL equals one
     * of them and removes that entry, at most one per resume.
     */
    public List<String> refreshList = new LinkedList<>();
    /**
     * Set by handleOpenVipRequestCommand when a command's extjson payload is newvipactivity.
     * Nothing in this class resets it.
     */
    public boolean mNeedShowBundleSalesTips = false;
    /**
     * Upload options saved by uploadPictures and passed unchanged to the album picker in
     * openPictureAlbum. The camera path does not use them.
     */
    public int pictureUploadType;
    public String pictureUploadTag;
    public int pictureUploadFlag;

    /**
     * This field, not getWebView(), is the target of uploadFile, of both getUploadedPictures JS
     * calls, and of the keyboard hiding in exeRoute.
     */
    public HadesWebview webView;
    public RelativeLayout loadingLayout;
    /**
     * Result data that finish returns with RESULT_OK. It stays null until setResultData is called.
     */
    public Intent resultIntent;
    /**
     * Whitelist of native notification names the page subscribed to through
     * registerNaNotification. handleDidReceiveNaNotification forwards only actions found in this
     * list.
     */
    public List<String> mNaNotifications = new ArrayList<String>();

    /**
     * Image-source chooser from showImageSourceDialog. It is kept so a second call while it is
     * showing does not open another one.
     */
    public CpBottomListDialog bottomListDialog;
    /**
     * Owns the audio selection flow. openAudioSelector starts it, and onActivityResult offers
     * every result to it before any other handler.
     */
    public AudioPicker audioPicker = new AudioPicker();

    // h5容器个性化设置
    public boolean mEnablePayStrictMode = true;
    /**
     * Per-page text cache for the H5 input dialog, constructed with 15. saveInputCacheString
     * recreates it with the same argument if it has been set to null.
     */
    public LruInputCache inputLruCache = new LruInputCache(15);

    // web cache monitor
    public long mWebViewCacheStartTime;
    // h5 load time monitor
    public H5LoadTimeMonitor.PageLoadRecord mH5MonitorContext;

    /**
     * URIs registered with ResourceRegistry by notifyUploadedPictures. The set is created on first
     * use, and onDestroy unregisters each entry.
     */
    public Set<String> cachedPictureUrls;
    /**
     * Cycles the overlay messages in toggleFullScreenLoading. It is built once on the first show
     * and then reused, so its message count and duration stay those of the first list.
     */
    public ValueAnimator loadingAnimator;
    public String loadingMessage;
    /**
     * Popup from showActionSheet, kept so BottomViewClickCallback can dismiss it when an item is
     * clicked.
     */
    public GuideWindow guideWindow;
    /**
     * Payment and page controller, created in both getExtraData and initViews. Many bridge methods
     * call it without a null check, so they must not run before one of those two methods.
     */
    public H5PayController bridgeEvent;
    /**
     * Set in initViews. sendMountedLog reports elapsed time measured from it.
     */
    public long viewStartTime;
    /**
     * Start of the current visible period, set on resume and read on pause by
     * trackVisibleDuration. A value of 0 means no period has started.
     */
    public long visibleStartTime;
    /**
     * Remembered keep-screen-on setting. onPause clears the flag on the view but not this field,
     * and onResume applies the field again.
     */
    public boolean screenAlwaysOn;
    /**
     * View that showReloadPage reveals over loadingLayout and that stopLoading hides through the
     * bridge.
     */
    public View emptyView;
    /**
     * Dialog from showConfirmDialog, kept so a new request is ignored while this one is still
     * showing.
     */
    public MessageDialog confirmDialog;
    /**
     * Every UploadTask started by uploadFile, kept so onDestroy can release each one.
     */
    public List<UploadTask> uploadTasks;
    /**
     * Picture upload bookkeeping set by the upload callbacks. totalPictureCount and
     * pictureStartTime feed reportPictureUploadResult, and uploadFileStatusChanged counts
     * pendingUploadCount down to zero.
     */
    public int totalPictureCount;
    public long pictureStartTime;
    public int pendingUploadCount;
    /**
     * Key under which this activity listens to UploadManager. An empty value means it is not
     * registered yet.
     */
    public String uploadKey;
    /**
     * Key for H5PageCache state, made in onCreate from the saved bundle and the intent extras.
     */
    public String pageSession;
    /**
     * State for one deferred JS reply: the action name, plus the callback id in pendingArg1 and
     * the callback name in pendingArg2. A bridge call sets them when it registers for an event;
     * the runnables posted from onEvent read them, and each event resets them to empty.
     */
    public String pendingAction;
    public String pendingArg1;
    public String pendingArg2;

    /**
     * Routes an app router string for the page. Taps within 500 ms of the previous one are
     * dropped. If the soft keyboard is up, it is hidden first and the route runs 300 ms later
     * through DelayedOpenRunnable, which skips it if the activity has finished or been destroyed
     * by then. pageFrom and bid are not used.
     */
    @Override
    public void exeRoute(String router, String pageFrom, String bid){
        // 连续快速点击限制500ms内只能触发一次
        if (ClickUtils3.isQuickDoubleTapWithin(500L)) {
            return;
        }
        LogUtils2.d(TAG, "----------------------exeRoute--router:" + router);

        // 如果当前输入键盘显示，则先隐藏键盘，延迟一段时间后再跳转
        if (KeyBoardUtils.isShow(this)){
            KeyBoardUtils.hide(this,webView);
            // The route waits until after the keyboard is hidden rather than being opened
            // alongside it. The runnable holds the activity weakly, so a page closed during the
            // 300 ms wait is not routed.
            TaskExecutor2.postDelayed(new DelayedOpenRunnable(this, router), 300L);
            return;
        }
        ServiceRegistry.getInstance().getShelfManager().routeByRouter(this, router);
    }

    /**
     * JSON variant. It has the same 500 ms tap throttle but no keyboard handling, and the object
     * goes straight to routeByJson.
     */
    @Override
    public void exeRoute(JSONObject object,String pageFrom, String bid){
        // 连续快速点击限制500ms内只能触发一次
        if (ClickUtils3.isQuickDoubleTapWithin(500L)) {
            return;
        }

        ServiceRegistry.getInstance().getShelfManager().routeByJson(this, object);
    }

    /**
     * Opens the shelf manager's buy dialog. The params text is passed through unchanged, and the
     * boolean argument is fixed to false.
     */
    @Override
    public void showBuyDialogNew(String params){
        ServiceRegistry.getInstance().getShelfManager().showBuyDialog(this, false, params, "超多精品相关文档VIP免费下载", null);
    }

    /**
     * This method and callMsgTab both open the type=188 operation schema; this one also adds
     * index=0.
     */
    @Override
    public void callDatalibIndependentPage() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(this,
                "bdchengpian://chengpian/operation?type=188&index=0");
    }

    @Override
    public void callEquityReport() {
    }

    /**
     * Only logs. The given share values are not stored, so a later client share still uses the
     * activity's share fields.
     */
    @Override
    public void doShare(String shareTitle, String shareDes, String sharePicUrl, String shareClickUrl) {
        LogUtils2.d(TAG, "----------------------doShare");
    }

    /**
     * Posts the share through TaskExecutor2. The runnable holds the activity weakly and uses the
     * command only as a non-null check.
     */
    @Override
    public void shareByClient(H5RequestCommand command) {
        TaskExecutor2.post(new ShareBookRunnable(this, command));
    }

    /**
     * Runnable for shareByClient. It does nothing if the command is null or the activity has
     * already been collected.
     */
    private static class ShareBookRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private H5RequestCommand requestCommand;

        public ShareBookRunnable(HadesBaseActivity activityWeakReference, H5RequestCommand command) {
            this.activityWeakReference = new WeakReference<>(activityWeakReference);
            this.requestCommand = command;
        }

        @Override
        public void run() {
            if (requestCommand == null) {
                return;
            }

            HadesBaseActivity hadesBaseActivity = activityWeakReference.get();
            if (hadesBaseActivity == null) {
                return;
            }
            // The content is built from the activity's share fields at run time, not from the
            // command. 1 is the platform code passed to ShareManager, and the activity also serves
            // as the share's context argument.
            ShareContent shareContent = new ShareContent();
            shareContent.title = hadesBaseActivity.shareTitle;
            shareContent.summary = hadesBaseActivity.shareDes;
            shareContent.imageUrl = hadesBaseActivity.sharePicUrl;
            shareContent.linkUrl = hadesBaseActivity.shareClickUrl;
            ShareManager.getInstance().share(1, shareContent, hadesBaseActivity);
        }
    }

    @Override
    public void showVipWelfareDialog(H5RequestCommand command, String callbackId, String callbackName) {
    }

    @Override
    public void showVipWelfareDialog(String generateOrderOnLoadSuccessResultJson) {
    }

    @Override
    public void shareByClient() {
    }

    /**
     * Factories for the callbacks given to AigcPhotoCapture: the camera path uses the image
     * callback and the album path uses the picture callback. Both are given a weak reference to
     * this activity.
     */
    public static ResultCallback createImageUploadCallback(WeakReference<HadesBaseActivity> reference) {
        return new com.baidu.chengpian.h5module.hades.view.ImageUploadCallback(reference);
    }

    public static ResultCallback createPictureUploadCallback(WeakReference<HadesBaseActivity> reference) {
        return new com.baidu.chengpian.h5module.hades.view.PictureUploadCallback(reference);
    }

    /**
     * Static so it can run from a delayed task. It shows the push guide on whatever valid activity
     * is on top of the stack when it runs, which may not be this one, and does nothing if there is
     * none.
     */
    public static void showPushGuideDialog(int type) {
        Activity topActivity = ActivityStackManager.getInstance().getTopValidActivity();
        if (topActivity != null) {
            CpPushGuideDialog.showPushGuide(topActivity, type);
        }
    }

    // 转义后可放入单引号包裹的 JS 字符串参数
    private String escapeJsString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled again. For example, it's becomes it\'s, and a newline becomes a backslash
        // followed by n. Null and empty input both return an empty string.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n")
                .replace("\r", "\\r").replace("\f", "\\f").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Common preparation for VIP and payment commands. fromType is always overwritten with this
     * page's from type as text, so 7 becomes "7". vipPaySource is filled from mVipPaySource only
     * when empty. handleOpenVipRequestCommand then inspects the extjson payload. A null command
     * returns at once.
     */
    public final void prepareVipRequestCommand(H5RequestCommand command) {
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
     * Cancels the message animator only while it is running. toggleFullScreenLoading(0) and
     * onDestroy both call it.
     */
    public final void cancelLoadingAnimation() {
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            loadingAnimator.cancel();
        }
    }

    /**
     * Calls the named JS function with (callbackId, data). data is escaped for a single-quoted
     * string. Nothing happens without a WebView or a callback name. The reply runnables use this
     * method to answer deferred bridge calls.
     */
    public final void evaluateJsCallback(String callbackId, String callbackName, String data) {
        WebView webView = getWebView();
        if (webView != null && !TextUtils.isEmpty(callbackName)) {
            String escaped = escapeJsString(data);
            try {
                webView.evaluateJavascript(buildJsCallbackUrl(callbackId, callbackName, escaped), null);
            } catch (Exception e) {
                // Fallback when evaluateJavascript throws: the same call is loaded as a
                // javascript: URL, with the escaped data also URI-encoded so URL parsing does not
                // alter it.
                webView.loadUrl(buildJsCallbackUrl(callbackId, callbackName, Uri.encode(escaped)));
            }
        }
    }

    /**
     * Builds the javascript: call text. callbackId and data are placed inside single quotes
     * unchanged, so data must be escaped first. Example: id cb1, name onDone and data ok give
     * javascript:onDone('cb1','ok');
     */
    public final String buildJsCallbackUrl(String callbackId, String callbackName, String data) {
        return "javascript:" + callbackName + "('" + callbackId + "','" + data + "');";
    }

    /**
     * Requests picker permission and opens the album with the type, tag and flag saved by
     * uploadPictures. Picked files come back through the picture upload callback. showEdit is true
     * only when uploadPictures opens the album directly.
     */
    public final void openPictureAlbum(boolean showEdit) {
        AigcPhotoCapture.requestPickerPermission(this, pictureUploadType, createPictureUploadCallback(new WeakReference<>(this)),
                "from_picture_video", showEdit, pictureUploadTag, pictureUploadFlag);
    }

    /**
     * Registers with UploadManager once per activity. The key is the class's simple name plus the
     * current time in ms; later calls see a non-empty key and return. onDestroy removes the
     * listener under the same key.
     */
    public final void registerUploadListener() {
        if (TextUtils.isEmpty(uploadKey)) {
            uploadKey = getClass().getSimpleName() + System.currentTimeMillis();
            UploadManager.getInstance().addListener(uploadKey, this);
        }
    }

    public final boolean isAppRouter(String router) {
        if (TextUtils.isEmpty(router)) {
            return false;
        }
        return router.startsWith("bdchengpian://");
    }

    /**
     * Finds the floating view by its WKAigcFloatingView tag anywhere under the decor view and sets
     * it to GONE. Any exception, such as one from a missing window, is ignored.
     */
    public final void hideAigcFloatingView() {
        try {
            View aigcFloatingView = getWindow().getDecorView().findViewWithTag("WKAigcFloatingView");
            if (aigcFloatingView != null) {
                aigcFloatingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replies to the nickname dialog with {"nickname": value} through onJsCallback. The listener
     * in modifyNickname calls it with the text the user entered.
     */
    public final void sendNicknameCallback(String callbackId, String callbackName, String nickname) {
        JSONObject result = new JSONObject();
        result.put("nickname", nickname);
        onJsCallback(callbackId, callbackName, result.toJSONString());
    }

    /**
     * Invokes window.openCashierByH5 with a JSON object literal such as {"paySource":"abc"}. JSON
     * serialization already quotes and escapes the value, so no further escaping is applied.
     * openCashier calls this method on the UI thread.
     */
    public final void openCashierByH5(String paySource) {
        WebView webView = getWebView();
        if (webView != null) {
            JSONObject params = new JSONObject();
            params.put("paySource", paySource);
            webView.loadUrl("javascript:window.openCashierByH5(" + params.toJSONString() + ")");
        }
    }

    /**
     * Shows the loading cover, then asks the shelf manager to download and open the file. An empty
     * title becomes 捣谷- plus the current time in ms, and an empty type becomes docx.
     * FileOpenCallback hides the cover when the result arrives.
     */
    public final void downloadAndOpenFile(String title, String fileType, String url) {
        setLoadingCover(1, "加载中...");
        String fileTitle = TextUtils.isEmpty(title) ? "捣谷-" + System.currentTimeMillis() : title;
        String type = TextUtils.isEmpty(fileType) ? "docx" : fileType;
        ServiceRegistry.getInstance().getShelfManager().downloadAndOpen(fileTitle, type, url, new FileOpenCallback(this));
    }

    public final void notifyUploadedPictures(List<Uri> uris, List<String> ids) {
        JSONObject result = new JSONObject();
        JSONArray pictures = new JSONArray();
        for (int i = 0; i < uris.size(); i++) {
            String uri = uris.get(i).toString();
            JSONObject picture = new JSONObject();
            picture.put("id", ids.get(i));
            picture.put("thumbnail", "bdfile://" + Uri.encode(uri));
            picture.put("isRiskImage", Boolean.FALSE);
            pictures.add(picture);
            ResourceRegistry.register(uri);
            if (cachedPictureUrls == null) {
                cachedPictureUrls = new HashSet<>();
            }
            cachedPictureUrls.add(uri);
        }
        result.put("pictures", pictures);
        result.put("afterRiskControl", Boolean.FALSE);
        WebViewUtils.callJsFunction(webView, "getUploadedPictures", result.toJSONString(), null);
    }

    /**
     * Animator update step. The animated int, taken modulo the list size, picks the message, and
     * the overlay is updated only when the text changes. With four messages over 0..3, the value 2
     * selects the third message.
     */
    public final void updateLoadingMessage(List<String> messages, int size, ValueAnimator animator) {
        String message = messages.get(((Integer) animator.getAnimatedValue()) % size);
        if (message != null && !message.equals(loadingMessage)) {
            loadingMessage = message;
            mViewFullLoading.setMessage(message);
        }
    }

    /**
     * Position 0 takes a photo and position 1 opens the album without editing. Every position,
     * including any other value, is reported to statistics.
     */
    public final void onImageSourceSelected(int position) {
        if (position == 0) {
            gotoCamera();
        } else if (position == 1) {
            openPictureAlbum(false);
        }
        BdStatisticsService.getInstance().addAct("10033", "act_id", "10033", "type", position);
    }

    /**
     * Wraps the selector's JSON array text as selectedTagList. Text that fails to parse is sent as
     * an empty array instead, so the page always gets the key.
     */
    public final void sendSelectedTagCallback(String callbackId, String callbackName, String json) {
        JSONObject result = new JSONObject();
        try {
            result.put("selectedTagList", JSON.parseArray(json));
        } catch (Exception e) {
            result.put("selectedTagList", new JSONArray());
        }
        onJsCallback(callbackId, callbackName, result.toJSONString());
    }

    /**
     * Broadcasts the folder data as event type 176 for other handlers. This activity does not
     * register for that type.
     */
    @Override
    public void addFolderFromH5(String folderData) {
        EventDispatcher.getInstance().sendEvent(new Event(176, folderData));
    }

    @Override
    public void addQuery(String query) {
    }

    @Override
    public void answerLoadFinished() {
    }

    @Override
    public void answerUpdate(String answer, String status) {
        LogUtils2.d(TAG, "----------------------answerUpdate");
    }

    /**
     * Runs the interface's default implementation first, then acts on type. "0" shares with
     * platform 1 when shareWay is 1 and otherwise only opens WeChat. "1" opens
     * ShareInvitationShareActivity when qrCode is non-empty. "2" shares with platform 3 and scene
     * 1 when shareWay is 1, otherwise it opens QQ. Any other type does nothing further.
     */
    @Override
    public void callInviteCodeService(String type, String qrCode, int shareWay, String title, String summary, String imageUrl) {
        DocEditorBridge.super.callInviteCodeService(type, qrCode, shareWay, title, summary, imageUrl);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if ("0".equals(type)) {
            if (shareWay == 1) {
                ShareContent shareContent = new ShareContent();
                shareContent.title = title;
                shareContent.summary = summary;
                shareContent.imageUrl = imageUrl;
                // The qrCode value doubles as the share link in both share branches.
                shareContent.linkUrl = qrCode;
                ShareManager.getInstance().share(1, shareContent, this);
            } else {
                openWechatApp();
            }
        } else if ("1".equals(type)) {
            if (!TextUtils.isEmpty(qrCode)) {
                BdStatisticsService.getInstance().addAct("7486");
                Intent intent = new Intent(this, ShareInvitationShareActivity.class);
                intent.putExtra("extra_qrcode", qrCode);
                startActivity(intent);
            }
        } else if ("2".equals(type)) {
            if (shareWay == 1) {
                ShareContent shareContent = new ShareContent();
                shareContent.title = title;
                shareContent.summary = summary;
                shareContent.imageUrl = imageUrl;
                shareContent.linkUrl = qrCode;
                shareContent.shareScene = 1;
                ShareManager.getInstance().share(3, shareContent, this);
            } else {
                openQqApp();
            }
        }
    }

    /**
     * Opens the system notification settings for the host app context.
     */
    @Override
    public void callNotifyPanel() {
        NotificationUtils.openNotificationSettings(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    @Override
    public void callSearchMiddlePage() {
        H5Navigator.startOnlinePageWithType(this, false, 1);
    }

    /**
     * Prepares the command, then starts bridgeEvent's goods pay flow. bridgeEvent must already
     * exist, as it does after getExtraData or initViews.
     */
    @Override
    public void cancelPay(H5RequestCommand command) {
        prepareVipRequestCommand(command);
        bridgeEvent.startGoodsPayFlow(this, command);
    }

    /**
     * Returns 1 when notifications are enabled, otherwise 0.
     */
    @Override
    public int checkNotificationIsOpen() {
        return NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext()) ? 1 : 0;
    }

    /**
     * Prepares the command, then starts the pay flow with a login check.
     */
    @Override
    public void continueVipService(H5RequestCommand command) {
        prepareVipRequestCommand(command);
        bridgeEvent.startPayWithLoginCheck(this, command);
    }

    /**
     * Shows the web pay dialog for the command on the current WebView.
     */
    @Override
    public void copyContent(H5RequestCommand command) {
        bridgeEvent.showWebPayDialog(this, getWebView(), command);
    }

    @Override
    public void doSignInTask(JSONObject object) {
    }

    /**
     * Routes to showErrorView, which in this class only logs.
     */
    public void doWebViewCssError() {
        showErrorView();
    }

    /**
     * Fetches or reuses a cached hybrid resource. ResourceDownloadCallback answers the JS callback
     * with the resource id and the result, holding this activity only through a weak reference.
     */
    @Override
    public void downloadHybridResource(String resourceId, int type, List<String> urls, String callbackId, String callbackName) {
        WeakReference<Activity> reference = new WeakReference<>(this);
        ResourceDownloadCallback callback = new ResourceDownloadCallback(reference, resourceId, callbackId, callbackName);
        ResourceCache.getInstance().fetchResource(resourceId, type, urls, callback);
    }

    /**
     * Reports the error against the current load record, then gives the record a fresh log id and
     * reloadPage 1 so a following load is logged as a reload. onRenderProcessGone does the same
     * with 2.
     */
    public final void reportLoadError(int errorCode, String error) {
        H5LoadTimeMonitor.getShared().onWebViewError(mH5MonitorContext, errorCode, error);
        if (mH5MonitorContext != null) {
            mH5MonitorContext.logId = H5LoadTimeMonitor.generateLogId();
            mH5MonitorContext.reloadPage = 1;
        }
    }

    // 风控结果回传给H5，状态为 "2" 的图片视为通过
    public final void notifyRiskCheckedPictures(List<UploadFileEntity> list) {
        // Second picture report, sent after the risk checks. Example: statuses "2", "1", "2" give
        // successCount 2 and hasRiskImage true, so the page gets isRiskImage false, true, false,
        // the filter toast appears, and 2 is reported. An empty or null list shows the same toast
        // and reports 0 successes.
        if (list != null && !list.isEmpty()) {
            JSONObject result = new JSONObject();
            JSONArray pictures = new JSONArray();
            boolean hasRiskImage = false;
            int successCount = 0;
            for (UploadFileEntity entity : list) {
                JSONObject picture = new JSONObject();
                picture.put("id", entity.mId);
                picture.put("picture", entity.mOriginBosUrl);
                picture.put("thumbnail", entity.mSmallBosUrl);
                // Only status "2" counts as passed, so any other or missing status marks the
                // picture as risky.
                boolean passed = "2".equals(entity.mDocStatus);
                boolean isRisk = !passed;
                if (passed) {
                    successCount++;
                }
                if (isRisk) {
                    hasRiskImage = true;
                }
                picture.put("isRiskImage", Boolean.valueOf(isRisk));
                pictures.add(picture);
            }
            result.put("pictures", pictures);
            result.put("afterRiskControl", Boolean.TRUE);
            WebViewUtils.callJsFunction(webView, "getUploadedPictures", result.toJSONString(), null);
            // The caller's list is cleared after sending, so the same entities are not reported
            // twice.
            list.clear();
            if (hasRiskImage) {
                WenkuToast.showCenterToast("已筛选不合适照片", false, true);
            }
            reportPictureUploadResult(successCount);
        } else {
            WenkuToast.showCenterToast("已筛选不合适照片", false, true);
            reportPictureUploadResult(0);
        }
    }

    /**
     * Posts notifyUploadedPictures through TaskExecutor2 rather than running it on the caller's
     * stack. Note the argument order: ids come first here but second in the posted call.
     */
    public final void postPictureUploadTask(List<String> ids, List<Uri> uris) {
        TaskExecutor2.post(() -> notifyUploadedPictures(uris, ids));
    }

    /**
     * Returns the stored value cast to the default's type without checking. A stored value of
     * another type fails with ClassCastException where the caller uses it. Null or missing values
     * return defaultValue.
     */
    @Override
    public <T> T getArg(String key, T defaultValue) {
        Object value = args.get(key);
        if (value == null) {
            return defaultValue;
        }
        return (T) value;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    /**
     * Copies the launch intent into fields and args and creates bridgeEvent. url, openurl and
     * title are stored even when absent, as null, which getArg then treats as missing. from_type
     * defaults to 0 and url_type to false. Any exception is printed, and the rest of the copy is
     * skipped.
     */
    @Override
    public void getExtraData(Intent intent) {
        try {
            fromYuedu = intent.getBooleanExtra("fromYuedu", false);
            mExtraJson = intent.getStringExtra("extraJson");
            bridgeEvent = new H5PayController();
            getArgs().put("url", intent.getStringExtra("url"));
            getArgs().put("openurl", intent.getStringExtra("openurl"));
            getArgs().put("title", intent.getStringExtra("title"));
            getArgs().put("from_type", intent.getIntExtra("from_type", 0));
            // url_type is stored as a Boolean, which isOutLink reads back.
            getArgs().put("url_type", intent.getBooleanExtra("url_type", false));
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mPageCommonParams = extras.getString("key_router_page_params_only_for_android");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null here. getTicket and ShowFortuneRunnable pass whatever subclasses return to the
     * pay bridge.
     */
    public WKTextView getFortuneTextView() {
        return null;
    }

    /**
     * The from_type arg stored by getExtraData, or 0 when absent.
     */
    public int getFromType() {
        return getArg("from_type", 0).intValue();
    }

    /**
     * Returns the cached input for key, or an empty string when the activity is finishing, the key
     * is empty, the cache is null, or the lookup throws.
     */
    @Override
    public String getInputCacheString(String key) {
        try {
            if (!isFinishing() && !TextUtils.isEmpty(key) && inputLruCache != null && !TextUtils.isEmpty(key)) {
                return inputLruCache.get(key);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Prefers the url extra over openurl and returns an empty string when neither is set. A
     * non-empty mExtraJson is appended URL-encoded: with ? to a URL without a query, with & to one
     * that has a query. Example: a URL ending in ?a=1 with extraJson {"k":1} gets
     * &extraJson=%7B%22k%22%3A1%7D. A URL ending in ? or & is returned without it.
     */
    public String getLoadUrl() {
        String url;
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        } else {
            url = "";
        }
        String openUrl;
        if (getIntent() != null) {
            openUrl = getIntent().getStringExtra("openurl");
        } else {
            openUrl = "";
        }
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(mExtraJson)) {
                if (url.contains("?") && !url.endsWith("?") && !url.endsWith("&")) {
                    url = url + "&extraJson=" + Uri.encode(mExtraJson);
                } else if (!url.contains("?")) {
                    url = url + "?extraJson=" + Uri.encode(mExtraJson);
                }
            }
            return url;
        }
        // openurl follows the same appending rules and is used only when url is empty.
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
        return "";
    }

    /**
     * Title arg from the intent, falling back to 捣谷 when it was absent.
     */
    public String getPageTitle() {
        return getArg("title", "捣谷");
    }

    @Override
    public void getPayStatus() {
    }

    /**
     * Reads the docId entry of args, not the docId field, and returns an empty string when absent.
     */
    @Override
    public String getDocId() {
        return getArg(DOC_ID, "");
    }

    @Override
    public void getElementPosition(int x, int y, String callbackId) {
    }

    @Override
    public void goToAudioDetail(String id, String from) {
    }

    @Override
    public void goToCorpusDetail(String id, String from) {
    }

    @Override
    public void goToCourseDetail(String id, String from) {
    }

    @Override
    public void goToIndex(String index, String from) {
    }

    /**
     * Takes a photo through AigcPhotoCapture. The result comes back to the image upload callback,
     * which holds this activity through a weak reference.
     */
    public void gotoCamera() {
        AigcPhotoCapture.takePhoto(this, createImageUploadCallback(new WeakReference<>(this)),
                "from_picture_video");
    }

    /**
     * Forwards a native status change to window.didReceiveNaNotification only when the page
     * registered its action. The payload is {notificationName, data}, where data is the params
     * serialized to a JSON string (or empty), so the page receives it as text rather than as an
     * object.
     */
    public void handleDidReceiveNaNotification(CommonStatusChangeEntity entity) {
        if (entity == null) {
            return;
        }
        String action = entity.action;
        if (action != null && mNaNotifications.contains(action)) {
            JSONObject notification = new JSONObject();
            notification.put("notificationName", entity.action);
            JSON params = entity.params;
            // The params are serialized before being placed in the outer object, so the page must
            // parse data a second time.
            notification.put("data", params != null ? params.toJSONString() : "");
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.didReceiveNaNotification",
                        notification.toJSONString(), null);
            }
        }
    }

    /**
     * Turns on mNeedShowBundleSalesTips when the command's extjson has payload newvipactivity.
     * extjson that is not a JSON object throws inside the try, and the exception is only printed.
     */
    public void handleOpenVipRequestCommand(H5RequestCommand command) {
        if (command == null) {
            return;
        }
        try {
            String extjson = command.extjson;
            if (extjson != null && "newvipactivity".equals(JSON.parseObject(extjson).getString("payload"))) {
                mNeedShowBundleSalesTips = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 1 s before hiding the floating view, on the executor's delayed queue.
     */
    @Override
    public void hideAigcBall() {
        TaskExecutor2.postDelayed(() -> hideAigcFloatingView(), 1000L);
    }

    /**
     * Builds a new dialog only when none is showing, so repeated calls do not stack dialogs. Does
     * nothing once the activity is finishing.
     */
    public final void showImageSourceDialog() {
        if (isFinishing()) {
            return;
        }
        if (bottomListDialog == null || !bottomListDialog.isShowing()) {
            bottomListDialog = new CpBottomListDialog(this);
            bottomListDialog.setItems(R.array.image_select, position -> onImageSourceSelected(position));
            bottomListDialog.show();
        }
    }

    @Override
    public void callWkcoinCashier() {
    }

    @Override
    public void showVoucherList(H5RequestCommand command) {
        bridgeEvent.payAfterLogin(this, command);
    }

    @Override
    public void callMsgTab() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(this, "bdchengpian://chengpian/operation?type=188");
    }

    /**
     * Opens a file from H5 options. The local path comes from filePath or, if that is empty, from
     * a settings lookup by id. With neither a URL nor a path, a toast is shown. Images go to the
     * image previewer, with the local path preferred over the URL.
     */
    @Override
    public void previewFile(JSONObject option) {
        String fileId = option.getString("id");
        String title = option.getString("title");
        String url = option.getString("originBosUrl");
        String contentType = option.getString("contentType");
        String savePath = option.getString("filePath");
        if (TextUtils.isEmpty(savePath)) {
            savePath = ServiceRegistry.getInstance().getSettingsManager().getLocalFilePath(fileId);
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(savePath)) {
            WenkuToast.show("糟糕，无法打开文件");
            return;
        }
        if (FileTypeUtils.isImage(contentType)) {
            JSONObject params = new JSONObject();
            params.put("from", "HadesWebView");
            params.put("index", 0);
            params.put("showDownload", false);
            params.put("showIndex", false);
            JSONArray imagePaths = new JSONArray();
            if (!TextUtils.isEmpty(savePath)) {
                imagePaths.add(savePath);
            } else {
                imagePaths.add(url);
            }
            params.put("imgList", imagePaths);
            ServiceRegistry.getInstance().getSettingsManager().previewImages(getPageContext(), params);
        } else if (!FileUtil.pathExists(savePath)) {
            AigcPhotoCapture.requestStoragePermission(this, () -> downloadAndOpenFile(title, contentType, url));
        }
    }

    /**
     * Starts an UploadTask for the options on the webView field and keeps it so onDestroy can
     * release it. Skipped when options or webView is null.
     */
    @Override
    public void uploadFile(JSONObject option) {
        if (option != null && webView != null) {
            UploadTask uploadTask = new UploadTask();
            if (uploadTasks == null) {
                uploadTasks = new ArrayList<>();
            }
            uploadTasks.add(uploadTask);
            uploadTask.startUpload(option, webView);
        }
    }

    @Override
    public Object getTarget() {
        LogUtils2.d(TAG, "----------------------getTarget");
        return this;
    }

    /**
     * After the base full-screen setup, the login provider also applies full screen to this
     * activity when one is available.
     */
    @Override
    public void setFullScreen() {
        super.setFullScreen();
        if (ProtocolManager.getInstance().getLoginProvider() != null) {
            ProtocolManager.getInstance().getLoginProvider().applyFullScreen(this);
        }
    }

    /**
     * Front-end event subscription: the page registers keys here, events sent with those keys
     * reach onFEEvent, and onDestroy removes this handler from every key.
     */
    @Override
    public void registerFEEvent(String eventKey) {
        FEEventDispatcher.getInstance().addEventHandler(eventKey, this);
    }

    @Override
    public void unRegisterFEEvent(String eventKey) {
        FEEventDispatcher.getInstance().removeEventHandler(eventKey, this);
    }

    /**
     * Dispatches an FEEvent keyed by params.eventKey and replies through onJsCallback, using
     * sceneId and componentType as callback id and name. errorNo is "0" when the dispatcher
     * reports delivery, otherwise "1001". If params is null or anything throws, no reply is sent.
     */
    @Override
    public void sendFEEvent(String sceneId, String componentType, JSONObject params) {
        try {
            String eventKey = params.getString("eventKey");
            boolean sendResult = FEEventDispatcher.getInstance().sendEvent(new FEEvent(eventKey, params));
            String errorNo = "1001";
            if (sendResult) {
                errorNo = "0";
            }
            onJsCallback(sceneId, componentType, JSON.toJSONString(new FECallBackEntity(errorNo, "")));
        } catch (Exception e) {
        }
    }

    @Override
    public void callRetainDialog(String callbackId, String callbackName) {
    }

    /**
     * Builds a mobile search URL with path appended as given (not encoded). The whole URL is
     * encoded into the url parameter of an external browser app's deep link, together with encoded
     * log args, and the link is started in a new task.
     */
    @Override
    public void getBaiDuClient(String path) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://m.baidu.com/s?word=");
        if (TextUtils.isEmpty(path)) {
            builder.append("");
        } else {
            builder.append(path);
        }
        builder.append("&sa=searchpromo_chan_wk_search");

        String encodeUrl = Uri.encode(builder.toString());
        String logargs = "{\"source\":\"1024472x\",\"from\":\"wenku\"}";
        String jumpUrl = "baiduboxapp://v1/browser/open?upgrade=1&url=" + encodeUrl + "&needlog=1&simple=1&newwindow=0&logargs=" + Uri.encode(logargs);
        Uri wwwUrl = Uri.parse(jumpUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(wwwUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Ad log and ad click both delegate to bridgeEvent with the command unchanged.
     */
    @Override
    public void sendADLog(H5RequestCommand command) {
        bridgeEvent.showAdsClick(this, command);
    }

    @Override
    public void clickAD(H5RequestCommand command) {
        bridgeEvent.showAdsClickTip(this, command);
    }

    /**
     * Stores the JS callback and listens for event type 91 before opening the knowledge page. When
     * that event arrives with data, onEvent passes the data text back through
     * RefreshDayCountRunnable.
     */
    @Override
    public void gotoLearningDocAggregationPage(String callbackId, String callbackName) {
        this.pendingArg1 = callbackId;
        this.pendingArg2 = callbackName;
        EventDispatcher.getInstance().addEventHandler(91, this);
        ServiceRegistry.getInstance().getSettingsManager().openWebPage(this, "捣谷知识库", ApiConfig.ApiEndpoints.baseUrl + "san-home/wk_knowledge", 1, false);
    }

    /**
     * Opens the prize page only while the activity is not finishing. isBack is passed through
     * unchanged.
     */
    @Override
    public void gotoMyPrizePage(int isBack) {
        if (!isFinishing()) {
            ServiceRegistry.getInstance().getSettingsManager().openPrizePage(this, "我的奖品", "my_prize_page", isBack);
        }
    }

    /**
     * Wraps the parsed page params as {"pageParams": ...}. Text that is not a JSON object makes
     * parsing throw, and the method then returns null.
     */
    @Override
    public String getPageCommonParams() {
        try {
            JSONObject params = new JSONObject();
            params.put("pageParams", JSON.parseObject(mPageCommonParams));
            return params.toJSONString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only arms the reply. A later event of type 81 calls the callback with empty data if the
     * stored id and name are both non-empty.
     */
    @Override
    public void openDailyRedPacket(String callbackId, String callbackName) {
        EventDispatcher.getInstance().addEventHandler(81, this);
        this.pendingArg1 = callbackId;
        this.pendingArg2 = callbackName;
    }

    /**
     * Opens WeChat or QQ according to params.appId. Other values and a null params do nothing.
     * type and callbackId are not used, and no reply is sent.
     */
    @Override
    public void openApp(String type, String callbackId, JSONObject params) {
        if (params != null) {
            try {
                String packageName = params.getString("appId");
                if ("wechat".equals(packageName)) {
                    openWechatApp();
                } else if ("qq".equals(packageName)) {
                    openQqApp();
                }
            } catch (Exception e) {
                LogUtils2.log(e.getMessage());
            }
        }
    }

    /**
     * Without a network it only shows a toast and arms nothing. Otherwise it saves the callback
     * under new_user_gift and waits for event type 88, which calls the callback back with empty
     * data.
     */
    @Override
    public void getNewerPacket(String callbackId, String callbackName) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.network_not_available);
            return;
        }
        pendingAction = "new_user_gift";
        this.pendingArg1 = callbackId;
        this.pendingArg2 = callbackName;
        EventDispatcher.getInstance().addEventHandler(88, this);
    }

    /**
     * Refreshes the page session through the pay bridge rather than reloading the WebView.
     */
    @Override
    public void forceReload() {
        bridgeEvent.payBridge.refreshSession(this, getWebView());
    }

    @Override
    public void signIn(boolean showDialog, String dateStr, String checkToken, String bid) {

    }

    /**
     * Checks both QQ package names, then launches the launcher activity of the
     * com.tencent.mobileqq package. When only the other package is installed, the launch intent is
     * null and the same not-installed toast is shown.
     */
    public final void openQqApp() {
        try {
            if (!isQqInstalled(this)) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
                return;
            }
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            if (intent == null) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
                return;
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
        }
    }

    private boolean isQqInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, "com.tencent.qqlite")
            || AppUtils.isApplicationAvilible(context, "com.tencent.mobileqq");
    }

    /**
     * Asks the WeChat SDK whether the app is installed before launching its launcher activity. An
     * ActivityNotFoundException shows the not-installed toast.
     */
    public final void openWechatApp() {
        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
            if (!wxApi.isWXAppInstalled()) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed);
                return;
            }
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent); // 启动微信home activity
        } catch (ActivityNotFoundException e) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed);
        }
    }

    /**
     * 进入主工具页
     */
    @Override
    public void gotoToolsPage() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(this,
            "bdchengpian://chengpian/operation?type=189&from=signIn");

    }

    @Override
    public void pay(String command, String callbackId) {
    }

    /**
     * Shows the pay dialog on the current WebView, passing the fortune text view, which is null
     * unless a subclass provides one.
     */
    @Override
    public void getTicket(H5RequestCommand command) {
        bridgeEvent.showPayDialogWithView(this, this.getWebView(), getFortuneTextView(), command);
    }

    /**
     * Adds each string in value.notifications to the whitelist once. Non-string entries and
     * repeated names are skipped, and a null or empty array changes nothing. Names are never
     * removed here.
     */
    @Override
    public void registerNaNotification(JSONObject value) {
        if (value == null) {
            return;
        }
        JSONArray notifications = value.getJSONArray("notifications");
        if (notifications == null || notifications.isEmpty()) {
            return;
        }
        Object[] array = notifications.toArray();
        for (Object notification : array) {
            if (notification instanceof String) {
                String notifyString = (String) notification;
                if (!mNaNotifications.contains(notifyString)) {
                    mNaNotifications.add(notifyString);
                }
            }
        }
    }

    /**
     * Finishes through finish(), so RESULT_OK is set. A close from the left disables the exit
     * animation. isDocSave is not used.
     */
    @Override
    public void closeView(boolean isFromLeft, boolean isDocSave) {
        LogUtils2.d(TAG, "----------------------closeView");
        if (!isFinishing()) {
            finish();
            if (isFromLeft) {
                overridePendingTransition(R.anim.none, R.anim.none);
            }
        }
    }

    /**
     * Copies the command's dialog fields into a WenkuBook and shows it with the constant 22.
     * Skipped while bridgeEvent is null.
     */
    @Override
    public void shareBenefit(H5RequestCommand command) {
        if (bridgeEvent != null) {
            WenkuBook book = new WenkuBook();
            book.mDialogBg = command.dialogBg;
            book.mTitle = command.name;
            book.mQrcode = command.qrcode;
            book.shareDes = command.shareDes;
            book.mBeanCount = command.bean;
            bridgeEvent.showBookBuy(this, book, 22);
        }
    }

    @Override
    public void closeTextAlert() {
        if (mAssociatedTextAlertDialog != null) {
            mAssociatedTextAlertDialog.dismiss();
        }
    }

    /**
     * Starts a channel trade after preparing the command. Strict pay mode is switched off first
     * and stays off for the rest of this page's life, since nothing here sets it back.
     */
    @Override
    public void payGoods(H5RequestCommand command) {
        if (bridgeEvent == null) {
            return;
        }

        prepareVipRequestCommand(command);
        mEnablePayStrictMode = false;
        bridgeEvent.startTradeWithChannel(this, command);
    }

    /**
     * Same as payGoods, but continues an existing trade id.
     */
    @Override
    public void continuePayGoods(H5RequestCommand command) {
        if (bridgeEvent == null) {
            return;
        }

        prepareVipRequestCommand(command);
        mEnablePayStrictMode = false;
        bridgeEvent.startTradeIdPay(this, command);
    }

    @Override
    public void execPayLandingGoods(H5RequestCommand command, String callbackId, String callbackName) {
    }

    @Override
    public void showPayLandingGoodsCDKey(String cdkey, String actionUrl, String actionType, String goodsName, String displayType, String goodsImageUrl, String callbackId, String callbackName) {

    }

    @Override
    public void continuePay(H5RequestCommand command) {
        prepareVipRequestCommand(command);
        bridgeEvent.startBuyCommandPay(this, command);
    }

    /**
     * Shows the H5 input dialog, passing this activity both as host and as the InputCacheStore, so
     * text is cached per key through the input cache methods below.
     */
    @Override
    public void openInputBox(JSONObject options) {
        H5InputTextDialogUtil.getInstance().showInputDialog(this, this, getWebView(), options);
    }

    @Override
    public void clickRightBtn(H5RequestCommand command) {

    }

    @Override
    public void showNativeRightBtn(H5RequestCommand command) {

    }

    /**
     * Before reporting the click, closes pages: all calendar detail pages for a canlendarDetail
     * command, otherwise the top page if it matches the host's default class.
     */
    @Override
    public void openBook(H5RequestCommand command) {
        if ("canlendarDetail".equals(command.fromType)) { // 课表详情的关闭要求关闭所有课表详情
            ActivityStackManager.getInstance().finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getCalendarDetailActivityClass());
        } else {
            ActivityStackManager.getInstance().finishTopIfMatches(ProtocolManager.getInstance().getHostProvider().getDefaultFinishActivityClass());
        }

        // The reported from type is 114 for bestDoc, the command's own value for any other
        // non-empty value, and mHeaderType when empty.
        String fromTypeStr;
        if (!TextUtils.isEmpty(command.fromType)) {
            if ("bestDoc".equals(command.fromType)){
                fromTypeStr = String.valueOf(FROM_TYPE_READPAGE_DOWNLOAD);
            } else {
                fromTypeStr = command.fromType;
            }
        } else {
            fromTypeStr = String.valueOf(mHeaderType);
        }
        LogUtils2.d(TAG, "----------------------11--openBook+h5FromType:" + fromTypeStr);
        bridgeEvent.payBridge.reportBookClick(this, command, fromTypeStr, true);
    }

    /**
     * Reports cache-assisted render time only after mWebViewCacheStartTime has been set to a
     * positive value. The cost event carries the URL path and the cache config flags, which are 0
     * when no config matches. The hit flag is "1" only for a matching config whose cache is
     * available. Example: started at 1000 ms and finished at 1450 ms gives a cost of 450. Any
     * exception ends the report silently.
     */
    @Override
    public void renderFinished() {
        try {
            JSONObject jo = new JSONObject();
            WebView webView = getWebView();
            if (webView != null && mWebViewCacheStartTime > 0) {
                Uri uri = Uri.parse(webView.getUrl());
                String cachePath = uri.getPath();
                if (!TextUtils.isEmpty(cachePath)) {
                    jo.put("path", cachePath);
                }
                CachePageConfig.CachePageItemConfig config = WebCacheManager.getInstance().findConfigByPath(cachePath);
                String feFlag = "0";
                if (config != null) {
                    jo.put("cacheEnable", config.cacheEnable ? 1:0);
                    jo.put("cacheAvailable", config.cacheAvailable? 1:0);
                    if (config.cacheAvailable) {
                        feFlag = "1";
                    }
                } else {
                    jo.put("cacheEnable", 0);
                    jo.put("cacheAvailable", 0);
                }
                long duration = System.currentTimeMillis() - mWebViewCacheStartTime;
                AnalyticsReporter.getInstance().reportCost("10375", jo, duration);

                ServiceRegistry.getInstance().getShelfManager().reportWebCacheHit("", "","", feFlag);

                H5LoadTimeMonitor.getShared().onRenderFinished(mH5MonitorContext);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Hook called right after showConfirmDialog shows its dialog. Empty here.
     */
    public void onConfirmDialogShown() {
    }

    /**
     * Finishes without the setResult call that finish() makes.
     */
    public void finishNotSetResult() {
        super.finish();
    }

    /**
     * Every finish through this method reports RESULT_OK with resultIntent, which may be null.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, resultIntent);
        super.finish();
    }

    public void setResultData(Intent resultData) {
        resultIntent = resultData;
    }

    /**
     * Checks auto-pay privileges. When the bridge invokes the action callback, the JS callback is
     * answered with empty data.
     */
    @Override
    public void cancelPayAuth(String callbackId, String callbackName, PayAuthCancelBean authCancelBean) {
        if (bridgeEvent != null) {
            bridgeEvent.checkAutoPayPrivileges(this, authCancelBean, new EmptyResultCallback(this, callbackId, callbackName));
        }
    }

    @Override
    public void cancelPayAuthTip(String content) {
        if (bridgeEvent != null) {
            bridgeEvent.showAutoPayTip(this, content);
        }
    }

    @Override
    public void invite() {

    }

    @Override
    public void setTitleBarModel(boolean isExit, int titleBarHeight) {
    }

    @Override
    public void setTitle(String title) {
        LogUtils2.d(TAG, "----------------------setTitle");
    }

    @Override
    public void openPrivilegeService(H5RequestCommand command) {
        prepareVipRequestCommand(command);
        bridgeEvent.startChannelPay(this, command);
    }

    @Override
    public void openVipService(H5RequestCommand command) {
        prepareVipRequestCommand(command);
        bridgeEvent.startAuthPay(this, command);
    }

    @Override
    public void doVipExchange() {
    }

    /**
     * Shows the overlay when show is 1 and hides it for any other value. It always hides the close
     * button and sets the text. Unlike toggleFullScreenLoading, it does not start the message
     * animator.
     */
    @Override
    public void setLoadingCover(int show, String text) {
        LogUtils2.d(TAG, "setLoadingCover---show：" + show + "---text：" + text);
        if (mViewFullLoading != null) {
            mViewFullLoading.setCloseBtnVisibility(View.GONE);
            mViewFullLoading.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
            mViewFullLoading.setMessage(text);
        }
    }

    /**
     * Hides the loading layout and empty view through bridgeEvent, if it exists.
     */
    @Override
    public void stopLoading() {
        if (bridgeEvent != null) {
            bridgeEvent.dismissLoading(loadingLayout, emptyView);
        }
    }


    @Override
    public void showTitleRightButtons(String text, String url, JSONObject object) {
        LogUtils2.d(TAG, "----------------------showTitleRightButtons");

    }

    @Override
    public void tryLogin() {
        LogUtils2.d(TAG, "----------------------tryLogin");
        ServiceRegistry.getInstance().getShelfManager().login(this);
    }

    /**
     * Sends a share status string to the page's shareCallBack function. ShareCallback passes
     * {"statusCode":0} for success and 1 for failure.
     */
    public void shareNotifyFe(String data) {
        try {
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("shareCallBack", data, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an alert that outside touches do not close. Link ranges from objects turn parts of
     * desc into app links. The dialog reports index 0 on confirm and 1 on cancel, and is
     * remembered for closeTextAlert until dismissed.
     */
    @Override
    public void textAlert(String title, String desc, String btnHref, String exitBtn, String callbackId, String callbackName, JSONArray objects) {
        CommonMessageDialog dialog = new CommonMessageDialog(this);
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(false);

        if (TextUtils.isEmpty(desc) || objects == null || objects.isEmpty()) {
            dialog.setMessageText(desc, btnHref, exitBtn);
        } else {
            SpannableString spannableString = new SpannableString(desc);
            for (Object item : objects) {
                if (item instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) item;
                    Integer startIndex = jsonObject.getInteger("startIndex");
                    Integer endIndex = jsonObject.getInteger("endIndex");
                    String schema = jsonObject.getString("schema");
                    if (startIndex != null && endIndex != null && !TextUtils.isEmpty(schema)) {
                        // A range is used only if 0 <= start < end <= length. Example: for a
                        // 10-character desc, 5..10 links the last five characters, while 5..11 or
                        // 6..6 is skipped.
                        if (startIndex < endIndex && startIndex >= 0 && endIndex <= spannableString.length()) {
                            LinkClickableSpan clickableSpan = new LinkClickableSpan(this, schema);
                            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
            dialog.setMessageText(spannableString, btnHref, exitBtn);
        }
        dialog.setListener(new JsCallbackDialogListener(this, callbackId, callbackName));
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.show();
        mAssociatedTextAlertDialog = dialog;

    }

    /**
     * Works like textAlert, except that links route any non-empty schema through
     * JumpClickableSpan, and the reply also depends on whether a single button was used and on
     * position.
     */
    @Override
    public void showCommonAlert(String title, String desc, String cancelText, String callbackId, String confirmText,
            String callbackName, String singleBtnText, String position, JSONArray objects) {
        boolean singleBtnEmpty = TextUtils.isEmpty(singleBtnText);
        boolean hasSingleBtn = !singleBtnEmpty;
        CommonMessageDialog dialog = new CommonMessageDialog(this);
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(desc) && objects != null && !objects.isEmpty()) {
            SpannableString spannableString = new SpannableString(desc);
            for (Object item : objects) {
                if (item instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) item;
                    Integer startIndex = jsonObject.getInteger("startIndex");
                    Integer endIndex = jsonObject.getInteger("endIndex");
                    String schema = jsonObject.getString("schema");
                    if (startIndex != null && endIndex != null && !TextUtils.isEmpty(schema)
                            && startIndex < endIndex && startIndex >= 0 && endIndex <= spannableString.length()) {
                        spannableString.setSpan(new JumpClickableSpan(this, schema), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            // A non-empty singleBtnText is passed as the confirm label with an empty cancel label;
            // otherwise the given cancel and confirm texts are used.
            if (!singleBtnEmpty) {
                dialog.setMessageText(spannableString, "", singleBtnText);
            } else {
                dialog.setMessageText(spannableString, cancelText, confirmText);
            }
        } else if (!singleBtnEmpty) {
            dialog.setMessageText(desc, "", singleBtnText);
        } else {
            dialog.setMessageText(desc, cancelText, confirmText);
        }
        // hasSingleBtn decides which reply shapes ConditionalActionDialogCallback sends.
        dialog.setListener(new ConditionalActionDialogCallback(this, callbackId, hasSingleBtn, position, callbackName));
        dialog.show();
    }

    @Override
    public void showCommonPopup(String type, String data) {
    }

    /**
     * Ignores the call while the previous confirm dialog is still showing. Empty labels become 取消
     * and 确定. Both buttons end in doDialogConfirm, with true for confirm. Any throwable, including
     * one from onConfirmDialogShown, is swallowed.
     */
    @Override
    public void showConfirmDialog(String message, String confirmText, String cancelText) {
        try {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                return;
            }
            confirmDialog = new MessageDialog(this);
            String cancel = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
            String positive = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
            confirmDialog.setMessageText(message, cancel, positive);
            confirmDialog.setListener(new DialogConfirmCallback(this));
            confirmDialog.show();
            onConfirmDialogShown();
        } catch (Throwable e) {
        }
    }

    @Override
    public void showTab(Boolean pfuncwklinkentrance) {
    }

    @Override
    public void switchOnlineSearchTab(String tabKey) {
        LogUtils2.d(TAG, "----------------------switchOnlineSearchTab");

    }

    /**
     * Passes the current selectedTagList text and the from value to the tag selector. Its JSON
     * result is returned through sendSelectedTagCallback.
     */
    @Override
    public void showTagDialog(String callbackId, String callbackName, JSONObject params) {
        try {
            String selectedTagList = null;
            if (params != null) {
                selectedTagList = params.getString("selectedTagList");
            }
            String from = null;
            if (params != null) {
                from = params.getString("from");
            }
            ServiceRegistry.getInstance().getThemeManager().showTagSelector(this, selectedTagList, from, json -> sendSelectedTagCallback(callbackId, callbackName, json));
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }

    @Override
    public void notifyCircleFollowed(String s, int isFollowed, int followCount, int postsCount) {

    }

    @Override
    public void notifyCircleJoinStatus(String jsonString) {
    }

    /**
     * Logs a timing event reported by the page, with its timestamp in ms, on the current load
     * record.
     */
    @Override
    public void notifyH5LoadMetrics(String event, long tsMs) {
        H5LoadTimeMonitor.getShared().logEventWithOffset(mH5MonitorContext, event, tsMs);
    }

    @Override
    public void notifyHomeCirclesShownIds(String idJsonArray) {
    }

    @Override
    public void notifyHomeFeedClick() {
    }

    /**
     * Shows the empty view over the loading layout. When that view is a NetworkErrorView, it is
     * given the URL to retry.
     */
    @Override
    public void showReloadPage(String url) {
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        if (emptyView instanceof NetworkErrorView) {
            ((NetworkErrorView) emptyView).setErrorData(url);
        }
    }

    /**
     * Only logs in this class; doWebViewCssError calls it.
     */
    @Override
    public void showErrorView() {
        LogUtils2.log("---------------------------refreshCookie方法-------------------------------");
    }

    /**
     * Shows the overlay with rotating messages while pictures are analyzed, or hides it and stops
     * the messages. Messages come from the WKConfig warnings when present, otherwise from four
     * built-in lines.
     */
    public final void toggleFullScreenLoading(int show) {
        LogUtils2.d(TAG, "setLoadingCover---show：" + show);

        if (mViewFullLoading != null) {
            mViewFullLoading.setCloseBtnVisibility(View.GONE);
            if (show == 1) {
                mViewFullLoading.setVisibility(View.VISIBLE);
                List<String> msgList = new ArrayList<>();
                if (WKConfig.getInstance().warnings == null || WKConfig.getInstance().warnings.isEmpty()) {
                    msgList.add("分析照片中");
                    msgList.add("智能识别中");
                    msgList.add("Wow~此乃世间好图");
                    msgList.add("别走开！马上就好");
                } else {
                    msgList.addAll(WKConfig.getInstance().warnings);
                }
                // The animator runs once from 0 to size-1 over 3000 ms per step. With the four
                // default lines that is 0..3 over 9000 ms, so each line shows for about 3 s. It is
                // built only on the first show; later shows restart it with the list and size
                // captured by the first lambda.
                if (loadingAnimator == null) {
                    int size = msgList.size();
                    loadingAnimator = ValueAnimator.ofInt(0, size - 1);
                    loadingAnimator.setInterpolator(new LinearInterpolator());
                    loadingAnimator.setDuration(3000 * (size - 1));
                    loadingAnimator.setRepeatCount(0);
                    loadingAnimator.addUpdateListener(animation -> updateLoadingMessage(msgList, size, animation));
                }
                loadingAnimator.start();
            } else {
                mViewFullLoading.setVisibility(View.GONE);
                cancelLoadingAnimation();
            }
        }
    }

    @Override
    public String onExtraBridge(String sceneId, String componentType, boolean isSyncGlobal, String callbackId, String callbackName, JSONObject options) {
        LogUtils2.d(TAG, "----------------------onExtraBridge");
        return null;
    }

    /**
     * On each resume: reload when openRefresh is set, reload once for a queued refresh URL, tell
     * the page through window.onResume, reapply keep-screen-on, and restart visible-time tracking.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 需要刷新页面
        if (getArg("openRefresh", false) && getWebView() != null) {
            getWebView().reload();
        }

        if (refreshList != null) {
            int size = refreshList.size();
            for (int i = 0; i < size; i++) {
                //当前页面为刷新目标要求的页面
                String url = refreshList.get(i);
                WebView webView = getWebView();
                // When the queue is non-empty and there is no WebView, onResume returns here,
                // skipping the JS notice, the screen flag and visible-time tracking.
                if (webView == null) {
                    return;
                }
                String webUrl = webView.getUrl();
                if (!TextUtils.isEmpty(webUrl) && webUrl.equals(url)) {
                    webView.reload();
                    // The loop breaks right after removing by index, so shifted indexes are never
                    // read and at most one queued URL is consumed per resume.
                    refreshList.remove(i);
                    break;
                }
            }
        }
        try {
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onResume", null, null);
            }
        } catch (Exception e) {

        }

        setScreenAlwaysOn(screenAlwaysOn);
        this.trackVisibleDuration(true);
    }

    /**
     * Clears keep-screen-on on the view while the field keeps the setting for onResume, tells the
     * page through window.onPause, and reports the visible duration.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getWebView() != null) {
            getWebView().setKeepScreenOn(false);
        }
        try {
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onPause", null, null);
            }
        } catch (Exception e) {
        }
        trackVisibleDuration(false);
    }

    /**
     * The load record is created and reported before super.onCreate, using getLoadUrl and
     * getModuleId. getLoadUrl appends extraJson only if getExtraData has already filled
     * mExtraJson.
     */
    @Override
    public void onCreate(Bundle bundle) {
        mH5MonitorContext = new H5LoadTimeMonitor.PageLoadRecord(H5LoadTimeMonitor.generateLogId(), 0, getLoadUrl(), getModuleId());
        H5LoadTimeMonitor.getShared().onCreatePage(mH5MonitorContext);
        super.onCreate(bundle);
        // When restored from saved state with jumpToHomeWhenRecycled, it opens the type=100
        // operation schema and returns before pageSession is made, so pageSession stays null.
        if (bundle != null && getIntent().getBooleanExtra("jumpToHomeWhenRecycled", false)) {
            ServiceRegistry.getInstance().getShelfManager().openSchema(this, "bdchengpian://chengpian/operation?type=100");
            return;
        }
        pageSession = H5PageCache.createPageKey(bundle, getIntent().getExtras());
    }

    /**
     * Saves web state under pageSession so onLoadFinish can restore it after the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        H5PageCache.savePageState(pageSession, bundle, mAgentWeb);
    }

    /**
     * Removes this handler from all seven EventDispatcher types registered in this class (80, 81,
     * 88, 91, 192, 250, 344). It also clears the share callback and removes the front-end and
     * upload listeners before calling super.onDestroy.
     */
    @Override
    public void onDestroy() {
        cancelLoadingAnimation();
        EventDispatcher.getInstance().removeEventHandler(81, this);
        EventDispatcher.getInstance().removeEventHandler(80, this);
        EventDispatcher.getInstance().removeEventHandler(88, this);
        EventDispatcher.getInstance().removeEventHandler(91, this);
        EventDispatcher.getInstance().removeEventHandler(192, this);
        EventDispatcher.getInstance().removeEventHandler(250, this);
        EventDispatcher.getInstance().removeEventHandler(344, this);
        LogUtils2.log("--------------移出-EVENT_PAY_SUCCESS_NOTIFY-通过event来实现收取消息");
        ShareManager.getInstance().setCallback(null);
        FEEventDispatcher.getInstance().removeEventHandler(this);
        if (!TextUtils.isEmpty(uploadKey)) {
            UploadManager.getInstance().removeListener(uploadKey, this);
        }
        // After the base teardown it clears input method references, drops saved page state only
        // when isUserClosePage is true, unregisters picture URIs, releases upload tasks, detaches
        // the WebView from the web cache, and reports the exit to the monitor.
        super.onDestroy();
        InputMethodLeakFixer.clearInputMethodViewRefs(this);
        if (isUserClosePage()) {
            H5PageCache.clearPageState(pageSession);
        }
        if (cachedPictureUrls != null) {
            for (String url : cachedPictureUrls) {
                ResourceRegistry.unregister(url);
            }
        }
        if (uploadTasks != null) {
            for (UploadTask uploadTask : uploadTasks) {
                uploadTask.release();
            }
        }
        WebCacheManager.getInstance().detachView(getWebView());
        H5LoadTimeMonitor.getShared().onVoluntaryExit(mH5MonitorContext);
    }

    /**
     * The audio picker gets each result first and consumes it by returning true. Otherwise request
     * codes 10001, 10103 and 10104 go to ShareManager, and the photo capture and the photo picker
     * both see every remaining result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (audioPicker.onActivityResult(requestCode, resultCode, data, this, this::onJsCallback)) {
            return;
        }
        if (requestCode == 10001 || requestCode == 10103 || requestCode == 10104) {
            ShareManager.getInstance().onActivityResult(data, resultCode);
        }
        AigcPhotoCapture.onActivityResult(requestCode, resultCode, data);
        PhotoPicker.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Page commit and page start are forwarded as stages of the same load record.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        H5LoadTimeMonitor.getShared().onDidCommit(mH5MonitorContext);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        H5LoadTimeMonitor.getShared().onPageStarted(mH5MonitorContext);
    }

    /**
     * Restores the page state saved under pageSession into mAgentWeb, then marks the page finished
     * on the monitor.
     */
    @Override
    public void onLoadFinish(boolean isSsl, String url) {

        H5PageCache.restorePageState(pageSession, mAgentWeb);

        H5LoadTimeMonitor.getShared().onPageFinished(mH5MonitorContext);

    }

    @Override
    public void onReceivedError(int errorCode, String error) {
        // 更新监控
        reportLoadError(errorCode, error);
    }

    @Override
    public void onRefreshFinish() {
    }

    /**
     * Logs a -2 error for an unresponsive renderer. Like reportLoadError, it starts a new log id,
     * marking reloadPage 2.
     */
    @Override
    public void onRenderProcessGone(WebView view) {
        // 更新监控
        H5LoadTimeMonitor.getShared().onWebViewError(mH5MonitorContext, -2, "未响应");
        if (mH5MonitorContext != null) {
            mH5MonitorContext.logId = H5LoadTimeMonitor.generateLogId();
            mH5MonitorContext.reloadPage = 2;
        }
    }

    @Override
    public void onTimeOut() {
        LogUtils2.d(TAG, "----------------------onTimeOut");
    }

    /**
     * Always 0 here; subclasses can override it.
     */
    public int getScrollTop() {
        return 0;
    }


    /**
     * Marks the start of URL loading on the current load record; callers decide when this happens.
     */
    public void notifyStartLoadUrl() {
        H5LoadTimeMonitor.getShared().onStartLoadUrl(mH5MonitorContext);
    }

    /**
     * Returns {"data":{readerFrom, fr, app_ver, expendJson when non-empty, wk_na_common_params}}.
     * A failure while getting the common params leaves that key out and is ignored.
     */
    @Override
    public String getJsonNaData() {
        String appver = DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext());
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("readerFrom", "cp-no-reader");
        data.put("fr", "3");
        data.put("app_ver", appver);

        String expendJson = getExpendJson();
        if (!TextUtils.isEmpty(expendJson)) {
            data.put("expendJson", expendJson);
        }
        LogUtils2.log("----------流程分析------expendJson：" + expendJson);

        try {
            data.put("wk_na_common_params", ProtocolManager.getInstance().getHostProvider().getCommonParams(false));
        } catch (Exception e) {
        }
        json.put("data", data);
        return json.toJSONString();
    }

    @Override
    public Context getPageContext() {
        return this;
    }

    // h5容器个性化设置
    public String getExpendJson() {

        return null;
    }

    /**
     * Module id for the load record; empty here.
     */
    public String getModuleId() {
        return "";
    }


    /**
     * Arms the ai_check reply on event type 80 and then starts the check. When the event carries
     * true, the callback is called with empty data.
     */
    @Override
    public void aiCheck(String callbackId, String callbackName, Map<String, Object> params) {
        pendingAction = "ai_check";
        this.pendingArg1 = callbackId;
        this.pendingArg2 = callbackName;
        EventDispatcher.getInstance().addEventHandler(80, this);
        ServiceRegistry.getInstance().getSettingsManager().startAiCheck(this, params);

    }

    @Override
    public void enableRefresh() {

    }

    /**
     * Stores the callback and calls handleBeanGet, which is empty here, so nothing answers it in
     * this class.
     */
    @Override
    public void getBeanAward(String callbackId, String callbackName) {
        this.pendingArg1 = callbackId;
        this.pendingArg2 = callbackName;
        handleBeanGet();
    }

    public final void handleBeanGet() {

    }

    @Override
    public void aiCheckResult(boolean showShareDialog) {

    }

    /**
     * Marks WebView initialization on the monitor. With no network, it records a -1 error up
     * front, which also renews the log id.
     */
    @Override
    public void initViewBefore() {
        super.initViewBefore();
        H5LoadTimeMonitor.getShared().onInitWebView(mH5MonitorContext);
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            reportLoadError(-1, "无网络");
        }
    }

    /**
     * Records the view start time and subscribes to event types 192, 250 and 344 for the page's
     * whole life. It also creates a new bridgeEvent, replacing the one made in getExtraData.
     */
    @Override
    public void initViews() {
        viewStartTime = System.currentTimeMillis();
        EventDispatcher.getInstance().addEventHandler(192, this);
        EventDispatcher.getInstance().addEventHandler(250, this);
        EventDispatcher.getInstance().addEventHandler(344, this);
        bridgeEvent = new H5PayController();
    }

    /**
     * Installs the share result callback; onDestroy clears it with setCallback(null).
     */
    @Override
    public void initViewAfter() {
        ShareManager.getInstance().setCallback(new ShareCallback(this));
    }

    /**
     * Dispatches bus events. Types 81 and 88 answer the stored callback with empty data, 80 does
     * so only for a true Boolean payload, 91 returns the event data, 192 refreshes the task list,
     * 250 loads the data as a URL in the page, and 344 forwards a native notification. The reply
     * runnables read pendingArg1 and pendingArg2 when they run, not when they are posted.
     */
    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        int type = event.getType();
        if (type == 81) {
            if (!TextUtils.isEmpty(pendingArg1) && !TextUtils.isEmpty(pendingArg2)) {
                runOnUiThread(new EvaluateSuccessRunnable(this));
            }
        } else if (type == 80) {
            if (event.getData() instanceof Boolean && (Boolean) event.getData()) {
                // With pendingAction bean_get, the bean flow runs instead of a JS reply. aiCheck
                // stores ai_check, so it takes the reply branch.
                if (pendingAction.equals("bean_get")) {
                    handleBeanGet();
                } else if (!TextUtils.isEmpty(pendingArg1) && !TextUtils.isEmpty(pendingArg2)) {
                    runOnUiThread(new EvaluateAiCheckRunnable(this));
                }
            }
        } else if (type == 88) {
            if (!TextUtils.isEmpty(pendingArg1) && !TextUtils.isEmpty(pendingArg2)) {
                runOnUiThread(new NewUserGiftRunnable(this));
            }
        } else if (type == 91) {
            // Type 91 replies only when the event carries data, and passes that data's text
            // unchanged.
            if (event.getData() != null) {
                String bid = event.getData().toString();
                runOnUiThread(new RefreshDayCountRunnable(this, bid));
            }
        } else if (type == 192) { // 任务列表更新通知，回调给H5
            if (bridgeEvent != null && bridgeEvent.payBridge != null) {
                bridgeEvent.payBridge.updateTaskList(getWebView());

            }
        } else if (type == 250) {
            // Type 250 treats the event data as a URL (or javascript: call) to load in the page.
            if (mAgentWeb != null && event.getData() != null) {
                String paramStr = event.getData().toString();
                mAgentWeb.loadUrl(paramStr);
                LogUtils2.log("---------------支付成功回调-通过event来实现收取消息：" + paramStr);
            }
        } else if (type == 344 && event.getData() instanceof CommonStatusChangeEntity) {
            handleDidReceiveNaNotification((CommonStatusChangeEntity) event.getData());
        }

        // The pending action and callback are cleared after every event, of any handled type, on
        // the UI thread after the posted callback has run, so each stored callback answers at most
        // one event.
        runOnUiThread(() -> {
            pendingAction = "";
            this.pendingArg1 = "";
            pendingArg2 = "";
        });
    }

    /**
     * Forwards the event data to window.onFEEvent as JSON text. Data that is not a JSONObject
     * fails the cast and is dropped by the catch.
     */
    @Override
    public void onFEEvent(FEEvent event) {
        if (mAgentWeb != null) {
            try {
                if (event.getData() != null) {
                    JSON data = (JSONObject) event.getData();
                    mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onFEEvent", data.toJSONString(), null);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The url_type extra, or false when absent.
     */
    public boolean isOutLink() {
        return getArg("url_type", Boolean.FALSE).booleanValue();
    }

    /**
     * Starts timing on resume and reports whole seconds on pause, truncated, so visits under 1 s
     * are not reported; for example, 2999 ms reports 2. A pause before any resume, with a start of
     * 0, reports nothing.
     */
    public final void trackVisibleDuration(boolean visible) {
        if (visible) {
            visibleStartTime = System.currentTimeMillis();
        } else if (visibleStartTime != 0L) {
            long duration = (System.currentTimeMillis() - visibleStartTime) / 1000L;
            if (duration > 0L) {
                BdStatisticsService.getInstance().addAct("10544", "act_id", "10544", "duration", duration, "pageUrl", getLoadUrl());
            }
        }
    }

    /**
     * Example: 5 pictures with 3 passed, reported 4200 ms after the start, give successNum 3,
     * failNum 2 and consume "4.200".
     */
    public final void reportPictureUploadResult(int successCount) {
        BdStatisticsService.getInstance().addAct("10229", "act_id", "10229", "from", "PicturesToVideo",
                "totalNum", totalPictureCount, "successNum", successCount, "failNum", totalPictureCount - successCount,
                "consume", String.format("%.3f", Float.valueOf((System.currentTimeMillis() - pictureStartTime) / 1000.0F)));
    }

    /**
     * Shows the nickname dialog prefilled with the current value. The entered result goes back
     * through sendNicknameCallback, and construction errors are only logged.
     */
    @Override
    public void modifyNickname(String title, String nickname, String callbackId, String callbackName) {
        try {
            CpNicknameInputDialog dialog = new CpNicknameInputDialog(this, title, nickname);
            dialog.setListener(result -> sendNicknameCallback(callbackId, callbackName, result));
            dialog.show();
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }

    @Override
    public void naSelect(String title, String type, String callbackId, String callbackName, List<String> items, String selected) {
    }

    /**
     * Queues a URL for onResume. Duplicates are kept, and empty URLs are ignored.
     */
    @Override
    public void needToRefresh(String url) {
        if (refreshList != null && !TextUtils.isEmpty(url)) {
            refreshList.add(url);
        }
    }

    /**
     * Album, camera and gallery openings share one builder. Each path passes its own constant to
     * setMaxCount, and multi-select follows the command's convertToBase64 flag. Each presenter
     * forwards the result to its config only while the activity still exists.
     */
    @Override
    public void openAlbum(H5RequestCommand command) {
        AlbumPickerBuilder.create().setPage(this).setCommand(command).setMaxCount(11001)
                .setMultiSelect(command.convertToBase64).setPresenter(new AlbumResultCallback(this)).openAlbum();
    }

    @Override
    public void openAnswer(String answerId, String from) {
        LogUtils2.d(TAG, "----------------------openAnswer");
    }

    @Override
    public void openAudioSelector(String callbackId, String callbackName, JSONObject params) {
        audioPicker.openFromActivity(this, params, callbackId, callbackName);
    }

    @Override
    public void openCamera(H5RequestCommand command) {
        AlbumPickerBuilder.create().setPage(this).setCommand(command).setMaxCount(11002)
                .setMultiSelect(command.convertToBase64).setPresenter(new CameraResultCallback(this)).requestCameraPermission();
    }

    /**
     * Runs openCashierByH5 on the UI thread, where WebView calls must be made.
     */
    public void openCashier(String paySource) {
        runOnUiThread(() -> openCashierByH5(paySource));
    }

    @Override
    public void openPhotoAlbum(H5RequestCommand command) {
        AlbumPickerBuilder.create().setPage(this).setCommand(command).setMaxCount(11000)
                .setMultiSelect(command.convertToBase64).setPresenter(new PhotoAlbumResultCallback(this)).openGallery();
    }

    @Override
    public void openPicture(String url, int x, int y, int width, int height) {
        LogUtils2.d(TAG, "----------------------openPicture");
    }

    @Override
    public void openRedTip(String title, String content, String buttonText, String callbackId, String callbackName) {
    }

    /**
     * openType 1, 3 and 4 each open a different kind of H5 page. 0 and 2 open the topic header
     * page or the reader page through the pay bridge and finish this page when needFinish is set.
     * Any other value does nothing.
     */
    @Override
    public void openWeb(H5RequestCommand command) {
        LogUtils2.d(TAG, "----------------------openWeb");
        int openType = command.openType;
        if (openType != 0 && openType != 2) {
            if (openType == 1) {
                H5Navigator.startUrlH5(this, command.titleName, command.jumpUrl, false);
            } else if (openType == 3) {
                H5Navigator.startNewsH5(this, command.jumpUrl, command.titleName, mHeaderType);
            } else if (openType == 4) {
                H5Navigator.startTmH5(this, command.titleName, command.jumpUrl, false);
            }
        } else {
            if (command.isFromTopic) {
                bridgeEvent.payBridge.openPullHeaderPage(this, command);
            } else {
                bridgeEvent.payBridge.openReaderPage(this, command, mHeaderType);
            }
            if (command.needFinish) {
                finish();
            }
        }
    }

    /**
     * Stores any value under key; getArg later casts it to the type of the default it is read
     * with.
     */
    @Override
    public <T> void putArg(String key, T value) {
        LogUtils2.d(TAG, "----------------------putArg");
        args.put(key, value);
    }

    /**
     * Refreshes the page session for a logged-in user, otherwise tells the page about the logout.
     * It expects a login provider and bridgeEvent to exist.
     */
    public void refreshCookie() {
        LogUtils2.log("---------------------------refreshCookie方法-------------------------------");
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            bridgeEvent.payBridge.refreshSession(this, getWebView());
        } else {
            bridgeEvent.payBridge.notifyLogoutToH5(getWebView());
        }
    }

    /**
     * Posts the fortune ticket text update. The runnable skips it if the activity is gone or
     * finishing, or if the bridge is missing.
     */
    @Override
    public void refreshFortuneTicket(H5RequestCommand command) {
        TaskExecutor2.post(new ShowFortuneRunnable(this, command));
    }

    @Override
    public void removeArg(String key) {
        args.remove(key);
        LogUtils2.d(TAG, "----------------------removeArg");
    }

    /**
     * Removes the cached input for key under the same guards as getInputCacheString; errors are
     * ignored.
     */
    @Override
    public void removeInputCacheString(String key) {
        try {
            if (!isFinishing() && !TextUtils.isEmpty(key) && inputLruCache != null && !TextUtils.isEmpty(key)) {
                inputLruCache.remove(key);
            }
        } catch (Exception e) {
        }
    }

    /**
     * An empty value removes the key instead of storing an empty entry, so a later
     * getInputCacheString returns an empty string either way. Writes are ignored while the
     * activity is finishing.
     */
    @Override
    public void saveInputCacheString(String key, String value) {
        try {
            if (!isFinishing() && !TextUtils.isEmpty(key)) {
                if (inputLruCache == null) {
                    inputLruCache = new LruInputCache(15);
                }
                if (!TextUtils.isEmpty(value)) {
                    inputLruCache.put(key, value);
                } else {
                    inputLruCache.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void sendDislikeDocId(String docId) {
    }

    /**
     * After the interface's default handling, the docId field takes the page's docId, or null if
     * the key is missing.
     */
    @Override
    public void sendLoadingData(JSONObject object) {
        DocEditorBridge.super.sendLoadingData(object);
        if (object != null) {
            docId = object.getString("docId");
        }
    }

    /**
     * Reports the page's mounted event with the time elapsed since initViews set viewStartTime.
     */
    @Override
    public void sendMountedLog(String type, JSONObject params) {
        AnalyticsReporter.getInstance().reportElapsed(type, params, viewStartTime);
    }

    @Override
    public void sendReloadText(String text) {
    }

    /**
     * Sets openRefresh so every later onResume reloads the WebView. Nothing here clears it.
     */
    @Override
    public void setAutoReload() {
        if (args != null) {
            args.put("openRefresh", Boolean.TRUE);
        }
    }

    @Override
    public void setReadPageTitle(String title, String subTitle, String docId, String extra, boolean show) {
    }

    /**
     * Stores the setting so onResume can reapply it after onPause clears the view flag, then
     * applies it to the current WebView.
     */
    @Override
    public void setScreenAlwaysOn(boolean alwaysOn) {
        this.screenAlwaysOn = alwaysOn;
        if (getWebView() != null) {
            getWebView().setKeepScreenOn(alwaysOn);
        }
    }

    @Override
    public void setVipRecallDialogType(int type) {
    }

    /**
     * Shows the check-in share through bridgeEvent, skipped while it is null.
     */
    @Override
    public void shareCheckIn(CheckInShareEntity entity) {
        if (bridgeEvent != null) {
            bridgeEvent.showCheckInShare(this, entity);
        }
    }

    @Override
    public void shareImageAction(String image, String callbackId, String callbackName) {
    }

    /**
     * Shows the VIP voucher tip, passing data to the VipVoucherClickListener the dialog uses. type
     * is not used.
     */
    @Override
    public void shouDilaog(String type, String data) {
        VipVoucherTipDialog.getDialog(this, new com.baidu.chengpian.h5module.hades.view.VipVoucherClickListener(this, data)).show();
    }

    /**
     * Shows the items as a bottom popup that outside touches do not close. Clicks reply through
     * BottomViewClickCallback, which closes the popup.
     */
    @Override
    public void showActionSheet(String title, List<String> items, String cancelText, String callbackId, String callbackName) {
        if (isFinishing()) {
            return;
        }
        View view = new WKBottomLinearView(this, items, cancelText, new BottomViewClickCallback(this, callbackId, callbackName));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        guideWindow = new GuideWindow.Builder(this).setContentView(view).setColorDrawable(new ColorDrawable())
                .setFocusable(true).setTouchable(true).setOutsideTouchable(false).setOnDismissListener(null)
                .setAnimationStyle(R.style.Reader_Popup_Menu).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showFeedBackDialog() {
    }

    @Override
    public void showFeedLoading() {
    }

    @Override
    public void showGiveNewOldUserVoucherDialog(String data, boolean isNewUser) {
    }

    @Override
    public void showLearningClockInRulesPopView(String title, String content) {
    }

    @Override
    public void showLoadFail(boolean show) {
        LogUtils2.d(TAG, "----------------------showLoadFail");
    }

    @Override
    public void showLoading(boolean show) {
        LogUtils2.d(TAG, "----------------------showLoading");
    }

    @Override
    public void showLoginDialog() {
        LogUtils2.d(TAG, "----------------------showLoginDialog");
    }

    /**
     * Passes the coupon data text to the router's coupon dialog unchanged.
     */
    @Override
    public void showMilletCouponDialog(String data) {
        ServiceRegistry.getInstance().getRouter().showCouponDialog(this, data);
    }

    @Override
    public void showNaLogin() {
        bridgeEvent.checkLoginAndPay(this, getWebView());
    }

    @Override
    public void showOpenNotificationDialog() {
    }

    /**
     * Reads type and delay in ms (0 when absent), then shows the push guide after the delay on
     * whichever activity is on top at that time.
     */
    @Override
    public void showPushPopup(@NonNull JSONObject params) {
        int type = params.getIntValue("type");
        long delay = params.getLongValue("delay");
        TaskExecutor2.postDelayed(() -> showPushGuideDialog(type), delay);
    }

    @Override
    public void showRightShareIcon(H5RequestCommand command) {
    }

    @Override
    public void textParseFinished(JSONObject object) {
    }

    /**
     * Each status callback counts pendingUploadCount down. Only the call that reaches exactly 0
     * sends the risk-checked report and hides the overlay. Example: with 3 pictures, the third
     * call reports; any later calls go below 0 and report nothing.
     */
    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> list) {
        if (--pendingUploadCount == 0) {
            notifyRiskCheckedPictures(list);
            toggleFullScreenLoading(0);
        }
    }

    /**
     * Saves the picker options first so openPictureAlbum uses them. Direct mode opens the album
     * with editing; otherwise the source dialog lets the user choose camera or album, and the
     * album then opens without editing.
     */
    @Override
    public void uploadPictures(int type, boolean openAlbumDirectly, String tag, int flag) {
        this.pictureUploadType = type;
        this.pictureUploadTag = tag;
        this.pictureUploadFlag = flag;
        if (openAlbumDirectly) {
            openPictureAlbum(true);
        } else {
            showImageSourceDialog();
        }
    }

    /**
     * Turns ShareManager results into shareCallBack messages to the page. The platform argument is
     * not passed on.
     */
    private static class ShareCallback implements ShareStateCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public ShareCallback(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(int platform) {
            HadesBaseActivity hadesBaseActivity = activityWeakReference.get();
            if (hadesBaseActivity != null) {
                hadesBaseActivity.shareNotifyFe("{\"statusCode\":0}");
            }
        }

        @Override
        public void onFail() {
            HadesBaseActivity hadesBaseActivity = activityWeakReference.get();
            if (hadesBaseActivity != null) {
                hadesBaseActivity.shareNotifyFe("{\"statusCode\":1}");
            }
        }
    }

    /**
     * Starts login through the shelf manager; no result is forwarded to the page here.
     */
    public void gotoLogin() {
        ServiceRegistry.getInstance().getShelfManager().login(this);
    }

    /**
     * Confirming the ban dialog finishes the page, with RESULT_OK set through finish(). Cancel
     * does nothing.
     */
    private static class FinishActivityDialogCallback implements DialogCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public FinishActivityDialogCallback(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    public void callAccountManagement() {
        ProtocolManager.getInstance().getLoginProvider().showAccountManagement();
    }

    /**
     * Shows a single-button dialog that outside touches do not cancel. The built-in message is
     * replaced when infoStr is non-empty, and confirming finishes the page.
     */
    @Override
    public void callBanDialog(String infoStr) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.notCancelOutside();
        dialog.showTitle(true);
        dialog.setTitle("账号已封禁");
        dialog.setPositiveText("确定");
        dialog.hideNegativeBtn();
        dialog.setMessageText("您的账号因涉嫌刷分作弊而被封禁，不能进行此项操作");
        if (!TextUtils.isEmpty(infoStr)) {
            dialog.setMessageText(infoStr);
        }

        dialog.setListener(new FinishActivityDialogCallback(this));
        dialog.show();
    }

    /**
     * Result of downloadAndOpenFile: it hides the loading cover and shows a toast when the
     * returned file info is empty. A finishing or destroyed activity gets nothing.
     */
    private static class FileOpenCallback extends ResultCallback {
        private WeakReference<HadesBaseActivity> activityRef;

        public FileOpenCallback(HadesBaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(int code, Object data) {
            String fileInfo = data == null ? null : data.toString();
            HadesBaseActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            activity.setLoadingCover(0, "");
            if (TextUtils.isEmpty(fileInfo)) {
                WenkuToast.show("文件解析失败，请稍后重试");
            }
        }
    }

    /**
     * Answers the JS callback with an empty string when the action fires, if the activity still
     * exists.
     */
    private static class EmptyResultCallback implements callback.ActionCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String callbackId;
        private String callbackName;

        public EmptyResultCallback(HadesBaseActivity activity, String jsCallbackId, String jsCallbackName) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.callbackId = jsCallbackId;
            this.callbackName = jsCallbackName;
        }

        @Override
        public void onAction() {
            String result = "";
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onJsCallback(callbackId, callbackName, result);
            }
        }
    }

    /**
     * Clears mAssociatedTextAlertDialog so closeTextAlert does not dismiss a dialog that is
     * already gone.
     */
    private static class DialogDismissListener implements DialogInterface.OnDismissListener {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public DialogDismissListener(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.mAssociatedTextAlertDialog = null;
            }
        }
    }

    /**
     * Replies for textAlert: {"index" : 0} on confirm, 1 on cancel.
     */
    private static class JsCallbackDialogListener implements DialogCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String callbackId;
        private String callbackName;

        public JsCallbackDialogListener(HadesBaseActivity activity, String jsCallbackId, String jsCallbackName) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.callbackId = jsCallbackId;
            this.callbackName = jsCallbackName;
        }

        @Override
        public void onSuccess() {
            LogUtils2.d(TAG, "----------------------textAlert---onSuccess");
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onJsCallback(callbackId, callbackName, "{\"index\" : 0}");
            }
        }

        @Override
        public void onCancel() {
            LogUtils2.d(TAG, "----------------------textAlert---onCancel");
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onJsCallback(callbackId, callbackName, "{\"index\" : 1}");
            }
        }
    }

    /**
     * Forwards the picker result to the config set by the builder. The activity reference only
     * decides whether the result is forwarded.
     */
    private static class AlbumResultCallback extends PickerResultHandler {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public AlbumResultCallback(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void replyResult(JSONObject result) {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null && getConfig() != null) {
                getConfig().onResult(result);
            }
        }
    }

    /**
     * Camera counterpart of AlbumResultCallback, with the same forwarding rule.
     */
    private static class CameraResultCallback extends PickerResultHandler {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public CameraResultCallback(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void replyResult(JSONObject data) {
            HadesBaseActivity baseActivity = activityWeakReference.get();
            if (baseActivity != null && getConfig() != null) {
                getConfig().onResult(data);
            }
        }
    }

    /**
     * Gallery counterpart of AlbumResultCallback, with the same forwarding rule.
     */
    private static class PhotoAlbumResultCallback extends PickerResultHandler {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public PhotoAlbumResultCallback(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void replyResult(JSONObject data) {
            HadesBaseActivity baseActivity = activityWeakReference.get();
            if (baseActivity != null && getConfig() != null) {
                getConfig().onResult(data);
            }
        }
    }

    /**
     * Reads pendingArg1 and pendingArg2 at run time, so it must run before onEvent's clearing
     * step. evaluateJsCallback ignores it when the name is empty.
     */
    private static class NewUserGiftRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public NewUserGiftRunnable(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.evaluateJsCallback(activity.pendingArg1, activity.pendingArg2, "");
            }
        }
    }

    /**
     * Sends the event data as the callback payload, unlike the other reply runnables, which send
     * empty data. The check requires only a non-null id and a non-empty name.
     */
    private static class RefreshDayCountRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String paramsStr;

        public RefreshDayCountRunnable(HadesBaseActivity activity, String eventData) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.paramsStr = eventData;
        }

        @Override
        public void run() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null && activity.pendingArg1 != null && !TextUtils.isEmpty(activity.pendingArg2)) {
                activity.onJsCallback(activity.pendingArg1, activity.pendingArg2, paramsStr);
            }
        }
    }

    /**
     * Empty-data reply for event type 80, read from the pending fields when it runs.
     */
    private static class EvaluateAiCheckRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public EvaluateAiCheckRunnable(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.evaluateJsCallback(activity.pendingArg1, activity.pendingArg2, "");
            }
        }
    }

    /**
     * Empty-data reply for event type 81, read from the pending fields when it runs.
     */
    private static class EvaluateSuccessRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public EvaluateSuccessRunnable(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.evaluateJsCallback(activity.pendingArg1, activity.pendingArg2, "");
            }
        }
    }

    /**
     * Album result, where data is a JSON array of URI strings. It records the count and start
     * time, registers the upload listener, shows the overlay, and posts the first report. An empty
     * list or a finishing activity ends the flow here.
     */
    public static class PictureUploadCallback extends ResultCallback {

        private WeakReference<HadesBaseActivity> activityWeakReference;

        public PictureUploadCallback(WeakReference<HadesBaseActivity> ref) {
            this.activityWeakReference = ref;
        }

        @Override
        public void onSuccess(int code, Object data) {
            String result = data == null ? null : data.toString();
            HadesBaseActivity hadesActivity = activityWeakReference.get();
            if (hadesActivity == null || hadesActivity.isFinishing()) {
                return;
            }
            // The same strings serve as the picture ids, so each id sent to the page equals its
            // URI text.
            List<String> fileList = JSON.parseArray(result, String.class);
            if (fileList == null || fileList.isEmpty()) {
                return;
            }
            List<Uri> uploadFiles = new ArrayList<>();
            for (String file : fileList) {
                uploadFiles.add(Uri.parse(file));
            }
            hadesActivity.totalPictureCount = uploadFiles.size();
            hadesActivity.pendingUploadCount = uploadFiles.size();
            hadesActivity.pictureStartTime = System.currentTimeMillis();
            hadesActivity.registerUploadListener();
            hadesActivity.toggleFullScreenLoading(1);
            hadesActivity.postPictureUploadTask(fileList, uploadFiles);
        }
    }

    /**
     * Camera result. It runs the same steps as PictureUploadCallback: counts, listener, overlay,
     * then the first report.
     */
    public static class ImageUploadCallback extends ResultCallback {

        private WeakReference<HadesBaseActivity> activityWeakReference;

        public ImageUploadCallback(WeakReference<HadesBaseActivity> activityWeakReference) {
            this.activityWeakReference = activityWeakReference;
        }

        @Override
        public void onSuccess(int code, Object data) {
            String result = data == null ? null : data.toString();
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            List<String> fileList = JSON.parseArray(result, String.class);
            if (fileList == null || fileList.isEmpty()) {
                return;
            }
            List<Uri> uploadFiles = new ArrayList<>();
            for (String file : fileList) {
                uploadFiles.add(Uri.parse(file));
            }
            activity.totalPictureCount = uploadFiles.size();
            activity.pendingUploadCount = uploadFiles.size();
            activity.pictureStartTime = System.currentTimeMillis();
            activity.registerUploadListener();
            activity.toggleFullScreenLoading(1);
            activity.postPictureUploadTask(fileList, uploadFiles);
        }
    }

    /**
     * Updates the fortune ticket text view through the pay bridge. It skips the update when the
     * activity is gone or finishing, or when bridgeEvent or its payBridge is missing.
     */
    private static class ShowFortuneRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private H5RequestCommand requestCommand;

        public ShowFortuneRunnable(HadesBaseActivity hadesActivity, H5RequestCommand command) {
            this.activityWeakReference = new WeakReference<>(hadesActivity);
            this.requestCommand = command;
        }

        @Override
        public void run() {
            HadesBaseActivity hadesActivity = activityWeakReference.get();
            if (hadesActivity == null || hadesActivity.isFinishing()) {
                return;
            }
            if (hadesActivity.bridgeEvent != null && hadesActivity.bridgeEvent.payBridge != null) {
                hadesActivity.bridgeEvent.payBridge.setFortuneTicketText(hadesActivity.getFortuneTextView(), requestCommand);
            }

        }
    }

    /**
     * Runs the route that exeRoute deferred until after the keyboard hides. It drops the route if
     * the activity is finishing or destroyed.
     */
    private static class DelayedOpenRunnable implements Runnable {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String router;


        public DelayedOpenRunnable(HadesBaseActivity activity, String routerUrl) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.router = routerUrl;
        }

        @Override
        public void run() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ServiceRegistry.getInstance().getShelfManager().routeByRouter(activity, router);
            }
        }
    }

    /**
     * Replies for the action sheet. Cancel sends nothing.
     */
    private static class BottomViewClickCallback implements WKBottomLinearView.BLVCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String callbackId;
        private String callbackName;

        public BottomViewClickCallback(HadesBaseActivity activity, String jsCallbackId, String jsCallbackName) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.callbackId = jsCallbackId;
            this.callbackName = jsCallbackName;
        }

        @Override
        public void onCancel(String data) {
        }

        @Override
        public void onClick(int index, String data) {
            HadesBaseActivity activity = activityWeakReference.get();

            // The reply index is 1-based, and data is inserted without quoting, so it must already
            // be JSON text. Example: index 0 with data "a" (including the quotes) gives {"index" :
            // 1, "itemData" : "a"}.
            if (activity != null) {
                if (activity.guideWindow != null) {
                    activity.guideWindow.dismiss();
                }
                // 回传给H5的 index 从1开始
                activity.onJsCallback(callbackId, callbackName, "{\"index\" : " + (index + 1) + ", \"itemData\" : " + data + "}");
            }
        }
    }

    /**
     * With a single button (isPositiveExists true), confirm sends index 1 and cancel sends index
     * 0. Otherwise confirm sends index -1 and cancel sends 0, both followed by the position value
     * in single quotes.
     */
    private static class ConditionalActionDialogCallback implements DialogCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String callbackId;
        private boolean isPositiveExists;
        private String position;
        private String callbackName;

        public ConditionalActionDialogCallback(HadesBaseActivity activity, String jsCallbackId, boolean isPositive, String position, String jsCallbackName) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.callbackId = jsCallbackId;
            this.isPositiveExists = isPositive;
            this.position = position;
            this.callbackName = jsCallbackName;
        }

        @Override
        public void onSuccess() {
            HadesBaseActivity activity = activityWeakReference.get();

            if (activity != null) {
                if (isPositiveExists) {
                    activity.onJsCallback(callbackId, callbackName, "{\"index\" : 1}");
                } else {
                    activity.onJsCallback(callbackId, callbackName, "{\"index\" : -1, \"position\" : '" + position + "'}");
                }
            }
        }

        @Override
        public void onCancel() {
            HadesBaseActivity activity = activityWeakReference.get();

            if (activity != null) {
                if (isPositiveExists) {
                    activity.onJsCallback(callbackId, callbackName, "{\"index\" : 0}");
                } else {
                    activity.onJsCallback(callbackId, callbackName, "{\"index\" : 0, \"position\" : '" + position + "'}");
                }
            }
        }
    }

    /**
     * Link used by showCommonAlert. It routes any non-empty schema and is drawn in the link color
     * without an underline.
     */
    private static class JumpClickableSpan extends ClickableSpan {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        String schema;

        public JumpClickableSpan(HadesBaseActivity context, String schema) {
            this.activityWeakReference = new WeakReference<>(context);
            this.schema = schema;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (TextUtils.isEmpty(schema)) {
                return;
            }

            HadesBaseActivity context = activityWeakReference.get();
            if (context != null) {
                ServiceRegistry.getInstance().getShelfManager().routeByRouter(context, schema);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

    }

    private static class LinkClickableSpan extends ClickableSpan {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        String schema;

        public LinkClickableSpan(HadesBaseActivity context, String schema) {
            this.activityWeakReference = new WeakReference<>(context);
            this.schema = schema;
        }

        @Override
        public void onClick(@NonNull View widget) {
            HadesBaseActivity context = activityWeakReference.get();
            if (context != null && context.isAppRouter(schema)) {
                ServiceRegistry.getInstance().getShelfManager().routeByRouter(context, schema);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Maps the confirm dialog's buttons to doDialogConfirm(true) and doDialogConfirm(false).
     */
    private static class DialogConfirmCallback implements DialogCallback {
        private WeakReference<HadesBaseActivity> activityWeakReference;

        public DialogConfirmCallback(HadesBaseActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.doDialogConfirm(true);
            }
        }

        @Override
        public void onCancel() {
            HadesBaseActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.doDialogConfirm(false);
            }
        }
    }

    /**
     * Hook for showConfirmDialog results. Empty here.
     */
    public void doDialogConfirm(boolean b) {

    }

    /**
     * Voucher dialog listener. data is both the voucher price text and the schema opened on the
     * positive button; the negative button does nothing.
     */
    private static class VipVoucherClickListener implements VipVoucherTipDialog.OnActionClickListener {
        private WeakReference<HadesBaseActivity> activityWeakReference;
        private String data;

        public VipVoucherClickListener(HadesBaseActivity hadesActivity, String str) {
            this.activityWeakReference = new WeakReference<>(hadesActivity);
            this.data = str;
        }

        @Override
        public void onNegativeClick() {
        }

        @Override
        public String getVoucherPrice() {
            return data;
        }

        @Override
        public void onPositiveClick() {
            String akLink = data;
            HadesBaseActivity hadesActivity = activityWeakReference.get();
            if (hadesActivity != null) {
                ServiceRegistry.getInstance().getShelfManager().openSchema(hadesActivity, akLink);
            }
        }
    }

    /**
     * 资源缓存下载完成回调
     */
    public static class ResourceDownloadCallback implements ResourceCallback {
        /**
         * Fields are public and set once in the constructor. The reference is typed as a plain
         * Activity, but notifyDownloadResult casts it to HadesBaseActivity.
         */
        public WeakReference<Activity> activityRef;
        public String resourceId;
        public String callbackId;
        public String callbackName;

        public ResourceDownloadCallback(WeakReference<Activity> activityRef,
                                        String resourceId,
                                        String callbackId,
                                        String callbackName) {
            this.activityRef = activityRef;
            this.resourceId = resourceId;
            this.callbackId = callbackId;
            this.callbackName = callbackName;
        }

        @Override
        public void onSuccess(String localFilePath) {
            notifyDownloadResult(1, localFilePath);
        }

        @Override
        public void onFailure() {
            notifyDownloadResult(0, null);
        }

        /**
         * Example: success for id r1 at path p gives
         * {"resourceId":"r1","isSuccess":1,"localResourceInfo":"p"}; failure sends isSuccess 0
         * with no path. Results are dropped when the activity is gone, finishing or destroyed.
         * downloadHybridResource passes this activity, which satisfies the cast.
         */
        public final void notifyDownloadResult(int isSuccess, String localResourceInfo) {
            if (activityRef == null) {
                return;
            }

            Activity activity = activityRef.get();
            if (!isActivityAlive(activity)) {
                return;
            }

            try {
                JSONObject result = new JSONObject();
                result.put("resourceId", resourceId);
                result.put("isSuccess", isSuccess);
                if (isSuccess == 1 && !TextUtils.isEmpty(localResourceInfo)) {
                    result.put("localResourceInfo", localResourceInfo);
                }

                LogUtils2.log("----3140---资源缓存---下载任务回调[成功2]：" + result.toJSONString());
                HadesBaseActivity hadesActivity = (HadesBaseActivity) activity;
                hadesActivity.onJsCallback(callbackId, callbackName, result.toJSONString());
            } catch (Exception e) {
                LogUtils2.log(e.getMessage());
            }
        }

        /**
         * 检查Activity是否有效
         */
        public final boolean isActivityAlive(Activity activity) {
            // Alive means the activity is non-null, not finishing and not destroyed.
            if (activity == null) return false;
            if (activity.isFinishing()) return false;
            return !activity.isDestroyed();
        }
    }

    /**
     * Static bridges that forward to members of the given activity so callers holding only a
     * reference can reach them. Each one dereferences activity, so it must be non-null.
     */
    public static void callJsCallback(HadesBaseActivity activity, String callbackId, String callbackName, String data) { activity.onJsCallback(callbackId, callbackName, data); }
    public static boolean isAppRouteUrl(HadesBaseActivity activity, String url) { return activity.isAppRouter(url); }
    public static void invokeUpdateLoadingMessage(HadesBaseActivity activity, List<String> messages, int size, ValueAnimator animator) { activity.updateLoadingMessage(messages, size, animator); }
    public static void invokeSendNicknameCallback(HadesBaseActivity activity, String callbackId, String callbackName, String nickname) { activity.sendNicknameCallback(callbackId, callbackName, nickname); }
    public static void invokeOpenCashier(HadesBaseActivity activity, String paySource) { activity.openCashierByH5(paySource); }
    public static void invokeSendSelectedTagCallback(HadesBaseActivity activity, String callbackId, String callbackName, String json) { activity.sendSelectedTagCallback(callbackId, callbackName, json); }
    public static void invokeToggleFullScreenLoading(HadesBaseActivity activity, int show) { activity.toggleFullScreenLoading(show); }
    /**
     * Setters for the picture bookkeeping. Setting pendingUploadCount changes which
     * uploadFileStatusChanged call sends the final report.
     */
    public static void setTotalPictureCount(HadesBaseActivity activity, int count) { activity.totalPictureCount = count; }
    public static void setPendingUploadCount(HadesBaseActivity activity, int count) { activity.pendingUploadCount = count; }
    public static void setPictureStartTime(HadesBaseActivity activity, long time) { activity.pictureStartTime = time; }
    public static void invokeRegisterUploadTask(HadesBaseActivity activity) { activity.registerUploadListener(); }
    public static void postPictureUpload(HadesBaseActivity activity, List<String> ids, List<Uri> uris) { activity.postPictureUploadTask(ids, uris); }
    public static void invokeReportPictureUploadStats(HadesBaseActivity activity, int successCount) { activity.reportPictureUploadResult(successCount); }
}
