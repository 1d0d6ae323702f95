/*
 * Runs a popup that converts a document between PDF and Word, Excel or PowerPoint, switching
 * between its select, progress and result screens. Construction inflates the layout and, through
 * updateItemView and resolveConvertType, can start a conversion at once. A quota check request
 * goes out first, and handleConvertResponse takes a result code and either starts the upload
 * service for local files or queries the source document for online ones. Status is then polled
 * every two seconds by ConvertPollTask through convertRound until pollState becomes 1 or -1 or the
 * poll limit is reached. Request callbacks are separate classes that reach this view's mostly
 * public state through the package-private static accessors at the end.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.DocDownloadParams;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.SourceDocInfoEntity;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.StringUtils;
import component.toolkit.utils.encrypt.MD5;
import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import app.api2.ConverterJobDownRequest;
import app.api2.ConverterJobRequest;
import app.api2.UploadFileRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.config3.StoragePaths;

import app.api3.DocDetailRequest;
import app.api3.FileConvertRequest;
import app.api3.FileConvertStatusRequest;
import app.api3.IncrementRequest;

import media.DownloadsUris;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

public class ConvertView extends LinearLayout {

    /**
     * Conversion type codes sent to the server as convertType; each names source then target, so
     * TYPE_PDF_WORD is PDF to Word and TYPE_WORD_PDF is Word to PDF.
     */
    public static final String TYPE_PDF_WORD = "1",
            TYPE_PDF_EXCEL = "5",
            TYPE_PDF_PPT = "8",
            TYPE_WORD_PDF = "12",
            TYPE_EXCEL_PDF = "13",
            TYPE_PPT_PDF = "14";
    /**
     * Directory that converted files are downloaded into, passed to the download call together
     * with the generated file name.
     */
    public String saveDir = StoragePaths.convertDir;
    public int lastProgress;
    public int progressMax = 100;
    public boolean cancelling;
    public boolean cancellable = true;
    /**
     * Poll outcome read by ConvertPollTask: 1 ends polling quietly, -1 ends it as a failure, and
     * any other value lets polling continue.
     */
    public int pollState = 0;
    public boolean convertStarted = false; //是否转换开始过
    public boolean stopped = false; //是否停止
    /**
     * Starts at 1 and is reset to 1 by startConvert; each poll round increments it before sending,
     * so the counters sent are 2, 3 and onward.
     */
    public int pollCount = 1; //转换任务查询次数
    /**
     * With polls two seconds apart, a count running from 1 up to 300 allows 299 rounds, roughly
     * ten minutes, before the conversion is reported as failed.
     */
    public int maxPollCount = 300;
    /**
     * True while an upload or status query is in flight; cancelClick keeps the popup open while it
     * is set, and showResultUi clears it.
     */
    public boolean uploading = false;
    public String convertType,localFilePath,lastSourceUrl;
    public ConvertDocItem.DocItem docItem;
    public Context context;
    public ImageView docTypeIcon,successTypeIcon,progressTypeIcon;
    public TextView titleText,sizeText,progressTitleText,proButton,noCancelBtn,
            progressSizeText,successTitleText,successTipText,sendBtn,uploadBtn;
    public ProgressBar convertProgressBar,greenProgressBar;
    public View formatLayout,wordFormatLayout,pptFormatLayout,excelFormatLayout,pdfFormatLayout,
            buttonLayout,selectLayout,progressLayout,successLayout,closeBtn,
            vipTopContainer, closeNormalBtn, vipDocDownLayout,downloadBtn, downloadSubTip;
    public PopBtnClickListener popListener;
    public ConvertPollTask pollTask;
    public OnClickListener clickListener = new ClickListener(this);
    public Runnable progressRunnable = new ProgressTask(this);
    // 转换进度
    public int progress;
    public EventHandler eventHandler = new ConvertEventHandler(this);

    /**
     * The Activity is kept as context for inflation and dialogs. updateItemView may start a
     * conversion before the event handlers below are registered and before setConfirmBtnListener
     * is called, so early dismissPopup calls do nothing while popListener is null.
     */
    public ConvertView(Activity context, ConvertDocItem.DocItem docItem) {
        super(context);
        this.context = context;
        this.docItem = docItem;
        initViews();
        updateItemView();
        // Only local files get event handlers; they stay registered until unRegistEventHandler is
        // called, and onDetachedFromWindow does not call it.
        if (this.docItem != null && this.docItem.isLocalFile) {
            registerEventHandlers();
        }
    }

    /**
     * Reports whether a converted copy of the book already exists by matching file names of the
     * form title + first six characters of mWkId + ".". Example: title "Report" and mWkId
     * "abcdef123" give "Reportabcdef.", which matches "Reportabcdef.docx".
     */
    public static boolean checkConvertSourceDocFile(WenkuBook book) {
        boolean isDocFileLive = false;
        if (book != null) {
            Cursor cursor = null;
            try {
                // Before Android 10 the convert directory is listed directly; from Android 10 on,
                // the MediaStore Downloads collection is queried instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    String convertDirPath = StoragePaths.convertDir;
                    File dir = new File(convertDirPath);
                    if (dir.isDirectory()) {
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                String name = file.getName();
                                String docIdSubStr = "";
                                // An mWkId shorter than six characters or null makes substring
                                // throw; the empty fallback then makes the pattern just title +
                                // ".", which matches more loosely.
                                try {
                                    docIdSubStr = book.mWkId.substring(0, 6);
                                } catch (Exception ignored) {
                                }
                                String stringBuilder = book.mTitle +
                                        docIdSubStr +
                                        ".";
                                if (name.contains(stringBuilder)) {
                                    return true;
                                }
                            }
                        }
                    }
                } else {
                    // Unlike the branch above, a short or null mWkId throws here; the outer catch
                    // then turns that into false.
                    String stringBuilder = book.mTitle +
                            book.mWkId.substring(0, 6) +
                            "." ;
                    String relativePath = FileUtil.getRelativePathByType("type_convert") + "/";
                    ContentResolver resolver = ProtocolManager.getInstance().getHostProvider().getAppContext().getContentResolver();
                    String selection = "relative_path LIKE ? and _display_name LIKE ? ";
                    // Both LIKE patterns are wrapped in % so the relative path and the name may
                    // appear anywhere within the stored values.
                    String[] selectionArgs = {"%" + relativePath + "%", "%" + stringBuilder + "%"};
                    cursor = resolver.query(DownloadsUris.getDownloadsUri(), null, selection, selectionArgs, null);

                    if (cursor != null) {
                        // This loop only logs the rows and leaves the cursor past the last one;
                        // moveToFirst below rewinds it, so the check does not depend on the loop.
                        while (cursor.moveToNext()) {
                            int nameIndex = cursor.getColumnIndex("_display_name");
                            int namePathIndex = cursor.getColumnIndex("relative_path");
                            LogUtils2.log("---安卓11----2---" + cursor.getString(nameIndex) + "----" + stringBuilder + "---相对路径：" + cursor.getString(namePathIndex));
                        }
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        isDocFileLive = true;
                    }
                }
            } catch (Exception ignored) {
                // 查询失败时按文件不存在处理
            } finally {
                // The cursor is closed on every path, including after a caught query failure.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return isDocFileLive;
    }

    /**
     * Display label for the target format, used in the success title and statistics; an unknown or
     * null convertType gives "".
     */
    String getSuccessTxtByType() {
        if (TYPE_PDF_PPT.equals(convertType)) {
            return "PPT";
        }
        if (TYPE_PPT_PDF.equals(convertType)
                || TYPE_WORD_PDF.equals(convertType)
                || TYPE_EXCEL_PDF.equals(convertType)) {
            return "PDF";
        }
        if (TYPE_PDF_WORD.equals(convertType)) {
            return "Word";
        }
        if (TYPE_PDF_EXCEL.equals(convertType)) {
            return "Excel";
        }
        return "";
    }

    /**
     * Lowercase file extension of the converted output, used when the download URL yields none;
     * PDF to PowerPoint gives "pptx", and all three X-to-PDF types give "pdf".
     */
    private String getSuccessTxtForPreByType() {
        if (TYPE_PDF_PPT.equals(convertType)) {
            return "pptx";
        }
        if (TYPE_PPT_PDF.equals(convertType)
                || TYPE_WORD_PDF.equals(convertType)
                || TYPE_EXCEL_PDF.equals(convertType)) {
            return "pdf";
        }
        if (TYPE_PDF_WORD.equals(convertType)) {
            return "docx";
        }
        if (TYPE_PDF_EXCEL.equals(convertType)) {
            return "xlsx";
        }
        return "";
    }

    /**
     * Returns false without side effects when no target format is set. Otherwise it picks the code
     * from the source extension and target, then always starts the conversion; if no branch
     * matches, convertType keeps its earlier value, which is null on a first call.
     */
    public final boolean resolveConvertType() {
        if (TextUtils.isEmpty(docItem.convertTo)) {
            return false;
        }

        if (FileTypeUtils.isPdf(docItem.extName)) {
            if (FileTypeUtils.isWord(docItem.convertTo)) {
                convertType = TYPE_PDF_WORD;
            } else if (FileTypeUtils.isPpt(docItem.convertTo)) {
                convertType = TYPE_PDF_PPT;
            } else if (FileTypeUtils.isExcel(docItem.convertTo)) {
                convertType = TYPE_PDF_EXCEL;
            }
        } else {
            if (FileTypeUtils.isWord(docItem.extName)) {
                convertType = TYPE_WORD_PDF;
            } else if (FileTypeUtils.isPpt(docItem.extName)) {
                convertType = TYPE_PPT_PDF;
            } else if (FileTypeUtils.isExcel(docItem.extName)) {
                convertType = TYPE_EXCEL_PDF;
            }
        }
        startConvert();
        return true;
    }

    /**
     * Besides removing the queued callbacks, it sets stopped, which callbacks read through
     * isStopped to tell that the user has abandoned the conversion.
     */
    public final void stopPolling() {
        stopped = true;
        if (pollTask != null) {
            removeCallbacks(pollTask);
        }
        removeCallbacks(progressRunnable);
    }

    /**
     * First request of a conversion: without a network it only shows a toast; otherwise it sends
     * an increment request carrying this document's id, with the start time passed on for the
     * callback to use.
     */
    public final void checkConvertTransNum() {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showPromptToast("网络不好，请稍后重试");
            return;
        }
        WKPPTFormatConvertSM.getInstance().startStep(WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK);
        long requestStartTime = System.currentTimeMillis();
        IncrementRequest checkRemainTaskRequest = new IncrementRequest(docItem.docId);
        HttpClientManager2.getInstance().getWithParams(checkRemainTaskRequest.getUrl(), checkRemainTaskRequest.getDocParams(), new DocInfoCheckCallback(this, requestStartTime));
    }

    /**
     * 隐藏弹窗
     */
    public final void dismissPopup() {
        if (null != popListener) {
            popListener.onDismiss();
        }
    }

    /**
     * Switches to the failure screen and halts the progress animation; the poll task is not
     * removed here, so ConvertPollTask removes it itself after calling this.
     */
    public final void onConvertFailed() {
        showResultUi(false);
        removeCallbacks(progressRunnable);
        BdStatisticsService.getInstance().sendEvent("6579",
                                                    "act_id",
                                                    "6579",
                                                    "type",
                                                    docItem != null ? docItem.mFromPage : "");
    }

    /**
     * Fixes the bar at 95 instead of 100 while the server is told about the finished conversion;
     * convertStarted records that a conversion got this far.
     */
    public final void onConvertProgressFull() {
        convertStarted = true;
        progress = 95;
        scheduleProgressUpdate();
        notifyServerConvertNum();
    }

    public final void notifyServerConvertNum() {
        WKPPTFormatConvertSM.getInstance().startStep(WKPPTFormatConvertSM.StepType.STEP_NOTIFY_SERVER_CONVERT_NUM);
        long requestStartTime = System.currentTimeMillis();
        // Unlike checkConvertTransNum, this request carries no document id and uses the increment
        // parameters instead of the document parameters.
        IncrementRequest incrementRequest = new IncrementRequest(null);
        HttpClientManager2.getInstance().getWithParams(incrementRequest.getUrl(), incrementRequest.getIncrParams(), new DocInfoCallback(this, requestStartTime));
    }

    /**
     * Builds the saved name as title + first six characters of docId + "." + extension, the same
     * pattern checkConvertSourceDocFile searches for. Example: title "Report", docId "1234567890"
     * and fileUrl ending "out.docx" give "Report123456.docx".
     */
    public final void downloadConvertedFile(String url, final String fileUrl) {
        String docIdSubStr = "";
        try {
            docIdSubStr = docItem.docId.substring(0, 6);
        } catch (Exception ignored) {
        }
        String ext = "";
        try {
            // A null fileUrl throws and leaves ext empty; a URL ending in "." also yields an empty
            // ext, and either case falls back to the extension derived from convertType.
            ext = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
        } catch (Exception ignore) {
        }
        if (TextUtils.isEmpty(ext)) {
            ext = getSuccessTxtForPreByType();
        }
        String fileName = docItem.title + docIdSubStr + "." + ext;
        HttpClientManager2.getInstance().getAsyncWithTokenDefault(url, saveDir, fileName, false, "type_convert", new FileDownloadCallback(this, fileName));
    }

    /**
     * Fetches the online document's details; the result goes to SourceDocInfoCallback together
     * with the id for the later steps.
     */
    public final void queryConvertResult(String docid) {
        DocDetailRequest docDetailRequest = new DocDetailRequest(docid, false, 1);
        HttpClientManager2.getInstance().postForm(docDetailRequest.getUrl(), docDetailRequest.buildParams(),
                new SourceDocInfoCallback(this, docid));
    }

    /**
     * One status request per poll round. Local files use the job request, which also carries the
     * round counter; online documents use the status request, which gets no counter. The URL is
     * kept in lastSourceUrl.
     */
    public final void convertRound(String sourceUrl, int counter) {
        LogUtils2.log("-----轮循次数：" + counter + " isLocal:" + docItem.isLocalFile);
        ConverterJobDownRequest converterJobDownRequest;
        FileConvertStatusRequest baseDocRequest;
        String url;
        Map<String, String> params;
        lastSourceUrl = sourceUrl;
        if (docItem.isLocalFile) {
            converterJobDownRequest = new ConverterJobDownRequest(sourceUrl);
            converterJobDownRequest.setCounter(counter);
            url = converterJobDownRequest.getUrl();
            params = converterJobDownRequest.getParams();
        } else {
            baseDocRequest = new FileConvertStatusRequest(sourceUrl);
            url = baseDocRequest.getUrl();
            params = baseDocRequest.getParams();
        }
        long requestStartTime = System.currentTimeMillis();
        WKPPTFormatConvertSM.getInstance().startStep(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT);
        HttpClientManager2.getInstance().getWithParams(url, params, new ConvertResultCallback(this, counter, sourceUrl, requestStartTime));
    }

    /**
     * For Word, PowerPoint and Excel to PDF it returns the source extension; every other type,
     * including the PDF-to-X codes, gives "pdf". convertType must not be null, because equals is
     * called on it.
     */
    public final String getTargetFileExt(String convertType) {
        if (convertType.equals(TYPE_WORD_PDF)) {
            return "docx";
        }
        if (convertType.equals(TYPE_PPT_PDF)) {
            return "pptx";
        }
        if (convertType.equals(TYPE_EXCEL_PDF)) {
            return "xlsx";
        }
        return "pdf";
    }

    /**
     * Plays the confirm animation in reverse, taking the green overlay from 1000 down to 0 over
     * half a second, and restores the button to its cancel label and dark text.
     */
    public final void showCancelingUi() {
        noCancelBtn.setVisibility(INVISIBLE);
        cancelling = true;
        proButton.setText("取消转换");
        proButton.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
        greenProgressBar.setMax(1000);
        ValueAnimator animator = ValueAnimator.ofInt(1000, 0);
        animator.setDuration(500);
        animator.addUpdateListener(new ProgressResetListener(this));
        animator.start();
    }

    /**
     * Fills the select screen from docItem. PDF sources show three target choices, every other
     * extension shows only the PDF choice, and a null docItem closes the popup.
     */
    public final void updateItemView() {
        if (WKConfig.getInstance().vipShown) {
            vipTopContainer.setVisibility(VISIBLE);
            closeNormalBtn.setVisibility(GONE);
        } else {
            vipTopContainer.setVisibility(GONE);
            closeNormalBtn.setVisibility(VISIBLE);
        }
        if (docItem != null) {
            if (!"pdf".equals(docItem.extName)) {
                pptFormatLayout.setVisibility(GONE);
                wordFormatLayout.setVisibility(GONE);
                excelFormatLayout.setVisibility(GONE);
                pdfFormatLayout.setVisibility(VISIBLE);
            } else {
                pptFormatLayout.setVisibility(VISIBLE);
                wordFormatLayout.setVisibility(VISIBLE);
                excelFormatLayout.setVisibility(VISIBLE);
                pdfFormatLayout.setVisibility(GONE);
            }
            titleText.setText(docItem.title);
            try {
                sizeText.setText(StringUtils.bookSize2String(Long.parseLong(docItem.size)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // 带来源页面的专业文档显示下载入口
            if (!TextUtils.isEmpty(docItem.mFromPage) && docItem.isProfessionalDoc) {
                vipDocDownLayout.setVisibility(VISIBLE);
                formatLayout.setVisibility(GONE);
                int docDownloadState = docItem.mDownloadStatusCopy;
                // For download status 16, 19 or 20 the button is disabled and the sub tip is
                // shown.
                if (docDownloadState == 16
                    || docDownloadState == 19
                    || docDownloadState == 20) {
                    downloadSubTip.setVisibility(VISIBLE);
                    downloadBtn.setEnabled(false);
                } else {
                    downloadBtn.setEnabled(true);
                    downloadSubTip.setVisibility(GONE);
                }
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tries to convert on tap; when no target format is set, onFormatClicked
                        // falls back to the format choices.
                        onFormatClicked(v);
                    }
                });
            } else {
                vipDocDownLayout.setVisibility(GONE);
                formatLayout.setVisibility(VISIBLE);
                // Starts the conversion straight away when docItem already names a target format;
                // otherwise the user picks one from the choices shown.
                resolveConvertType();
            }
        } else {
            dismissPopup();
        }
    }

    /**
     * Must run before updateItemView, which uses every view looked up here; all clickable parts
     * share the single clickListener.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.convert_pop_layout, this);
        docTypeIcon = (ImageView) findViewById(R.id.iv_doc_type);
        titleText = (TextView) findViewById(R.id.tv_title);
        sizeText = (TextView) findViewById(R.id.tv_size);
        formatLayout = findViewById(R.id.ll_format);
        pptFormatLayout = findViewById(R.id.ll_format_ppt);
        wordFormatLayout = findViewById(R.id.ll_format_word);
        excelFormatLayout = findViewById(R.id.ll_format_excel);
        pdfFormatLayout = findViewById(R.id.ll_format_pdf);
        selectLayout = findViewById(R.id.ll_pop_select);
        progressLayout = findViewById(R.id.ll_pop_progress);
        successLayout = findViewById(R.id.ll_pop_success);
        progressTypeIcon = (ImageView) findViewById(R.id.iv_progress_type);
        progressTitleText = (TextView) findViewById(R.id.tv_progress_title);
        progressSizeText = (TextView) findViewById(R.id.tv_progress_size);
        convertProgressBar = (ProgressBar) findViewById(R.id.convert_progress);
        buttonLayout = findViewById(R.id.btn_layout);
        greenProgressBar = (ProgressBar) findViewById(R.id.view_green);
        proButton = (TextView) findViewById(R.id.tv_pro_btn);
        noCancelBtn = (TextView) findViewById(R.id.tv_no_cancel_btn);
        successTypeIcon = (ImageView) findViewById(R.id.iv_success_type);
        successTitleText = (TextView) findViewById(R.id.tv_success_title);
        successTipText = (TextView) findViewById(R.id.tv_success_tip);
        sendBtn = (TextView) findViewById(R.id.tv_send_btn);
        uploadBtn = (TextView) findViewById(R.id.tv_upload);
        closeBtn = findViewById(R.id.iv_close);
        closeNormalBtn = findViewById(R.id.iv_close_normal);
        vipTopContainer = findViewById(R.id.vip_top_container);
        vipDocDownLayout = findViewById(R.id.convert_vip_doc_down_rel);
        downloadBtn = findViewById(R.id.convert_down_load_btn);
        downloadSubTip = findViewById(R.id.convert_down_load_sub_tip);

        pptFormatLayout.setOnClickListener(clickListener);
        wordFormatLayout.setOnClickListener(clickListener);
        excelFormatLayout.setOnClickListener(clickListener);
        pdfFormatLayout.setOnClickListener(clickListener);
        closeBtn.setOnClickListener(clickListener);
        closeNormalBtn.setOnClickListener(clickListener);
        buttonLayout.setOnClickListener(clickListener);
        noCancelBtn.setOnClickListener(clickListener);
        sendBtn.setOnClickListener(clickListener);
        uploadBtn.setOnClickListener(clickListener);
    }

    /**
     * When the item has no target format, the download entry is swapped for the manual format
     * choices so the user can choose one.
     */
    public final void onFormatClicked(View view) {
        if (!resolveConvertType()) {
            vipDocDownLayout.setVisibility(GONE);
            formatLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * If no upload is in flight the popup is dismissed first, and the checks below still run. A
     * second tap while cancelling does nothing more; otherwise a cancellable conversion asks for
     * confirmation, and a non-cancellable one stops polling and closes.
     */
    public void cancelClick() {
        if (!uploading) {
            dismissPopup();
        }
        if (cancelling) {
            return;
        }

        if (cancellable) {
            showConfirmCancelUi();
        } else {
            stopPolling();
            dismissPopup();
        }
    }

    /**
     * Submits a conversion job for an already uploaded source at sourceUrl; ConvertJobCallback2
     * receives the source URL for follow-up calls.
     */
    public final void executeConvert(String sourceUrl, String targetExt) {
        WKPPTFormatConvertSM.getInstance().startStep(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT);
        ConverterJobRequest converterJobRequest = new ConverterJobRequest(sourceUrl, targetExt);
        long requestStartTime = System.currentTimeMillis();
        HttpClientManager2.getInstance().postForm(converterJobRequest.getUrl(), converterJobRequest.getParams(),
                new ConvertJobCallback2(this, requestStartTime, sourceUrl));
    }

    /**
     * The local variable holds download parameters, not the docItem field it shadows; the request
     * is built from the id and the fetched source info.
     */
    public void downloadSourceDoc(String docId, SourceDocInfoEntity info) {
        DocDownloadParams docItem = new DocDownloadParams(docId, info);
        HttpClientManager2.getInstance().postForm(docItem.getDownloadUrl(), docItem.buildParams(),
                new SourceDocDownloadCallback(this, docId));
    }

    /**
     * Registers the uploaded file with the server. The last request argument is "2" for
     * conversions started from the edit tab and "11" otherwise, and the target extension comes
     * from getTargetFileExt.
     */
    public final void uploadConvertFile(String taskId, String uploadUrl, String fileSize) {
        WKPPTFormatConvertSM.getInstance().startStep(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE);
        UploadFileRequest uploadConvertUrl;
        String targetFileExt = getTargetFileExt(convertType);
        if (docItem.isEditTabTrans) {
            uploadConvertUrl = new UploadFileRequest(taskId, uploadUrl, fileSize,
                    convertType, targetFileExt, "2");
        } else {
            uploadConvertUrl = new UploadFileRequest(taskId, uploadUrl, fileSize,
                    convertType, targetFileExt, "11");
        }
        long requestStartTime = System.currentTimeMillis();
        HttpClientManager2.getInstance().postFormWithRefererAsync(uploadConvertUrl.getUrl(), uploadConvertUrl.getParams(), new UploadFileCallback(this, requestStartTime));
    }

    /**
     * Hands the local file path to WKBosUploadService under a fixed action name, tagging
     * ConvertView as the source; it is started through the application context, not this view's
     * activity.
     */
    public final void startUploadService() {
        Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(), WKBosUploadService.class);
        intent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
        intent.putExtra("BOS_FILEPATH", docItem.filePath);
        intent.putExtra("BOS_FROM_RESOURCE", "ConvertView");
        ProtocolManager.getInstance().getHostProvider().getAppContext().startService(intent);
    }

    /**
     * A non-zero error code shows the server message in a dialog and closes the quota-check step
     * as a business error. Zero moves to the progress screen and branches on local versus online
     * documents.
     */
    public final void handleConvertResponse(int errorNo, String errorMsg) {
        if (errorNo != 0) {
            showErrorDialog(errorNo, errorMsg);
            WKPPTFormatConvertSM.getInstance().endStep(WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK_END, "bussiness code 异常", "业务code---" + errorNo);
        } else {
            showProgressUi();
            if (null != docItem && docItem.isLocalFile) {
                uploading = true;
                startUploadService();
            } else {
                startStatusQuery();
                BdStatisticsService.getInstance().trackAction("6577");
            }
        }
    }

    /**
     * Subscribes one handler to event ids 166, 167, 92, 284 and 293; unRegistEventHandler removes
     * exactly the same ids.
     */
    public final void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(166, eventHandler);
        EventDispatcher.getInstance().addEventHandler(167, eventHandler);
        EventDispatcher.getInstance().addEventHandler(92, eventHandler);
        EventDispatcher.getInstance().addEventHandler(284, eventHandler);
        EventDispatcher.getInstance().addEventHandler(293, eventHandler);
    }

    /**
     * Marks the view as busy before the detail query so that cancelClick keeps the popup open
     * meanwhile.
     */
    public final void startStatusQuery() {
        uploading = true;
        queryConvertResult(docItem.docId);
    }

    /**
     * Sends the uploaded file's storage URL with the title, size, type, user id and document id;
     * the uid comes from the login provider at call time.
     */
    public final void submitConvertFeedback(String bosUrl) {
        String uid = ProtocolManager.getInstance().getLoginProvider().getUid();
        String targetFileExt = getTargetFileExt(convertType);
        FileConvertRequest req = new FileConvertRequest(bosUrl, docItem.title, docItem.size, convertType, uid, docItem.docId, targetFileExt);
        HttpClientManager2.getInstance().postForm(req.getUrl(), req.getParams(), new ConvertJobCallback(this));
    }

    /**
     * pollTask must be assigned before this runs; each run of ConvertPollTask schedules the next
     * one through here.
     */
    public final void schedulePoll() {
        postDelayed(pollTask, 2000);
    }

    /**
     * Builds a minimal book from docItem and the downloaded localFilePath and passes it to the
     * listener; nothing happens when no listener is set.
     */
    public final void notifyOpenBook() {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.mTitle = docItem.title;
        wenkuBook.loaclFilePath = localFilePath;
        wenkuBook.mExtName = docItem.extName;
        if (null != popListener) {
            popListener.onOpenBook(wenkuBook);
        }
    }

    /**
     * Fills the green overlay from 0 to 1000 over half a second and shows the keep-converting
     * button; cancelling stays true so that cancelClick ignores further taps.
     */
    public final void showConfirmCancelUi() {
        cancelling = true;
        proButton.setText("确认取消");
        proButton.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
        greenProgressBar.setVisibility(VISIBLE);
        greenProgressBar.setMax(1000);
        ValueAnimator animator = ValueAnimator.ofInt(0, 1000);
        animator.setDuration(500);
        animator.addUpdateListener(new ProgressIncreaseListener(this));
        animator.start();
        noCancelBtn.setVisibility(VISIBLE);
    }

    /**
     * Skips the dialog when the hosting activity is already finishing. The error code is passed to
     * DialogCallback so the dismissal can depend on it, and code 3 also records a statistics
     * action.
     */
    public final void showErrorDialog(int errorNo, String errorMsg) {
        if (getContext() instanceof Activity
            && ((Activity) getContext()).isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle("提示");
        dialog.showTitle(true);
        dialog.setMessageText(errorMsg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveText("确定");
        dialog.hideNegativeBtn();
        dialog.setListener(new DialogCallback(this, errorNo));
        dialog.show();
        if (errorNo == 3) {
            BdStatisticsService.getInstance().trackAction("6575");
        }
    }

    /**
     * Switches to the progress screen with a 0 to 100 scale and starts the 100 ms progress
     * updates; a size that does not parse leaves the size text unset.
     */
    public final void showProgressUi() {
        successLayout.setVisibility(GONE);
        selectLayout.setVisibility(GONE);
        progressLayout.setVisibility(VISIBLE);
        progressTitleText.setText(docItem.title);
        try {
            progressSizeText.setText(StringUtils.bookSize2String(Long.parseLong(docItem.size)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        convertProgressBar.setMax(100);
        scheduleProgressUpdate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_delay));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window closes whichever conversion step is current as a user exit and
        // finishes the step tracker.
        WKPPTFormatConvertSM.getInstance().endStep(WKPPTFormatConvertSM.getInstance().getCurrentStep(), "用户行为", "用户手动退出");
        WKPPTFormatConvertSM.getInstance().finish();
        ServiceRegistry.getInstance().getActionHandler().release();
    }

    /**
     * Shared end screen: true shows success with send and upload buttons, false shows failure with
     * a retry button. The outcome is also stored as the send button's tag.
     */
    public final void showResultUi(boolean value) {
        uploading = false;
        progressLayout.setVisibility(GONE);
        successLayout.setVisibility(VISIBLE);
        if (value) {
            successTitleText.setText("已成功转换为" + getSuccessTxtByType() + "格式");
            successTipText.setText("备份文档，永不丢失");
            sendBtn.setText("发送");
            uploadBtn.setVisibility(VISIBLE);
            uploadBtn.setText("上传资料库");
            BdStatisticsService.getInstance().sendEvent("6578",
                                                        "act_id",
                                                        "6578",
                                                        "type",
                                                        docItem != null ?docItem.mFromPage : "");
            BdStatisticsService.getInstance().sendEvent("7162",
                                                        "act_id",
                                                        "7162",
                                                        "docType",
                                                        getSuccessTxtByType());
        } else {
            successTitleText.setText("转换失败");
            sendBtn.setText("重新转换");
            successTipText.setText("网络连接失败，请检查网络状态后重试");
            uploadBtn.setVisibility(GONE);
            BdStatisticsService.getInstance().sendEvent("6579",
                                                        "act_id",
                                                        "6579",
                                                        "type",
                                                        docItem != null ?docItem.mFromPage : "");
        }
        sendBtn.setTag(Boolean.valueOf(value));
    }

    /**
     * Resets the poll counter before the quota check so that a retried conversion gets the full
     * poll budget again.
     */
    public final void startConvert() {
        pollCount = 1;
        checkConvertTransNum();
        BdStatisticsService.getInstance().sendEvent("6576",
                                                    "act_id",
                                                    "6576",
                                                    "oriDocType",
                                                    docItem.extName,
                                                    "toDocType",
                                                    getSuccessTxtByType(),
                                                    "type",
                                                    docItem != null ?docItem.mFromPage : "");
    }

    /**
     * Queues one run of the progress runnable after 100 ms; repeated updates rely on it being
     * queued again.
     */
    public final void scheduleProgressUpdate() {
        postDelayed(progressRunnable, 100);
    }

    public void setConfirmBtnListener(PopBtnClickListener listener) {
        popListener = listener;
    }

    public void unRegistEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(166, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(167, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(92, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(284, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(293, eventHandler);
    }

    /**
     * Requires localFilePath to have been set. If reading the file fails, the MD5, size and
     * extension stay empty and the request is still sent; the size is cast to int, so files of 2
     * GB or more wrap around.
     */
    public void uploadFilePreviewFile() {
        String fileExt = "";
        if (!WKConfig.getInstance().uploadEnabled) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "服务升级中，请稍后再试");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }
        String fileSize = "";
        String fileMD5String = "";
        try {
            File file = new File(localFilePath);
            fileMD5String = MD5.getFileMD5String(file);
            fileSize = String.valueOf((int) file.length());
            fileExt = FileNameUtils.getFileExtension(localFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadBaseFileInfoAction action = new UploadBaseFileInfoAction(docItem.title, fileMD5String, fileSize, fileExt);
        HttpClientManager2.getInstance().getWithParams(action.getUploadUrl(), action.buildParams(), new UploadInfoCallback(this, fileSize, fileExt));
    }

    /**
     * Host callbacks for closing the popup and opening the converted document.
     */
    public interface PopBtnClickListener {

        void onDismiss();

        void onOpenBook(WenkuBook wenkuBook);
    }

    // 轮询转换结果，超过最大次数或状态异常时按失败处理
    public class ConvertPollTask implements Runnable {
        public String sourceUrl;

        public ConvertPollTask(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        @Override
        public void run() {
            if (pollState == 1) {
                // Once pollState is 1 the task is not rescheduled, so polling ends without a
                // result screen.
                removeCallbacks(pollTask);
            } else if (pollCount < maxPollCount && pollState != -1) {
                // Example: from pollCount 1 the rounds send counters 2 through 300, and once
                // pollCount reaches 300 the next run reports failure.
                pollCount++;
                convertRound(sourceUrl, pollCount);
                schedulePoll();
            } else {
                onConvertFailed();
                removeCallbacks(pollTask);
            }
        }
    }

    /**
     * Package-private bridges that let the separate callback classes call private-scope logic and
     * read or write this view's state.
     */
    static void invokeOnConvertFailed(ConvertView owner) {
        owner.onConvertFailed();
    }

    static void invokeUploadConvertFile(ConvertView owner, String taskId, String uploadUrl, String fileSize) {
        owner.uploadConvertFile(taskId, uploadUrl, fileSize);
    }

    static boolean isStopped(ConvertView owner) {
        return owner.stopped;
    }

    static void invokeConvertRound(ConvertView owner, String sourceUrl, int counter) {
        owner.convertRound(sourceUrl, counter);
    }

    static void invokeSchedulePoll(ConvertView owner) {
        owner.schedulePoll();
    }

    static ConvertPollTask getPollTask(ConvertView owner) {
        return owner.pollTask;
    }

    static ConvertDocItem.DocItem getDocItem(ConvertView owner) {
        return owner.docItem;
    }

    /**
     * Callbacks set 1 to end polling or -1 to fail it at the next poll run.
     */
    static void setPollState(ConvertView owner, int state) {
        owner.pollState = state;
    }

    static void invokeDownloadConvertedFile(ConvertView owner, String url, String fileUrl) {
        owner.downloadConvertedFile(url, fileUrl);
    }

    static void invokeOnConvertProgressFull(ConvertView owner) {
        owner.onConvertProgressFull();
    }

    static boolean isConvertStarted(ConvertView owner) {
        return owner.convertStarted;
    }

    static int getProgress(ConvertView owner) {
        return owner.progress;
    }

    static int getProgressMax(ConvertView owner) {
        return owner.progressMax;
    }

    static void invokeScheduleProgressUpdate(ConvertView owner) {
        owner.scheduleProgressUpdate();
    }

    static void invokeShowResultUi(ConvertView owner, boolean p0) {
        owner.showResultUi(p0);
    }

    static void invokeSubmitConvertFeedback(ConvertView owner, String bosUrl) {
        owner.submitConvertFeedback(bosUrl);
    }

    static String getConvertType(ConvertView owner) {
        return owner.convertType;
    }

    static String getFilePath(ConvertView owner) {
        return owner.localFilePath;
    }

    /**
     * Records where the converted file was saved; notifyOpenBook and uploadFilePreviewFile read
     * it.
     */
    static void setLocalFilePath(ConvertView owner, String path) {
        owner.localFilePath = path;
    }
}
