/*
 * Coordinates one painting-kit session: it loads configuration, starts the kit, opens its editor
 * or history page, and answers the kit's paid-action requests with signed business results or a
 * membership upsell dialog. start sets the context, chat id and result callback, then
 * ensureBusinessChecked runs loadConfig, and loadConfig runs initYxApi, whose init code reaches
 * onTaskResult and then openEditor. Generated pictures arrive as base64 text, are written to PNG
 * files on a background executor, and are uploaded under one host id per chat.
 * uploadFileStatusChanged then either risk-checks each finished upload or writes its storage key
 * into the stored prompt JSON and reports it. Pending action and source, the picture maps and the
 * config switches are shared state between the dialog, the event handler and the upload listener.
 */
package cynodex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.HashUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.paint.CPCynoDexPicShareActivity;
import com.baidu.datalib.paint.entity.CynoDexExportEntity;
import com.baidu.datalib.paint.entity.CheckBusinessEntity;
import com.baidu.datalib.paint.entity.GetBusinessEntity;
import com.ixvivik.flashpaintkit.api.YXAPI;
import com.ixvivik.flashpaintkit.api.YXEventHandler;

import component.toolkit.utils.App;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.welnotia.ConsumeRequest;
import app.welnotia.RightsInfoRequest;
import app.welnotia.RiskCheckRequest;
import app.welnotia.SaveFrameDataRequest;
import app.welnotia.YixinSdkConfRequest;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One shared instance from getInstance serves both as upload status listener and as event handler,
 * so its fields hold the state of the current session.
 */
public class CynoDexHelper implements UploadManager.UploadFileStatusChangedListener, EventHandler {

    /**
     * Receives openEditor's status (0 when the editor was launched, -1 when the context was
     * already collected) or a nonzero init code passed on by onTaskResult.
     */
    public interface OperationCallback {
        void onResult(int code);
    }

    /**
     * Gets the saved PNG path, or null when decoding, saving or scheduling fails.
     */
    public interface PathCallback {
        void onResult(String path);
    }

    /**
     * The boolean is passed to recordBosKey as the risk-check pass flag.
     */
    public interface SuccessCallback {
        void onSuccess(boolean success);
    }

    /**
     * Gets -1 when uploadPicFile throws before the upload task is queued.
     */
    public interface UploadCallback {
        void onResult(int code);
    }

    public interface BusinessCheckCallback {
        void onBusinessChecked(CheckBusinessEntity.DataBean data);
    }

    public interface BusinessInfoCallback {
        void onBusinessFetched(GetBusinessEntity.DataBean data);
    }

    public interface ReadyCallback {
        void onDone();
    }

    /**
     * Stored by initYxApi; a code of 0 makes onTaskResult open the editor.
     */
    public interface InitCallback {
        void onResult(int code);
    }

    /**
     * Created lazily by getInstance and never reset in this class.
     */
    public static CynoDexHelper instance;
    /**
     * Held weakly so the helper does not keep a finished activity alive; dialogs, the share screen
     * and the event replies all need a live, non-finishing activity from it.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Set by start and read by openEditor; if it has been collected, openEditor reports -1.
     */
    public WeakReference<Context> contextRef;
    /**
     * Filled on first use by downloadPicToFile with the app files directory plus "/cynoDex".
     */
    public String picDir;
    /**
     * Forms the upload host id "CynoDex-" + chatId and is passed to the editor.
     */
    public String chatId;
    public String logTag = "CynoDexHelper";
    public String uploadPrefix = "CynoDex-";
    /**
     * Upload host ids that have this helper registered as listener; uploadPicFile adds to it under
     * a lock, and releaseUploads empties it.
     */
    public List<String> pendingUploadIds;
    /**
     * Prompt JSON keyed by the prompt's "num" as text; uploadFileStatusChanged looks it up by the
     * finished file's mId and adds "originalUrlKey".
     */
    public Map<String, JSONObject> originalPicMap;
    /**
     * Same keying as originalPicMap; a finished refine upload adds "urlKey" to the stored prompt.
     */
    public Map<String, JSONObject> refinePicMap;
    /**
     * Read by uploadFileStatusChanged for "comparePic" uploads, which add "compareUrlKey".
     */
    public Map<String, JSONObject> comparePicMap;
    /**
     * Maps file id to storage key, holding only uploads whose risk check passed.
     */
    public Map<String, String> bosKeyMap;
    /**
     * When true, ensureBusinessChecked skips the config request and continues at once.
     */
    public boolean businessChecked;
    /**
     * Raw config text, filled by setConfigJson or ensureConfigLoaded; loadConfig parses it and
     * passes it to the editor calls.
     */
    public String configJson;
    /**
     * When true, "export" goes through a VIP check before the share screen opens.
     */
    public boolean exportInterceptSwitch;
    /**
     * Decides which branch of handleAction a "refine" request takes.
     */
    public boolean imageRetouchSwitch;
    /**
     * Part of the signed text in syncBusinessResult; set to "" when the config has no
     * GenerateName.
     */
    public String generateName;
    public YXEventHandler yxEventHandler;
    /**
     * 0 after the editor is launched, -1 when the context was collected.
     */
    public int status;
    public OperationCallback resultCallback;
    public CynoDexExportEntity exportEntity;
    /**
     * Set with pendingSource when the upsell dialog is shown, so events 339 and 340 know which
     * request to resume or refuse.
     */
    public String pendingAction;
    public String pendingSource;
    public InitCallback initCallback;

    /**
     * Registers for event types 335, 339 and 340; getInstance makes sure this happens once per
     * process unless the constructor is called directly.
     */
    public CynoDexHelper() {
        EventDispatcher.getInstance().addEventHandler(335, this);
        EventDispatcher.getInstance().addEventHandler(339, this);
        EventDispatcher.getInstance().addEventHandler(340, this);
    }

    public WeakReference<Activity> getActivityRef() { return activityRef; }
    public void setActivityRef(WeakReference<Activity> activityRef) { this.activityRef = activityRef; }
    public String getChatId() { return chatId; }
    public Map<String, String> getBosKeyMap() { return bosKeyMap; }
    public InitCallback getInitCallback() { return initCallback; }
    public void setStatus(int status) { this.status = status; }
    public String getConfigJson() { return configJson; }
    public void setConfigJson(String configJson) { this.configJson = configJson; }
    public void setBusinessChecked(boolean businessChecked) { this.businessChecked = businessChecked; }
    public String getPendingAction() { return pendingAction; }
    public String getPendingSource() { return pendingSource; }

    /** Runs the kit's request for source and action (see handleAction). */
    public void dispatchAction(String source, String action) { handleAction(source, action); }

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads from each creating one.
     */
    public static CynoDexHelper getInstance() {
        if (instance == null) {
            synchronized (CynoDexHelper.class) {
                if (instance == null) {
                    instance = new CynoDexHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The timestamp and chat id are captured once, sent as form fields and also handed to
     * CheckBusinessCallback, so the response handling sees the same values that were posted.
     */
    public final void requestCheckBusiness(final BusinessCheckCallback callback) {
        long now = System.currentTimeMillis();
        String chatIdLocal = chatId;

        ConsumeRequest request = new ConsumeRequest();
        Map<String, String> params = request.getParams();
        params.put("now", String.valueOf(now));
        params.put("chatId", chatIdLocal);
        HttpClientManager2.getInstance().postForm(request.getUrl(), params, new CheckBusinessCallback(this, now, chatIdLocal, callback));
    }

    /**
     * Without the flag set, the config request runs first and AiConfigCallback is given the ready
     * callback; otherwise it runs synchronously on the caller's thread.
     */
    public final void ensureBusinessChecked(final ReadyCallback callback) {
        if (!businessChecked) {
            YixinSdkConfRequest request = new YixinSdkConfRequest();
            HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new AiConfigCallback(this, callback));
        } else {
            callback.onDone();
        }
    }

    /**
     * promptId may be null, as in the call from uploadFileStatusChanged; the outcome reaches the
     * callback through RiskCheckCallback.
     */
    public final void submitPicRecord(String scene, String chatId, String bosKey, String promptId, SuccessCallback callback) {
        RiskCheckRequest riskCheckRequest = new RiskCheckRequest(scene, chatId, bosKey, promptId);
        HttpClientManager2.getInstance().postForm(riskCheckRequest.getUrl(), riskCheckRequest.getParams(), new RiskCheckCallback(this, callback));
    }

    /**
     * Each host id is detached and cancelled, then the list is cleared, so the next uploadPicFile
     * registers the listener again.
     */
    public void releaseUploads() {
        if (pendingUploadIds != null) {
            for (String uploadId : pendingUploadIds) {
                UploadManager.getInstance().removeListeners(uploadId);
                UploadManager.getInstance().cancelUploads(uploadId);
            }
            pendingUploadIds.clear();
        }
    }

    /**
     * Runs file deletion on TaskExecutor2 so the upload callback thread does no disk I/O.
     */
    public final void deleteFileAsync(final String filePath) {
        TaskExecutor2.execute(() -> deleteFile(filePath));
    }

    public final void fetchBusinessInfo(final BusinessInfoCallback callback) {
        RightsInfoRequest rightsInfoRequest = new RightsInfoRequest();
        HttpClientManager2.getInstance().getWithParams(rightsInfoRequest.getUrl(), rightsInfoRequest.getParams(), new BusinessQueryCallback(this, callback));
    }

    /**
     * Status 1 is synced to the kit at once as a success carrying actId and ext; any other status
     * hands the decision to BusinessTask after a VIP status check; null data is reported as a
     * failure with an empty actId and a retry toast.
     */
    public final void handleBusinessCheck(String source, String action, CheckBusinessEntity.DataBean data) {
        if (data != null) {
            String extInfo = data.ext;
            int status = data.status;
            if (status == 1) {
                syncBusinessResult(true, data.actId, source, action, extInfo);
            } else {
                ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new BusinessTask(this, source, action, extInfo, data));
            }
        } else {
            reportBusinessResult(false, "", source, action);
            WenkuToast.show("请稍后重试");
        }
    }

    /**
     * Resolution order: a non-empty field is kept, otherwise the "key_ai_paint_config" preference,
     * otherwise the bundled ai_paint_config string resource; the callback runs synchronously in
     * every case.
     */
    public final void ensureConfigLoaded(ReadyCallback callback) {
        if (TextUtils.isEmpty(configJson)) {
            String json = PrefsStore.getInstance().getString("key_ai_paint_config", "");
            if (TextUtils.isEmpty(json)) {
                configJson = App.getInstance().app.getString(R.string.ai_paint_config);
            } else {
                configJson = json;
            }
        }
        callback.onDone();
    }

    /**
     * Failures to delete are only logged, and a missing file is skipped.
     */
    public final void deleteFile(String path) {
        try {
            File filePicture = new File(path);
            if (filePicture.exists()) {
                filePicture.delete();
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "deleteFile error:" + e.getMessage());
        }
    }

    /**
     * Code 0 means init succeeded, so the editor opens and, only if it really opened, the VIP
     * status is refreshed; any other code goes straight to resultCallback.
     */
    public final void onTaskResult(String path, int code) {
        if (code == 0) {
            if (openEditor(path)) {
                ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new BooleanResultCallback(this));
            }
        } else {
            resultCallback.onResult(code);
        }
    }

    /**
     * path is the title given to start and later chooses between history page and editor in
     * openEditor. Parsing and re-serialising normalises configJson; if parsing throws, the
     * switches keep their previous values. Init runs even when configJson is null.
     */
    public final void loadConfig(String path) {
        if (configJson != null) {
            try {
                JSONObject config = JSON.parseObject(configJson);
                generateName = config.getString("GenerateName");
                exportInterceptSwitch = config.getBooleanValue("ExportInterceptSwitch");
                imageRetouchSwitch = config.getBooleanValue("ImageRetouchSwitch");
                configJson = config.toJSONString();
            } catch (Exception e) {
                LogUtils2.d("CynoDexHelper", "json解析配置信息异常");
            }
            if (generateName == null) {
                generateName = "";
            }
        }
        initYxApi(code -> onTaskResult(path, code));
    }

    /**
     * The regex strips a data-URL header, for example "data:image/png;base64,iVBOR" becomes
     * "iVBOR"; plain base64 with no header passes through unchanged.
     */
    public final void saveBase64Image(String base64, String fileName, PathCallback callback) {
        try {
            String pureBase64 = Pattern.compile("^data:image/\\w+;base64,").matcher(base64).replaceFirst("");
            Bitmap bitmap = BitmapUtil.decodeBase64ToBitmap(pureBase64);
            if (bitmap != null) {
                callback.onResult(BitmapUtil.saveBitmapAsPng(picDir + File.separator + fileName, bitmap));
            } else {
                callback.onResult(null);
            }
        } catch (Exception e) {
            callback.onResult(null);
        }
    }

    /**
     * The prompt is stored under its "num" (num 42 gives key "42") before uploading so the
     * completion handler can find it by file id; the upload callback ignores its code.
     */
    public final void saveOriginalPicToServer(JSONObject prompt, String originalPic) {
        try {
            if (!TextUtils.isEmpty(originalPic)) {
                // getLong throws on a missing "num"; the catch below turns that into a log line
                // and no upload.
                String promptId = String.valueOf(prompt.getLong("num"));
                if (originalPicMap == null) {
                    originalPicMap = new HashMap<>();
                }
                originalPicMap.put(promptId, prompt);
                uploadPicFile(promptId, originalPic, "originalPic", code -> {
                });
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "saveOriginalPicToServer uploadFile error: " + e.getMessage());
        }
    }

    /**
     * Same flow as saveOriginalPicToServer, but the prompt goes into refinePicMap and the upload
     * type is "refinePic".
     */
    public final void saveRefinePicToServer(JSONObject prompt, String refinePic) {
        try {
            if (!TextUtils.isEmpty(refinePic)) {
                String promptId = String.valueOf(prompt.getLong("num"));
                if (refinePicMap == null) {
                    refinePicMap = new HashMap<>();
                }
                refinePicMap.put(promptId, prompt);
                uploadPicFile(promptId, refinePic, "refinePic", code -> {
                });
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "saveRefinePicToServer uploadFile error: " + e.getMessage());
        }
    }

    /**
     * Only passing files get their storage key recorded, but the kit is told the risk result
     * either way, with an empty description.
     */
    public final void recordBosKey(UploadFileEntity file, String scene, boolean pass) {
        if (pass) {
            if (bosKeyMap == null) {
                bosKeyMap = new HashMap<>();
            }
            bosKeyMap.put(file.mId, file.mBosKey);
        }
        reportRiskControl(file.mId, scene, pass, "");
    }

    /**
     * chatId, contextRef and resultCallback must be set before the chain starts, because
     * loadConfig leads to openEditor, which reads all three.
     */
    public void start(Context context, String chatId, String title, OperationCallback callback) {
        contextRef = new WeakReference<>(context);
        this.chatId = chatId;
        resultCallback = callback;
        ensureBusinessChecked(() -> loadConfig(title));
    }

    /**
     * "mywork" opens the history page; any other text is passed as the editor's title. When
     * contextRef itself is null no status is reported and false is returned.
     */
    public final boolean openEditor(String trimStr) {
        boolean opened = false;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                status = 0;
                if ("mywork".equals(trimStr)) {
                    YXAPI.openFlashPaintHistoryPage(context, chatId, configJson, AppUtils.getAppVersionName());
                } else {
                    YXAPI.openFlashPaint(context, chatId, trimStr, configJson, AppUtils.getAppVersionName());
                }
            } else {
                status = -1;
            }
            if (resultCallback != null) {
                resultCallback.onResult(status);
            }
            if (status == 0) {
                opened = true;
            }
        }
        return opened;
    }

    /**
     * The save request is posted only once the prompt carries both urlKey and originalUrlKey, so
     * when one prompt object gets both uploads, the one that finishes second triggers it; the
     * response is not handled.
     */
    public final void reportPicKeys(JSONObject prompt) {
        String refinePicKey = prompt.getString("urlKey");
        String originalPicKey = prompt.getString("originalUrlKey");
        if (!TextUtils.isEmpty(refinePicKey) && !TextUtils.isEmpty(originalPicKey)) {
            SaveFrameDataRequest saveFrameDataRequest = new SaveFrameDataRequest();
            HttpClientManager2.getInstance().postForm(saveFrameDataRequest.getUrl(), saveFrameDataRequest.getParams(prompt), null);
        }
    }

    /**
     * Despite taking a picture, the work is base64 decoding: the file is named by the current
     * milliseconds, for example "1234.png", and the callback runs on the executor thread, not the
     * caller's.
     */
    public final void downloadPicToFile(String base64Image, PathCallback callback) {
        try {
            if (TextUtils.isEmpty(picDir)) {
                picDir = App.getInstance().app.getFilesDir().getAbsolutePath() + "/cynoDex";
            }
            String fileName = System.currentTimeMillis() + ".png";
            TaskExecutor2.execute(() -> saveBase64Image(base64Image, fileName, callback));
        } catch (Exception e) {
            callback.onResult(null);
        }
    }

    /**
     * Reads "originalUrl" as base64 text, saves it, then uploads the saved path; a null path is
     * skipped by the isEmpty test in saveOriginalPicToServer.
     */
    public final void saveOriginalPic(JSONObject param) {
        try {
            downloadPicToFile(param.getString("originalUrl"), path -> saveOriginalPicToServer(param, path));
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "saveOriginalPicToServer saveFile error: " + e.getMessage());
        }
    }

    /**
     * Same as saveOriginalPic but reads "url" and takes the refine upload path.
     */
    public final void saveRefinePic(JSONObject param) {
        try {
            downloadPicToFile(param.getString("url"), path -> saveRefinePicToServer(param, path));
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "saveRefinePicToServer saveFile error: " + e.getMessage());
        }
    }

    /**
     * Pending source and action are recorded before the action is checked, so an action outside
     * the four known ones shows no dialog yet still sets what events 339 and 340 will act on. A
     * positive duration puts the count into the message, for example 30 gives "…每月获取30次…";
     * otherwise the generic text is used.
     */
    public final void showVipDialog(String source, String action, int duration) {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                pendingSource = source;
                pendingAction = action;
                String title = null;
                String message = "绘画实时生图，每月获取更多生图创作权益。";
                String payFrom = null;
                if ("export".equals(action)) {
                    if (duration > 0) {
                        message = "绘画实时生图，每月获取" + duration + "次生图创作权益。";
                    }
                    title = "开通会员解锁无限次导出";
                    payFrom = "CPVIPPaySourceYiXinExport";
                } else if ("refine".equals(action)) {
                    if (duration > 0) {
                        message = "绘画实时生图，每月获取" + duration + "次生图创作权益。";
                    }
                    title = "开通会员解锁图片画质精修";
                    payFrom = "CPVIPPaySourceYiXinRefine";
                } else if ("generate".equals(action)) {
                    message = duration > 0 ? "开通会员，每月获取" + duration + "次生图创作权益。" : "开通会员，每月获取更多生图创作权益。";
                    title = "绘画生图免费次数已耗尽";
                    payFrom = "CPVIPPaySourceYiXinGenerate";
                } else if ("vipStyle".equals(action)) {
                    if (duration > 0) {
                        message = "绘画实时生图，每月获取" + duration + "次生图创作权益。";
                    }
                    title = "开通会员解锁全部艺术风格";
                    payFrom = "CPVIPPaySourceYiXinVipStyle";
                }
                // A non-null title means a known action matched, so payFrom is set as well; the
                // statistics event records that value and the action.
                if (title != null) {
                    CommonMessageDialog dialog = new CommonMessageDialog(activity);
                    dialog.setCancelable(false);
                    dialog.showTitle(true);
                    dialog.setShowMessage(true);
                    dialog.setTitle(title);
                    dialog.setMessageText(message, "取消", "畅享权益");
                    dialog.setRightIcon(R.drawable.icon_vip_for_ai_paint);
                    dialog.setListener(new UpgradeDialogCallback(this, dialog, payFrom));
                    dialog.show();
                    BdStatisticsService.getInstance().sendEvent("10287",
                            "act_id", "10287",
                            "type", payFrom,
                            "from", action);
                }
            }
        }
    }

    /**
     * The four arguments are forwarded in order to syncBusinessResult with a null ext, so the JSON
     * sent has no "ext" field.
     */
    public final void reportBusinessResult(boolean isSuccess, String isVip, String actionsJson, String exportExt) {
        syncBusinessResult(isSuccess, isVip, actionsJson, exportExt, null);
    }

    /**
     * The JSON is built by hand: success true, actId "a1" and ext null give
     * {"result":true,"actId":"a1","sign":"…"}. A null actId is written as the text "null" both in
     * the JSON and in the signed text.
     */
    public final void syncBusinessResult(boolean success, String actId, String source, String action, String ext) {
        // The SDK verifies the result against this lower-case hash.
        String sign = HashUtils.md5Upper("YOUR_APP_ID" + success + actId + generateName).toLowerCase();
        StringBuilder sb = new StringBuilder();
        sb.append("{\"result\":");
        sb.append(success);
        sb.append(",");
        sb.append("\"actId\":\"");
        sb.append(actId).append("\",");
        if (ext != null) {
            sb.append("\"ext\":\"").append(ext).append("\",");
        }
        sb.append("\"sign\":\"").append(sign).append("\"}");
        YXAPI.syncBusinessResult(sb.toString(), source, action);
    }

    /**
     * Example: id "f1", scene "localPic", pass true and desc "" give
     * {"id":"f1","scene":"localPic","pass":true,"desc":""}.
     */
    public final void reportRiskControl(String id, String scene, boolean pass, String desc) {
        YXAPI.syncRiskControlResult("{\"id\":\"" + id + "\",\"scene\":\"" + scene + "\",\"pass\":" + pass + ",\"desc\":\"" + desc + "\"}");
    }

    /**
     * Only the VIP flag varies; the two numeric arguments are always 0 here.
     */
    public final void reportVipMessage(boolean isVip) {
        YXAPI.syncVipMessage(isVip, 0, 0);
    }

    /**
     * 335 pushes the current VIP flag to the kit. 339 and 340 act only when a live activity exists
     * and an action is pending; pendingAction is not cleared afterwards.
     */
    @Override
    public void onEvent(Event event) {
        int eventType = event.getType();
        if (eventType == 335) {
            reportVipMessage(WKConfig.getInstance().isCpVip());
        } else if (eventType == 339) {
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(pendingAction)) {
                    // On 339 the VIP status is refreshed and the kit is told the user is VIP;
                    // export opens the share screen, vipStyle is reported as a success, and other
                    // actions run handleAction again.
                    ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new ReloadCallback(this));
                    reportVipMessage(true);
                    if ("export".equals(pendingAction)) {
                        CPCynoDexPicShareActivity.start(activity);
                    } else if ("vipStyle".equals(pendingAction)) {
                        reportBusinessResult(true, "", pendingSource, pendingAction);
                    } else {
                        handleAction(pendingSource, pendingAction);
                    }
                }
            }
        } else if (eventType == 340 && activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(pendingAction) && !"export".equals(pendingAction)) {
                reportBusinessResult(false, "", pendingSource, pendingAction);
            }
        }
    }

    /**
     * The event handler is created once and reused across inits; the app id is passed only when
     * the user is logged in, otherwise an empty string. The stored init callback stays reachable
     * through getInitCallback.
     */
    public final void initYxApi(InitCallback initCallback) {
        this.initCallback = initCallback;
        if (yxEventHandler == null) {
            yxEventHandler = new CynoDexEventHandler(this);
        }
        YXAPI.init(ProtocolManager.getInstance().getLoginProvider().isLogin() ? "YOUR_APP_ID" : "", yxEventHandler);
    }

    /**
     * All pictures of one chat share the host id "CynoDex-" + chatId, for example "CynoDex-c9".
     * The lock makes sure the listener is added once per host id even when uploads start from
     * several executor threads.
     */
    public final void uploadPicFile(String promptId, String picPath, String type, UploadCallback callback) {
        try {
            String uploadId = "CynoDex-" + chatId;
            synchronized (this) {
                if (pendingUploadIds == null) {
                    pendingUploadIds = new ArrayList<>();
                    pendingUploadIds.add(uploadId);
                    UploadManager.getInstance().addListener(uploadId, this);
                } else if (!pendingUploadIds.contains(uploadId)) {
                    pendingUploadIds.add(uploadId);
                    UploadManager.getInstance().addListener(uploadId, this);
                }
            }
            Uri fileUri = Uri.parse("file://" + picPath);
            TaskExecutor2.enqueue(new UploadTask(this, promptId, uploadId, fileUri, type, callback));
        } catch (Exception e) {
            callback.onResult(-1);
        }
    }

    /**
     * Status "2" and "3" both delete the local file and set status "5", so a later notification
     * carrying the same entity no longer matches; only "2" goes on to risk checks or key
     * reporting.
     */
    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> fileEntities) {
        try {
            if (fileEntities != null) {
                for (UploadFileEntity file : fileEntities) {
                    String docStatus = file.mDocStatus;
                    if ("2".equals(docStatus)) {
                        file.mDocStatus = "5";
                        deleteFileAsync(file.mUri.getPath());
                        String taskType = file.mFrom;
                        // These three upload types are risk-checked; the chat id is recovered by
                        // removing the "CynoDex-" prefix from the host id.
                        if ("localPic".equals(taskType) || "canvasPic".equals(taskType) || "aigcPic".equals(taskType)) {
                            submitPicRecord(taskType, file.mHostId.replace("CynoDex-", ""), file.mBosKey, null, pass -> recordBosKey(file, taskType, pass));
                        } else if ("comparePic".equals(taskType)) {
                            if (comparePicMap != null) {
                                JSONObject prompt = comparePicMap.get(file.mId);
                                if (prompt != null) {
                                    try {
                                        prompt.put("compareUrlKey", file.mBosKey);
                                        reportPicKeys(prompt);
                                    } catch (Exception e) {
                                        LogUtils2.d("CynoDexHelper", "uploadFileStatusChanged--comparePic error:" + e);
                                    }
                                }
                            }
                        } else if ("refinePic".equals(taskType)) {
                            if (refinePicMap != null) {
                                JSONObject prompt = refinePicMap.get(file.mId);
                                if (prompt != null) {
                                    try {
                                        prompt.put("urlKey", file.mBosKey);
                                        reportPicKeys(prompt);
                                    } catch (Exception e) {
                                        LogUtils2.d("CynoDexHelper", "uploadFileStatusChanged--refinePic error:" + e);
                                    }
                                }
                            }
                        } else if ("originalPic".equals(taskType)) {
                            if (originalPicMap != null) {
                                JSONObject prompt = originalPicMap.get(file.mId);
                                if (prompt != null) {
                                    try {
                                        prompt.put("originalUrlKey", file.mBosKey);
                                        reportPicKeys(prompt);
                                    } catch (Exception e) {
                                        LogUtils2.d("CynoDexHelper", "uploadFileStatusChanged--originalPic error:" + e);
                                    }
                                }
                            }
                        }
                    } else if ("3".equals(docStatus)) {
                        file.mDocStatus = "5";
                        deleteFileAsync(file.mUri.getPath());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "uploadFileStatusChanged error:" + e);
        }
    }

    /**
     * vipStyle always goes to a VIP check. Export is checked only when exportInterceptSwitch is
     * on; otherwise the share screen opens at once. Generate, and refine when retouching is off,
     * go through the server business check. Refine with retouching on uses PaintAuthCallback. Any
     * other action is ignored.
     */
    public final void handleAction(String source, String action) {
        if ("vipStyle".equals(action)) {
            ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new QuotaCheckCallback(this, source, action));
        } else if ("export".equals(action)) {
            if (exportInterceptSwitch) {
                ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new ShareQuotaCallback(this, source, action));
            } else if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    CPCynoDexPicShareActivity.start(activity);
                }
            }
        } else if ("generate".equals(action) || ("refine".equals(action) && !imageRetouchSwitch)) {
            requestCheckBusiness(data -> handleBusinessCheck(source, action, data));
        } else if ("refine".equals(action) && imageRetouchSwitch) {
            ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new PaintAuthCallback(this, source, action));
        }
    }
}
