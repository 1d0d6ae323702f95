/*
 * Turns a captured image into a PDF, shows conversion progress, then offers sharing and a link to
 * the uploaded copy. initViews starts a BOS upload of the image and a 100 ms progress animation.
 * Event 280 submits a conversion task, and its callbacks start two-second status polling. A
 * finished task's URL is downloaded, which completes the progress bar, shows the buttons and
 * registers the PDF as an upload; event 251 then brings the document id. The callback classes
 * reach this page only through the static bridges below, and the cancelled flag set in finish
 * stops later ticks, polls and follow-up requests.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.encrypt.MD5;
import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import imageutil.ImagePathConfig;

import app.api2.ConverterJobDownRequest;
import app.api2.ConverterJobRequest;
import app.api2.UploadFileRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

/**
 * 图片拍摄转PDF预览页.
 */
public class PictureScanImageExportActivity extends BaseActivity {

    /**
     * Sent as the conversion type both when the task is created and when the job is submitted.
     */
    public static final String TYPE_PIC_PDF = "16";
    /**
     * Intent extra key for the chosen file name; senders must use this exact key.
     */
    public static final String PDF_NAME = "pafName";
    public static final String IMAGE_PATH = "image_path";
    public WKImageView previewImageView;
    public WKTextView printButton;
    public WKTextView sendButton;
    public ImageView backButton;

    public RelativeLayout bottomContainer;
    public CardView tipCard;
    public ImageView tipImage;

    // 提示区域布局
    public WKTextView tipTitle;
    public WKTextView tipSubtitle;

    public WKTextView titleView;
    public ProgressBar progressBar;
    /**
     * Local path of the captured image from the launching Intent; it is both the preview source
     * and the file that startBosUpload uploads.
     */
    public String imagePath;

    public String pdfName;
    /**
     * Path of the downloaded PDF, set by UrlCallback; while it is empty, shareFile treats the
     * conversion as unfinished.
     */
    public String localFilePath;
    /**
     * Built with the activity's thread looper, so ticks, polls and their callbacks run on that
     * thread; finish drops everything posted to it.
     */
    public Handler handler = new Handler();
    public PollRunnable pollRunnable;
    /**
     * 0 while polling, 1 once a download URL has arrived, -1 after the server reported code 4;
     * PollRunnable checks it on every run.
     */
    public int pollState = 0;
    /**
     * Set only in finish; checked before each tick or poll is posted and before the callbacks
     * issue follow-up requests.
     */
    public boolean cancelled = false;
    /**
     * Set by onUploadComplete; until then ProgressRunnable halts at 85.
     */
    public boolean convertDone = false;
    /**
     * PollRunnable keeps polling while attemptCount < maxPollCount. Starting at 1, that allows 299
     * delayed polls after the immediate one, about 598 seconds at two seconds each.
     */
    public int attemptCount = 1;
    public int maxPollCount = 300;
    // 进度条状态管理
    public int maxProgress = 100;
    public int progressValue;
    /**
     * Decides the tip card's action: open the upload folder when true, retry the conversion when
     * false.
     */
    public boolean uploadSucceeded = false;
    /**
     * Set from event 251 and cleared in finish; openBravoRio does nothing while it is empty.
     */
    public String docId;

    public View.OnClickListener buttonClickListener = new PictureScanImageExportActivity$ButtonClickListener(this);

    public EventHandler eventHandler = new PictureScanImageExportActivity$ExportEventHandler(this);

    public Runnable progressRunnable = new PictureScanImageExportActivity$ProgressRunnable(this);

    // 供回调类访问页面状态与方法
    public static int getMaxPollCount(PictureScanImageExportActivity activity) {
        return activity.maxPollCount;
    }

    public static boolean isConvertDone(PictureScanImageExportActivity activity) {
        return activity.convertDone;
    }

    public static int getProgress(PictureScanImageExportActivity activity) {
        return activity.progressValue;
    }

    public static int addProgress(PictureScanImageExportActivity activity, int delta) {
        // Returns the value after adding, e.g. 84 plus 1 gives 85.
        return activity.progressValue += delta;
    }

    public static ProgressBar getProgressBar(PictureScanImageExportActivity activity) {
        return activity.progressBar;
    }

    public static int getMaxProgress(PictureScanImageExportActivity activity) {
        return activity.maxProgress;
    }

    public static void scheduleProgressTick(PictureScanImageExportActivity activity) {
        activity.scheduleProgressTickNow();
    }

    public static void showUploadResult(PictureScanImageExportActivity activity, boolean success) {
        activity.showUploadResultView(success);
    }

    public static String doBuildExportFileName(PictureScanImageExportActivity activity, boolean appendExt) {
        return activity.buildExportFileName(appendExt);
    }

    public static void doSetWindowDimmed(PictureScanImageExportActivity activity, boolean dimmed) {
        activity.setWindowDimmed(dimmed);
    }

    public static void handleConvertFailure(PictureScanImageExportActivity activity) {
        activity.onConvertFailed();
    }

    public static void doSubmitPicToPdf(PictureScanImageExportActivity activity, String bosUrl, String fileName,
            String fileSize) {
        activity.submitPicToPdf(bosUrl, fileName, fileSize);
    }

    public static void doPdfReady(PictureScanImageExportActivity activity) {
        activity.onPdfReady();
    }

    public static String setDocId(PictureScanImageExportActivity activity, String docId) {
        activity.docId = docId;
        return docId;
    }

    public static void doShowSaveSuccessTip(PictureScanImageExportActivity activity) {
        activity.showSaveSuccessTip();
    }

    public static void doOpenBravoRio(PictureScanImageExportActivity activity) {
        activity.openBravoRio();
    }

    public static void onPrintClick(PictureScanImageExportActivity activity) {
        activity.printPdf();
    }

    public static void onShareClick(PictureScanImageExportActivity activity) {
        activity.shareFile();
    }

    public static boolean isCancelled(PictureScanImageExportActivity activity) {
        return activity.cancelled;
    }

    public static void doQueryUploadState(PictureScanImageExportActivity activity, String taskId, String type) {
        activity.queryUploadState(taskId, type);
    }

    public static void doQueryTaskStatus(PictureScanImageExportActivity activity, String taskId) {
        activity.queryTaskStatus(taskId);
    }

    public static PollRunnable getPollRunnable(PictureScanImageExportActivity activity) {
        return activity.pollRunnable;
    }

    public static PollRunnable setPollRunnable(PictureScanImageExportActivity activity, PollRunnable runnable) {
        activity.pollRunnable = runnable;
        return runnable;
    }

    public static void doSchedulePoll(PictureScanImageExportActivity activity) {
        activity.schedulePoll();
    }

    public static int getPollState(PictureScanImageExportActivity activity) {
        return activity.pollState;
    }

    public static int setPollState(PictureScanImageExportActivity activity, int state) {
        activity.pollState = state;
        return state;
    }

    public static void doSubmitDownload(PictureScanImageExportActivity activity, String url, String fileName) {
        activity.submitDownload(url, fileName);
    }

    public static Handler getHandler(PictureScanImageExportActivity activity) {
        return activity.handler;
    }

    public static String getFilePath(PictureScanImageExportActivity activity) {
        return activity.localFilePath;
    }

    public static String setFilePath(PictureScanImageExportActivity activity, String filePath) {
        activity.localFilePath = filePath;
        return filePath;
    }

    public static void doUploadComplete(PictureScanImageExportActivity activity) {
        activity.onUploadComplete();
    }

    public static void doHandleTipAction(PictureScanImageExportActivity activity) {
        activity.handleTipAction();
    }

    public static int getAttemptCount(PictureScanImageExportActivity activity) {
        return activity.attemptCount;
    }

    public static int incrementAttemptCount(PictureScanImageExportActivity activity) {
        // Post-increment, so it returns the count from before the increase.
        return activity.attemptCount++;
    }

    /**
     * One poll cycle for a conversion task. queryTaskStatus fires the request and schedulePoll
     * reposts this same object, so the pollState that PollStatusCallback sets decides on the next
     * run whether to stop, fail or continue.
     */
    public class PollRunnable implements Runnable {

        public String taskId;

        public PollRunnable(final String id) {
            this.taskId = id;
        }

        @Override
        public void run() {
            // A URL has arrived and the download is under way, so the loop ends without another
            // query.
            if (pollState == 1) {
                handler.removeCallbacks(pollRunnable);
                return;
            }
            if (attemptCount < maxPollCount && pollState != -1) {
                attemptCount++;
                queryTaskStatus(taskId);
                schedulePoll();
            } else {
                // Reached after maxPollCount tries or a code-4 reply; it shows the failure tip and
                // stops the progress animation.
                onConvertFailed();
                handler.removeCallbacks(pollRunnable);
            }
        }
    }

    /**
     * Sends the downloaded PDF's name, MD5, size and extension to the base-file-info endpoint, and
     * UploadCallback then queues the BOS upload. Nothing is sent without a network or once the
     * activity is destroyed or finishing.
     */
    public void uploadFilePreviewFile() {
        if (!NetworkUtils.isNetworkAvailable() || isDestroyed() || isFinishing()) {
            return;
        }
        String md5 = "";
        String fileSize = "";
        String fileExt = "";
        // On an exception the md5, size and suffix stay empty strings, and the request is still
        // sent.
        try {
            File file = new File(localFilePath);
            md5 = MD5.getFileMD5String(file);
            // The int cast wraps for files larger than Integer.MAX_VALUE bytes.
            fileSize = String.valueOf((int) file.length());
            fileExt = FileNameUtils.getSuffix(localFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadBaseFileInfoAction baseFileInfoAction =
                new UploadBaseFileInfoAction(buildExportFileName(false), md5, fileSize, fileExt);
        HttpClientManager2.getInstance().getWithParams(baseFileInfoAction.getUploadUrl(), baseFileInfoAction.buildParams(),
                new PictureScanImageExportActivity$UploadCallback(this, fileSize, fileExt));
    }

    /**
     * Only the progress ticks are removed here; callers that poll remove the poll runnable
     * themselves.
     */
    public final void onConvertFailed() {
        showUploadResultView(false);
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Restarts the tick chain that ProgressRunnable halted at 85; convertDone lets it pass 85, so
     * it runs on to 100 and shows the success view.
     */
    public final void onUploadComplete() {
        convertDone = true;
        // 模拟后端进度完成，填充到95
        progressValue = 95;
        scheduleProgressTickNow();
    }

    public final void submitDownload(final String url, final String suffix) {
        // The saved file takes its name from buildExportFileName(true), e.g. "Report.pdf" when
        // pdfName is "Report", in ImagePathConfig.pictureScanDir.
        final String fileName = buildExportFileName(true);
        HttpClientManager2.getInstance().getAsync(url, ImagePathConfig.pictureScanDir, fileName,
                false, new PictureScanImageExportActivity$UrlCallback(this));
    }

    /**
     * One status query for the task; each call builds a fresh PollStatusCallback to handle its
     * reply.
     */
    public final void queryTaskStatus(final String taskId) {
        ConverterJobDownRequest downRequest = new ConverterJobDownRequest(taskId);
        String url = downRequest.getUrl();
        Map<String, String> params = downRequest.getParams();
        HttpClientManager2.getInstance().getWithParams(url, params, new PictureScanImageExportActivity$PollStatusCallback(this));
    }

    /**
     * Callers pass the task id from CreateTaskCallback here; QueryTaskCallback keeps the same
     * value for polling.
     */
    public final void queryUploadState(String fileName, String type) {
        PictureScanImageExportActivity$QueryTaskCallback queryTaskCallback =
                new PictureScanImageExportActivity$QueryTaskCallback(this, fileName);
        ConverterJobRequest convertJobReq = new ConverterJobRequest(fileName, type);
        HttpClientManager2.getInstance().postForm(convertJobReq.getUrl(), convertJobReq.getParams(), queryTaskCallback);
    }


    /**
     * pdfName wins when it is non-empty; otherwise the clock is read on each call, so names built
     * at different times may differ. Example: pdfName "Report" gives "Report.pdf" with appendExt
     * and "Report" without it.
     */
    public final String buildExportFileName(final boolean appendExt) {
        final String timestampName = TimeUtils.formatCompactDateTime(String.valueOf(System.currentTimeMillis()))
                + "扫描文档" + (appendExt ? ".pdf" : "");
        String fileName = timestampName;
        if (!TextUtils.isEmpty(pdfName)) {
            fileName = pdfName + (appendExt ? ".pdf" : "");
        }
        return fileName;
    }

    /**
     * Views and listeners are bound before the event handlers are registered, and registration
     * comes before startBosUpload, whose service reports back through those events.
     */
    @Override
    public void initViews() {
        super.initViews();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right,
                com.baidu.chengpian.uniformcomponent.R.anim.none_short);
        titleView = (WKTextView) findViewById(R.id.tv_nav_title);
        previewImageView = findViewById(R.id.crop_image_view);
        printButton = findViewById(R.id.btn_print);
        sendButton = findViewById(R.id.btn_send);
        progressBar = findViewById(R.id.convert_progress);
        backButton = findViewById(R.id.nc_goto_back);
        bottomContainer = findViewById(R.id.bottom_container);
        tipCard = findViewById(R.id.tip_view);
        tipImage = findViewById(R.id.tip_image);
        tipTitle = findViewById(R.id.tip_title);
        tipSubtitle = findViewById(R.id.tip_subtitle);
        printButton.setOnClickListener(buttonClickListener);
        sendButton.setOnClickListener(buttonClickListener);
        backButton.setOnClickListener(buttonClickListener);
        tipCard.setOnClickListener(buttonClickListener);
        try {
            // A null or bad path only leaves the preview empty; the upload below still starts.
            previewImageView.setImageURI(Uri.fromFile(new File(imagePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerEventHandlers();
        titleView.setText(buildExportFileName(true));

        startBosUpload();

        BdStatisticsService.getInstance().sendEvent("8282", "act_id", "8282");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but returns at once until event 251 supplies docId; finish sets
        // docId to null, which stops it again.
        openBravoRio();
    }

    /**
     * Opens the document page for the saved upload, using the id from event 251 and the export
     * name without extension.
     */
    private void openBravoRio() {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        String docInfoTitle = buildExportFileName(false);
        BravoRioH5ParamEntity bravoRioH5ParamEntity = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder()
                .setFrom("scan_page")
                .setDocInfoId(docId).setDocInfoTitle(docInfoTitle)
                .setDocInfoType(7)
                .build();
        ServiceRegistry.getInstance().getShelfManager().openBravoRioPage(PictureScanImageExportActivity.this, bravoRioH5ParamEntity);
    }

    private void onPdfReady() {
        // 下载完成事件无需额外处理
    }

    private void printPdf() {
        // 打印按钮目前不做任何处理
    }

    public final void submitPicToPdf(String bosUrl, String fileName, String fileSize) {
        // Creates the conversion task from the uploaded image's BOS URL, declared as jpeg with
        // TYPE_PIC_PDF; CreateTaskCallback reads the task id from the reply.
        UploadFileRequest uploadFileRequest = new UploadFileRequest(bosUrl, fileName, fileSize, TYPE_PIC_PDF, "jpeg", "11");
        String url = uploadFileRequest.getUrl();
        Map<String, String> params = uploadFileRequest.getParams();
        HttpClientManager2.getInstance().postFormWithRefererAsync(url, params, new PictureScanImageExportActivity$CreateTaskCallback(this));
    }

    /**
     * Also the retry path from handleTipAction. The tag PicScanConvertPDF marks this as the image
     * upload, apart from the later PDF upload tagged PicScanPDFUpload.
     */
    public final void startBosUpload() {
        // 开始动画
        scheduleProgressTickNow();
        Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                WKBosUploadService.class);
        intent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
        intent.putExtra("BOS_FILEPATH", imagePath);
        intent.putExtra("BOS_FROM_RESOURCE", "PicScanConvertPDF");
        ProtocolManager.getInstance().getHostProvider().getAppContext().startService(intent);
    }

    private void setWindowDimmed(final boolean dimmed) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 0.4 while the share dialog is open; ExportCallback restores 1.0.
        params.alpha = dimmed ? 0.4f : 1.0f;
        getWindow().setAttributes(params);
    }

    private void shareFile() {
        // localFilePath is set only after the PDF download succeeds, so before that a toast
        // appears instead of the dialog.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        if (!TextUtils.isEmpty(localFilePath)) {
            WenkuBook wenkuBook = new WenkuBook(localFilePath);
            wenkuBook.loaclFilePath = localFilePath;
            wenkuBook.mFromViewPosition = "PictureScanShare";
            ServiceRegistry.getInstance().getShelfManager().showShareDialog(this, 29, wenkuBook,
                    new PictureScanImageExportActivity$ExportCallback(this), false);
            setWindowDimmed(true);
        } else {
            WenkuToast.showLong("PDF转换未完成");
        }
    }

    /**
     * All four event types share the one eventHandler, which branches on type;
     * unRegistEventHandler removes the same four.
     */
    public final void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(279, eventHandler);
        EventDispatcher.getInstance().addEventHandler(280, eventHandler);
        EventDispatcher.getInstance().addEventHandler(281, eventHandler);
        EventDispatcher.getInstance().addEventHandler(251, eventHandler);
    }

    public void unRegistEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(279, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(280, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(281, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(251, eventHandler);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_picture_scan_export;
    }

    /**
     * After a success the card links to the upload folder, adding uploadDocId once the id has
     * arrived. After a failure it hides the card and restarts the whole chain from the image
     * upload.
     */
    public final void handleTipAction() {
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        if (uploadSucceeded) {
            BdStatisticsService.getInstance().sendEvent("8286", "act_id", "8286");
            if (!TextUtils.isEmpty(docId)) {
                ServiceRegistry.getInstance().getShelfManager().handleRouterUrl(PictureScanImageExportActivity.this, "bdchengpian://chengpian/operation?type=186&pageType=3&folderName=我的上传&uploadDocId=" + docId);
            } else{
                ServiceRegistry.getInstance().getShelfManager().handleRouterUrl(PictureScanImageExportActivity.this, "bdchengpian://chengpian/operation?type=186&pageType=3&folderName=我的上传");
            }

        } else {
            progressBar.setVisibility(View.VISIBLE);
            tipCard.setVisibility(View.GONE);
            startBosUpload();
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        imagePath = intent.getStringExtra(IMAGE_PATH);
        pdfName = intent.getStringExtra(PDF_NAME);
    }

    /**
     * At 100 ms per tick, going from 0 to 85 takes about 8.5 seconds.
     */
    public final void scheduleProgressTickNow() {
        if (cancelled) {
            return;
        }
        handler.postDelayed(progressRunnable, 100L);
    }

    /**
     * Posts whatever pollRunnable holds, two seconds ahead.
     */
    public final void schedulePoll() {
        if (cancelled) {
            return;
        }
        handler.postDelayed(pollRunnable, 2000L);
    }

    public final void showSaveSuccessTip() {
        tipCard.setVisibility(View.VISIBLE);
        tipImage.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pic_scan_convert_success);
        tipTitle.setText("扫描PDF文件已保存至我的上传");
        tipSubtitle.setText("去查看");
    }

    /**
     * ProgressRunnable calls this with true at 100, and onConvertFailed calls it with false.
     * Success also starts the upload-info request.
     */
    public final void showUploadResultView(final boolean success) {
        uploadSucceeded = success;
        if (success) {
            bottomContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            uploadFilePreviewFile();
            BdStatisticsService.getInstance().sendEvent("8283", "act_id", "8283", "type", "成功");
        } else {
            bottomContainer.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            tipCard.setVisibility(View.VISIBLE);
            tipImage.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pic_scan_convert_fail);
            tipTitle.setText("PDF转化失败");
            tipSubtitle.setText("请重试");
            BdStatisticsService.getInstance().sendEvent("8283", "act_id", "8283", "type", "失败");
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
        unRegistEventHandler();
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
        docId = null;
    }

}
