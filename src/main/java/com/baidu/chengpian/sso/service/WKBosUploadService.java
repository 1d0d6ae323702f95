/*
 * Android Service that uploads local files through BosUploader and reports each outcome as an
 * EventDispatcher event. onStartCommand chooses a flow from intent extras: the Aigc flow
 * (AigcBosTokenTask), the conversion flow (ConvertBosTokenTask), the PPT template flow
 * (BosTokenRequestTask), or a list-driven flow over the static mUploadPathList, which can also
 * mark an entry uploaded without any transfer. Each flow gathers file facts, fetches a token on a
 * TaskExecutor2 worker and uploads with the returned credentials. It then posts a notifier
 * Runnable to the main thread that fills a Bundle and sends an event. In the list-driven flow,
 * mDocStatus goes from "0" or "2" to "3" while uploading, then to "1" when done or back to "0" on
 * failure, and a completion request follows each success.
 */
package com.baidu.chengpian.sso.service;

import static com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM.StepReqType.REQ_NAGETSTSBOSTOKEN;
import static com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM.StepType.STEP_GET_BOS_TOKEN;
import static com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM.StepType.STEP_GET_BOS_TOKEN_END;
import static com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM.StepType.STEP_UPLOAD_FILE_TO_BOS;
import static com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM.StepType.STEP_UPLOAD_FILE_TO_BOS_END;
import static com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_BOS;
import static com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_BOS_TOKEN;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import bosupload.BosUploader;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.sso.net.AigcUploadBosTokenAction;
import com.baidu.chengpian.sso.net.UploadBosTokenAction;
import com.baidu.chengpian.sso.net.UploadFileCompleteEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;

import component.toolkit.utils.encrypt.MD5;

import app.account.ServiceRegistry;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

import upload.UploadFileParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

/**
 * 上传文件到Bos的服务
 */
public class WKBosUploadService extends Service implements ILoginListener, EventHandler {

    // 来自格式转换页面的文件来源
    public static final String LOCAL_FILE_CONVERT_FROM_CONVERTVIEW = "ConvertView";
    // scan pdf转换来的文件的source
    public static final String LOCAL_FILE_CONVERT_FROM_PICSCAN = "PicScanConvertPDF";
    // 图片扫描上传的文件标识
    public static final String LOCAL_FILE_FROM_PICSCAN_UPLOAD = "PicScanPDFUpload";
    // 上传列表
    public static List<LocalNeedUploadItem> mUploadPathList = new ArrayList<>();
    // 是否来自AIGC文档的上传
    public boolean fromAigcWordPpt = false;
    /**
     * Overwritten from the BOS_FILE_OPERATION_TYPE extra on each handled start command. The Aigc
     * flow copies it into its task, but UploadErrorNotifier and ConvertReadyNotifier read this
     * field when they run, so a later start command changes what they send.
     */
    public String fileOperationType;

    // 是否来自模板上传来的文档
    public boolean fromPptTemplateSource = false;
    // 上传来源，用于区分发送的消息
    public String fromResource;

    /**
     * Static; recordUploadStart sets it to the current time for each list entry matching the path
     * just before a list-driven upload begins.
     */
    public static long startBosUploadTime;
    /**
     * Static; set together with startBosUploadTime to the extension of the matching list entry.
     */
    public static String statisticsFileEXT;

    // 上传中的客户端，用于取消上传
    public BosUploader bosClient;
    /**
     * Uploader used by the template flow, stored so event 298 can cancel it; bosClient plays the
     * same role for the Aigc flow and event 247.
     */
    public BosUploader bosClientAlt;

    @Override
    public void onLoginSuccess(int retCode) {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
        // Logging out drops every pending entry by swapping in a new empty list; work already
        // iterating the old list keeps its own reference to it.
        mUploadPathList = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for login changes and for events 247 and 298, which onEvent turns into upload
        // cancellations; onDestroy removes each of these registrations.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        EventDispatcher.getInstance().addEventHandler(247, this);
        EventDispatcher.getInstance().addEventHandler(298, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static list outlives any instance, so it is replaced here to keep entries from a
        // destroyed service out of the next one.
        mUploadPathList = new ArrayList<>();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(247, this);
        EventDispatcher.getInstance().removeEventHandler(298, this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started through onStartCommand; binding yields no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Only the INTENT_SERVICE_UPLOAD_MY_FILE action does any work; a null intent or another
        // action just returns START_NOT_STICKY.
        if (intent != null && intent.getAction() != null
                && intent.getAction().equals("INTENT_SERVICE_UPLOAD_MY_FILE")) {
            String filePath = intent.getStringExtra("BOS_FILEPATH");
            // 是否需要上传到bos
            boolean isNeedUploadToBos = intent.getBooleanExtra("BOS_ISNEEDUPLOADTOBOS", true);

            // These values are stored on the instance before branching, so notifiers that later
            // read fromResource or fileOperationType see whatever the most recent start command
            // set.
            fromResource = intent.getStringExtra("BOS_FROM_RESOURCE");
            fromAigcWordPpt = intent.getBooleanExtra("BOS_FROM_AIGC_WORD_PPT", false);
            fileOperationType = intent.getStringExtra("BOS_FILE_OPERATION_TYPE");
            fromPptTemplateSource = intent.getBooleanExtra("BOS_FROM_PPT_TEMPLATE_SOURCE_FILE", false);
            // The branch order sets precedence: the Aigc flag beats fromResource, which beats the
            // template flag, which beats isNeedUploadToBos. For example, an intent with
            // BOS_FROM_AIGC_WORD_PPT true and source ConvertView goes to uploadAigcFile, not
            // uploadConvertFile.
            if (fromAigcWordPpt) {
                // 来自AIGC的文档
                uploadAigcFile(filePath);
                return START_NOT_STICKY;
            } else if (LOCAL_FILE_CONVERT_FROM_CONVERTVIEW.equals(fromResource)
                    || LOCAL_FILE_CONVERT_FROM_PICSCAN.equals(fromResource)) {
                // 来自格式转换和图片扫描的文件
                uploadConvertFile(filePath);
                return START_NOT_STICKY;
            } else if (fromPptTemplateSource) {
                // ppt 模板的操作
                requestBosToken(filePath);
                return START_NOT_STICKY;
            } else if (isNeedUploadToBos) {
                // List-driven flow: nothing starts unless mUploadPathList already holds an entry
                // for this exact path with status "0" or "2".
                uploadLocalFile(filePath);
            } else {
                // 不需要上传bos，直接标记上传完成
                markItemUploaded(filePath);
                return START_NOT_STICKY;
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Reads size, extension and name on the calling thread, then hands all network work to
     * AigcBosTokenTask on a worker. A null path makes new File throw, which lands in the catch. A
     * missing file is not an error here, because File.length() returns 0 for it.
     */
    public final void uploadAigcFile(String filePath) {
        String fileSize;
        String fileExt;
        String filename;
        try {
            File file = new File(filePath);
            fileSize = String.valueOf((int) file.length());
            fileExt = FileNameUtils.getSuffix(filePath);
            filename = file.getName();
        } catch (Exception e) {
            e.printStackTrace();
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportLocalFileCheckEnd("0", "程序逻辑错误",
                        "trycatch 解析错误");
            }
            notifyUploadError("上传失败");
            return;
        }
        // The operation type is copied now so that the success event carries the value from this
        // start, even if another start command overwrites the field before the upload finishes.
        String operationType = fileOperationType;
        TaskExecutor2.execute(new AigcBosTokenTask(this, filename, fileExt, filePath, fileSize, operationType));
    }

    public final void notifyUploadError(final String message) {
        // Safe to call from any worker thread; the event 244 payload is built and sent on the main
        // thread.
        TaskExecutor2.executeOnMain(new UploadErrorNotifier(WKBosUploadService.this, message));
    }

    public final void dispatchAigcUploadSuccess(final AigcUploadBosTokenAction.Response response, final String filePath, final String filename, final String fileSize, final String fileExt,
                                                final String fileOperationType) {
        // Called only after the token response was checked to have data, so UploadSuccessNotifier
        // can read the bucket and key without a null check.
        TaskExecutor2.executeOnMain(new UploadSuccessNotifier(this, filePath, filename, fileSize, fileExt, response, fileOperationType));
    }

    /**
     * Entry point of the template flow, shaped like uploadAigcFile. Here failures go through
     * dispatchUploadFailure (event 297) and timings are reported to WKPPTTemplateSM.
     */
    public final void requestBosToken(final String filePath) {
        String filename;
        String fileSize;
        String fileExt;
        try {
            File file = new File(filePath);
            fileSize = String.valueOf((int) file.length());
            fileExt = FileNameUtils.getSuffix(filePath);
            filename = file.getName();
        } catch (Exception e) {
            e.printStackTrace();
            // No start time exists yet, so zeros are reported as the duration bounds.
            WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN, 10006, " try catch 解析错误" + e.getMessage(),
                    0, 0);
            dispatchUploadFailure("100001", "上传失败");
            return;
        }

        // Taken before queuing, so the reported token duration includes time spent waiting on the
        // executor.
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(new BosTokenRequestTask(this, filename, fileExt, startTime, filePath, fileSize));
    }

    /**
     * 上传文件
     *
     * @param filePath
     */
    private void uploadLocalFile(final String filePath) {
        // markItemUploading both checks the entry and flips it to "3" in one step, so a second
        // call for the same path while an upload is running finds no eligible entry and starts no
        // task.
        if (markItemUploading(filePath)) {
            TaskExecutor2.execute(new BosTokenTask(WKBosUploadService.this, filePath));
        }
    }

    /**
     * 获取BOS上传Token
     */
    private static class BosTokenTask implements Runnable {

        private final String filePath;
        private final WKBosUploadService service;

        public BosTokenTask(WKBosUploadService service, String filePath) {
            this.service = service;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Every failure path here (no file on disk, no matching list entry, an exception)
            // calls resetItemStatus, which sets the entry back to "0" so it can be started again.
            try {
                File f = new File(filePath);
                if (f.exists()) {
                    UploadBosTokenAction action = service.buildBosTokenAction(filePath);
                    if (action == null) {
                        service.resetItemStatus(filePath);
                        return;
                    }
                    // BosTokenCallback holds this task so it can reach filePath and the service
                    // when the token arrives.
                    HttpClientManager2.getInstance().getSync(action.getBosTokenUrl(),
                            action.buildParams(), new BosTokenCallback(this));
                } else {
                    service.resetItemStatus(filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                service.resetItemStatus(filePath);
            }
        }
    }

    /**
     * 构建获取Bos Token所需参数
     *
     * @param filePath
     * @return
     */
    public final UploadBosTokenAction buildBosTokenAction(String filePath) {
        // Scans the whole list and keeps the last entry whose mFileTmpPath equals filePath, so
        // with duplicate paths the later entry supplies the request fields; it returns null when
        // nothing matches or filePath is empty.
        LocalNeedUploadItem uploadItem = null;
        for (LocalNeedUploadItem item : mUploadPathList) {
            if (item == null) {
                continue;
            }

            if (!TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(filePath)
                    && filePath.equals(item.mFileTmpPath)) {
                uploadItem = item;
            }
        }
        if (uploadItem != null) {
            String identifier = uploadItem.mIdentifier;
            // For xmind entries the identifier is the MD5 of mIdentifier joined with the session
            // id. completeFileUpload applies the same rule, so both requests send the same value
            // for the same session.
            if ("xmind".equals(uploadItem.mFileExt)) {
                identifier = MD5.md5(uploadItem.mIdentifier + WKConfig.getInstance().getSessionId());
            }
            LogUtils2.log("---url：+【doc/submit/nagetbostoken】---fileName：" + uploadItem.mFilename
                    + "---identifier：" + identifier + "---fileSize：" + uploadItem.mFileSize +
                    "---fileExt：" + uploadItem.mFileExt);
            return new UploadBosTokenAction(uploadItem.mFilename, identifier,
                    uploadItem.mFileSize, uploadItem.mFileExt);
        }
        return null;
    }

    /**
     * 只有可以上传，才标记为正在上传中
     *
     * @param filePath
     * @return
     */
    public final boolean markItemUploading(String filePath) {
        // Stops at the first entry whose path matches and whose status is "0" or "2". A matching
        // entry in "1" or "3" is skipped and the scan goes on, so with two entries for one path,
        // one "3" and one "0", the "0" entry is claimed.
        for (LocalNeedUploadItem item : mUploadPathList) {
            if (item == null) {
                continue;
            }

            // The empty branch lets only entries with a matching path fall through to the status
            // check.
            if (!TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(filePath)
                    && filePath.equals(item.mFileTmpPath)) {
            } else {
                continue;
            }
            // 仅状态为"0"或"2"的条目可以开始上传
            if (!("0".equals(item.mDocStatus)
                    || "2".equals(item.mDocStatus))) {
                continue;
            }
            // "3" marks the entry as in progress until ItemResetTask sets it to "0" or
            // ItemCompletedTask sets it to "1".
            item.mDocStatus = "3";
            return true;
        }
        return false;
    }

    public final void dispatchUploadFailure(String code, String message) {
        // Template flow failure: event 297 with an errorCode and errorMsg, sent from the main
        // thread.
        TaskExecutor2.executeOnMain(new UploadFailureNotifier(WKBosUploadService.this, code, message));
    }

    public final void dispatchUploadComplete(AigcUploadBosTokenAction.Response response, String filePath, String filename, String fileSize, String fileExt) {
        // Template flow success: event 296 carries name, extension, path, bucket and key; the size
        // argument is not part of the event.
        TaskExecutor2.executeOnMain(new UploadCompleteNotifier(WKBosUploadService.this, filename, fileExt, filePath, response));
    }

    /**
     * Worker half of requestBosToken: checks connectivity, then requests a token from the same
     * endpoint as the Aigc flow, and AigcBosTokenCallback reads this task's fields to upload and
     * report.
     */
    private static class BosTokenRequestTask implements Runnable {
        private final String filename;
        private final String fileExt;
        private final long startTime;
        private final String filePath;
        private final String fileSize;
        private final WKBosUploadService service;

        public BosTokenRequestTask(WKBosUploadService service, String filename, String fileExt, long startTime, String filePath, String fileSize) {
            this.service = service;
            this.filename = filename;
            this.fileExt = fileExt;
            this.startTime = startTime;
            this.filePath = filePath;
            this.fileSize = fileSize;
        }

        @Override
        public void run() {
            try {
                if (!NetworkUtils2.isNetworkAvailable(
                        ProtocolManager.getInstance().getHostProvider().getContext())) {
                    // The network failure is reported with zero times because no request was
                    // timed.
                    WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                            10001, "网络连接失败",
                            0, 0);
                    service.dispatchUploadFailure("100001", "网络连接失败");
                    return;
                }
                AigcUploadBosTokenAction action = new AigcUploadBosTokenAction(filename, fileExt);
                HttpClientManager2.getInstance().executeGet(this, action.getBosTokenUrl(),
                        action.buildParams(), new AigcBosTokenCallback(this), false);
            } catch (Exception e) {
                e.printStackTrace();
                // This catch, unlike the earlier ones, has a start time, so the reported duration
                // runs from requestBosToken to the moment of failure.
                WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                        10006, "try catch 解析错误" + e.getMessage(),
                        startTime, System.currentTimeMillis());
                service.dispatchUploadFailure("100001", "上传失败");
            }
        }
    }

    /**
     * Template flow token handler. It stores its uploader in bosClientAlt and reports token and
     * upload stages separately to WKPPTTemplateSM. It ends in either dispatchUploadComplete (event
     * 296) or dispatchUploadFailure (event 297).
     */
    private static class AigcBosTokenCallback extends StatusCallback {
        private final BosTokenRequestTask task;

        public AigcBosTokenCallback(BosTokenRequestTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(int httpCode, String response) {
            try {
                final AigcUploadBosTokenAction.Response uploadBosTokenResponse = JSON.parseObject(
                        response, AigcUploadBosTokenAction.Response.class);
                if (uploadBosTokenResponse != null && uploadBosTokenResponse.getStatus() != null
                        && uploadBosTokenResponse.getStatus().getCode() == 0
                        && uploadBosTokenResponse.getData() != null) {

                    WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                            0, "",
                            task.startTime, System.currentTimeMillis());
                    // Upload timing starts after the token stage is reported, so the two reported
                    // durations do not overlap.
                    final long startUploadTime = System.currentTimeMillis();
                    // Stored on the service before uploading so event 298 can cancel this upload
                    // through onEvent.
                    task.service.bosClientAlt  = new BosUploader(
                            uploadBosTokenResponse.getData().getAk(),
                            uploadBosTokenResponse.getData().getSk(),
                            uploadBosTokenResponse.getData().getStsEndpoint(),
                            uploadBosTokenResponse.getData().getSessionkey());

                    if (task.service.bosClientAlt .uploadFileAndReport(uploadBosTokenResponse.getData().getBucket(),
                            uploadBosTokenResponse.getData().getKey(), task.filePath, true,false)) {
                        WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS,
                                0, "",
                                startUploadTime, System.currentTimeMillis());
                        task.service.dispatchUploadComplete(uploadBosTokenResponse, task.filePath,
                                task.filename, task.fileSize, task.fileExt);
                    } else {
                        // A failed upload is classified by checking connectivity afterwards: no
                        // network gives code 10001 and a network-failure message, otherwise 10004
                        // and a generic one.
                        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
                            WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS,
                                    10001, "网络连接失败",
                                    startUploadTime, System.currentTimeMillis());
                            task.service.dispatchUploadFailure("100001", "网络连接失败");
                        } else {
                            WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS,
                                    10004, "上传失败",
                                    startUploadTime, System.currentTimeMillis());
                            task.service.dispatchUploadFailure("100001", "上传失败");
                        }
                    }
                } else {
                    // Separates a parsed response with a nonzero business code (10004, with code
                    // and msg in the text) from a null body or missing status or data (10003, with
                    // the raw body). A status of 0 with null data therefore reports 10003.
                    if (uploadBosTokenResponse != null &&
                            uploadBosTokenResponse.getStatus() != null &&
                            uploadBosTokenResponse.getStatus().getCode() != 0) {
                        WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                                10004, "业务code异常code="
                                        + uploadBosTokenResponse.getStatus().getCode()
                                        + "--msg=" + uploadBosTokenResponse.getStatus().getMsg(),
                                task.startTime, System.currentTimeMillis());
                    } else {
                        WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                                10003, "response 异常=" + response,
                                task.startTime, System.currentTimeMillis());
                    }
                    task.service.dispatchUploadFailure("100001", "获取token解析失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // An exception in this method has no reliable timing context, so zeros are
                // reported.
                WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                        10006, "get token success try catch 解析错误" + e.getMessage(),
                        0, 0);
                task.service.dispatchUploadFailure("100001", "上传失败");
            }
        }


        @Override
        public void onFailure(int httpCode, String message) {
            super.onFailure(httpCode, message);
            WKPPTTemplateSM.getInstance().report(BUS_TEMPLATE_UPLOAD_BOS_TOKEN,
                    10002, "---errorCode=" + httpCode + "--errorMessage=" + message,
                    task.startTime, System.currentTimeMillis());
            // The HTTP code becomes the errorCode string, e.g. 500 gives "500", instead of the
            // fixed "100001" used on every other failure path.
            task.service.dispatchUploadFailure(httpCode + "", message);
        }
    }

    /**
     * Runs on the main thread and sends event 297 with the code and message captured at dispatch
     * time.
     */
    private static class UploadFailureNotifier implements Runnable {

        private final String errorCode;
        private final String errorMsg;
        private final WKBosUploadService service;

        public UploadFailureNotifier(WKBosUploadService service, String errorCode, String errorMsg) {
            this.service = service;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        @Override
        public void run() {
            Bundle data = new Bundle();
            data.putString("errorCode", errorCode);
            data.putString("errorMsg", errorMsg);
            EventDispatcher.getInstance().sendEvent(new Event(297, data));
        }
    }

    /**
     * Event 296 payload. getData() is non-null here because dispatchUploadComplete is only called
     * after AigcBosTokenCallback checked it.
     */
    private static class UploadCompleteNotifier implements Runnable {
        private final String filename;
        private final String fileExt;
        private final String filePath;
        private final AigcUploadBosTokenAction.Response response;
        private final WKBosUploadService service;

        public UploadCompleteNotifier(WKBosUploadService service, String filename, String fileExt, String filePath,
                                      AigcUploadBosTokenAction.Response response) {
            this.service = service;
            this.filename = filename;
            this.fileExt = fileExt;
            this.filePath = filePath;
            this.response = response;
        }

        @Override
        public void run() {
            Bundle data = new Bundle();
            data.putString("fileName", filename);
            data.putString("fileEXT", fileExt);
            data.putString("filePath", filePath);
            data.putString("fileTokenBucket", response.getData().getBucket());
            data.putString("uploadFilePath", response.getData().getKey());
            EventDispatcher.getInstance().sendEvent(new Event(296, data));
        }
    }

    /**
     * Event 245 payload for the Aigc flow. fileOperationType comes from the task's copy and is
     * added only when non-empty, so listeners must treat that key as optional.
     */
    private static class UploadSuccessNotifier implements Runnable {
        private final String filePath;
        private final String filename;
        private final String fileSize;
        private final String fileExt;
        private final AigcUploadBosTokenAction.Response response;
        private final WKBosUploadService service;
        private final String operationType;

        public UploadSuccessNotifier(WKBosUploadService service, String filePath, String filename, String fileSize, String fileExt,
                                     AigcUploadBosTokenAction.Response response,
                                     String operationType) {
            this.service = service;
            this.filePath = filePath;
            this.filename = filename;
            this.fileSize = fileSize;
            this.fileExt = fileExt;
            this.response = response;
            this.operationType = operationType;
        }

        @Override
        public void run() {
            Bundle data = new Bundle();
            data.putString("mFilePath", filePath);
            data.putString("mFilename", filename);
            data.putString("mFileSize", fileSize);
            data.putString("mFileEXT", fileExt);
            data.putString("bucket", response.getData().getBucket());
            data.putString("key", response.getData().getKey());
            if (!TextUtils.isEmpty(operationType)) {
                data.putString("fileOperationType", operationType);
            }
            EventDispatcher.getInstance().sendEvent(new Event(245, data));
        }
    }

    /**
     * Event 244 payload. The operation type is read from the service when this runs on the main
     * thread, not when the error happened, and the key is left out when it is empty.
     */
    private static class UploadErrorNotifier implements Runnable {
        private final String message;
        private final WKBosUploadService service;

        public UploadErrorNotifier(WKBosUploadService service, String message) {
            this.service = service;
            this.message = message;
        }

        @Override
        public void run() {
            Bundle data = new Bundle();
            data.putString("errorMsg", message);
            if (!TextUtils.isEmpty(service.fileOperationType)) {
                data.putString("fileOperationType", service.fileOperationType);
            }
            EventDispatcher.getInstance().sendEvent(new Event(244, data));
        }
    }

    /**
     * Runs on the main thread after the completion request returns a body. On status code 0 it
     * removes the matching list entry and, if the server returned a docId, sends event 251 with
     * the path, the docId and the service's current fromResource. A parse failure or a nonzero
     * code leaves the entry in the list with status "1".
     */
    private static class UploadCompleteTask implements Runnable {
        private final UploadCompleteCallback callback;
        private final String json;

        public UploadCompleteTask(UploadCompleteCallback callback, String json) {
            this.callback = callback;
            this.json = json;
        }

        @Override
        public void run() {
            UploadFileCompleteEntity uploadFileComplete;
            try {
                uploadFileComplete = JSON.parseObject(json,
                        UploadFileCompleteEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (uploadFileComplete != null && uploadFileComplete.status != null
                    && uploadFileComplete.status.code == 0) {
                LocalNeedUploadItem uploadItem = null;
                // As in buildBosTokenAction, the last entry with a matching path wins; if none
                // matches, null is passed on and removeUploadItem removes nothing.
                for (LocalNeedUploadItem item : mUploadPathList) {
                    if (item == null) {
                        continue;
                    }

                    if (!TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(callback.filePath)
                            && callback.filePath.equals(item.mFileTmpPath)) {
                        uploadItem = item;
                    }
                }
                callback.service.removeUploadItem(uploadItem);

                if (uploadFileComplete.data != null && !TextUtils.isEmpty(uploadFileComplete.data.docId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", callback.filePath);
                    bundle.putString("docId", uploadFileComplete.data.docId);
                    bundle.putString("fromSource", callback.service.fromResource);
                    EventDispatcher.getInstance().sendEvent(new Event(251, bundle));
                }
            }

        }
    }

    /**
     * Completion request handler for the list-driven flow. onSuccess moves parsing to the main
     * thread, so its list edits happen on the same thread as ItemResetTask and ItemCompletedTask.
     * onFailure only calls super and leaves the entry at "1".
     */
    private static class UploadCompleteCallback extends StatusCallback {
        private final WKBosUploadService service;
        private final String filePath;

        public UploadCompleteCallback(WKBosUploadService service, String filePath) {
            this.service = service;
            this.filePath = filePath;
        }

        @Override
        public void onFailure(int httpCode, String message) {
            super.onFailure(httpCode, message);
        }

        @Override
        public void onSuccess(int httpCode, String response) {
            try {
                TaskExecutor2.executeOnMain(new UploadCompleteTask(this, response));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Token handler for the list-driven flow: with a usable token it uploads with a new
     * BosUploader and calls markItemUploaded, and every other outcome (transport failure, bad
     * response, failed upload, exception) calls resetItemStatus.
     */
    private static class BosTokenCallback extends StatusCallback {
        private final BosTokenTask task;

        public BosTokenCallback(BosTokenTask task) {
            this.task = task;
        }

        @Override
        public void onFailure(int httpCode, String message) {
            super.onFailure(httpCode, message);
            task.service.resetItemStatus(task.filePath);
        }

        @Override
        public void onSuccess(int httpCode, String json) {
            try {
                final UploadBosTokenAction.Response response = JSON.parseObject(json,
                        UploadBosTokenAction.Response.class);
                if (response != null && response.getStatus() != null
                        && response.getStatus().getCode() == 0
                        && response.getData() != null) {
                    // The start is recorded only once the token is confirmed, just before the
                    // transfer begins.
                    task.service.recordUploadStart(task.filePath);

                    BosUploader upload = new BosUploader(response.getData().getAk(),
                            response.getData().getSk(), response.getData().getStsEndpoint(),
                            response.getData().getSessionkey());
                    // This uploader is local and never stored on the service, so events 247 and
                    // 298 cannot cancel a list-driven upload.
                    if (upload.uploadFile(response.getData().getBucket(), response.getData().getKey(), task.filePath,false)) {
                        task.service.markItemUploaded(task.filePath);
                    } else {
                        task.service.resetItemStatus(task.filePath);
                    }
                } else {
                    task.service.resetItemStatus(task.filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                task.service.resetItemStatus(task.filePath);
            }
        }
    }

    public final void recordUploadStart(String filePath) {
        // Visits every entry without stopping, so with several matching entries the last one's
        // extension remains in statisticsFileEXT.
        for (LocalNeedUploadItem item : mUploadPathList) {
            if (item == null) {
                continue;
            }

            if (!TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(filePath)
                    && filePath.equals(item.mFileTmpPath)) {

            } else {
                continue;
            }
            startBosUploadTime = System.currentTimeMillis();
            statisticsFileEXT = item.mFileExt;
        }
    }

    public final void resetItemStatus(String filePath) {
        // Posted to the main thread so that the status change and event 160 happen there, together
        // with the other list edits.
        TaskExecutor2.executeOnMain(new ItemResetTask(this, filePath));
    }

    /**
     * 标记本次上传失败
     */
    private static class ItemResetTask implements Runnable {

        private final String filePath;
        private final WKBosUploadService service;

        public ItemResetTask(WKBosUploadService service, String filePath) {
            this.service = service;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Every entry with this path goes back to "0", and event 160 is sent even when no
            // entry matched.
            for (LocalNeedUploadItem item : mUploadPathList) {
                if (item == null) {
                    continue;
                }

                if (!TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(filePath)
                        && filePath.equals(item.mFileTmpPath)) {
                    item.mDocStatus = "0";
                }
            }
            Bundle data = new Bundle();
            data.putString("filePath", filePath);
            EventDispatcher.getInstance().sendEvent(new Event(160, data));
        }
    }

    public final void markItemUploaded(String filePath) {
        // Also reached directly from onStartCommand when no upload is needed, so an entry can
        // become "1" and trigger completeFileUpload without any file transfer.
        TaskExecutor2.executeOnMain(new ItemCompletedTask(this, filePath));
    }

    /**
     * 上传完成，标记item
     */
    private static class ItemCompletedTask implements Runnable {
        private final String filePath;
        private final WKBosUploadService service;

        public ItemCompletedTask(WKBosUploadService service, String filePath) {
            this.service = service;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Each matching entry gets status "1" and its own completion request. Event 161 and
            // the trackAction call with "7166" happen once per run, whether or not anything
            // matched.
            for (LocalNeedUploadItem item : mUploadPathList) {
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(filePath)
                        && filePath.equals(item.mFileTmpPath)) {
                    item.mDocStatus = "1";
                    service.completeFileUpload(item.mFilename,
                            item.mIdentifier, item.mFileSize, item.mFileExt, filePath);
                }
            }
            Bundle data = new Bundle();
            data.putString("filePath", filePath);
            EventDispatcher.getInstance().sendEvent(new Event(161, data));
            BdStatisticsService.getInstance().trackAction("7166");
        }
    }

    /**
     * Reports the finished upload to the server using the entry's name, identifier, size and
     * extension. UploadCompleteCallback keeps localFilePath so the entry can be found and removed
     * once the server confirms.
     */
    public final void completeFileUpload(final String fileName, String identifier, String fileSize,
                                         final String fileExt, final String localFilePath) {
        if ("xmind".equals(fileExt)) {
            identifier = MD5.md5(identifier + WKConfig.getInstance().getSessionId());
        }

        LogUtils2.log("---url：+【doc/submit/nacompletefile】---fileName：" + fileName
                + "---identifier："+ identifier +"---fileSize："  + fileSize
                + "---fileExt：" + fileExt);
        UploadFileParams params = new UploadFileParams(fileName, identifier, fileSize, fileExt);
        HttpClientManager2.getInstance().getWithParams(params.getSubmitUrl(),
                params.getCommonParams(), new UploadCompleteCallback(this, localFilePath));
    }

    public final void removeUploadItem(final LocalNeedUploadItem uploadItem) {
        // Other sources remove a non-null item at once; a null item is ignored on both paths.
        if (LOCAL_FILE_FROM_PICSCAN_UPLOAD.equals(fromResource)) {
            // 延时一秒移除
            TaskExecutor2.executeOnMainDelayed(new RemoveItemTask(this, uploadItem), 1000);
        } else if (uploadItem != null) {
            if (mUploadPathList.contains(uploadItem)) {
                mUploadPathList.remove(uploadItem);
            }
        }
    }

    /**
     * Rechecks membership when it finally runs, because logout or onDestroy may have replaced the
     * static list during the one-second delay.
     */
    private static class RemoveItemTask implements Runnable {

        private final WKBosUploadService service;
        private final LocalNeedUploadItem item;

        public RemoveItemTask(WKBosUploadService service, LocalNeedUploadItem uploadItem) {
            this.service = service;
            this.item = uploadItem;
        }

        @Override
        public void run() {
            if (item != null && mUploadPathList != null && mUploadPathList.contains(item)) {
                mUploadPathList.remove(item);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Event 247 cancels the Aigc flow's uploader and 298 the template flow's. Before any
        // upload of that kind has started, the field is null and the event is ignored.
        if (event.getType() == 247) {
            if (bosClient != null) {
                bosClient.cancelUpload();
            }
        }  else if (event.getType() == 298) {
            if (bosClientAlt != null) {
                bosClientAlt.cancelUpload();
            }
        }
    }

    /**
     * Token handler for the conversion flow. It records request and step metrics in
     * WKPPTFormatConvertSM and ends in dispatchConvertReady or dispatchConvertError.
     */
    private static class ConvertTokenCallback extends StatusCallback {
        private final ConvertBosTokenTask task;
        private final long startTime;

        public ConvertTokenCallback(ConvertBosTokenTask task, long startTime) {
            this.task = task;
            this.startTime = startTime;
        }

        @Override
        public void onFailure(int httpCode, String message) {
            super.onFailure(httpCode, message);
            // The request metric records -2 as the business code for transport failures; onSuccess
            // records -1 when an exception is caught.
            WKPPTFormatConvertSM.getInstance().recordRequest(REQ_NAGETSTSBOSTOKEN, httpCode, -2, startTime, System.currentTimeMillis());
            // onFailure may arrive with code 200; in that case only the request metric is
            // recorded, not a step error.
            if (httpCode != 200) {
                WKPPTFormatConvertSM.getInstance().recordStepError(STEP_GET_BOS_TOKEN_END, "http code != 200", "onFailure---" + httpCode + "---" + message);
            }
            task.service.dispatchConvertError(message);
        }

        @Override
        public void onSuccess(int httpCode, String json) {
            try {
                final UploadBosTokenAction.Response response = JSON.parseObject(json,
                        UploadBosTokenAction.Response.class);
                // The request metric is recorded whenever a status was parsed, including nonzero
                // codes, before success is decided.
                if (response != null && response.getStatus() != null) {
                    WKPPTFormatConvertSM.getInstance().recordRequest(REQ_NAGETSTSBOSTOKEN, httpCode, response.getStatus().getCode(), startTime, System.currentTimeMillis());
                }
                if (response != null && response.getStatus() != null
                        && response.getStatus().getCode() == 0
                        && response.getData() != null) {
                    WKPPTFormatConvertSM.getInstance().recordStep(STEP_GET_BOS_TOKEN_END);
                    BosUploader upload = new BosUploader(response.getData().getAk(),
                            response.getData().getSk(), response.getData().getStsEndpoint(),
                            response.getData().getSessionkey());
                    WKPPTFormatConvertSM.getInstance().recordStep(STEP_UPLOAD_FILE_TO_BOS);
                    // The uploader here is local, so the cancel events 247 and 298 do not reach
                    // the conversion flow.
                    boolean success = upload.uploadFile(response.getData().getBucket(),
                            response.getData().getKey(), task.filePath, true);
                    if (success) {
                        WKPPTFormatConvertSM.getInstance().recordStep(STEP_UPLOAD_FILE_TO_BOS_END);
                        task.service.dispatchConvertReady(response, task.filePath, task.filename, task.fileSize, task.fileExt);
                    } else {
                        task.service.dispatchConvertError("上传失败");
                        WKPPTFormatConvertSM.getInstance().recordStepError(STEP_UPLOAD_FILE_TO_BOS_END, "bussiness code 异常", "上传bos失败---" + success);
                    }
                } else {
                    task.service.dispatchConvertError("上传失败");
                    WKPPTFormatConvertSM.getInstance().recordStepError(STEP_GET_BOS_TOKEN_END, "bussiness code 异常", "返回数据存在为空的情况---" + json);
                }

            } catch (Exception e) {
                e.printStackTrace();
                WKPPTFormatConvertSM.getInstance().recordRequest(REQ_NAGETSTSBOSTOKEN, httpCode, -1, startTime, System.currentTimeMillis());
                WKPPTFormatConvertSM.getInstance().recordStepError(STEP_GET_BOS_TOKEN_END, "程序逻辑错误", "异常捕获m---" + e.getMessage() + "---" + json);
                task.service.dispatchConvertError("上传失败");
            }
        }

    }

    /**
     * Unlike the other flows, this one hashes the whole file with MD5 on the calling thread, which
     * is the main thread when reached from onStartCommand, before queuing ConvertBosTokenTask. The
     * hash goes in the same position of UploadBosTokenAction that the list-driven flow fills with
     * the identifier.
     */
    public final void uploadConvertFile(String filePath) {
        String fileName;
        String fileMd5;
        String fileSize;
        String fileExt;
        try {
            File file = new File(filePath);
            fileMd5 = MD5.getFileMD5String(file);
            fileSize = String.valueOf((int) file.length());
            fileExt = FileNameUtils.getSuffix(filePath);
            fileName = file.getName();
        } catch (Exception e) {
            e.printStackTrace();
            dispatchConvertError("上传失败");
            return;
        }

        TaskExecutor2.execute(new ConvertBosTokenTask(this, fileName, fileMd5, fileSize, fileExt, filePath));
    }

    public final void dispatchConvertError(String message) {
        // Posts ConvertErrorNotifier to the main thread; what it sends depends on fromResource
        // when it runs.
        TaskExecutor2.executeOnMain(new ConvertErrorNotifier(this, message));
    }

    public final void dispatchConvertReady(UploadBosTokenAction.Response response, String filePath, String filename,
                                           String fileSize, String fileExt) {
        TaskExecutor2.executeOnMain(new ConvertReadyNotifier(this, response, filePath, filename, fileSize, fileExt));
    }

    /**
     * Sends event 167 for the ConvertView source or 280 for PicScanConvertPDF; any other
     * fromResource sends nothing, although the bundle is still built.
     */
    private static class ConvertReadyNotifier implements Runnable {
        private final UploadBosTokenAction.Response response;
        private final String filePath;
        private final String filename;
        private final String fileSize;
        private final String fileExt;
        private final WKBosUploadService service;

        public ConvertReadyNotifier(WKBosUploadService service, UploadBosTokenAction.Response response,
                                    String filePath, String filename, String fileSize, String fileExt) {
            this.service = service;
            this.response = response;
            this.filePath = filePath;
            this.filename = filename;
            this.fileSize = fileSize;
            this.fileExt = fileExt;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();

            // Plain concatenation with no separator after the endpoint: endpoint "E", bucket "b"
            // and key "k" give "Eb/k", so the endpoint value must already end in whatever
            // separator the receiver expects.
            bundle.putString("mBosUrl", response.getData().getStsEndpoint()
                    + response.getData().getBucket() + "/" + response.getData().getKey());
            bundle.putString("mFilePath", filePath);
            bundle.putString("mFilename", filename);
            bundle.putString("mFileSize", fileSize);
            bundle.putString("mFileEXT", fileExt);
            if (!TextUtils.isEmpty(service.fileOperationType)) {
                // 标记本次操作的类型
                bundle.putString("mFileOperationType", service.fileOperationType);
            }
            //来自转换页面和图片扫描页面
            if (LOCAL_FILE_CONVERT_FROM_CONVERTVIEW.equals(service.fromResource)) {
                EventDispatcher.getInstance().sendEvent(
                        new Event(167, bundle));
            } else if (LOCAL_FILE_CONVERT_FROM_PICSCAN.equals(service.fromResource)) {
                EventDispatcher.getInstance().sendEvent(
                        new Event(280,
                                bundle));
            }

        }
    }

    /**
     * Event 166 for ConvertView, 279 for PicScanConvertPDF, and nothing for any other source;
     * fromResource is read when this runs, not when the error occurred.
     */
    private static class ConvertErrorNotifier implements Runnable {

        private final String errorMsg;
        private final WKBosUploadService service;

        public ConvertErrorNotifier(WKBosUploadService service, String errorMsg) {
            this.service = service;
            this.errorMsg = errorMsg;
        }

        @Override
        public void run() {
            Bundle data = new Bundle();
            data.putString("errorMsg", errorMsg);
            //来自转换页面和图片扫描页面
            if (LOCAL_FILE_CONVERT_FROM_CONVERTVIEW.equals(service.fromResource)) {
                EventDispatcher.getInstance().sendEvent(
                        new Event(166, data));
            } else if (LOCAL_FILE_CONVERT_FROM_PICSCAN.equals(service.fromResource)) {
                EventDispatcher.getInstance().sendEvent(
                        new Event(279,
                                data));
            }
        }
    }

    /**
     * Worker half of uploadConvertFile. It records the token step, takes the start time and passes
     * it to ConvertTokenCallback so the request duration covers only the network call.
     */
    private static class ConvertBosTokenTask implements Runnable {
        private final String fileSize;
        private final String filename;
        private final String fileMd5;
        private final String fileExt;
        private final String filePath;
        private final WKBosUploadService service;

        public ConvertBosTokenTask(WKBosUploadService service, String filename, String fileMd5,
                                   String fileSize, String fileExt, String filePath) {
            this.service = service;
            this.filename = filename;
            this.fileMd5 = fileMd5;
            this.fileSize = fileSize;
            this.fileExt = fileExt;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            try {
                WKPPTFormatConvertSM.getInstance().recordStep(STEP_GET_BOS_TOKEN);
                long start = System.currentTimeMillis();
                UploadBosTokenAction action = new UploadBosTokenAction(filename, fileMd5, fileSize, fileExt);
                HttpClientManager2.getInstance().getSync(action.getBosTokenUrl(),
                        action.buildParams(), new ConvertTokenCallback(this, start));
            } catch (Exception e) {
                // An exception here skips the request and step metrics and only sends the error
                // event.
                e.printStackTrace();
                service.dispatchConvertError("上传失败");
            }
        }
    }
}
