/*
 * Runs an embedded H5 page inside a fragment and answers the bridge calls its script makes,
 * routing them to native services such as payment (H5PayController), routing, dialogs, pickers,
 * uploads and file preview. Results go back to the page by evaluating JavaScript, either through
 * onJsCallback or through named page functions on mAgentWeb. onCreate builds the load-timing
 * record and page key; initViews and initViewAfter register event and share listeners, and
 * onDestroyView removes them. The WebView client hooks feed H5LoadTimeMonitor through
 * loadTimeRecord, and page state is saved, restored after each load and cleared on detach through
 * H5PageCache under pageKey.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.album.AlbumPickerBuilder;
import app.album.PhotoPicker;
import app.chat.bottom.DocEditorBridge;
import app.cache.ResourceCache;
import app.cache.ResourceCallback;
import app.clipboard.NotificationChannels;
import app.config4.ResourceRegistry;
import audio.select.AigcPhotoCapture;
import audio.select.AudioPicker;
import audio.select.FileOpener;
import audio.select.UploadTask;
import app.h5.H5Navigator;
import app.aigc.host.H5PageCache;
import app.renbetor.H5PayController;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.push.NotificationUtils;
import app.account.ServiceRegistry;
import app.share5.ShareManager;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import webview.cache.WebCacheManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKBottomLinearView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.eventcomponent.fe.FEEvent;
import com.baidu.chengpian.eventcomponent.fe.FEEventDispatcher;
import com.baidu.chengpian.eventcomponent.fe.FEEventHandler;
import com.baidu.chengpian.h5module.hades.entity.FECallBackEntity;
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
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.VipTaskAwardEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.activity.UserCloseChecker;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.FullScreenLoading;
import com.baidu.chengpian.uniformcomponent.ui.widget.OpenPushGuideDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.VipTaskGetAwardDialog;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import component.toolkit.utils.App;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import service.web.panel.WebFlow;
import service.web.system.AgentWebView;

/**
 * Hades 内嵌 H5 的基类 Fragment
 * <br/>1.实现 web 和 js 的交互逻辑
 */
public abstract class HadesBaseFragment extends BaseFragment implements DocEditorBridge, WebFlow,
        EventHandler, FEEventHandler, UploadManager.UploadFileStatusChangedListener, InputCacheStore {
    /**
     * Log tag for the LogUtils2.d calls in this class, also returned by getLogTag; it is a
     * non-final static, so reassigning it changes the tag for every instance.
     */
    public static String TAG = "HadesBaseFragment";
    public static final String PAGE_FROM_TYPE = "from_type";
    public String shareTitle = "示例应用";
    public String shareDes = "千里之行，始于足下";
    public String sharePicUrl = "https://static.example/img/logo.png";
    // 分享的对应地址
    public String shareClickUrl = "https://docs.example";

    /**
     * URLs the page asked to reload through needToRefresh; onResume reloads the web view when its
     * current URL equals one entry and then removes that entry.
     */
    public List<String> refreshList = new LinkedList<>();

    /**
     * mAgentWeb receives the named page functions (window.onResume, window.onFEEvent and others)
     * and the saved-state calls, while webView is handed to uploads and to the picture result
     * calls; getWebView supplies the view for evaluateJsCallback, screen flags and cache
     * detaching.
     */
    public AgentWebView mAgentWeb;
    public HadesWebview webView;
    /**
     * Created in initViews only when still null, so a subclass can set its own controller first;
     * many bridge methods call it without a null check and therefore need initViews to have run.
     */
    public H5PayController bridgeEvent;
    public int titleRightClickType=0;
    public int titleRightPageType=0;
    public View emptyView;
    public RelativeLayout loadingLayout;
    /**
     * Passed unchanged to openReaderPage by openWeb for open types 0 and 2.
     */
    public int mHeaderType = 112;

    /**
     * Set after showOpenVipTaskCenterNotificationDialog shows its dialog, so that dialog appears
     * at most once per fragment unless setVipNotifyShown resets it.
     */
    public boolean vipNotifyShown = false;

    public GuideWindow actionSheetWindow;

    public FullScreenLoading mViewFullLoading;

    /**
     * Last dialog opened by textAlert, kept so closeTextAlert can dismiss it at the page's
     * request.
     */
    public Dialog mAssociatedTextAlertDialog;

    /**
     * Last value passed to setScreenAlwaysOn; onResume reapplies it after onPause forced the
     * view's flag off.
     */
    public boolean keepScreenOn;

    /**
     * Start time for the cache render report; renderFinished reports only while this is above
     * zero, and this class never assigns it.
     */
    public long mWebViewCacheStartTime;

    // h5 监听的事件
    public List<String> mNaNotifications = new ArrayList<>();

    /**
     * Set to false by continuePayGoods and payGoods before they start a payment; nothing in this
     * class sets it back to true.
     */
    public boolean mEnablePayStrictMode = true;
    /**
     * Backing store for the InputCacheStore methods used by the input dialog; saveInputCacheString
     * recreates it with the same argument if it has become null.
     */
    public LruInputCache inputLruCache = new LruInputCache(15);

    /**
     * Image source dialog from showImageSourceDialog, kept so a new one is built only when this
     * one is absent or no longer showing.
     */
    public CpBottomListDialog imageSourceDialog;
    /**
     * Upload state: uploadLimit, uploadFolder and uploadMode are stored by uploadPictures and read
     * by launchUploadPicker; pendingUploadCount counts down in uploadFileStatusChanged;
     * uploadTasks and uploadedPictureUrls are created on first use and emptied of their effects in
     * onDestroyView.
     */
    public String uploadKey;
    public int sourceType;
    public int pendingUploadCount;
    public String uploadFolder;
    public int uploadMode;
    public int uploadLimit;
    public List<UploadTask> uploadTasks;
    public Set<String> uploadedPictureUrls;
    /**
     * Key for this page's saved state in H5PageCache: built in onCreate, written in
     * onSaveInstanceState, read after each load finish and cleared in onDetach.
     */
    public String pageKey;
    /**
     * Set at the start of initViews; sendMountedLog reports elapsed time measured from it.
     */
    public long viewInitTime;
    /**
     * Load-timing record created in onCreate and passed to every H5LoadTimeMonitor hook;
     * reportLoadError and onRenderProcessGone change its logId and reloadPage in place.
     */
    public H5LoadTimeMonitor.PageLoadRecord loadTimeRecord;
    /**
     * Gets the first look at every activity result in onActivityResult.
     */
    public AudioPicker audioPicker = new AudioPicker();

    /**
     * Static, so it can run from a delayed task without holding this fragment; it shows on
     * whichever valid activity is on top when it runs and does nothing if there is none.
     */
    public static void showPushGuide(int pushType) {
        Activity topValidActivity = ActivityStackManager.getInstance().getTopValidActivity();
        if (topValidActivity != null) {
            CpPushGuideDialog.showPushGuide(topValidActivity, pushType);
        }
    }

    /**
     * The flag is passed to the picker as its boolean option: true when uploadPictures asked for
     * the original-image option, false when picked from the source dialog. The callback holds only
     * a weak reference, so a pending permission or picker flow does not keep a destroyed fragment
     * in memory.
     */
    private void launchUploadPicker(boolean b) {
        AigcPhotoCapture.requestPickerPermission(this, uploadLimit,
                createPickerCallback(new WeakReference<HadesBaseFragment>(this)),
                null,
                b, uploadFolder, uploadMode);
    }

    /**
     * Registers this fragment as an upload listener at most once: the key, the simple class name
     * followed by the current millisecond count, is created only while empty, and the same key
     * unregisters the listener in onDestroyView.
     */
    private void registerUploadKey() {
        if (TextUtils.isEmpty(uploadKey)) {
            uploadKey = getClass().getSimpleName() + System.currentTimeMillis();
            UploadManager.getInstance().addListener(uploadKey, this);
        }
    }

    private void showImageSourceDialog() {
        // Skips when there is no activity or it is finishing, and builds a dialog only when none
        // is showing, so repeated page calls do not stack dialogs.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (imageSourceDialog == null || !imageSourceDialog.isShowing()) {
            imageSourceDialog = new CpBottomListDialog(activity);
            imageSourceDialog.setItems(R.array.image_select, this::handleImageSourceChoice);
            imageSourceDialog.show();
        }
    }

    private void handleImageSourceChoice(int index) {
        // Index 0 opens the camera and index 1 opens the picker without the original-image option;
        // any other index does nothing.
        if (index != 0) {
            if (index == 1) {
                launchUploadPicker(false);
            }
        } else {
            gotoCamera();
        }
    }

    /**
     * Checks installation through the SDK created by WXAPIFactory, then starts the package's
     * launch intent in a new task; a null launch intent silently does nothing.
     * ActivityNotFoundException shows the same not-installed toast, and any other exception is
     * only logged.
     */
    private void openWeChatApp() {
        try {
            if (getActivity() == null) {
                return;
            }
            boolean isAppInstalled = WXAPIFactory.createWXAPI(getActivity(), null).isWXAppInstalled();
            if (isAppInstalled) {
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed);
            }
        } catch (ActivityNotFoundException e) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    com.baidu.chengpian.shareservicecomponent.R.string.wx_not_installed);
        } catch (Exception e) {
            LogUtils2.print(e.getMessage());
        }
    }

    /**
     * Same flow as openWeChatApp, with installation decided by isQqInstalled and the launch intent
     * taken for the second package name it checks.
     */
    private void openQqApp() {
        try {
            if (getActivity() == null) {
                return;
            }
            boolean isInstall = isQqInstalled(getActivity());
            if (!isInstall) {
                // 还没安装qq
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
            } else {
                // 已安装qq
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException e) { // startActivity异常
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    com.baidu.chengpian.shareservicecomponent.R.string.qq_not_install);
        } catch (Exception e) {
            LogUtils2.print(e.getMessage());
        }
    }

    /**
     * True when either of the two package names is installed on the device.
     */
    private boolean isQqInstalled(Context mContext) {
        return AppUtils.isApplicationAvilible(mContext, "com.tencent.qqlite") || AppUtils.isApplicationAvilible(mContext, "com.tencent.mobileqq");
    }

    private boolean isAppScheme(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.startsWith("bdchengpian://");
    }

    /**
     * Escapes text for placing inside a single-quoted JavaScript string. Backslashes are replaced
     * first so the backslashes added by the later replacements are not doubled again: it's becomes
     * it\'s, and a real newline becomes the two characters \n. The U+2028 and U+2029 separators
     * are escaped because older JavaScript engines reject them inside string literals. Null or
     * empty input yields "".
     */
    private String escapeJsString(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    private void evaluateJsCallback(String functionName, String callbackName, String payload) {
        WebView targetWebView = getWebView();
        // Does nothing without a web view or a callback name, so a page that sends no callback
        // gets no reply.
        if (targetWebView == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        // Escaped once here; if evaluateJavascript throws, the same script is run as a javascript:
        // URL with the payload also URL-encoded, so characters such as % or # cannot break the
        // URL.
        String safePayload = escapeJsString(payload);
        try {
            targetWebView.evaluateJavascript(buildJsCallbackScript(functionName, callbackName, safePayload), null);
        } catch (Exception e) {
            // evaluateJavascript 失败时改用 loadUrl 执行
            targetWebView.loadUrl(buildJsCallbackScript(functionName, callbackName, Uri.encode(safePayload)));
        }
    }

    /**
     * Example: functionName "getInfo", callbackName "cb" and payload "x" give
     * javascript:cb('getInfo','x'); the payload must already be escaped because it sits between
     * single quotes.
     */
    private String buildJsCallbackScript(String functionName, String callbackName, String payload) {
        return "javascript:" + callbackName + "('" + functionName + "','" + payload + "');";
    }

    /**
     * Reports locally chosen pictures before any server check, so every entry has isRiskImage
     * false and the body has afterRiskControl false. ids must hold at least as many items as uris,
     * paired by index, and both lists are cast element by element.
     */
    private void notifyPicturesUploaded(List uris, List ids) {
        JSONObject body = new JSONObject();
        JSONArray pictures = new JSONArray();
        int index = 0;
        while (index < uris.size()) {
            Uri uri = (Uri) uris.get(index);
            JSONObject item = new JSONObject();
            String localPath = uri.toString();
            item.put("id", ids.get(index));
            item.put("thumbnail", "bdfile://" + Uri.encode(localPath));
            item.put("isRiskImage", Boolean.FALSE);
            pictures.add(item);
            // Each path is registered with ResourceRegistry and remembered so onDestroyView can
            // unregister all of them.
            ResourceRegistry.addPage(localPath);
            if (uploadedPictureUrls == null) {
                uploadedPictureUrls = new HashSet<>();
            }
            uploadedPictureUrls.add(localPath);
            index = index + 1;
        }
        body.put("pictures", pictures);
        body.put("afterRiskControl", Boolean.FALSE);
        WebViewUtils.callFeMethod(webView, "getUploadedPictures", body, null);
    }

    /**
     * Static factories that give callbacks only a weak reference to the fragment, so a callback
     * outliving the page does not keep it in memory.
     */
    public static ResultCallback createCameraPermissionCallback(WeakReference<HadesBaseFragment> pageRef) {
        return new CameraCaptureCallback(pageRef);
    }

    public static ResultCallback createPickerCallback(WeakReference<HadesBaseFragment> pageRef) {
        return new MediaPickCallback(pageRef);
    }

    /**
     * Hops to the UI thread before touching the web view; the parameter order here is ids then
     * uris, the reverse of notifyPicturesUploaded.
     */
    private void processSelectedImages(List<String> imageIds, List<Uri> uris) {
        TaskExecutor2.runOnUiThread(() -> notifyPicturesUploaded(uris, imageIds));
    }

    private void reportLoadError(int code, String description) {
        // Logs the error against the current record, then gives the record a fresh logId and
        // reloadPage 1, so events logged after the error carry the new id.
        H5LoadTimeMonitor.getShared().onWebViewError(loadTimeRecord, code, description);
        H5LoadTimeMonitor.PageLoadRecord record = loadTimeRecord;
        if (record != null) {
            record.logId = H5LoadTimeMonitor.generateLogId();
            record.reloadPage = 1;
        }
    }

    /**
     * Sends server-checked results: a status of exactly "2" counts as safe, and any other status,
     * including null, marks isRiskImage true. Example: statuses "2" and "1" give false and true,
     * the page receives both with afterRiskControl true, and the toast follows. A null or empty
     * list shows the toast without calling the page.
     */
    private void reportUploadResult(List<UploadFileEntity> results) {
        if (results == null || results.isEmpty()) {
            WenkuToast.show("已筛选不合适照片");
            return;
        }
        JSONObject body = new JSONObject();
        JSONArray pictures = new JSONArray();
        boolean hasRiskImage = false;
        for (UploadFileEntity entity : results) {
            JSONObject item = new JSONObject();
            item.put("id", entity.mId);
            item.put("picture", entity.mOriginBosUrl);
            item.put("thumbnail", entity.mSmallBosUrl);
            String status = entity.mDocStatus;
            boolean safe = "2".equals(status);
            boolean risk = !safe;
            boolean alreadyRisk = hasRiskImage;
            hasRiskImage = alreadyRisk || risk;
            item.put("isRiskImage", Boolean.valueOf(risk));
            pictures.add(item);
        }
        body.put("pictures", pictures);
        body.put("afterRiskControl", Boolean.TRUE);
        WebViewUtils.callFeMethod(webView, "getUploadedPictures", body, null);
        // Empties the caller's list after it has been sent.
        results.clear();
        if (hasRiskImage) {
            WenkuToast.show("已筛选不合适照片");
        }
    }

    public final void openVipTaskNotificationSettings() {
        // With notifications enabled and reminder channels supported, opens the settings of the
        // named reminder channel; otherwise opens the app's general notification settings.
        if (NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())
                && NotificationChannels.isReminderChannelSupported()) {
            NotificationChannels.openChannelSettings(ProtocolManager.getInstance().getHostProvider().getAppContext(), "会员任务提醒");
        } else {
            NotificationUtils.openNotificationSettings(ProtocolManager.getInstance().getHostProvider().getAppContext());
        }
    }

    public final void onNicknameModified(String functionName, String callbackName, String nickname) {
        // Returns {"nickname": value} to the page through onJsCallback.
        JSONObject result = new JSONObject();
        result.put("nickname", nickname);
        onJsCallback(functionName, callbackName, result.toJSONString());
    }

    public final void openCashierByH5(String paySource) {
        WebView targetWebView = getWebView();
        // Example: paySource "vip" runs javascript:window.openCashierByH5({"paySource":"vip"});
        // nothing happens without a web view.
        if (targetWebView != null) {
            JSONObject params = new JSONObject();
            params.put("paySource", paySource);
            targetWebView.loadUrl("javascript:window.openCashierByH5(" + params.toJSONString() + ")");
        }
    }

    public final void createNewDocument(String name, String format, String module) {
        // Shows the loading cover before the asynchronous create, whose result goes to
        // DocumentOpenCallback. An empty name becomes "示例-" plus the current millis, and an empty
        // format becomes "docx".
        setLoadingCover(1, "加载中...");
        String docName = TextUtils.isEmpty(name) ? "示例-" + System.currentTimeMillis() : name;
        String docFormat = TextUtils.isEmpty(format) ? "docx" : format;
        ServiceRegistry.getInstance().getShelfManager().createDocument(docName, docFormat, module, new DocumentOpenCallback(this));
    }

    public final void onTagsSelected(String functionName, String callbackName, String selectedTags) {
        JSONObject result = new JSONObject();
        // The tag string is parsed as a JSON array; if parsing throws, an empty array is sent, so
        // the page always receives the key.
        try {
            result.put("selectedTagEntityList", JSON.parseArray(selectedTags));
        } catch (Exception e) {
            result.put("selectedTagEntityList", new JSONArray());
        }
        onJsCallback(functionName, callbackName, result.toJSONString());
    }

    /**
     * 初始化
     */
    @Override
    public void initViewBefore() {
        super.initViewBefore();
        // Marks web view init, then, when a context exists and there is no network, logs error -1
        // at this early point, which also rotates the record's logId.
        H5LoadTimeMonitor.getShared().onInitWebView(loadTimeRecord);

        if (getContext() != null && !NetworkUtils2.isNetworkAvailable(getContext())) {
            reportLoadError(-1, "无网络");
        }
    }

    @Override
    public void initViews() {
        viewInitTime = System.currentTimeMillis();
        // Kept when already set, so a subclass can supply its own controller before this runs.
        if (bridgeEvent == null) {
             bridgeEvent = new H5PayController();
        }
        // These three registrations must match the three removals in onDestroyView; onEvent
        // handles each type differently.
        EventDispatcher.getInstance().addEventHandler(102, this);
        //所有H5页面统一监听支付回调
        EventDispatcher.getInstance().addEventHandler(250, this);
        //所有H5页面统一监听通知
        EventDispatcher.getInstance().addEventHandler(344, this);
    }

    public void initViewAfter() {
        // The listener set here is cleared in onDestroyView through clearCallback.
        ShareManager.getInstance().setCallback(new ShareStateListener(this));
    }

    public void handleDidReceiveNaNotification(@Nullable CommonStatusChangeEntity commonStatusChangeEntity) {
        // Forwards only actions the page registered through registerNaNotification. Example:
        // action "loginChanged" with params {"a":1} reaches window.didReceiveNaNotification as
        // {"notificationName":"loginChanged","data":"{\"a\":1}"}; data is nested as a string, and
        // "" when params is null.
        if (commonStatusChangeEntity != null) {
            String action = commonStatusChangeEntity.action;
            if (action != null) {
                if (mNaNotifications.contains(action)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("notificationName", commonStatusChangeEntity.action);
                    JSON data = commonStatusChangeEntity.params;
                    jsonObject.put("data", data != null ? data.toJSONString() : "");
                    if (mAgentWeb != null) {
                        mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.didReceiveNaNotification", jsonObject.toJSONString(), null);
                    }
                }
            }
        }
    }

    @Override
    public abstract void showErrorView();

    /**
     * Override point; getTicket hands its result to the pay dialog, and it is null here.
     */
    public WKTextView getFortuneTextView() {
        return null;
    }

    @Override
    public void closeView(boolean immediateExit, boolean backToMain) {
        LogUtils2.d(TAG, "----------------------closeView");
        // Finishes the host activity when there is one; with immediateExit the none animation
        // replaces the exit transition.
        if (mContext != null) {
            mContext.finish();
            if (immediateExit) {
                mContext.overridePendingTransition(R.anim.none, R.anim.none);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Tells the page it resumed only while the fragment is visible; any exception from the
            // call is ignored.
            if (mAgentWeb != null && mIsVisiable) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onResume", null, null);
            }
        } catch (Exception ignore) {
        }

        // Reloads at most one matching entry per resume; the break right after remove stops the
        // index loop before it reads past the shortened list. Example: [A, B] while showing B
        // reloads and leaves [A]. Without a web view the method returns here and skips
        // setScreenAlwaysOn.
        if (refreshList != null) {
            for (int i = 0, size = refreshList.size(); i < size; i++) {
                final String refreshUrl = refreshList.get(i);
                final WebView webView = getWebView();
                if (webView == null) {
                    return;
                }

                final String currentUrl = webView.getUrl();
                if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(refreshUrl)) {
                    webView.reload();
                    refreshList.remove(i);
                    break;
                }
            }
        }
        setScreenAlwaysOn(keepScreenOn);
    }

    public String getBaseLoadUrl() {
        // Reads "url", falling back to "openurl" when it is empty; returns "" without arguments,
        // and null when arguments exist but neither key holds a value.
        String mUrl = "";
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = getArguments().getString("openurl");
            }
        }
        return mUrl;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mAgentWeb != null && mIsVisiable) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onPause", null, null);
            }
        } catch (Exception ignore) {
        }

        if (getWebView() != null) {
            // Forces the flag off on the view without touching keepScreenOn, so onResume can
            // restore the page's choice.
            getWebView().setKeepScreenOn(false); // 设置是否保持屏幕高亮
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The audio picker gets the first chance; if it consumes the result the photo handlers are
        // skipped, otherwise both AigcPhotoCapture and PhotoPicker receive it.
        if (audioPicker.onActivityResult(requestCode, resultCode, data, getActivity(), new HadesFragmentJsCallback(this))) {
            return;
        }
        AigcPhotoCapture.onActivityResult(requestCode, resultCode, data);
        PhotoPicker.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so the creation mark is logged ahead of the base class's own
        // creation work; it reads the arguments and getModuleId, which subclasses may override.
        loadTimeRecord = new H5LoadTimeMonitor.PageLoadRecord(H5LoadTimeMonitor.generateLogId(), 0, getBaseLoadUrl(), getModuleId());
        H5LoadTimeMonitor.getShared().onCreatePage(loadTimeRecord);
        super.onCreate(savedInstanceState);
        // Derived from the saved state and the arguments; used by the save, restore and clear
        // calls below.
        pageKey = H5PageCache.createPageKey(savedInstanceState, getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the agent web view's state in H5PageCache under pageKey.
        H5PageCache.savePageState(pageKey, outState, mAgentWeb);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in initViews, initViewAfter, registerFEEvent and
        // registerUploadKey, so a destroyed view stops receiving events.
        EventDispatcher.getInstance().removeEventHandler(102, this);
        EventDispatcher.getInstance().removeEventHandler(250, this);
        EventDispatcher.getInstance().removeEventHandler(344, this);
        LogUtils2.print("--------------移出-EVENT_PAY_SUCCESS_NOTIFY-通过event来实现收取消息");

        ShareManager.getInstance().clearCallback();

        FEEventDispatcher.getInstance().removeEventHandler(this);
        if(!TextUtils.isEmpty(uploadKey)) {
            UploadManager.getInstance().removeListener(uploadKey, this);
        }
        // Unregisters every picture path added in notifyPicturesUploaded and releases every task
        // started by uploadFile.
        if (uploadedPictureUrls != null) {
            for (String picUrl : uploadedPictureUrls) {
                ResourceRegistry.removePage(picUrl);
            }
        }
        if (uploadTasks != null) {
            for (UploadTask uploadTask : uploadTasks) {
                uploadTask.release();
            }
        }
        // Detaches the web view from the page cache and logs a voluntary exit on the timing
        // record.
        WebCacheManager.getInstance().detachView(getWebView());
        H5LoadTimeMonitor.getShared().onVoluntaryExit(loadTimeRecord);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With an empty key there is no state to clear.
        if (!TextUtils.isEmpty(pageKey)) {
            Activity activity = getActivity();
            if (activity != null) {
                // Saved page state is cleared when the activity is finishing, or when it
                // reports a user-initiated close. It is kept otherwise, such as when the activity
                // is recreated. Without an activity, the state is always cleared.
                boolean clearState = activity.isFinishing() || activity instanceof UserCloseChecker && ((UserCloseChecker) activity).isUserClosePage();
                if (clearState) {
                    H5PageCache.clearPageState(pageKey);
                }
            } else {
                H5PageCache.clearPageState(pageKey);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        int type = event.getType();
        // Type 102 calls the page's shareForNA with an empty argument; 250 loads the data's string
        // form as a URL in the agent web view; 344 forwards a CommonStatusChangeEntity; other
        // types, or 344 with other data, do nothing.
        if (102 == type) {
            try {
                if (mAgentWeb != null) {
                    mAgentWeb.evaluateJavascriptByFunctionNameAndParam("shareForNA", "", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (250 == type) {
            if (mAgentWeb != null && event.getData() != null) {
                String url = event.getData().toString();
                mAgentWeb.loadUrl(url);
                LogUtils2.print("---------------支付成功回调-通过event来实现收取消息：" + url);
            }
        } else if (type == 344 && event.getData() instanceof CommonStatusChangeEntity) {
            handleDidReceiveNaNotification((CommonStatusChangeEntity) event.getData());
        }
    }

    @Override
    public void onJsCallback(final String functionName, final String callbackName, final String payload) {
        // Results are dropped when there is no host activity; otherwise evaluation is posted to
        // the UI thread, so callers on background threads can use this.
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new EvaluateJsRunnable(this, functionName, callbackName, payload));
    }

    @Override
    public Context getPageContext() {
        return mContext;
    }

    @Override
    public Fragment getPageFragment() {
        return this;
    }

    @Override
    public Object getTarget() {
        LogUtils2.d(TAG, "----------------------getTarget");
        return mContext;
    }

    @Override
    public void sendADLog(H5RequestCommand command) {
        // Ad bridge calls delegate to bridgeEvent with no null check.
        bridgeEvent.showAdsClick(mContext, command);
    }

    @Override
    public void clickAD(H5RequestCommand command) {
        bridgeEvent.showAdsClickTip(mContext, command);
    }

    @Override
    public String onExtraBridge(String bridgeType, String request, boolean oneWay, String callbackFunc, String name, JSONObject params) {
        // Returns null: no extra bridge types are handled in this class.
        LogUtils2.d(TAG, "----------------------onExtraBridge");
        return null;
    }

    @Override
    public void exeRoute(String path, String mid, String sign) {
        // Returns without routing when ClickUtils3 reports a call inside the 500 ms interval, so a
        // repeated tap does not open the route twice.
        if (ClickUtils3.isWithinIntervalB(500L)) return;
        LogUtils2.d(TAG, "----------------------exeRoute--router:" + path);
        ServiceRegistry.getInstance().getShelfManager().openRoute(mContext, path);
    }

    @Override
    public void exeRoute(JSONObject path, String mid, String sign) {
        // Same 500 ms guard as the string variant, with the route given as JSON.
        if (ClickUtils3.isWithinIntervalB(500L)) return;

        ServiceRegistry.getInstance().getShelfManager().openRouteByJson(mContext, path);
    }

    public void gotoLogin() {
        LogUtils2.d(TAG, "----------------------gotoLogin");
        ServiceRegistry.getInstance().getShelfManager().login(mContext);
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
    public void tryLogin() {
        LogUtils2.d(TAG, "----------------------tryLogin");
        ServiceRegistry.getInstance().getShelfManager().login(mContext);
    }

    @Override
    public void shareByClient() {
        ServiceRegistry.getInstance().getShelfManager().shareApp(mContext, 1, 1);
    }

    @Override
    public void shareByClient(H5RequestCommand command) {
        // Copies the command's share fields into a WenkuBook and passes it with type 3 to
        // showBookPayDialog; does nothing without bridgeEvent.
        if(bridgeEvent != null) {
            WenkuBook book = new WenkuBook();
            book.shareUrl = command.shareClickUrl;
            book.mTitle = command.shareTitle;
            book.shareDes = command.shareDes;
            book.shareSmallPicUrl = command.sharePicUrl;
            bridgeEvent.showBookPayDialog(mContext, book, 3);
        }
    }

    @Override
    public void showLoginDialog() {
        LogUtils2.d(TAG, "----------------------showLoginDialog");
    }

    @Override
    public void shareBenefit(H5RequestCommand command) {
        // Same pattern with the benefit fields and type 22; does nothing without bridgeEvent.
        if (bridgeEvent != null) {
            WenkuBook book = new WenkuBook();
            book.mDialogBg = command.dialogBg;
            book.mTitle = command.name;
            book.mQrcode = command.qrcode;
            book.shareDes = command.shareDes;
            book.mBeanCount = command.bean;
            bridgeEvent.showBookBuy(mContext, book, 22);
        }
    }

    @Override
    public void textParseFinished(JSONObject params) {
    }

    @Override
    public void answerLoadFinished() {
    }

    @Override
    public void aiCheck(String agentId, String text, Map<String, Object> map) {
    }

    @Override
    public void aiCheckResult(boolean isSucc) {
    }

    @Override
    public void answerUpdate(String id, String version) {
        LogUtils2.d(TAG, "----------------------answerUpdate");
    }

    @Override
    public void notifyH5LoadMetrics(String key, long millis) {
        // Records a timing reported by the page, logged at the given offset on the load record.
        H5LoadTimeMonitor.getShared().logEventWithOffset(loadTimeRecord, key, millis);
    }

    public void notifyStartLoadUrl() {
        // Marks the start of URL loading on the load record.
        H5LoadTimeMonitor.getShared().onStartLoadUrl(loadTimeRecord);
    }

    @Override
    public void clickRightBtn(H5RequestCommand command) {
    }

    /**
     * Static accessors let other classes read or set these fields and call the private helpers on
     * the fragment passed in.
     */
    public static BaseFragmentActivity getBaseActivity(final HadesBaseFragment baseFragment) {
        return baseFragment.mContext;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void setSourceType(HadesBaseFragment fragment, int sourceType) {
        fragment.sourceType = sourceType;
    }

    public static void setPendingUploadCount(HadesBaseFragment fragment, int count) {
        // Must hold the number of upload callbacks expected before they arrive, since
        // uploadFileStatusChanged reports only when the count reaches zero.
        fragment.pendingUploadCount = count;
    }

    public static void setVipNotifyShown(HadesBaseFragment fragment, boolean shown) {
        fragment.vipNotifyShown = shown;
    }

    public static void callRegisterUploadKey(HadesBaseFragment fragment) {
        fragment.registerUploadKey();
    }

    public static void callProcessSelectedImages(HadesBaseFragment fragment, List<String> imageIds, List<Uri> uris) {
        fragment.processSelectedImages(imageIds, uris);
    }

    public static boolean callIsAppScheme(HadesBaseFragment fragment, String uri) {
        return fragment.isAppScheme(uri);
    }

    public static void callEvaluateJsCallback(HadesBaseFragment fragment, String functionName, String callbackName, String payload) {
        fragment.evaluateJsCallback(functionName, callbackName, payload);
    }

    public static void callSendNicknameCallback(HadesBaseFragment fragment, String functionName, String callbackName, String nickname) {
        fragment.onNicknameModified(functionName, callbackName, nickname);
    }

    public static void callSendTagCallback(HadesBaseFragment fragment, String functionName, String callbackName, String selectedTags) {
        fragment.onTagsSelected(functionName, callbackName, selectedTags);
    }

    public static void callShowVipTaskReminder(HadesBaseFragment fragment) {
        fragment.openVipTaskNotificationSettings();
    }

    public static void callEvaluateOpenCashier(HadesBaseFragment fragment, String paySource) {
        fragment.openCashierByH5(paySource);
    }

    @Override
    public void getTicket(H5RequestCommand command) {
        // Payment dialogs get the web view and getFortuneTextView; all require bridgeEvent to be
        // set.
        bridgeEvent.showPayDialogWithView(mContext, getWebView(), getFortuneTextView(), command);
    }

    @Override
    public void copyContent(H5RequestCommand command) {
        bridgeEvent.showWebPayDialog(mContext, getWebView(), command);
    }

    @Override
    public void refreshFortuneTicket(H5RequestCommand command) {
        // Runs the command on TaskExecutor2 rather than on the calling thread.
        TaskExecutor2.execute(new BridgeCommandRunnable(this, command));
    }

    @Override
    public String getPageCommonParams() {
        // Example: extras holding {"a":1} under the router key yield {"pageParams":{"a":1}};
        // returns null when there is no activity, intent or extras, or when building the result
        // throws.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                Bundle data = intent.getExtras();
                if (data != null) {
                    String params = data.getString("key_router_page_params_only_for_android");
                    try {
                        JSONObject paramsJo = new JSONObject();
                        paramsJo.put("pageParams", JSON.parseObject(params));
                        return paramsJo.toJSONString();

                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void continuePay(H5RequestCommand command) {
        // Each payment entry point maps to one H5PayController start method, with no null check on
        // bridgeEvent.
        bridgeEvent.startBuyCommandPay(mContext, command);
    }

    @Override
    public void openVipService(H5RequestCommand command) {
        bridgeEvent.startAuthPay(mContext, command);
    }

    @Override
    public void cancelPay(H5RequestCommand command) {
        bridgeEvent.startGoodsPayFlow(mContext, command);
    }

    @Override
    public void continueVipService(H5RequestCommand command) {
        bridgeEvent.startPayWithLoginCheck(mContext, command);
    }

    @Override
    public void notifyCircleJoinStatus(String circleId) {
    }

    @Override
    public void openPrivilegeService(H5RequestCommand command) {
    }

    @Override
    public void openAlbum(H5RequestCommand command) {
        // The three picker entry points differ only in the number passed to setMaxCount, the
        // presenter that receives results, and the final call: album, camera permission, or
        // gallery; each drives setMultiSelect from convertToBase64.
        AlbumPickerBuilder.create()
                .setPage(this)
                .setCommand(command)
                .setMaxCount(11001)
                .setMultiSelect(command.convertToBase64)
                .setPresenter(new JsonCallbackForwarder(this))
                .openAlbum();
    }

    @Override
    public void openCamera(H5RequestCommand command) {
        AlbumPickerBuilder.create()
                .setPage(this)
                .setCommand(command)
                .setMaxCount(11002)
                .setMultiSelect(command.convertToBase64)
                .setPresenter(new PrimaryJsonListener(this))
                .requestCameraPermission();
    }

    @Override
    public void openPhotoAlbum(H5RequestCommand command) {
        AlbumPickerBuilder.create()
                .setPage(this)
                .setCommand(command)
                .setMaxCount(11000)
                .setMultiSelect(command.convertToBase64)
                .setPresenter(new SecondaryJsonListener(this))
                .openGallery();
    }

    @Override
    public void openApp(String appId, String action, JSONObject params) {
        try {
            // Reads the app from the params' "appId" key, not from the appId argument; only the
            // two values below act, other values or null params do nothing, and exceptions are
            // logged.
            if (params != null) {
                String appName = params.getString("appId");
                if ("wechat".equals(appName)) {
                    openWeChatApp();
                } else if ("qq".equals(appName)) {
                    openQqApp();
                }
            }
        } catch (Exception e) {
            LogUtils2.print(e.getMessage());
        }
    }

    @Override
    public void openAnswer(String id, String from) {
        LogUtils2.d(TAG, "-----------------h5-----openAnswer");
    }

    @Override
    public void doVipExchange() {

    }

    public void doWebViewCssError() {
        // A CSS error reuses the subclass's error view.
        showErrorView();
    }

    @Override
    public void downloadHybridResource(String id, int resourceType, List<String> urls, String callbackName, String callbackId) {
        // Weak reference so a slow download does not keep the fragment; the callback answers
        // through onJsCallback with callbackName as the function name and callbackId as the page
        // function to call.
        ResourceCallback callback = new ResourceDownloadCallback(new WeakReference<Fragment>(this), id, callbackName, callbackId);
        ResourceCache.getInstance().fetchResource(id, resourceType, urls, callback);
    }

    @Override
    public void getBaiDuClient(String ua) {
    }

    @Override
    public void getPayStatus() {
    }

    @Override
    public void pay(String orderId, String payInfo) {
    }

    @Override
    public void continuePayGoods(H5RequestCommand command) {
        if (bridgeEvent != null) {
            // The flag is cleared only when a payment actually starts; without bridgeEvent nothing
            // happens.
            mEnablePayStrictMode = false;
            bridgeEvent.startTradeIdPay(mContext, command);
        }
    }

    @Override
    public void showPayLandingGoodsCDKey(String price, String cdKey, String generateTime, String expiredTime, String productName, String coinName, String logoPic, String productId) {
    }

    @Override
    public void sendMountedLog(String identifier, JSONObject statParams) {
        // Reports time elapsed since viewInitTime, set in initViews.
        AnalyticsReporter.getInstance().reportElapsed(identifier, statParams, viewInitTime);
    }

    @Override
    public void execPayLandingGoods(H5RequestCommand command, String startPage, String cancelPage) {
    }

    @Override
    public void payGoods(H5RequestCommand command) {
        if (this.bridgeEvent != null) {
            mEnablePayStrictMode = false;
            bridgeEvent.startTradeWithChannel(this.mContext, command);
        }
    }

    @Override
    public <T> T getArg(String type, T fallback) {
        LogUtils2.d(TAG, "----------------------getArg");
        return null;
    }

    @Override
    public <T> void putArg(String type, T args) {
        LogUtils2.d(TAG, "----------------------putArg");
    }

    @Override
    public void removeArg(String type) {
        LogUtils2.d(TAG, "----------------------removeArg");
    }

    public void gotoCamera() {
        // The camera callback holds only a weak reference; the text explains why camera permission
        // is needed.
        AigcPhotoCapture.takePhoto(this, createCameraPermissionCallback(new WeakReference<HadesBaseFragment>(this)),
                "为了正常使用拍摄功能，请允许示例APP使用摄像头。您可以通过系统“设置”进行权限管理");
    }

    @Override
    public void uploadFile(JSONObject data) {
        // Ignored without data or a web view; each task is kept so onDestroyView can release it.
        if (data == null || webView == null) {
            return;
        }
        UploadTask uploadTask = new UploadTask();
        if (uploadTasks == null) {
            uploadTasks = new ArrayList<>();
        }
        uploadTasks.add(uploadTask);
        uploadTask.startUpload(data, webView);
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> results) {
        // Pre-decrement: with a count of 3 the first two calls only lower it to 2 and 1, and the
        // third reaches 0, sends that call's results and hides the cover. If the count was never
        // set, the first call takes it to -1 and nothing is reported.
        if (--pendingUploadCount == 0) {
            reportUploadResult(results);
            setLoadingCover(0, "");
        }
    }

    @Override
    public void openAudioSelector(String action, String data, JSONObject extra) {
        audioPicker.openFromFragment(this, extra, action, data);
    }

    @Override
    public void uploadPictures(int count, boolean showOriginImgOption, String dir, int from) {
        // Stored for launchUploadPicker, which reads them now or after the user picks a source in
        // the dialog.
        uploadLimit = count;
        uploadFolder = dir;
        uploadMode = from;
        // The original-image option goes straight to the picker; otherwise the user first chooses
        // camera or picker.
        if (showOriginImgOption) {
            launchUploadPicker(true);
        } else {
            showImageSourceDialog();
        }
    }

    @Override
    public void previewFile(JSONObject jsonObject) {
        // jsonObject must not be null; missing keys read as null.
        String fileId = jsonObject.getString("id");
        String title = jsonObject.getString("title");
        String url = jsonObject.getString("originBosUrl");
        String mime = jsonObject.getString("contentType");
        String localPath = jsonObject.getString("filePath");
        // 没有本地文件路径则按文件 id 查询
        if (TextUtils.isEmpty(localPath)) {
            localPath = ServiceRegistry.getInstance().getSettingsManager().getLocalFilePath(fileId);
        }
        // 如果既没有 url 也没有 localPath 则提示用户，告知无法打开文件
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(localPath)) {
            WenkuToast.show("糟糕，无法打开文件");
            return;
        }
        // Images open in a one-item viewer without index or download, preferring the local path
        // over the URL.
        if (FileTypeUtils.isImage(mime)) {
            JSONObject imageParams = new JSONObject();
            imageParams.put("from", "HadesWebView");
            imageParams.put("index", 0);
            imageParams.put("showDownload", false);
            imageParams.put("showIndex", false);
            JSONArray arr = new JSONArray();
            if (!TextUtils.isEmpty(localPath)) {
                arr.add(localPath);
            } else {
                arr.add(url);
            }
            imageParams.put("imgList", arr);
            ServiceRegistry.getInstance().getSettingsManager().previewImages(getPageContext(), imageParams);
        } else {
            // 先查本地有没有文件
            if (FileUtil.pathExists(localPath)) {
                FileOpener.openFile(getPageContext(), localPath);
            } else {
                AigcPhotoCapture.requestStoragePermission(getActivity(), () -> {
                    setLoadingCover(1, "加载中...");
                    ServiceRegistry.getInstance().getShelfManager().downloadAndOpen(title, mime, url, new DocumentOpenCallback(this));
                });
            }
        }
    }

    @Override
    public void callAccountManagement() {
        ProtocolManager.getInstance().getLoginProvider().openAccountManagement();
    }

    @Override
    public void callEquityReport() {
    }

    @Override
    public void callRetainDialog(String functionName, String callbackName) {
    }

    @Override
    public void openBook(H5RequestCommand cmd) {
        // Without network a toast is shown and nothing opens; rapid taps are dropped, and the book
        // is opened by OpenBookRunnable on TaskExecutor2.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "网络异常，请稍后尝试");
            return;
        }

        if (!ClickUtils3.isRapidTap()) {
            TaskExecutor2.execute(new OpenBookRunnable(this, cmd));
        }
    }

    public void openCashier(String paySource) {
        TaskExecutor2.execute(new HadesFragmentTask(this, paySource));
    }

    @Override
    public void setVipRecallDialogType(int switchValue) {
    }

    @Override
    public void showGiveNewOldUserVoucherDialog(String userName, boolean newUser) {
    }

    @Override
    public void openWeb(H5RequestCommand cmd) {
        if (cmd == null) {
            return;
        }
        // Types 0 and 2 open the reader page, using the pull-header page for topic commands; 1, 3
        // and 4 use the H5Navigator variants; any other type opens nothing. needFinish then closes
        // the current activity whatever the type.
        if (cmd.openType == 0 || cmd.openType == 2) {
            if (cmd.isFromTopic) {
                bridgeEvent.payBridge.openPullHeaderPage(mContext, cmd);
            } else {
                bridgeEvent.payBridge.openReaderPage(mContext, cmd, mHeaderType);
            }
        } else if (cmd.openType == 1) {
            H5Navigator.startUrlH5(mContext, cmd.titleName, cmd.jumpUrl, false);
        } else if (cmd.openType == 3) {
            H5Navigator.startNewsH5(mContext, cmd.titleName, cmd.jumpUrl, 100);
        } else if (cmd.openType == 4) {
            H5Navigator.startTmH5(mContext, cmd.titleName, cmd.jumpUrl, false);
        }

        if (cmd.needFinish && mContext != null) {
            mContext.finish();
        }
    }

    @Override
    public void showNaLogin() {
        // Login and cookie sync delegate to bridgeEvent with the current web view.
        bridgeEvent.checkLoginAndPay(mContext, getWebView());
    }

    public void refreshCookie() {

    }

    @Override
    public void forceReload() {
        bridgeEvent.syncCookieWithWebView(mContext, getWebView());
    }

    @Override
    public void doShare(String title, String description, String imageUrl, String url) {
        LogUtils2.d(TAG, "----------------------doShare");
    }

    @Override
    public void shouDilaog(String title, String description) {
    }

    @Override
    public String getJsonNaData() {
        // versionCode holds the version name. Result shape:
        // {"data":{"BDUSS":…,"fr":"3","app_ver":…}}, with expendJson added only when non-empty and
        // wk_na_common_params left out if fetching it throws.
        String versionCode = DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext());
        JSONObject info = new JSONObject();
        JSONObject common = new JSONObject();
        common.put("BDUSS", ProtocolManager.getInstance().getLoginProvider().getBduss());
        common.put("fr", "3");
        common.put("app_ver", versionCode);
        String expend = getExpendJson();
        if (!TextUtils.isEmpty(expend)) {
            common.put("expendJson", expend);
        }
        LogUtils2.print("----------流程分析------expendJson：" + expend);
        try {
            common.put("wk_na_common_params", ProtocolManager.getInstance().getHostProvider().getCommonParams(false));
        } catch (Exception ignore) {

        }
        info.put("data", common);
        return info.toJSONString();
    }

    public String getExpendJson() {
        // Null here, so getJsonNaData adds no expendJson key unless a subclass overrides this.
        return null;
    }

    @Override
    public void modifyNickname(String nickName, String tips, String functionName, String callbackName) {
        try {
            // Needs an activity; the entered name goes to HadesFragmentNicknameListener with the
            // page's function and callback names, and any exception is logged.
            if (getActivity() == null) {
                return;
            }
            CpNicknameInputDialog nicknameInputDialog = new CpNicknameInputDialog(getActivity(), nickName, tips);
            nicknameInputDialog.setListener(new HadesFragmentNicknameListener(this, functionName, callbackName));
            nicknameInputDialog.show();
        } catch (Exception e) {
            LogUtils2.print(e.getMessage());
        }
    }

    @Override
    public void addQuery(String url) {
    }

    @Override
    public void addFolderFromH5(String fromType) {
        // Broadcasts event 176 carrying fromType to every registered handler.
        EventDispatcher.getInstance().sendEvent(new Event(176, fromType));
    }

    public void shareNotifyFe(String value) {
        // Passes value to the page's shareCallBack; exceptions are printed and otherwise ignored.
        try {
            if (mAgentWeb != null) {
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("shareCallBack", value, null);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void showOpenNotificationDialog() {

    }

    @Override
    public void showOpenVipTaskCenterNotificationDialog() {
        // Shows only while the activity is alive and the dialog was not shown before; logs act
        // 7800 with isVip as 1 or 0, then sets the flag.
        if (mContext != null && !mContext.isFinishing() && !vipNotifyShown) {
            OpenPushGuideDialog dialog = new OpenPushGuideDialog(mContext);
            dialog.setListener(new PushGuideListener(this));
            dialog.setOnDismissListener(new DismissListener(this));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            ProtocolManager.getInstance().getLogger().addAct("7800", "act_id", "7800", "isVip", WKConfig.getInstance().isCpVip() ? 1 : 0);
            vipNotifyShown = true;
        }
    }

    @Override
    public void getElementPosition(int x, int y, String fnName) {
    }

    @Override
    public void closeTextAlert() {
        // Dismisses the last text alert; the reference is kept afterwards.
        if (mAssociatedTextAlertDialog != null) {
            mAssociatedTextAlertDialog.dismiss();
        }
    }

    @Override
    public void getNewerPacket(String version, String cmd) {
    }

    @Override
    public void invite() {
    }

    @Override
    public void naSelect(String title, String description, String confirmText, String placeholder, List<String> list, String defaultValue) {
    }

    @Override
    public void needToRefresh(String url) {
        // Empty URLs are ignored; duplicates are kept and each one is removed by a separate
        // resume.
        if (refreshList != null && !TextUtils.isEmpty(url)) {
            refreshList.add(url);
        }
    }

    @Override
    public void onTimeOut() {
        LogUtils2.d(TAG, "----------------------onTimeOut");
    }

    @Override
    public void notifyHomeFeedClick() {
    }

    @Override
    public void sendDislikeDocId(String docs) {
    }

    @Override
    public void notifyHomeCirclesShownIds(String id) {
    }

    @Override
    public void enableRefresh() {
    }

    @Override
    public void signIn(boolean isRetry, String day, String execTime, String patchExp) {
    }

    @Override
    public void notifyCircleFollowed(String presentCount, int id, int checkScan, int oneRead) {
    }

    @Override
    public void goToCourseDetail(String pageType, String pageId) {
    }

    @Override
    public void goToIndex(String pageType, String pageId) {
    }

    @Override
    public void showRightShareIcon(H5RequestCommand command) {
    }

    @Override
    public void setAutoReload() {
    }

    @Override
    public void setScreenAlwaysOn(boolean keepScreenOn) {
        // Stored so onResume can reapply it after onPause turns the view's flag off.
        this.keepScreenOn = keepScreenOn;
        if (getWebView() != null) {
            getWebView().setKeepScreenOn(keepScreenOn);
        }
    }

    @Override
    public void setTitle(String title) {
        LogUtils2.d(TAG, "----------------------setTitle");
    }

    @Override
    public void setLoadingCover(int show, String hintText) {
        LogUtils2.d(TAG, "setLoadingCover---show：" + show + "---text：" + hintText);
        // show == 1 displays the cover and any other value hides it; the close button is always
        // hidden, and nothing happens without the view.
        if (mViewFullLoading != null) {
            mViewFullLoading.setCloseBtnVisibility(View.GONE);
            mViewFullLoading.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
            mViewFullLoading.setMessage(hintText);
        }
    }

    @Override
    public void setReadPageTitle(String title, String title2, String title3,
                                 String key, boolean hasShow) {
    }

    @Override
    public void setTitleBarModel(boolean isDisbaled, int curPageType) {
    }

    @Override
    public void getBeanAward(String beanNum, String taskId) {
    }

    @Override
    public void registerNaNotification(JSONObject jsonObject) {
        // Example: {"notifications":["a","b",3,"a"]} adds a and b once each; non-string entries
        // and duplicates are skipped, and a missing or empty array does nothing.
        if (jsonObject == null) {
            return;
        }
        JSONArray notifications = jsonObject.getJSONArray("notifications");
        if (notifications == null || notifications.isEmpty()){
            return;
        }
        for (Object object : notifications.toArray()) {
            if (object instanceof String) {
                String key = (String) object;
                if (!mNaNotifications.contains(key)) {
                    mNaNotifications.add(key);
                }
            }
        }
    }

    @Override
    public void renderFinished() {
        // Reports only when mWebViewCacheStartTime is above zero. Example: a finish 800 ms after
        // the start reports costTime 800 with the URL path and cacheEnable/cacheAvailable as 1 or
        // 0, both 0 when no cache config matches. Any exception, such as a null URL, ends the
        // method without reporting.
        try {
            JSONObject extra = new JSONObject();
            WebView webview = getWebView();
            if (webview == null) {
                return;
            }
            if (mWebViewCacheStartTime > 0) {
                Uri uri = Uri.parse(webview.getUrl());
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    extra.put("path", path);
                }

                CachePageConfig.CachePageItemConfig cacheItemConfig =
                        WebCacheManager.getInstance().findConfigByPath(path);
                if (cacheItemConfig != null) {
                    extra.put("cacheEnable", cacheItemConfig.cacheEnable ? 1 : 0);
                    extra.put("cacheAvailable", cacheItemConfig.cacheAvailable ? 1 : 0);
                } else {
                    extra.put("cacheEnable", 0);
                    extra.put("cacheAvailable", 0);
                }
                long costTime = System.currentTimeMillis() - mWebViewCacheStartTime;
                AnalyticsReporter.getInstance().reportCost("10375", extra, costTime);
                // "1" only when a config exists and says its cache is available.
                String cacheSourced = cacheItemConfig != null && cacheItemConfig.cacheAvailable ? "1" : "0";
                ServiceRegistry.getInstance().getShelfManager().reportCacheSource("", "", "", cacheSourced);
                H5LoadTimeMonitor.getShared().onRenderFinished(loadTimeRecord);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void goToAudioDetail(String pageType, String pageId) {
    }

    @Override
    public void goToCorpusDetail(String pageType, String pageId) {
    }

    @Override
    public void gotoLearningDocAggregationPage(String pageType, String isFromOpContentDoc) {
    }

    @Override
    public void shareCheckIn(CheckInShareEntity entity) {
        if (bridgeEvent != null) {
            bridgeEvent.showCheckInShare(mContext, entity);
        }
    }

    @Override
    public void showTab(Boolean from) {
    }

    @Override
    public void showFeedLoading() {
    }

    @Override
    public void showFeedBackDialog() {
    }

    @Override
    public void openPicture(String url, int clickWidth, int clickHeight, int showWidth, int showHeight) {
        LogUtils2.d(TAG, "----------------------openPicture");
    }

    @Override
    public void shareImageAction(String type, String imagePath, String title) {
    }

    @Override
    public void callWkcoinCashier() {
    }

    @Override
    public void gotoMyPrizePage(int openType) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(getActivity(), "我的奖品", "my_prize_page", openType);
        }
    }

    @Override
    public void showCommonPopup(String jumpUrl, String logBtn) {
    }

    @Override
    public void registerFEEvent(String eventKey) {
        // FE event handlers added here are all removed in onDestroyView.
        FEEventDispatcher.getInstance().addEventHandler(eventKey, this);
    }

    @Override
    public void unRegisterFEEvent(String eventKey) {
        FEEventDispatcher.getInstance().removeEventHandler(eventKey, this);
    }

    @Override
    public void sendFEEvent(String fun, String callback, JSONObject params) {
        try {
            // Replies code "0" when sendEvent returns true and "1001" otherwise; null params throw
            // before any reply, and the exception is ignored.
            String eventKey = params.getString("eventKey");
            String code = FEEventDispatcher.getInstance().sendEvent(new FEEvent(eventKey, params)) ? "0" : "1001";
            onJsCallback(fun, callback, JSON.toJSONString(new FECallBackEntity(code, "")));
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onFEEvent(FEEvent event) {
        // Only non-null data is forwarded; data that is not a JSONObject throws on the cast and is
        // ignored.
        if (mAgentWeb != null) {
            try {
                if (event.getData() != null) {
                    JSONObject object = (JSONObject) event.getData();
                    mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onFEEvent", object.toJSONString(), null);
                }
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void showVipWelfareDialog(H5RequestCommand command, String iconUrl, String eventTypeName) {
    }

    @Override
    public void showBuyDialogNew(String goodsId) {
    }

    @Override
    public void showVipWelfareDialog(String data) {
    }

    @Override
    public int checkNotificationIsOpen() {
        // 1 when app notifications are enabled, 0 otherwise.
        return NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext()) ? 1 : 0;
    }

    @Override
    public void showTitleRightButtons(String type, String guide, JSONObject json) {
        LogUtils2.d(TAG, "----------------------showTitleRightButtons");
    }

    @Override
    public void showTagDialog(final String functionName, final String callbackName, JSONObject data) {
        try {
            if (getActivity() == null) {
                return;
            }
            // Null data sends null tag list and source; the chosen tags come back through
            // HadesFragmentStringCallback.
            String selectedTagEntityList = data != null ? data.getString("selectedTagEntityList") : null;
            String from = data != null ? data.getString("from") : null;
            ServiceRegistry.getInstance().getThemeManager().showTagDialog(getActivity(), selectedTagEntityList, from, new HadesFragmentStringCallback(this,functionName,callbackName));
        } catch (Exception e) {
            LogUtils2.print(e.getMessage());
        }
    }

    @Override
    public void showMilletCouponDialog(String voucherKey) {
        ServiceRegistry.getInstance().getRouter().showCouponDialog(getActivity(), voucherKey);
    }

    @Override
    public void showVoucherList(H5RequestCommand voucherInfo) {
        bridgeEvent.payAfterLogin(mContext, voucherInfo);
    }

    @Override
    public void cancelPayAuth(String fun, String callback, PayAuthCancelBean cancelBean) {
        if (bridgeEvent != null) {
            bridgeEvent.checkAutoPayPrivileges(getActivity(), cancelBean, new ActionCallback(this,fun, callback));
        }
    }

    @Override
    public void cancelPayAuthTip(String tip) {
        if (bridgeEvent != null) {
            bridgeEvent.showAutoPayTip(getActivity(), tip);
        }
    }

    @Override
    public void showGetVipTaskAwardsDialog(final VipTaskAwardEntity vipTaskAwardEntity) {
        // Skipped without an activity, while finishing, or for a null entity; logs act 7803 with
        // task id and reward name, both empty when there are no log params.
        if (mContext != null) {
            if (mContext.isFinishing()) {
                return;
            }
            if (vipTaskAwardEntity == null) {
                return;
            }
            String taskId = "";
            String rewardName = "";
            if (vipTaskAwardEntity.mLogParams != null) {
                taskId = vipTaskAwardEntity.mLogParams.taskId;
                rewardName = vipTaskAwardEntity.mLogParams.rewardName;
            }
            ProtocolManager.getInstance().getLogger().addAct("7803", "act_id", "7803", "isVip", WKConfig.getInstance().isCpVip() ? 1 : 0, "taskId", taskId, "rewardName", rewardName);
            Dialog dialog = new VipTaskGetAwardDialog(mContext, vipTaskAwardEntity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void showLearningClockInRulesPopView(String functionName, String callbackName) {
    }

    /**
     * Override point read in onCreate when the load record is built; empty here.
     */
    public String getModuleId() {
        return "";
    }

    public int getScrollTop() {
        return 0;
    }

    @Override
    public void sendReloadText(String reloadText) {
    }

    @Override
    public String getInputCacheString(String key) {
        try {
            // Returns "" when the activity is finishing, the key is empty, or anything throws,
            // including when there is no activity; otherwise returns the cache's value.
            if (!getActivity().isFinishing() && !TextUtils.isEmpty(key)) {
                if(inputLruCache!=null&&!TextUtils.isEmpty(key)){
                    return inputLruCache.get(key);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public void saveInputCacheString(String key, String value) {
        try {
            if (!getActivity().isFinishing() && !TextUtils.isEmpty(key)) {
                if (inputLruCache == null) {
                    inputLruCache = new LruInputCache(15);
                }
                // An empty value removes the key rather than storing it.
                if (!TextUtils.isEmpty(value)) {
                    inputLruCache.put(key, value);
                } else {
                    inputLruCache.remove(key);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void removeInputCacheString(String key) {
        try {
            if (!getActivity().isFinishing() && !TextUtils.isEmpty(key)) {
                if(inputLruCache!=null&&!TextUtils.isEmpty(key)){
                    inputLruCache.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void openInputBox(JSONObject params) {
        // Passes this fragment as the InputCacheStore so the dialog can read and write cached
        // input.
        H5InputTextDialogUtil.getInstance().showInputDialog(getActivity(), this, getWebView(), params);
    }

    @Override
    public void showReloadPage(String reason) {
        // Shows the empty view in place of the loading layout, and passes the reason when that
        // view is a NetworkErrorView.
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        if (emptyView instanceof NetworkErrorView) {
            ((NetworkErrorView) emptyView).setErrorData(reason);
        }
    }

    @Override
    public void showPushPopup(@NonNull JSONObject params) {
        // getIntValue and getLongValue read missing keys as 0, so without a delay the guide is
        // scheduled at once; showPushGuide picks the top activity when the task runs.
        int type = params.getIntValue("type");
        long delay = params.getLongValue("delay");
        TaskExecutor2.executeDelayed(() -> showPushGuide(type), delay);
    }

    @Override
    public void showActionSheet(String title, List<String> optionList, String confirmText, String fun, String callback) {
        if (mContext == null) {
            return;
        }
        // Option clicks go to BottomDialogCallback with the page's function and callback; the
        // window is anchored to the bottom of the decor view and kept in actionSheetWindow.
        WKBottomLinearView view = new WKBottomLinearView(mContext, optionList, confirmText, new BottomDialogCallback(this,fun, callback));

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionSheetWindow = new GuideWindow.Builder(mContext)
                .setContentView(view)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setOnDismissListener(null)
                .setAnimationStyle(R.style.Reader_Popup_Menu)
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void naOperationModel(ArrayList<String> titleList, ArrayList<String> scriptList) {
        // Shown only when both lists are non-empty; clicks go to ItemScriptClickListener, which
        // receives the script list.
        if (titleList != null && titleList.size() != 0 && scriptList != null && scriptList.size() != 0) {
            CpBottomListDialog cpBottomListDialog = new CpBottomListDialog(getActivity());
            cpBottomListDialog.setItems(titleList, new ItemScriptClickListener(this, scriptList));
            cpBottomListDialog.show();
        }
    }

    @Override
    public void textAlert(String title, String message, String leftTitle,
                          String rightTitle, String fun, String callback, JSONArray extendInfo
    ) {

        CommonMessageDialog messageDialog = new CommonMessageDialog(getPageContext());
        messageDialog.setTitle(title);
        if (!TextUtils.isEmpty(message) && extendInfo != null && !extendInfo.isEmpty()) {
            SpannableString spannableString = new SpannableString(message);
            for (Object btn : extendInfo.toArray()) {
                if (btn instanceof JSONObject) {
                    JSONObject btnJson = (JSONObject) btn;
                    Integer startIndex = btnJson.getInteger("startIndex");
                    Integer endIndex = btnJson.getInteger("endIndex");
                    String schema = btnJson.getString("schema");
                    // A link is added only when start and end are present, the schema is non-empty
                    // and 0 <= start < end <= length. Example: a 10-character message with start 2
                    // and end 5 gets a link; end 12, or start and end both 5, are skipped.
                    if (startIndex != null && endIndex != null && !TextUtils.isEmpty(schema) && startIndex < endIndex &&
                            startIndex >= 0 && endIndex <= spannableString.length()) {
                        spannableString.setSpan(new LinkClickableSpan2(this,schema), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            messageDialog.setMessageText(spannableString, leftTitle, rightTitle);
        } else {
            // Without message text or link info, the message is shown as plain text.
            messageDialog.setMessageText(message, leftTitle, rightTitle);
        }
        messageDialog.setListener(new ScriptDialogCallback(this,fun, callback));
        messageDialog.setOnDismissListener(new DialogDismissListener(this));

        messageDialog.show();
        // Stored after showing so closeTextAlert can dismiss it.
        mAssociatedTextAlertDialog = messageDialog;
    }

    @Override
    public void stopLoading() {
        if (bridgeEvent != null) {
            bridgeEvent.dismissLoading(loadingLayout, emptyView);
        }
    }

    @Override
    public void switchOnlineSearchTab(String tab) {
        LogUtils2.d(TAG, "----------------------switchOnlineSearchTab");
    }

    @Override
    public void onRenderProcessGone(WebView view) {
        // Same handling as reportLoadError but with code -2 and reloadPage 2, marking a lost
        // render process.
        H5LoadTimeMonitor.getShared().onWebViewError(loadTimeRecord, -2, "未响应");
        H5LoadTimeMonitor.PageLoadRecord record = loadTimeRecord;
        if (record != null) {
            record.logId = H5LoadTimeMonitor.generateLogId();
            record.reloadPage = 2;
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
        reportLoadError(errorCode, description);
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        // Restores saved state after every finished load, whether or not it succeeded.
        H5PageCache.restorePageState(pageKey, mAgentWeb);
        H5LoadTimeMonitor.getShared().onPageFinished(loadTimeRecord);
    }

    @Override
    public void showCommonAlert(String title, String content, String cancelText, String callback, String confirmText, String okCallback, String linkText, String linkCallback, JSONArray schemas) {
        // With link text, the left button is empty and the right one shows linkText, replacing the
        // cancel and confirm texts; ConditionalDialogCallback receives all callbacks plus this
        // flag.
        boolean withLink = !TextUtils.isEmpty(linkText);
        CommonMessageDialog dialog = new CommonMessageDialog(getPageContext());
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(content) && schemas != null && !schemas.isEmpty()) {
            SpannableString text = new SpannableString(content);
            for (Object rawSchema : schemas.toArray()) {
                if (rawSchema instanceof JSONObject) {
                    JSONObject schema = (JSONObject) rawSchema;
                    Integer startIndex = schema.getInteger("startIndex");
                    Integer endIndex = schema.getInteger("endIndex");
                    String jumpUrl = schema.getString("schema");
                    // Same range rule as textAlert, using LinkClickableSpan.
                    if (startIndex != null && endIndex != null && !TextUtils.isEmpty(jumpUrl)) {
                        if (startIndex < endIndex && startIndex >= 0 && endIndex <= text.length()) {
                            text.setSpan(new LinkClickableSpan(this,jumpUrl), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
            if (withLink) {
                dialog.setMessageText(text, "", linkText);
            } else {
                dialog.setMessageText(text, cancelText, confirmText);
            }
        } else if (withLink) {
            dialog.setMessageText(content, "", linkText);
        } else {
            dialog.setMessageText(content, cancelText, confirmText);
        }
        dialog.setListener(new ConditionalDialogCallback(this,callback, withLink, linkCallback, okCallback));
        dialog.show();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        H5LoadTimeMonitor.getShared().onPageStarted(loadTimeRecord);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        H5LoadTimeMonitor.getShared().onDidCommit(loadTimeRecord);
    }

    @Override
    public void openRedTip(String time, String date, String topText, String status, String link) {
    }

    @Override
    public void openDailyRedPacket(String time, String receiveType) {
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand command) {
    }

    /**
     * Answers ResourceCache downloads back to the page; holds the fragment only weakly, so the
     * result is dropped once the page is gone.
     */
    public static class ResourceDownloadCallback implements ResourceCallback {
        public WeakReference<Fragment> fragmentRef;
        public String resourceId;
        public String callbackName;
        public String callbackId;

        public ResourceDownloadCallback(WeakReference<Fragment> fragmentRef, String resourceId, String callbackName, String callbackId) {
            this.fragmentRef = fragmentRef;
            this.resourceId = resourceId;
            this.callbackName = callbackName;
            this.callbackId = callbackId;
        }

        @Override
        public void onSuccess(String localInfo) {
            // Success reports code 1 with the local info; failure reports code 0 without it.
            notifyDownloadResult(1, localInfo);
        }

        @Override
        public void onFailure() {
            notifyDownloadResult(0, null);
        }

        private void notifyDownloadResult(int code, String localInfo) {
            // Example: onSuccess("/data/x") sends
            // {"resourceId":id,"isSuccess":1,"localResourceInfo":"/data/x"}; nothing is sent once
            // the fragment is gone, and a failed cast or call is logged.
            if (fragmentRef == null) {
                return;
            }
            Fragment fragment = fragmentRef.get();
            if (!isFragmentAlive(fragment)) {
                return;
            }
            try {
                JSONObject data = new JSONObject();
                data.put("resourceId", resourceId);
                data.put("isSuccess", Integer.valueOf(code));
                if (code == 1 && !TextUtils.isEmpty(localInfo)) {
                    data.put("localResourceInfo", localInfo);
                }
                LogUtils2.print("----3140---资源缓存---下载任务回调[成功2]：" +  data.toJSONString());
                ((HadesBaseFragment) fragment).onJsCallback(callbackName, callbackId, data.toJSONString());
            } catch (Exception e) {
                LogUtils2.print(e.getMessage());
            }
        }

        public final boolean isFragmentAlive(Fragment fragment) {
            // Alive means non-null and added, with an activity that is neither finishing nor
            // destroyed.
            if (fragment == null) {
                return false;
            }
            if (!fragment.isAdded()) {
                return false;
            }
            Activity activity = fragment.getActivity();
            return isActivityAlive(activity);
        }

        private boolean isActivityAlive(Activity activity) {
            if (activity == null) {
                return false;
            }
            if (activity.isFinishing()) {
                return false;
            }
            return !activity.isDestroyed();
        }
    }
}
