/*
 * Hosts the web mind-map editor inside an AgentWebView and connects it to a native top bar. On
 * creation it reads the launch extras, builds the editor URL and posts a 12-second load timeout,
 * which a finished load cancels. Native actions reach the page by loading javascript: URLs that
 * call mindClickAction, mindExportData or mindExportImg. The page answers through the overridden
 * mind* callbacks, which update canSaveEdit, the top bar and the save flow. The callback classes
 * in this package reach its members directly or through the static access methods, and the
 * word-editor second-edit flow ends by sending the page's base64 data in event 305.
 */
package com.baidu.datalib.mindmap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFgActivity;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;
import com.baidu.datalib.docedit.widget.DocEditFullScreenLoading;
import com.baidu.datalib.docedit.widget.DocEditTipDialog;
import com.baidu.datalib.mindmap.widget.MindMapTopBar;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.docedit.DocHistoryManager;
import app.util5.TaskExecutor2;
import export.DocumentHelper;
import app.httpclient.HttpClientManager2;
import loading.LoadTimeoutTask;
import app.stats.StatReporter;
import topbar.TopBarEventCenter;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import java.util.ArrayList;
import java.util.List;

import service.web.system.AgentWebView;

public class WkMindMapActivity extends HadesBaseFgActivity implements View.OnClickListener {
    /**
     * Request code passed to PermissionRequest2 when the finish button asks for storage
     * permission.
     */
    public static final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Base page of the editor; initData appends the query string to it.
     */
    public static final String LOAD_URL = ApiConfig.ApiEndpoints.baseUrl + "h5-business-v3/browse/mindeditor";
    public static final String FROM_WORD_EDITOR_SELECT_BAR = "word_editor_select_bar";

    public View statusBarView;
    public ConstraintLayout rootLayout;

    public RelativeLayout webContainer;
    public RelativeLayout loadingLayout;
    public WenkuCommonLoadingView loadingView;
    public NetworkErrorView errorView;
    public MindMapTopBar topBar;
    public DocEditFullScreenLoading fullScreenLoading;

    /**
     * Name obtained from DocHistoryManager in onCreate and passed to createDocument to identify
     * this page instance.
     */
    public String mActivityUniqueIdentifier;
    public String docTitle;
    public String mDocId;
    public String docType;
    public String from;
    public String fileId;
    public String md5sum;
    public String sign;
    public String base64Data;
    /**
     * Set by the page through mindCanSaveEditContent. It decides between showing the exit dialog
     * and finishing directly, and whether a new-page tap is refused with a toast.
     */
    public boolean canSaveEdit;
    /**
     * Cleared by both tip-dialog buttons before they act.
     */
    public boolean isFinishAllowed = true;
    /**
     * Set by handleDoneFromWordEditor; after that, the next base64 update from the page sends the
     * data back and closes the activity.
     */
    public boolean doneFromWordEditor;
    /**
     * Only compared with editorTopBarNew in shouldFinishDirectly.
     */
    public String sourceFrom;

    // 退出前的保存提示弹窗
    public DocEditTipDialog tipDialog;

    public DocumentHelper docEditHelper;
    /**
     * Posted with a 12000 ms delay in onCreate and cancelled in onLoadFinish.
     */
    public Runnable loadTimeoutTask = new LoadTimeoutTask(this);

    // 供回调类访问本页面成员的静态方法
    public static void accessHandleNetworkTimeout(WkMindMapActivity activity) {
        activity.handleNetworkTimeout();
    }

    public static boolean accessCanSaveEdit(WkMindMapActivity activity) {
        return activity.canSaveEdit;
    }

    public static String accessFrom(WkMindMapActivity activity) {
        return activity.from;
    }

    public static DocumentHelper accessDocEditHelper(WkMindMapActivity activity) {
        return activity.docEditHelper;
    }

    public static MindMapTopBar accessTopBar(WkMindMapActivity activity) {
        return activity.topBar;
    }

    public static void accessSetFinishAllowed(WkMindMapActivity activity, boolean allowed) {
        activity.isFinishAllowed = allowed;
    }

    public static void accessCheckDocHasContent(WkMindMapActivity activity, boolean docEdit) {
        activity.checkDocHasContent(docEdit);
    }

    public static void accessReportAction(WkMindMapActivity activity, String action) {
        activity.reportAction(action);
    }

    public static void accessHandleBack(WkMindMapActivity activity) {
        activity.handleBack();
    }

    public static void accessHandleDoneFromWordEditor(WkMindMapActivity activity) {
        activity.handleDoneFromWordEditor();
    }

    public static boolean accessShouldFinishDirectly(WkMindMapActivity activity) {
        return activity.shouldFinishDirectly();
    }

    public static void accessOpenChengpianOperation(WkMindMapActivity activity, String from) {
        activity.openChengpianOperation(from);
    }

    public static void accessExportData(WkMindMapActivity activity, String value) {
        activity.exportData(value);
    }

    public static void accessOpenDownloadBook(WkMindMapActivity activity, String link) {
        activity.openDownloadBook(link);
    }

    /**
     * accessAgentWeb and accessAgentWebView return the same field; JsCallbackRunnable uses the
     * first for its null check and the second for the call.
     */
    public static AgentWebView accessAgentWeb(WkMindMapActivity activity) {
        return activity.mAgentWeb;
    }

    public static AgentWebView accessAgentWebView(WkMindMapActivity activity) {
        return activity.mAgentWeb;
    }

    /**
     * Opens the editor for an existing document; the extra keys set here must match the ones read
     * in getExtraData.
     */
    public static void start(Context context, String docId, String docTitle, String fileType, String from, String extraJson) {
        Intent intent = new Intent(context, WkMindMapActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("doc_title", docTitle);
        intent.putExtra("doc_type", fileType);
        intent.putExtra("from", from);
        intent.putExtra("extraJson", extraJson);
        context.startActivity(intent);
    }

    /**
     * Opens the editor with md5sum, fileid and sign, which initData puts in the query when
     * docEditHelper.isSelectBarTag(from) is true.
     */
    public static void startSecondEdit(Activity activity, String md5sum, String fileId, String sign, String from, String extraJson) {
        Intent intent = new Intent(activity, WkMindMapActivity.class);
        intent.putExtra("md5sum", md5sum);
        intent.putExtra("fileid", fileId);
        intent.putExtra("sign", sign);
        intent.putExtra("from", from);
        intent.putExtra("extraJson", extraJson);
        activity.startActivity(intent);
    }

    /**
     * After the base finish, unregisters the top-bar listener added in onResume and the event 299
     * handler registered in initViews.
     */
    @Override
    public void finish() {
        super.finish();
        if (TopBarEventCenter.getInstance() != null) {
            TopBarEventCenter.getInstance().unregister();
        }
        unregisterEventHandler();
    }

    private void checkDocHasContent(boolean docEdit) {
        // Asks the page whether the document has content with an empty parameter;
        // ContentCheckCallback receives the answer.
        mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.docHasContent", "", new ContentCheckCallback(this));
    }

    public final void handleBack() {
        // In the word-editor flow, back means done: the flag is set, and the activity closes once
        // the page delivers its base64 data.
        if (docEditHelper.isSelectBarTag(from)) {
            handleDoneFromWordEditor();
        } else {
            // back is sent to the page before the click check, so it is reported even when the
            // page has disabled clicks.
            reportAction("back");
            if (topBar != null && !topBar.isCanClick()) {
                return;
            }
            if (shouldFinishDirectly()) {
                finish();
            } else {
                showExitDialogOrFinish();
            }
        }
    }

    public final void handleDoneFromWordEditor() {
        reportAction("doneFromWordEditor");
        doneFromWordEditor = true;
    }

    public final boolean shouldFinishDirectly() {
        // True only when the page has not allowed saving and sourceFrom is editorTopBarNew; for
        // example, canSaveEdit true gives false whatever sourceFrom holds.
        return !canSaveEdit && "editorTopBarNew".equals(sourceFrom);
    }

    public final void showExitDialogOrFinish() {
        try {
            if (canSaveEdit) {
                // Built once and reused on later back presses; the dismiss listener is attached
                // only when the dialog is built.
                if (tipDialog == null) {
                    tipDialog = new DocEditTipDialog.Builder(this)
                            .setTipTitle(getResources().getString(R.string.doc_edit_dialog_tip_title1))
                            .setTipContent(getResources().getString(R.string.doc_edit_dialog_tip_content1))
                            .setLeftBtnStr(getResources().getString(R.string.doc_edit_dialog_tip_btn_not_sava))
                            .setRightBtnStr(getResources().getString(R.string.doc_edit_dialog_tip_btn_sava))
                            .setBtnClickListener(new TipDialogClickListener(this))
                            .build();
                    tipDialog.setOnDismissListener(new DialogDismissListener(this));
                }
                tipDialog.show();
            } else {
                // With nothing to save, the exit is logged as event 8417 and the activity closes
                // without asking.
                BdStatisticsService.getInstance().sendEvent("8417", "act_id",
                        "8417", "from", from);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exportData(String value) {
        try {
            // Wraps the value in a one-key JSON object; for "2" the loaded URL is
            // javascript:window.mindExportData({"value":"2"});
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            String url = "javascript:window.mindExportData(" + jsonObject + ");";
            mAgentWeb.loadUrl(url);
        } catch (Exception e) {
        }
    }

    private void reportAction(String action) {
        sendActionToWeb(action, "");
    }

    private void sendActionToWeb(String action, String value) {
        try {
            // Each action is also logged as st_wnd_click_action before it is sent to the page.
            WkDocGCSM.getInstance().logIfReady("st_wnd_click_action", "action", action, "value", value);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            jsonObject.put("value", value == null ? "" : value);

            // In the word-editor flow, the source file's md5sum, fileId and sign, plus from,
            // travel with every action, and any null is replaced by an empty string.
            if (docEditHelper.isSelectBarTag(from)) {
                jsonObject.put("md5sum", md5sum == null ? "" : md5sum);
                jsonObject.put("fileId", fileId == null ? "" : fileId);
                jsonObject.put("sign", sign == null ? "" : sign);
                jsonObject.put("from", from == null ? "" : from);
            }
            // For the action back outside that flow, the page receives window.mindClickAction with
            // an object that holds action back and an empty value.
            String url = "javascript:window.mindClickAction(" + jsonObject + ");";
            mAgentWeb.loadUrl(url);
        } catch (Exception e) {
        }
    }

    private void finishActivity() {
        // Calls finish only when the activity is not already finishing, so this path does not
        // repeat finish's unregister steps.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_mind_map;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docTitle = intent.getStringExtra("doc_title");
        mDocId = intent.getStringExtra("docId");
        docType = intent.getStringExtra("doc_type");
        from = intent.getStringExtra("from");
        fileId = intent.getStringExtra("fileid");
        md5sum = intent.getStringExtra("md5sum");
        sign = intent.getStringExtra("sign");
        // mExtraJson is inherited; initData appends it in URL-encoded form.
        mExtraJson = intent.getStringExtra("extraJson");
    }

    @Override
    public String getChildPageH5Url() {
        return LOAD_URL;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        rootLayout = findViewById(R.id.root_view);
        statusBarView = findViewById(R.id.v_status_bar);
        statusBarView.setVisibility(View.GONE);
        webContainer = findViewById(R.id.activity_online_h5_layout);
        loadingLayout = findViewById(R.id.rl_loading);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_view);
        topBar = findViewById(R.id.view_top_bar);
        fullScreenLoading = findViewById(R.id.full_screen_loading);

        // The error view doubles as a retry button, which onClick handles.
        errorView.setOnClickListener(this);
        //编辑器帮助类
        docEditHelper = new DocumentHelper();
        //是否来自word编辑页第二编辑
        topBar.setSecondEdit(docEditHelper.isSelectBarTag(from));

        // The helper must exist before this point because setSecondEdit, initData and the check
        // below all call isSelectBarTag. initWebView must run before initData, which loads the URL
        // into mAgentWeb.
        registerEventHandler();
        initWebView();
        initData();

        // Outside the word-editor flow, the document is created here with true and again on every
        // resume with false.
        if (docEditHelper != null && !docEditHelper.isSelectBarTag(from)) {
            docEditHelper.createDocument(mActivityUniqueIdentifier, docTitle, mDocId, docType, "", true);
        }
    }

    private void initWebView() {
        webView = new CustomMenuHadesWebView(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //长按菜单项
        List<String> menuList = new ArrayList<>();
        menuList.add("复制");
        menuList.add("剪切");
        menuList.add("粘贴");
        ((CustomMenuHadesWebView) webView).initMenuList(menuList, null);
        // Fills the container so the editor covers the whole web area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webContainer.addView(webView);
        // Every later page load and javascript: call goes through this wrapper, and onDestroy
        // destroys it.
        mAgentWeb = new AgentWebView(webView, new CustomWebViewClient(), new CustomChromeClient(), false, true);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
    }

    private void registerEventHandler() {
        // With event 299 registered, onEvent asks the page for a PNG export.
        EventDispatcher.getInstance().addEventHandler(299, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(299, this);
    }

    private void initListener() {
        // Called from onResume, so a new listener is registered on each resume; finish unregisters
        // it through TopBarEventCenter.
        TopBarEventCenter.getInstance().register(new TopBarClickListener(this));
    }

    private void initData() {
        notifyStartLoadUrl();
        // The URL is loaded even without a network; only the visible state differs, with the error
        // view shown for retry.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            showLoadingLayout(true);
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }

        String url = LOAD_URL;
        // Word-editor flow: md5sum always appears, while fileid and sign appear only when they are
        // non-empty.
        if (docEditHelper.isSelectBarTag(from)) { //Word编辑页
            url = url + "?md5sum=" + md5sum;
            if (!TextUtils.isEmpty(fileId)) {
                url += "&fileid=" + fileId;
            }
            if (!TextUtils.isEmpty(sign)) {
                url += "&sign=" + sign;
            }
        } else {
            // Example: docId abc, title My map, from x, a non-VIP user, and no logId or extraJson
            // gives LOAD_URL?docId=abc&title=My%20map&from=x&isVip=0.
            if (!TextUtils.isEmpty(mDocId)) {
                url += "?docId=" + mDocId;
            }
            if (!TextUtils.isEmpty(docTitle)) {
                url += "&title=" + Uri.encode(docTitle);
            }
        }
        // from, md5sum, fileid, sign and logId are appended as they are, while title and extraJson
        // are encoded.
        if (!TextUtils.isEmpty(from)) {
            url += "&from=" + from;
        }

        //追加VIP信息
        int isVip = WKConfig.getInstance().isVip() ? 1 : 0;
        url += "&isVip=" + isVip;

        //追加logId
        String logId = StatReporter.getInstance().getLogId();
        if (!TextUtils.isEmpty(logId)) {
            url += "&logId=" + logId;
        }

        if (!TextUtils.isEmpty(mExtraJson)) {
            url += "&extraJson=" + Uri.encode(mExtraJson);
        }

        LogUtils2.i("WkMindMapActivity", "loadUrl = " + url);
        if (mAgentWeb != null) {
            // The final URL passes through HttpClientManager2.resolveUrl before it is loaded.
            mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
        }

    }


    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_view) {
            // Retry restarts the load timer, then rebuilds and reloads the URL.
            StatReporter.getInstance().restartTimer();
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any code the base class runs during creation already
        // sees it.
        mActivityUniqueIdentifier = DocHistoryManager.getInstance().newActivityName();
        super.onCreate(savedInstanceState);
        // 12 * 1000 ms: if no load finishes within 12 seconds, loadTimeoutTask runs.
        TaskExecutor2.postDelayed(loadTimeoutTask, 12 * 1000);
        StatReporter.getInstance().begin();
        StatReporter.getInstance().reportError("bus_mind_container_load");
    }

    @Override
    public void onResume() {
        super.onResume();
        initListener();
        if (docEditHelper != null && !docEditHelper.isSelectBarTag(from)) {
            docEditHelper.createDocument(mActivityUniqueIdentifier, docTitle, mDocId, docType, "", false);
        }
        if (topBar != null) {
            topBar.updateCounter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AgentWebView built in initWebView.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    @Override
    public void mindCanSaveEditContent(boolean canSave) {
        // The base method has a different name, canSaveEditContent; the value is then kept for the
        // back and new-page checks.
        super.canSaveEditContent(canSave);
        canSaveEdit = canSave;
    }

    @Override
    public void mindImportDataDone(boolean sucess) {
        super.mindImportDataDone(sucess);
        StatReporter.getInstance().reportResult(from, true, "");
    }

    @Override
    public void mindUpdateBase64(String base64) {
        super.mindUpdateBase64(base64);
        base64Data = base64;
        // This is the only route that returns data to the word editor. Once the done flag is set,
        // a base64 update is sent as event 305 with the extras b64 and fileid, and the activity
        // closes; the isDestroyed check stops a late update from acting on a destroyed page.
        if (doneFromWordEditor && !isDestroyed()) {
            Intent intent = new Intent();
            intent.putExtra("b64", base64Data);
            intent.putExtra("fileid", fileId);
            EventDispatcher.getInstance().sendEvent(new Event(305, intent));
            finish();
        }
    }

    @Override
    public void mindUpdateHistoryInfo(boolean canUndo, boolean canRedo) {
        super.mindUpdateHistoryInfo(canUndo, canRedo);
        // Enables or disables undo and redo on the top bar to match the page's history state.
        if (topBar != null) {
            topBar.updateHistoryInfo(canUndo, canRedo);
        }
    }

    @Override
    public void mindCanClick(boolean canClick) {
        super.mindCanClick(canClick);
        topBar.canClick(canClick);
    }

    @Override
    public void mindUpdateDocInfo(String docInfo) {
        super.mindUpdateDocInfo(docInfo);
    }

    @Override
    public void mindToastSaveStatus(String saveStatus, int errorCode) {
        super.mindToastSaveStatus(saveStatus, errorCode);
        LogUtils2.i("WkMindMapActivity", "mindToastSaveStatus() called with: saveStatus = [" + saveStatus + "], errCode = [" + errorCode + "]");
        // Save status from the page: 2 closes the activity, 3 exports the document and opens the
        // result, and 6 stays silent. Any other status shows a toast; for example, status 5 with
        // error 330003 shows the too-frequent message, and any other error code shows the generic
        // failure.
        if ("2".equals(saveStatus)) {
            finish();
        } else if ("3".equals(saveStatus)) {
            docEditHelper.exportDocument(mDocId, docType, new SaveRequestCallback(this));
        } else if (!"6".equals(saveStatus)) {
            if (330003 == errorCode) {
                WenkuToast.show("保存过于频繁，请稍后重试");
            } else {
                WenkuToast.show("文档保存失败");
            }
        }
    }

    @Override
    public void onLoadStart(String url) {
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
        // Hides the loading layout and cancels the timeout whether or not the load succeeded.
        showLoadingLayout(false);
        LogUtils2.i("WkMindMapActivity", "----docEdit----onLoadFinish---");
        TaskExecutor2.cancel(loadTimeoutTask);
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String msg) {
        super.onReceivedError(errorCode, msg);
        // For code -2 and the message timeout, the report text is errorCode:-2 errorMsg:timeout.
        String errMsg = "errorCode:" + errorCode + " errorMsg:" + msg;
        StatReporter.getInstance().reportResult(from, false, errMsg);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through handleBack instead of the default, so it gets the same
        // dialog and word-editor handling as the top-bar back button.
        handleBack();
    }

    private void openChengpianOperation(@NonNull String from) {
        // from is appended unencoded; ContentCheckCallback passes doc_edit_top_bar_new.
        String url = "bdchengpian://chengpian/operation?type=194&isFocus=0&source=editorTopBarNew&from=" + from;
        ServiceRegistry.getInstance().getShelfManager().openUrl(this, url);
    }

    public final void openDownloadBook(String link) {
        try {
            ServiceRegistry.getInstance().getActionHandler().prepare();
            WenkuBook book = new WenkuBook();
            book.mWkId = mDocId;
            book.mTitle = docTitle;
            book.mUpdateTime = System.currentTimeMillis();
            book.docType = docType;
            book.downloadLink = link;
            // docType must parse as an int; a null or non-numeric value throws, the exception is
            // caught below, and no book is opened.
            book.mExtName = FileTypeUtils.getPreferredExtension(Integer.parseInt(docType));
            ServiceRegistry.getInstance().getActionHandler().openBook(this, book, "mind_map", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleNetworkTimeout() {
        // Tells the user about the network problem, reports a failed load and closes the page
        // unless it is already closing.
        LogUtils2.i("WkMindMapActivity", "----网络加载超时---");
        WenkuToast.showLong("网络异常");
        StatReporter.getInstance().reportResult(from, false, "网络异常");
        finishActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Answers event 299 by asking the page for a png export through window.mindExportImg.
        if (299 == event.getType()) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", "png");
                String url = "javascript:window.mindExportImg(" + object + ");";
                mAgentWeb.loadUrl(url);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onJsCallback(String functionName, String param, String tag) {
        // The call is posted to the UI thread, where Android requires WebView methods to be
        // invoked.
        JsCallbackRunnable runnable = new JsCallbackRunnable(this, functionName, param, tag);
        runOnUiThread(runnable);
    }

    private void showLoadingLayout(boolean show) {
        // Shows or hides both the spinner and its container; does nothing until initViews has
        // found the layout.
        if (loadingLayout != null) {
            loadingView.showLoadingView(show);
            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
