/*
 * Shows the PPT preview H5 page in a zoomable web view and reports its progress to statistics. The
 * static start methods put the page URL and a JSON payload into Intent extras; getExtraData reads
 * them back and getExpendJson returns the payload. pptPreviewLoadSuccess stores the returned
 * docId, saves it to view history, broadcasts a result event and builds the bottom bar, whose
 * buttons reuse mDocId, docTitle and templateId. Scroll gestures reach the gesture editor only
 * after that load, only when opened from the doc editor and only at scale 1. Both exit paths
 * delete the history entry and unregister listeners.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;
import com.baidu.chengpian.h5module.hades.view.widget.WKGestureNewEditorView;
import com.baidu.chengpian.h5module.hades.view.widget.WKTopBarCounterView;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.receiver.NetBroadcastReceiver;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;

import app.config3.ApiConfig;
import app.h5.H5Prefetcher;
import app.database.tables.ViewHistoryBase;
import app.account.ServiceRegistry;

/**
 * PPT 预览页面
 */
public class PPTPreviewV2Activity extends CommonHadesH5Activity implements ScaleGestureDetector.OnScaleGestureListener, NetBroadcastReceiver.NetChangeListener {

    /**
     * Intent extra keys shared by the start methods, which write them, and getExtraData, which
     * reads them back.
     */
    public static final String DOC_TITLE = "docTitle";
    public static final String DOC_JSON = "docJson";
    public static final String API_VERSION = "apiVersion";
    public static final String PREVIEW_FROM = "previewFrom";
    public static final String MODE = "mode";
    // H5 页面
    public static final String BASE_URL =
            ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/pptpreview?logId=" + WKPPTGCSM.getInstance().getLogId();

    /**
     * Filled from the Intent in getExtraData; docJson is the launch payload that getExpendJson
     * returns and that the modify-template click parses again.
     */
    public String docTitle;
    public String docJson;
    public int apiVersion;

    /**
     * Both detectors are created in initWebView, which is why dispatchTouchEvent null-checks them.
     */
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * Made visible only for pages opened from the doc editor; it receives the scroll and release
     * gestures forwarded by handleScroll and handleActionUp.
     */
    public WKGestureNewEditorView gestureEditorView;
    public WKTopBarCounterView topBarCounterView;

    /**
     * fromDocEdit is derived from previewFrom in initViews; fromPptTemplate comes from
     * FROM_PPT_TEMPLATE_KEY and decides which statistics service gets the load success and failure
     * reports.
     */
    public boolean fromDocEdit = false;
    public boolean fromPptTemplate = false;
    public String previewFrom;
    /**
     * mDocId stays null until pptPreviewLoadSuccess supplies the server docId, and the edit,
     * export and template actions pass whatever it holds; previewLoaded gates gesture forwarding.
     */
    public String mDocId;
    public boolean previewLoaded;
    public String mode;

    /**
     * loadStartMillis is set in initViews and is the start time of the load reports;
     * firstNetCallbackDone lets onNetChange skip its first callback.
     */
    public long loadStartMillis;
    public boolean firstNetCallbackDone;
    /**
     * templateId starts from the tplId extra and is replaced by updatePPTInfo, and an empty value
     * hides the modify-template button; historyKey is fetched in onCreate and keys every history
     * record this page saves or deletes.
     */
    public String templateId;
    public String historyKey;

    public NetBroadcastReceiver netReceiver;
    /**
     * Set to true by the router start and by startFromPPTTemplate; the generate-mode start leaves
     * it out, so getExtraData reads false for that entry.
     */
    public static String FROM_PPT_TEMPLATE_KEY = "isFromPPTTemplate";

    /**
     * 以生成模式打开预览页
     */
    public static void start(@NonNull Activity activity, String queryId, String chatId,
                             String mdoutline, String title, boolean isPrueTitleOutline, String themeId,
                             String tplId, String styleId, String source, String messageId, String rebuildNum,
                             int apiVersion, String docId, String previewFrom, String extraJson) {
        // Builds the URL as BASE_URL, then &docId when non-empty, &mode=generate, &isVip=1 or 0
        // and, if given, the encoded extraJson; for docId abc and a non-VIP user it ends in
        // &docId=abc&mode=generate&isVip=0. BASE_URL is static final, so its logId is the value
        // read when this class was initialized.
        String url = BASE_URL;
        if (!TextUtils.isEmpty(docId)) {
            url = url + "&docId=" + docId;
        }
        url = url + "&mode=generate";
        // themeId, tplId and styleId enter the payload only when non-empty, while docId is put
        // even when empty.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("queryId", queryId);
        jsonObject.put("chatId", chatId);
        jsonObject.put("mdoutline", mdoutline);
        jsonObject.put("title", title);
        jsonObject.put("isPrueTitleOutline", isPrueTitleOutline);
        if (!TextUtils.isEmpty(themeId)) {
            jsonObject.put("themeId", themeId);
        }
        if (!TextUtils.isEmpty(tplId)) {
            jsonObject.put("tplId", tplId);
        }
        if (!TextUtils.isEmpty(styleId)) {
            jsonObject.put("styleId", styleId);
        }
        jsonObject.put("source", source);
        jsonObject.put("messageId", messageId);
        jsonObject.put("rebuildNum", rebuildNum);
        jsonObject.put("apiVersion", apiVersion);
        jsonObject.put("docId", docId);
        Intent intent = new Intent(activity, PPTPreviewV2Activity.class);
        // Without a tplId extra, templateId stays null and the bottom bar hides the
        // modify-template button.
        if (!TextUtils.isEmpty(tplId)) {
            intent.putExtra("tplId", tplId);
        }
        intent.putExtra(API_VERSION, apiVersion);
        intent.putExtra(DOC_TITLE, title);
        intent.putExtra(DOC_JSON, jsonObject.toJSONString());
        url = url + "&isVip=" + (WKConfig.getInstance().isVip() ? "1" : "0");
        // extraJson is URI-encoded because it is a JSON string carried inside a query parameter.
        if (!TextUtils.isEmpty(extraJson)) {
            url = url + "&extraJson=" + Uri.encode(extraJson);
        }
        intent.putExtra("url", url);
        intent.putExtra(PREVIEW_FROM, previewFrom);
        activity.startActivity(intent);
    }

    /**
     * Router entry: reuses the caller's Intent, reads page parameters from a JSON string in its
     * extras and rewrites them into the same extras the other starters set.
     */
    public static void start(@NonNull Activity activity, Intent intent) {
        intent.setClass(activity, PPTPreviewV2Activity.class);
        String url = BASE_URL;
        url = url + "&isVip=" + (WKConfig.getInstance().isVip() ? "1" : "0");
        String routerJsonStr = intent.getExtras().getString("key_router_page_params_only_for_android");
        final JSONObject routerJsonObj;
        // If parsing or any later lookup throws, the exception is only logged; extras written
        // before the failure stay, and the page still opens with BASE_URL, isVip and any docId or
        // mode already appended.
        try {
            routerJsonObj = JSON.parseObject(routerJsonStr);
            String docId = routerJsonObj.getString("docId");
            if (!TextUtils.isEmpty(docId)) {
                url = url + "&docId=" + docId;
            }
            // A missing or empty mode falls back to generate, and the chosen mode goes both into
            // the URL and into the MODE extra that getExtraData reads.
            String mode = routerJsonObj.getString(MODE);
            if (!TextUtils.isEmpty(mode)) {
                url = url + "&mode=" + mode;
                intent.putExtra(MODE, mode);
            } else {
                url = url + "&mode=generate";
                intent.putExtra(MODE, "generate");
            }
            // Unlike the other starters, every key is copied even when absent or empty, and
            // apiVersion is stored here as a string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("queryId", routerJsonObj.getString("queryId"));
            jsonObject.put("chatId", routerJsonObj.getString("chatId"));
            jsonObject.put("mdoutline", routerJsonObj.getString("mdoutline"));
            jsonObject.put("title", routerJsonObj.getString("title"));
            jsonObject.put("isPrueTitleOutline", routerJsonObj.getBoolean("isPrueTitleOutline"));
            jsonObject.put("themeId", routerJsonObj.getString("themeId"));
            jsonObject.put("tplId", routerJsonObj.getString("tplId"));
            jsonObject.put("styleId", routerJsonObj.getString("styleId"));
            jsonObject.put("source", routerJsonObj.getString("source"));
            jsonObject.put("messageId", routerJsonObj.getString("messageId"));
            jsonObject.put("rebuildNum", routerJsonObj.getString("rebuildNum"));
            jsonObject.put("apiVersion", routerJsonObj.getString("apiVersion"));
            jsonObject.put("docId", docId);
            intent.putExtra(DOC_JSON, jsonObject.toJSONString());
            intent.putExtra("tplId", routerJsonObj.getString("tplId"));
            intent.putExtra(API_VERSION, routerJsonObj.getInteger(API_VERSION));
            intent.putExtra(DOC_TITLE, routerJsonObj.getString("title"));
            //拼接额外参数
            String extraJson = intent.getExtras().getString("extraJson");
            if (!TextUtils.isEmpty(extraJson)) {
                url = url + "&extraJson=" + Uri.encode(extraJson);
            }
            intent.putExtra(PREVIEW_FROM, routerJsonObj.getString("from"));
        } catch (Exception e) {
            LogUtils2.log(e.toString());
        }
        intent.putExtra("url", url);
        // Set after the try, so it is true even when parsing failed; load results from this entry
        // go to the template statistics.
        intent.putExtra(FROM_PPT_TEMPLATE_KEY, true);
        activity.startActivity(intent);
    }

    /**
     * 从 PPT 模板打开预览页
     */
    public static void startFromPPTTemplate(@NonNull Activity activity, String queryId, String chatId,
                                            String mdoutline, String title, boolean isPrueTitleOutline, String themeId,
                                            String tplId, String styleId, String source, String messageId, String rebuildNum,
                                            int apiVersion, String docId, String previewFrom) {
        // Builds the same URL and payload as the generate-mode start, but without extraJson and
        // with FROM_PPT_TEMPLATE_KEY set, so load results go to the template statistics.
        String url = BASE_URL;
        if (!TextUtils.isEmpty(docId)) {
            url = url + "&docId=" + docId;
        }
        url = url + "&mode=generate";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("queryId", queryId);
        jsonObject.put("chatId", chatId);
        jsonObject.put("mdoutline", mdoutline);
        jsonObject.put("title", title);
        jsonObject.put("isPrueTitleOutline", isPrueTitleOutline);
        if (!TextUtils.isEmpty(themeId)) {
            jsonObject.put("themeId", themeId);
        }
        if (!TextUtils.isEmpty(tplId)) {
            jsonObject.put("tplId", tplId);
        }
        if (!TextUtils.isEmpty(styleId)) {
            jsonObject.put("styleId", styleId);
        }
        jsonObject.put("source", source);
        jsonObject.put("messageId", messageId);
        jsonObject.put("rebuildNum", rebuildNum);
        jsonObject.put("apiVersion", apiVersion);
        jsonObject.put("docId", docId);
        Intent intent = new Intent(activity, PPTPreviewV2Activity.class);
        if (!TextUtils.isEmpty(tplId)) {
            intent.putExtra("tplId", tplId);
        }
        intent.putExtra(API_VERSION, apiVersion);
        intent.putExtra(DOC_TITLE, title);
        intent.putExtra(DOC_JSON, jsonObject.toJSONString());
        intent.putExtra(DOC_JSON, jsonObject.toJSONString());
        url = url + "&isVip=" + (WKConfig.getInstance().isVip() ? "1" : "0");
        intent.putExtra("url", url);
        intent.putExtra(PREVIEW_FROM, previewFrom);
        intent.putExtra(FROM_PPT_TEMPLATE_KEY, true);
        activity.startActivity(intent);
    }

    /**
     * 供手势监听器取得当前的 WebView
     */
    public static HadesWebview getWebView3(PPTPreviewV2Activity activity) {
        return activity.webView;
    }

    /**
     * 供手势监听器转发滑动事件
     */
    public static void dispatchGestureScroll(PPTPreviewV2Activity activity, MotionEvent e1, MotionEvent e2,
                                             float distanceX, float distanceY) {
        // Static so the separate listener can reach the private handleScroll, where all gating
        // happens.
        activity.handleScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void initViews() {
        super.initViews();
        onlineH5TitleRoot.setHeaderBackgroundColor(getResources().getColor(R.color.color_cp_topbar_bg));
        onlineH5TitleRoot.hideLine();

        // Start time for the reports sent by pptPreviewLoadSuccess and receiveWebViewError.
        loadStartMillis = System.currentTimeMillis();

        // Depends on previewFrom already being filled by getExtraData; only the doc-editor origin
        // shows the gesture editor and, after load, the top-bar counter.
        fromDocEdit = "WKDocEditActivity".equals(previewFrom);
        gestureEditorView = findViewById(R.id.gesture_new_editor_view);
        gestureEditorView.setVisibility(fromDocEdit ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(docTitle)) {
            setTitle(docTitle);
        }

        // The receiver and event handlers registered here are released in finish or
        // closePreviewPage.
        initTopBarCounter();
        initNetReceiver();
        registerEventHandlers();
    }

    @Override
    public void initWebView() {
        addActOfInitWebView();
        // The web view must be a ScaleWebview: handleScroll and handleActionUp cast it without
        // checking, and the scale callbacks forward pinch events to it.
        webView = new ScaleWebview(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        activityOnlineH5Layout.addView(webView);

        // The activity itself is the scale listener; scroll events go to a ScrollGestureListener
        // that is handed this activity.
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), PPTPreviewV2Activity.this);
        gestureDetector = new GestureDetector(getApplicationContext(), new ScrollGestureListener(this));
    }

    public final void initNetReceiver() {
        netReceiver = new NetBroadcastReceiver();
        // Connectivity changes arrive through onNetChange on this activity.
        netReceiver.setNetChangeListener(this);
        registerNetworkReceiver();
    }

    public final void registerEventHandlers() {
        // Each type registered here is handled in onEvent (92 foreground, 284 background, 274
        // reload in preview mode) and removed in unregisterEventHandlers.
        EventDispatcher.getInstance().addEventHandler(92, this);
        EventDispatcher.getInstance().addEventHandler(284, this);
        EventDispatcher.getInstance().addEventHandler(274, this);
    }

    public final void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration failures are swallowed, as are the errors in unregisterNetReceiver, so a
        // failed registration does not break exit.
        try {
            registerReceiver(netReceiver, filter);
        } catch (Throwable err) {
        }
    }

    private void initBottomBar() {
        // 底部
        ViewGroup rootView = mBottomRel;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a root attaches the layout to mBottomRel and returns that root, so
        // bottomView is the container itself and the lookups below search inside it.
        View bottomView = inflater.inflate(R.layout.ppt_preview_bottom_view_new, rootView);
        bottomView.setVisibility(View.VISIBLE);
        View tvModifyTemplate = bottomView.findViewById(R.id.tv_modify_template);
        View tvExport = bottomView.findViewById(R.id.tv_export);
        View tvEdit = bottomView.findViewById(R.id.tv_edit);
        // The modify-template button, and its exposure event 10192, appear only when a template id
        // is known; the other exposure events are sent every time this runs.
        if (TextUtils.isEmpty(templateId)) {
            tvModifyTemplate.setVisibility(View.GONE);
        } else {
            tvModifyTemplate.setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().sendEvent("10192",
                    "act_id", "10192");
        }
        tvModifyTemplate.setOnClickListener(v -> onModifyTemplateClick(v));
        BdStatisticsService.getInstance().sendEvent("10185",
                "act_id", "10185");
        tvExport.setOnClickListener(v -> onExportClick(v));
        BdStatisticsService.getInstance().sendEvent("10190",
                "act_id", "10190");
        tvEdit.setOnClickListener(v -> onEditClick(v));
        BdStatisticsService.getInstance().sendEvent("8208",
                "act_id", "8208",
                "apiVersion", apiVersion,
                "type", "v2",
                "isNewStyle", "1");
    }

    private void reportPageState(boolean isEnter) {
        ViewHistoryBase record = new ViewHistoryBase();
        record.type = 1;
        record.historyKey = historyKey;
        // An empty docId is marked with docIdEmpty instead of being stored.
        if (TextUtils.isEmpty(mDocId)) {
            record.docIdEmpty = true;
        } else {
            record.docId = mDocId;
        }
        // Empty titles fall back to a fixed untitled-document placeholder.
        if (TextUtils.isEmpty(docTitle)) {
            record.title = "未命名文档";
        } else {
            record.title = docTitle;
        }
    }

    private void handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Forwards nothing before the page has loaded or when the page was not opened from the doc
        // editor.
        if (!previewLoaded || !fromDocEdit) {
            return;
        }
        // Any zoom other than exactly 1 leaves the gesture to the web view; at scale 1.5, for
        // example, nothing reaches the gesture editor.
        if (((ScaleWebview) webView).getScaleFactor() != 1f) {
            return;
        }
        if (gestureEditorView != null) {
            gestureEditorView.handleScroll(e1, e2, distanceX, distanceY);
        }
    }

    private void handleActionUp(MotionEvent event) {
        if (!previewLoaded || !fromDocEdit) {
            return;
        }
        // Only a finger release or cancel ends the editor gesture, under the same load, origin and
        // scale checks as handleScroll.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (((ScaleWebview) webView).getScaleFactor() != 1f) {
                return;
            }
            if (gestureEditorView != null) {
                gestureEditorView.handleActionUp();
            }
        }
    }

    private void onModifyTemplateClick(View view) {
        // Returns early when ClickUtils3.isWithinIntervalA(500L) is true; the export and edit
        // handlers use the same check.
        if (ClickUtils3.isWithinIntervalA(500L)) {
            return;
        }
        String source = null;
        String mdoutline = null;
        // mdoutline and source come from the launch payload; if docJson is missing or malformed,
        // both stay null and the dialog still opens.
        try {
            JSONObject jsonObject = JSON.parseObject(docJson);
            mdoutline = jsonObject.getString("mdoutline");
            source = jsonObject.getString("source");
        } catch (Exception e) {
        }

        BdStatisticsService.getInstance().sendEvent("8544", "act_id", "8544", "type", "v2",
                "tplId", templateId);
        BdStatisticsService.getInstance().sendEvent("10193", "act_id", "10193");
        PPTTemplateModifyDialogActivity.start(this, mDocId, templateId, docTitle, mdoutline, source);
    }

    private void onExportClick(View view) {
        if (ClickUtils3.isWithinIntervalA(500L)) {
            return;
        }
        // The export runs through sendPPT before the click event is reported.
        sendPPT();
        BdStatisticsService.getInstance().sendEvent("10186",
                "act_id", "10186");
    }

    private void onEditClick(View view) {
        if (ClickUtils3.isWithinIntervalA(500L)) {
            return;
        }
        editPPT();
        BdStatisticsService.getInstance().sendEvent("10191",
                "act_id", "10191");
    }

    public final void switchToPreviewMode() {
        // mPageCommonParams is an inherited JSON string, rewritten only when its mode is exactly
        // generate, so {"mode":"generate"} becomes {"mode":"preview"}; any other mode or a parse
        // error leaves it unchanged.
        if (TextUtils.isEmpty(mPageCommonParams)) {
            return;
        }
        try {
            JSONObject commonJson = JSON.parseObject(mPageCommonParams);
            if (commonJson == null) {
                return;
            }
            if (commonJson.containsKey(MODE) && "generate".equals(commonJson.getString(MODE))) {
                commonJson.put(MODE, "preview");
                mPageCommonParams = commonJson.toString();
            }
        } catch (Exception e) {
            LogUtils2.log(e.toString());
        }
    }

    public final void closePreviewPage() {
        // Calls super.finish directly, so the scene record, converter reset and web view pause in
        // this class's finish do not run on this path; history cleanup and unregistering still
        // happen.
        deleteErrorHistory();
        super.finish();
        unregisterNetReceiver();
        //删除事件监听器
        unregisterEventHandlers();

        WKPPTGCSM.getInstance().addFlowLog(WKPPTGCSM.getInstance().getFlowId(),
                "用户行为", "用户手动退出");
    }

    private void initTopBarCounter() {
        if (onlineH5TitleRoot == null) {
            return;
        }
        // Reuses the counter view owned by the title bar; when there is none, the page has no
        // counter and refreshTopBarCount only reports page state.
        WKTopBarCounterView mTopBarCounterView = onlineH5TitleRoot.mTopBarCounterView;
        if (mTopBarCounterView != null) {
            topBarCounterView = mTopBarCounterView;
            // Taps on the counter open the task center through OpenPreviewClickListener.
            topBarCounterView.setOnClickListener(new OpenPreviewClickListener(this));
            refreshTopBarCount();
        }
    }

    private void showTopBarCounter() {
        // Called after a successful load; the counter becomes visible only for pages opened from
        // the doc editor.
        if (!fromDocEdit) {
            return;
        }
        if (topBarCounterView == null) {
            return;
        }
        topBarCounterView.setVisibility(View.VISIBLE);
    }

    private void refreshTopBarCount() {
        if (topBarCounterView != null) {
            // The badge shows the current size of the task list, read again at setup and on every
            // onResume.
            int count = ServiceRegistry.getInstance().getActionHandler().getTaskList().size();
            topBarCounterView.setCount(count);
        }
        // Runs even without a counter view, so onResume reports page state twice: first with
        // false, then with true from here.
        reportPageState(true);
    }

    public final void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(92, this);
        EventDispatcher.getInstance().removeEventHandler(284, this);
        EventDispatcher.getInstance().removeEventHandler(274, this);
    }

    public final void unregisterNetReceiver() {
        // The listener is cleared before unregistering, and errors such as a receiver that is not
        // registered are swallowed.
        try {
            netReceiver.setNetChangeListener(null);
            unregisterReceiver(netReceiver);
        } catch (Throwable err) {
        }
    }


    /**
     * 保存生成结束后服务端返回的 PPT 的 DocId 到历史记录
     */
    public final void saveDocIdToHistory(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // Saves a type 0 record keyed by historyKey, the same key and type that deleteErrorHistory
        // removes, then broadcasts it as event 282.
        ViewHistoryBase record = new ViewHistoryBase();
        record.type = 0;
        record.historyKey = historyKey;
        record.docId = docId;
        record.title = docTitle;
        ServiceRegistry.getInstance().getActionHandler().saveHistory(record);
        EventDispatcher.getInstance().sendEvent(new Event(282, record));
    }


    /**
     * 打开失败清除脏数据
     */
    public void deleteErrorHistory() {
        // Does nothing without a history key; otherwise it removes the type 0 record for this key,
        // and it runs on every exit through finish or closePreviewPage.
        if (TextUtils.isEmpty(historyKey)) {
            return;
        }
        ViewHistoryBase record = new ViewHistoryBase();
        record.type = 0;
        record.historyKey = historyKey;
        ServiceRegistry.getInstance().getActionHandler().deleteHistory(record);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The scale detector sees only multi-touch events, while the scroll detector sees
            // every event; both run before the normal dispatch, so the page still gets the touch.
            if (event.getPointerCount() >= 2) {
                if (scaleDetector != null) {
                    scaleDetector.onTouchEvent(event);
                }
            }
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            // Release and cancel are checked on every event so the gesture editor can finish its
            // gesture.
            handleActionUp(event);
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            // Any exception during detection or dispatch is swallowed and the event is reported as
            // consumed.
            return true;
        }
    }

    @Override
    public void editPPT() {
        super.editPPT();
        ServiceRegistry.getInstance().getActionHandler().openPPTEditor(this, mDocId, docTitle, "ppt_preview_bottom_bar_edit", templateId);
        BdStatisticsService.getInstance().sendEvent("8210",
                "act_id", "8210",
                "apiVersion", apiVersion,
                "type", "v2",
                "isNewStyle", WKConfig.getInstance().isNewStyle() ? "1" : "0",
                "tplId", templateId);
    }

    @Override
    public boolean isExecuteDispatch() {
        return true;
    }

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void setLoadingCover(int status, String message) {
        // The base cover is applied first; this class then always hides the close button and shows
        // the full-screen loading view only for status 1, hiding it for any other status.
        super.setLoadingCover(status, message);
        if (mViewFullLoading != null) {
            mViewFullLoading.setCloseBtnVisibility(View.GONE);
            mViewFullLoading.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            mViewFullLoading.setMessage(message);
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docTitle = intent.getStringExtra(DOC_TITLE);
        docJson = intent.getStringExtra(DOC_JSON);
        // apiVersion defaults to 2 when the extra is absent; the generate and template starters
        // always set it.
        apiVersion = intent.getIntExtra(API_VERSION, 2);
        templateId = intent.getStringExtra("tplId");
        previewFrom = intent.getStringExtra(PREVIEW_FROM);
        mode = intent.getStringExtra(MODE);
        fromPptTemplate = intent.getBooleanExtra(FROM_PPT_TEMPLATE_KEY, false);
        getJsonNaData();
    }

    public void hideBottomBar() {
        if (mAgentWeb == null) {
            return;
        }
        // Asks the loaded page to hide its own bottom bar by running its hideBtBar function, and
        // does nothing while mAgentWeb is null.
        mAgentWeb.loadUrl("javascript:window.hideBtBar();");
    }

    @Override
    public void pptPreviewLoadSuccess(String title, String docId) {
        // previewLoaded enables gesture forwarding, and mDocId becomes the id used by edit,
        // export, history and prefetch.
        previewLoaded = true;
        mDocId = docId;
        WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_SUCCESS);
        // Template launches report to the template statistics with code 0 and an empty message;
        // other launches report a successful business load, both timed from loadStartMillis.
        if (fromPptTemplate) {
            WKPPTTemplateSM.getInstance().report(
                    WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_PREVIEW_LOAD_NEW_GENERATE,
                    0,
                    "",
                    loadStartMillis,
                    System.currentTimeMillis()
            );
        } else {
            WKPPTGCSM.getInstance().reportBusiness(WKPPTGCSM.BusinessType.BUS_PREVIEW_LOAD, true,
                    loadStartMillis);
        }
        WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_ENTER_PPT_PREVIEW_PAGE_END);
        saveDocIdToHistory(mDocId);
        // 通知加载成功
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("docId", docId);
        // The condition reduces to previewFrom not being the doc editor: such pages send event
        // 254, doc-editor pages send 278, and both carry title and docId.
        if (TextUtils.isEmpty(previewFrom)
                || !"WKDocEditActivity".equals(previewFrom)) {
            EventDispatcher.getInstance().sendEvent(new Event(254, bundle));
        } else {
            EventDispatcher.getInstance().sendEvent(new Event(278, bundle));
        }
        // The bottom bar and counter are built only here, so they exist only after a successful
        // load.
        initBottomBar();
        showTopBarCounter();
        // Prefetch is skipped for an empty docId, but the gesture editor receives the id even when
        // it is empty.
        if (!TextUtils.isEmpty(mDocId)) {
            H5Prefetcher.prefetch(mDocId);
        }
        if (gestureEditorView != null) {
            gestureEditorView.setDocId(mDocId);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        int eventType = event.getType();
        if (eventType == 92) {
            LogUtils2.log("----------流程分析-------onEvent-应用切换到前台");
            WKPPTGCSM.getInstance().recordScene(WKPPTGCSM.StepSceneType.SCENE_APP_SWITCH_FOREGROUND);
            WKPPTGCSM.getInstance().addFlowLog(WKPPTGCSM.getInstance().getFlowId(),
                    "用户行为", "切换到前台");

        } else if (eventType == 284) {
            LogUtils2.log("----------流程分析-------onEvent-应用切换到后台");
            WKPPTGCSM.getInstance().recordScene(WKPPTGCSM.StepSceneType.SCENE_APP_SWITCH_BACKGROUND);
            WKPPTGCSM.getInstance().addFlowLog(WKPPTGCSM.getInstance().getFlowId(),
                    "用户行为", "切换到后台");

        } else if (eventType == 274) {
            // Event 274 does nothing before the web view exists or when no URL has been loaded.
            if (webView == null) {
                return;
            }
            // Switches both the common params and the URL from generate to preview, so
            // ...&mode=generate&isVip=0 reloads as ...&mode=preview&isVip=0; a URL without
            // mode=generate reloads unchanged.
            String url = getLoadUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            switchToPreviewMode();
            String previewUrl = url.replace("mode=generate", "mode=preview");
            webView.loadUrl(previewUrl);
        }
    }

    @Override
    public void receiveWebViewError(int errorCode, String description) {
        super.receiveWebViewError(errorCode, description);
        WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_PPT_PREVIEW_LOAD_FAIL);
        // Template launches report any positive errorCode as 10001 and pass zero or negative codes
        // through, so 404 becomes 10001 while -2 stays -2; other launches record a failed business
        // load.
        if (fromPptTemplate) {
            WKPPTTemplateSM.getInstance().report(
                    WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_PREVIEW_LOAD_NEW_GENERATE,
                    errorCode > 0 ? 10001 : errorCode,
                    description,
                    loadStartMillis,
                    System.currentTimeMillis()
            );
        } else {
            WKPPTGCSM.getInstance().reportBusiness(WKPPTGCSM.BusinessType.BUS_PREVIEW_LOAD, false,
                    loadStartMillis);
        }
    }

    @Override
    public String getExpendJson() {
        // Returns the launch payload built by the start methods, or null when the Intent carried
        // none.
        return docJson;
    }

    @Override
    public void updatePPTInfo(String templateId) {
        // Keeps the new template id so later statistics and the modify-template dialog use it.
        super.updatePPTInfo(templateId);
        this.templateId = templateId;
    }

    /**
     * 发送本地 PPT
     */
    @Override
    public void sendPPT() {
        super.sendPPT();
        // Exports the server document by id as a pptx named after docTitle; mDocId is null until
        // pptPreviewLoadSuccess runs.
        WenkuBook book = new WenkuBook();
        book.mWkId = mDocId;
        book.mTitle = docTitle;
        book.mExtName = "pptx";
        ServiceRegistry.getInstance().getActionHandler().exportPPT(this, book, "ppt_preview", null);
        BdStatisticsService.getInstance().trackAction("8378");
        BdStatisticsService.getInstance().sendEvent("8209",
                "act_id", "8209",
                "apiVersion", apiVersion,
                "type", "v2",
                "isNewStyle", WKConfig.getInstance().isNewStyle() ? "1" : "0",
                "tplId", templateId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the gesture editor whenever the page leaves the foreground.
        if (gestureEditorView != null) {
            gestureEditorView.hideNewEditorView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task count is refreshed so tasks that changed while the page was away show on
        // return.
        reportPageState(false);
        refreshTopBarCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // historyKey is fetched before super.onCreate so it is set before any setup the base
        // onCreate runs.
        historyKey = ServiceRegistry.getInstance().getActionHandler().getHistoryKey();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNetChange(int netType) {
        // Registering for the connectivity action delivers the current state right away; this flag
        // drops that callback so only later changes are logged.
        if (!firstNetCallbackDone) {
            //过滤首次进页面调用
            firstNetCallbackDone = true;
            return;
        }
        String netDesc = "";
        JSONObject jsonObject = new JSONObject();
        // Maps -1 to network 0, 0 to 1 and 1 to 2; any other type leaves the JSON empty and the
        // description blank but is still recorded.
        if (netType == -1) {
            //网络断开
            jsonObject.put("network", "0");
            netDesc = "网络断开";
        } else if (netType == 0) {
            //移动网络
            jsonObject.put("network", "1");
            netDesc = "移动网络";
        } else if (netType == 1) {
            //wifi
            jsonObject.put("network", "2");
            netDesc = "wifi";
        }
        WKPPTGCSM.getInstance().recordSceneWithParams(WKPPTGCSM.StepSceneType.SCENE_NETWORK_SWITCH,
                jsonObject);
        WKPPTGCSM.getInstance().addFlowLog(WKPPTGCSM.getInstance().getFlowId(),
                "网络原因", "网络状况发生变化" + "---" + netDesc);
        LogUtils2.log("----------流程分析-------onNetChange：" + netType);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Returning true tells the detector the change was handled, so the next scale factor is
        // measured from this event.
        if (this.webView instanceof ScaleWebview) {
            ((ScaleWebview) this.webView).listViewOnScale(detector);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the pinch continue to onScale and onScaleEnd.
        if (this.webView instanceof ScaleWebview) {
            ((ScaleWebview) this.webView).listViewOnScaleBegin(detector);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (this.webView instanceof ScaleWebview) {
            ((ScaleWebview) this.webView).listViewOnScaleEnd(detector);
        }
    }


    @Override
    public void pptPreviewClosePage(JSONObject jsonObject) {
        // A close requested by the page goes through closePreviewPage, not through this class's
        // finish.
        closePreviewPage();
    }

    @Override
    public void finish() {
        // Records the back scene and resets the format-convert statistics before the activity
        // finishes.
        WKPPTGCSM.getInstance().recordScene(WKPPTGCSM.StepSceneType.SCENE_USER_CLICK_BACK_PPT_PREVIEW);
        WKPPTFormatConvertSM.getInstance().reset();
        // Pausing the web view stops page activity before the base finish runs.
        if (webView != null) {
            webView.onPause();
        }
        // History cleanup runs before super.finish and unregistering after it, in the same order
        // as closePreviewPage.
        deleteErrorHistory();
        super.finish();
        unregisterNetReceiver();
        //删除事件监听器
        unregisterEventHandlers();
    }

}
