/*
 * Hosts the web page for uploading a PowerPoint template and runs the native side of that flow: a
 * storage permission grant, file picking, upload through UploadManager, parsing through
 * PptTemplateParser, and reporting each step to the page by calling window functions through
 * mAgentWeb. Progress is stored as a result code with a Bundle in the PptTemplateParser singleton:
 * 1 upload started, 2 upload done or online file chosen and parse started, 3 upload failed, 4
 * parse failed, 5 parse done, 0 reset. onLoadFinish replays that state into a freshly loaded page.
 * A local file passes through handleLocalFile, loadSelectedFile, startUpload,
 * uploadFileStatusChanged, notifyUploadResult, toParseTemplateFile and ParseResultCallback, while
 * an online file skips the upload steps. The listener registered in initViews under uploadTag is
 * removed in onDestroy.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.EncodeUtils;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.promo.PptTemplateParser;

import app.account.ServiceRegistry;

import java.io.File;
import java.util.List;

import stats2.ProtocolManager;

import app.share.model.StringTriple;

import app.httpclient.HttpClientManager2;

import app.hybrid.HybridCacheManager;

import app.config4.ResourceRegistry;

import app.permission.PermissionRequest2;

/**
 * Implements UploadManager's status listener so upload progress for uploadTag arrives in
 * uploadFileStatusChanged.
 */
public class PPTTemplateUploadFragment extends CommonHadesH5Fragment implements UploadManager.UploadFileStatusChangedListener {
    /**
     * Multi-upload tag
     */
    public String uploadTag = getClass().getSimpleName() + System.currentTimeMillis();
    /**
     * chatId and queryId are read from the launching intent in initViews and are sent with every
     * parse request.
     */
    public String chatId;
    public String queryId;
    /**
     * Time of initViews in milliseconds, passed with each load-result report.
     */
    public long startTime;
    /**
     * Created on the first delete click and reused afterwards.
     */
    public CommonMessageDialog messageDialog;

    /**
     * Bundle of the local file being uploaded. uploadFileStatusChanged writes its results into it
     * and does nothing while it is null.
     */
    public Bundle pendingBundle;

    @Override
    public String getCommonParams(boolean isAlreadyParams, String deviceId,
                                  String cuid, JSONObject logSourceIdData) {
        // Returns an empty string when the fragment is detached. Otherwise it serialises the
        // launching intent's extras into one JSON string.
        Activity activity = getActivity();
        if (activity != null) {
            JSONObject parameters = new JSONObject();
            Intent intent = activity.getIntent();
            // markdown_content is sent twice, as content and as mdoutline.
            parameters.put("content", intent.getStringExtra("markdown_content"));
            parameters.put("title", intent.getStringExtra("title"));
            parameters.put("source", intent.getStringExtra("source"));
            parameters.put("logId", WKPPTGCSM.getInstance().getLogId());
            parameters.put("queryId", intent.getStringExtra("queryId"));
            parameters.put("chatId", intent.getStringExtra("chatId"));
            parameters.put("mdoutline", intent.getStringExtra("markdown_content"));
            parameters.put("isPrueTitleOutline", intent.getBooleanExtra("isPrueTitleOutline", false));
            parameters.put("messageId", intent.getStringExtra("messageId"));
            // apiVersion falls back to 2 when the extra is absent, the same default
            // jumpToCreatePptPage uses.
            parameters.put("apiVersion", intent.getIntExtra("apiVersion", 2));
            parameters.put("transExtJson", intent.getStringExtra("transExtJson"));
            parameters.put("mindmapFileCardQueryId", intent.getStringExtra("mindmapFileCardQueryId"));
            parameters.put("rebuildIdx", intent.getStringExtra("rebuildIdx"));
            // The page receives the themeCreateFrom extra under the key from.
            parameters.put("from", intent.getStringExtra("themeCreateFrom"));
            return parameters.toJSONString();
        }
        return "";
    }

    /**
     * Page Start
     *
     * @param url URL currently opened
     */
    @Override
    public void onLoadStart(String url) {
        addActOfPageStarted();
        //显示Loading布View
        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, webView);

    }

    /**
     * Page Finish
     *
     * @param isSuccess   Load Status
     * @param url         URL currently loaded
     */
    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        // The parent handles the load first. The stored result code is then replayed so a reloaded
        // page shows the state of the last upload or parse.
        super.onLoadFinish(isSuccess, url);
        // 页面加载完成后回传上次的上传/解析状态
        Bundle extras = PptTemplateParser.getInstance().getExtras();
        // Codes 1 to 5 map onto the steps that set them. Code 0 or any other code leaves the page
        // as loaded.
        switch (PptTemplateParser.getInstance().getResultCode()) {
            case 1:
                // Code 1 restarts the upload from the saved file data, which queues the file
                // again.
                startUpload(extras);
                break;
            case 2:
                // Code 2 re-sends upload success, and notifyUploadResult then starts the parse
                // again.
                notifyUploadResult(true, extras);
                break;
            case 3:
                notifyUploadResult(false, extras);
                break;
            case 4:
                // Failure extras come from ParseResultCallback.onFailure, which stores statusCode
                // as an int.
                String fileName = extras.getString("fileName");
                int statusCode = extras.getInt("statusCode");
                String errorMsg = extras.getString("errorMsg");
                doParseTemplateFileResultFailure(fileName, String.valueOf(statusCode), errorMsg);
                break;
            case 5:
                // Width and height default to "0" when the stored bundle lacks them.
                doParseTemplateFileResultSuccess(extras.getString("fileName"),
                        extras.getString("bdjson"),
                        extras.getString("bosUrl"),
                        extras.getString("templateWidth", "0"),
                        extras.getString("templateHeight", "0"));
                break;
            default:
                break;
        }
    }

    /**
     * Takes the query string of the resolved original URL and appends it to baseUrl, so a query
     * a=1&b=2 gives baseUrl?a=1&b=2. If the resolved URL is empty, has no query, or any step
     * throws, baseUrl comes back unchanged.
     */
    private String buildUrlWithQuery(@NonNull String baseUrl, String originalUrl) {
        try {
            String timNewUrl = HttpClientManager2.getInstance().resolveUrl(originalUrl);
            if (!TextUtils.isEmpty(timNewUrl)) {
                Uri uri = Uri.parse(timNewUrl);
                String query = uri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    baseUrl = baseUrl + "?" + query;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    @Override
    public void loadUrl(String logUrl) {
        notifyStartLoadUrl();
        if (mAgentWeb != null) {
            String newUrl = appendLogId(logUrl);
            try {
                // A cached copy is used only when an unzipped version exists for package key 27020
                // and autoSaveEnabled is on. Otherwise the resolved remote URL is loaded.
                String appUrlVersion = HybridCacheManager.getInstance().getUnzippedVersion("27020");
                if (!TextUtils.isEmpty(appUrlVersion) && WKConfig.getInstance().autoSaveEnabled) {
                    String domain = ResourceRegistry.baseScheme + ResourceRegistry.host + "/" + appUrlVersion + "/";

                    // The cached page is expected at hybrid_cache/<version>/index.html under the
                    // app's files directory.
                    File file = new File(mContext.getFilesDir(), "hybrid_cache" + File.separator + appUrlVersion + "/index.html");
                    if (file.exists() && file.isFile() && webView != null) {
                        String html = FileUtils.readFile(file);
                        // Loading the HTML with the base URL scheme, host and /version/ lets
                        // relative paths resolve against that version. The original URL's query is
                        // carried over onto the page's address.
                        webView.loadDataWithBaseURL(buildUrlWithQuery(domain, newUrl), html, null, "utf-8", null);
                        // true marks a load from the local copy; every remote branch passes false.
                        addActOfLoadUrl(true);
                    } else {
                        mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(newUrl));
                        addActOfLoadUrl(false);
                    }
                } else {
                    mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(newUrl));
                    addActOfLoadUrl(false);
                }
            } catch (Exception e) {
                // Any exception while reading the cache falls back to the remote URL.
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(newUrl));
                addActOfLoadUrl(false);
            }
        } else {
            // Without mAgentWeb nothing is loaded and only error code -11 is recorded.
            addActOfLoadError("-11", "WebView为空");
        }
    }

    /**
     * result page error
     */
    @Override
    public void onH5WebViewError(int errorCode, String desc) {
        // Reports a failed load with the error code and description before the parent handles the
        // error.
        WKPPTTemplateSM.getInstance().reportLoadResult("uploadTemplate", startTime, false, "errorCode=" + errorCode + " msg=" + desc);
        super.onH5WebViewError(errorCode, desc);
    }


    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        super.initViews();
        if (getActivity() != null && getActivity().getIntent() != null) {
            queryId = getActivity().getIntent().getStringExtra("queryId");
            chatId = getActivity().getIntent().getStringExtra("chatId");
        }
        startTime = System.currentTimeMillis();
        initUploadState();
        // This registration under uploadTag is undone in onDestroy.
        UploadManager.getInstance().addListener(uploadTag, this);
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    /**
     * 取消注册事件处理
     */

    public void unRegisterEventHandler() {

    }

    @Override
    public void jumpToFileSelectorPage() {
        // The file picker opens only after the permission is granted, from
        // StoragePermissionCallback.onGranted.
        requestStoragePermission();
        BdStatisticsService.getInstance().sendEvent("10195", "act_id", "10195");
    }

    @Override
    public void sendDataDone() {
        // Reports a successful load, passing startTime and an empty message.
        WKPPTTemplateSM.getInstance().reportLoadResult("uploadTemplate", startTime, true, "");
    }

    @Override
    public void jumpToCreatePptPage(String templateId, String templateName, String videoUrl, String clusterId, String from, String loc) {
        // The click is logged and the parent navigation runs before the intent extras are
        // forwarded to startPptGenerate.
        WKPPTTemplateSM.getInstance().addBusinessAct(WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_PPT_GENERATE_CLICK, 0, "", 0L, 0L);
        super.jumpToCreatePptPage(templateId, templateName, videoUrl, clusterId, from, loc);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            String queryId = intent.getStringExtra("queryId");
            String chatId = intent.getStringExtra("chatId");
            String content = intent.getStringExtra("markdown_content");
            String title = intent.getStringExtra("title");
            boolean isPrueTitleOutline = intent.getBooleanExtra("isPrueTitleOutline", false);
            String source = intent.getStringExtra("source");
            String messageId = intent.getStringExtra("messageId");
            String reBuildNum = intent.getStringExtra("reBuildNum");
            try {
                // reBuildNum is incremented and written back to the intent, so repeated clicks
                // count up: "2" becomes "3". A missing or non-numeric value throws
                // NumberFormatException, which is logged, and the original value is passed on
                // unchanged.
                reBuildNum = String.valueOf(Integer.parseInt(reBuildNum) + 1);
                intent.putExtra("reBuildNum", reBuildNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int apiVersion = intent.getIntExtra("apiVersion", 2);
            String transExtJson = intent.getStringExtra("transExtJson");
            String mindmapFileCardQueryId = intent.getStringExtra("mindmapFileCardQueryId");
            String rebuildIdx = intent.getStringExtra("rebuildIdx");
            String from1 = intent.getStringExtra("themeCreateFrom");
            // The intent extras go out together with the template chosen on the page. from is the
            // page's value and from1 is the intent's themeCreateFrom.
            ServiceRegistry.getInstance().getSettingsManager().startPptGenerate(getActivity(), queryId, chatId, content, title, isPrueTitleOutline, source, messageId,
                    reBuildNum, apiVersion, transExtJson, mindmapFileCardQueryId, rebuildIdx, templateId, templateName, videoUrl, clusterId, from, loc, from1, 1);
        }
    }

    @Override
    public void delPptClick() {
        // The dialog and its DeleteConfirmCallback are built once and reused on later clicks.
        if (messageDialog == null) {
            messageDialog = new CommonMessageDialog(getActivity());
            messageDialog.setMessageText("确定要删除这篇文档吗?");
            messageDialog.showTitle(false);
            messageDialog.setShowMessage(true);
            messageDialog.setListener(new DeleteConfirmCallback(this));
        }
        messageDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5000 is the document picker started by StoragePermissionCallback. Other
        // request codes and a null result are ignored.
        if (requestCode == 5000 && data != null) {
            Uri uri = data.getData();
            Cursor cursor = null;
            try {
                // The content resolver supplies the display name and byte size of the chosen
                // document.
                cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // Any exception here, including a null cursor, is swallowed and the selection is
                // dropped. The finally block still closes the cursor.
                cursor.moveToFirst();
                String fileName = cursor.getString(nameIndex);
                long fileSize = cursor.getLong(sizeIndex);
                // 104857600 bytes is 100 MiB. Larger files get a toast and are not copied.
                if (fileSize > 104857600L) {
                    WenkuToast.show("目前格式较为复杂，请上传其它小于50MB的.pptx格式文件吧");
                } else {
                    // The document is copied to a temporary file so the upload can work from a
                    // file path. The extension is taken from the display name.
                    String filePath = FileUtil.copyUriToTempFile(getActivity(), uri, fileName);
                    String extension = FileNameUtils.getSuffix(fileName);
                    //upload + parse
                    handleLocalFile(fileName, String.valueOf(fileSize), extension, filePath);
                    LogUtils2.debug("---888---uri---" + uri + "---fileName：" + fileName + "----fileSize：" + fileSize + "---extension：" + extension + "---path：" + filePath);
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUploadState() {
    }

    /**
     * Asks for external storage write access under request code 40001 with a rationale dialog. The
     * result goes to StoragePermissionCallback.
     */
    public final void requestStoragePermission() {
        PermissionRequest2.create()
                .withRequestCode(40001)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withRationale(new StringTriple("存储权限使用说明",
                        "为了正常使用文档的格式转换功能，请允许捣谷App获取存储权限",
                        "请开启存储权限"))
                .withListener(new StoragePermissionCallback(this))
                .startWithFragment(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void handleLocalFile(String fileName, String fileSize, String extension, String path) {
        // Wraps a local file in the bundle keys that loadSelectedFile, startUpload and
        // notifyUploadResult read.
        Bundle mBundle = new Bundle();
        mBundle.putString("fileName", fileName);
        mBundle.putString("fileSize", fileSize);
        mBundle.putString("fileEXT", extension);
        mBundle.putString("filePath", path);
        loadSelectedFile(mBundle, true);
    }

    public final void loadSelectedFile(Bundle fileData, boolean isLocal) {
        //取消上次上传及解析操作
        toCancelUploadAndParse();
        String fileName = fileData.getString("fileName");
        String fileEXT = fileData.getString("fileEXT");
        // Without a name and extension the selection is dropped, after the cancel has already run.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileEXT)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", fileName);
        jsonObject.put("fileStatus", isLocal ? "local" : "online");
        // fileStatus tells the page whether the file is local or already online.
        String jsFunc = "javascript:window.getSelectingPptInfo(" + jsonObject + ");";
        mAgentWeb.loadUrl(jsFunc);
        if (isLocal) {
            // A local file must be uploaded before it can be parsed.
            pendingBundle = fileData;
            startUpload(fileData);
        } else {
            // An online file skips the upload: code 2 is stored and parsing starts from its docId,
            // with isRecentEdit passed through.
            PptTemplateParser.getInstance().setResult(2, fileData);
            String docId = fileData.getString("docId");
            String isRecent = fileData.getString("isRecentEdit");
            toParseTemplateFile(fileName, docId, "", "", "", isRecent, "");
        }
    }

    public final void startUpload(Bundle fileData) {
        // Code 1 with the file data is stored before the path check, so a reload retries this
        // upload.
        PptTemplateParser.getInstance().setResult(1, fileData);
        pendingBundle = fileData;
        String filePath = fileData.getString("filePath");
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Uri fileUri;
        if (!filePath.startsWith("file://") && filePath.startsWith("content://")) {
            fileUri = Uri.parse(filePath);
        } else {
            fileUri = Uri.parse("file://" + filePath);
        }
        // Queues the file under uploadTag; results arrive in uploadFileStatusChanged.
        UploadManager.getInstance().addFile(uploadTag, fileUri, 1, 2);
    }

    public void doParseTemplateFileResultFailure(String fileName, String errorCode, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", fileName);
        jsonObject.put("status", "fail");
        jsonObject.put("errCode", errorCode);
        jsonObject.put("errMsg", errorMsg);
        // The JSON object is inserted as a script literal in the call to window.pptParseComplete.
        String jsFunc = "javascript:window.pptParseComplete(" + jsonObject + ");";
        mAgentWeb.loadUrl(jsFunc);
    }

    public void doParseTemplateFileResultSuccess(String fileName, String bdjson, String bosUrl, String templateWidth, String templateHeight) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", fileName);
        jsonObject.put("status", "succ");
        jsonObject.put("bdjson", bdjson);
        jsonObject.put("bosUrl", bosUrl);
        jsonObject.put("templateWidth", templateWidth);
        jsonObject.put("templateHeight", templateHeight);
        // The success payload is URL-encoded before it goes into the script, unlike the failure
        // payload, so bdjson and bosUrl arrive inside one encoded string.
        String jsonStr = EncodeUtils.urlEncode(jsonObject.toJSONString());
        String jsFunc = "javascript:window.pptParseComplete(" + jsonStr + ");";
        mAgentWeb.loadUrl(jsFunc);
    }

    public void notifyUploadResult(boolean isSuccess, Bundle fileData) {
        JSONObject jsonObject = new JSONObject();
        String fileName = fileData.getString("fileName");
        String fileEXT = fileData.getString("fileEXT");
        jsonObject.put("title", fileName);
        if (isSuccess) {
            jsonObject.put("status", "succ");
        } else {
            jsonObject.put("status", "fail");
            // errorCode and errorMsg are read from the bundle that uploadFileStatusChanged filled.
            String errorCode = fileData.getString("errorCode");
            String errorMsg = fileData.getString("errorMsg");
            jsonObject.put("errCode", errorCode);
            jsonObject.put("errMsg", errorMsg);
        }
        String jsFunc = "javascript:window.pptUploadComplete(" + jsonObject + ");";
        mAgentWeb.loadUrl(jsFunc);
        if (isSuccess) {
            String fileTempName = fileData.getString("fileName");
            final String fileNameWithNoSuffix;
            // The title sent to the parser drops only the last extension: deck.v2.pptx gives
            // deck.v2, and a name without a dot is used whole.
            int lastIndex = fileTempName.lastIndexOf('.');
            if (lastIndex != -1) {
                fileNameWithNoSuffix = fileTempName.substring(0, lastIndex);
            } else {
                fileNameWithNoSuffix = fileTempName;
            }
            String fileTokenBucket = fileData.getString("fileTokenBucket");
            String uploadFIlePath = fileData.getString("uploadFilePath");
            // Code 2 is stored before parsing, so a reload re-sends success and restarts the
            // parse.
            PptTemplateParser.getInstance().setResult(2, fileData);
            // Uploaded files have no docId. The parser gets the token bucket and upload path
            // instead, with isRecentEdit set to 0.
            toParseTemplateFile(fileName, "", fileNameWithNoSuffix, fileTokenBucket, uploadFIlePath, "0", fileEXT);
        }
    }

    public void toRefreshAfterDel() {
        // Tells the page to finish the delete after the native side has reset its state.
        mAgentWeb.loadUrl("javascript:window.confirmDelete();");
    }

    public void toParseTemplateFile(final String fileName, String docId, String title, String fileTokenBucket, String uploadFilePath, String isRecentEdit, String extension) {
        // Each parse carries this fragment's chatId and queryId. Its callback keeps the file name
        // to report back.
        PptTemplateParser.getInstance().parseTemplate(docId, title, fileTokenBucket, uploadFilePath, isRecentEdit, chatId, queryId, extension, new ParseResultCallback(this, fileName));
    }

    public void toCancelUploadAndParse() {
        // Only uploads queued under this fragment's uploadTag are cancelled.
        PptTemplateParser.getInstance().cancelRequests();
        UploadManager.getInstance().cancelUploads(uploadTag);
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> list) {
        // Updates are ignored unless a local upload is pending and the list has entries.
        if (pendingBundle == null || list == null || list.size() == 0) {
            return;
        }
        // Only the last entry is read, as the current file. A cancelled entry is ignored.
        UploadFileEntity entity = list.get(list.size() - 1);
        if (entity == null || entity.isCancel) {
            return;
        }
        // Doc status 2 counts as success. The token bucket and upload path are stored for the
        // parse step, and notifyUploadResult records code 2.
        if ("2".equals(entity.mDocStatus)) {
            pendingBundle.putString("errorCode", "0");
            pendingBundle.putString("errorMsg", "上传成功");
            pendingBundle.putString("fileTokenBucket", entity.mFileTokenBucket);
            pendingBundle.putString("uploadFilePath", entity.mUploadFilePath);
            notifyUploadResult(true, pendingBundle);
        } else {
            // Every other status is a failure with code 100001. The message says the network is
            // down when no connection is available, and otherwise that the upload failed.
            pendingBundle.putString("errorCode", "100001");
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
                pendingBundle.putString("errorMsg", "网络连接失败");
            } else {
                pendingBundle.putString("errorMsg", "上传失败");
            }
            // Code 3 is stored so a reloaded page shows the failure.
            PptTemplateParser.getInstance().setResult(3, pendingBundle);
            notifyUploadResult(false, pendingBundle);
        }
    }

    /**
     * Page destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventHandler();
        // Removing the listener stops UploadManager from calling back into this fragment after it
        // is destroyed.
        if (!TextUtils.isEmpty(uploadTag)) {
            UploadManager.getInstance().removeListener(uploadTag, this);
        }
    }
}
