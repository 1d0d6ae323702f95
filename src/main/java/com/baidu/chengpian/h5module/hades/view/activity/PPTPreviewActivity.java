/*
 * Shows a PPT document in preview mode inside an H5 web page and adds native controls around it.
 * The static start methods pack the document id, title, source and a preview URL into an Intent.
 * getExtraData reads them back, initViews sets up the title bar, editor view and counter, and
 * updatePPTInfo later adds an old-style or new-style bottom bar whose buttons share, edit or
 * change the template. Touches pass through dispatchTouchEvent to a scale detector and a scroll
 * detector that zoom and pan the ScaleWebview, and they reach the editor view only after
 * stopLoading sets pageLoaded. Back presses call a page-registered JavaScript function when there
 * is one; otherwise the activity finishes and drops its event handler.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Context;
import android.content.Intent;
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
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;
import com.baidu.chengpian.h5module.hades.view.widget.WKGestureNewEditorView;
import com.baidu.chengpian.h5module.hades.view.widget.WKTopBarCounterView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.database.tables.ViewHistoryBase;
import app.h5.H5Prefetcher;

public class PPTPreviewActivity extends CommonHadesH5Activity implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Shown only when the preview was opened from the doc-edit screen, and fed scroll and touch-up
     * events only while the web view is at scale factor 1.
     */
    public WKGestureNewEditorView editorView;
    public WKTopBarCounterView topBarCounterView;

    /**
     * Both detectors are created in initWebView, and dispatchTouchEvent null-checks them, so
     * touches that arrive before then are only passed on to super.
     */
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public String mDocId;
    public String docTitle;

    /**
     * Read from the FROM extra; only the exact value "WKDocEditActivity" turns on fromDocEdit, so
     * null or any other value leaves it off.
     */
    public String fromSource;

    /**
     * The query already begins with mode=preview, so the start methods add every further parameter
     * with a leading "&".
     */
    public static final String BASE_URL = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/ppteditor?mode=preview";

    public static final String DOC_ID = "docId";

    public static final String DOC_TITLE = "docTitle";

    public static final String FROM = "from";
    /**
     * Name of a page-side JavaScript function set through hookBackAction; while it is empty, back
     * presses simply finish the activity.
     */
    public String backFuncName;

    /**
     * This overload sets no FROM extra, so fromSource is null and the editor view and top-bar
     * counter stay hidden.
     */
    public static void start(@NonNull Context context, @NonNull String docId, @NonNull String docTitle) {
        Intent intent = new Intent(context, PPTPreviewActivity.class);
        intent.putExtra(DOC_ID, docId);
        intent.putExtra(DOC_TITLE, docTitle);
        // For docId "123" and a VIP user, this gives BASE_URL + "&docId=123&isVip=1"; for a
        // non-VIP user the last value is "0".
        String url = BASE_URL + "&docId=" + docId + "&isVip=" + (WKConfig.getInstance().isVip() ? "1" : "0");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Same as the short overload, but it also passes the caller's source, which decides
     * fromDocEdit, and an optional JSON payload for the page.
     */
    public static void start(@NonNull Context context, @NonNull String docId, @NonNull String docTitle, @Nullable String from, String extraJson) {
        Intent intent = new Intent(context, PPTPreviewActivity.class);
        intent.putExtra(DOC_ID, docId);
        intent.putExtra(DOC_TITLE, docTitle);
        intent.putExtra(FROM, from);
        String url = BASE_URL + "&docId=" + docId + "&isVip=" + (WKConfig.getInstance().isVip() ? "1" : "0");
        if (!TextUtils.isEmpty(extraJson)) {
            // Uri.encode escapes reserved characters such as "&", "=" and quotes, so the JSON
            // arrives as one query value and is not split into extra parameters.
            url += "&extraJson=" + Uri.encode(extraJson);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // These fields must be set before initViews runs, because it reads them to pick the title,
        // the editor visibility and the document to prefetch.
        mDocId = intent.getStringExtra(DOC_ID);
        docTitle = intent.getStringExtra(DOC_TITLE);
        fromSource = intent.getStringExtra(FROM);
    }

    public boolean fromDocEdit = false;

    public String docSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that the field is already set during any setup the base
        // class runs from onCreate.
        docSource = ServiceRegistry.getInstance().getActionHandler().getDocSource();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        onlineH5TitleRoot.setHeaderBackgroundColor(getResources().getColor(R.color.color_cp_topbar_bg));
        onlineH5TitleRoot.hideLine();

        // Computed here from the fromSource value that getExtraData stored; the editor view, the
        // counter visibility and both touch handlers depend on it.
        fromDocEdit = "WKDocEditActivity".equals(fromSource);

        editorView = findViewById(R.id.gesture_new_editor_view);
        editorView.setDocId(mDocId);
        editorView.setVisibility(fromDocEdit ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(docTitle)) {
            setTitle(docTitle);
        }

        // Must come after fromDocEdit is set, because showTopBarCounter, called from here, uses
        // that flag to decide whether the counter is shown.
        setupTopBarCounter();
        registerEventHandler();

        reportDocInfo(true);

        // Prefetch is skipped when there is no document id, since there is nothing to fetch.
        if (!TextUtils.isEmpty(mDocId)) {
            H5Prefetcher.prefetch(mDocId);
        }
    }

    @Override
    public void initWebView() {
        addActOfInitWebView();
        // The web view is always a ScaleWebview here, which is what the unchecked casts in
        // handleScrollGesture and handleTouchUp rely on.
        webView = new ScaleWebview(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);
        activityOnlineH5Layout.addView(webView);

        // This activity is the scale listener, and ScrollGestureListener holds a reference back to
        // it so it can reach webView and handleScrollGesture.
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), this);
        gestureDetector = new GestureDetector(getApplicationContext(), new ScrollGestureListener(this));
    }

    /**
     * Stays false until stopLoading runs; until then, scrolls and touch-ups are not forwarded to
     * the editor view.
     */
    public boolean pageLoaded;
    /**
     * Set by updatePPTInfo; it may be null before then, and in that case the tplId statistic is
     * sent without a value.
     */
    public String templateId;

    public final void setupOldBottomView() {
        BdStatisticsService.getInstance().addAct("8208", "act_id", "8208", "type", "v1", "isNewStyle", "0");

        // Inflating with mBottomRel as the root attaches the layout to it, so the returned view is
        // mBottomRel itself.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.ppt_preview_bottom_view, mBottomRel);
        bottomView.setVisibility(View.VISIBLE);
        View sendView = bottomView.findViewById(R.id.preview_send_btn);
        View editView = bottomView.findViewById(R.id.preview_edit_btn);

        sendView.setOnClickListener(this::onSendButtonClick);
        editView.setOnClickListener(this::onEditButtonClick);
    }

    public final void setupNewBottomView() {
        BdStatisticsService.getInstance().addAct("8208", "act_id", "8208", "type", "v1", "isNewStyle", "1");

        View bottomView = LayoutInflater.from(this).inflate(R.layout.ppt_preview_bottom_view_new, mBottomRel);
        bottomView.setVisibility(View.VISIBLE);
        View tvModifyTemplate = bottomView.findViewById(R.id.tv_modify_template);
        View tvExport = bottomView.findViewById(R.id.tv_export);
        View tvEdit = bottomView.findViewById(R.id.tv_edit);

        // The modify-template button, and its exposure statistic 10192, appear only when the page
        // has supplied a template id.
        if (TextUtils.isEmpty(templateId)) {
            tvModifyTemplate.setVisibility(View.GONE);
        } else {
            tvModifyTemplate.setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().addAct("10192", "act_id", "10192");
        }

        tvModifyTemplate.setOnClickListener(this::onModifyTemplateClick);
        tvExport.setOnClickListener(this::onSendViewClick);
        tvEdit.setOnClickListener(this::onEditViewClick);
    }

    @Override
    public void sendPPT() {
        super.sendPPT();
        // Builds a minimal record for sharing, with the id, title and a fixed "pptx" extension.
        WenkuBook book = new WenkuBook();
        book.mWkId = mDocId;
        book.mTitle = docTitle;
        book.mExtName = "pptx";
        ServiceRegistry.getInstance().getActionHandler().shareDocument(this, book, "ppt_preview", null);

        BdStatisticsService.getInstance().reportAct("8378");
        BdStatisticsService.getInstance().addAct("8209", "act_id", "8209", "type", "v1", "isNewStyle", WKConfig.getInstance().isNewStyle() ? "1" : "0", "tplId", templateId);
    }

    @Override
    public void editPPT() {
        super.editPPT();
        ServiceRegistry.getInstance().getActionHandler().openPPTEditor(this, mDocId, docTitle, "ppt_preview_bottom_bar_edit", templateId);

        BdStatisticsService.getInstance().addAct("8210", "act_id", "8210", "type", "v1", "isNewStyle", WKConfig.getInstance().isNewStyle() ? "1" : "0", "tplId", templateId);
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the format-convert singleton and removes the event-274 handler that initViews
        // registered, so this activity no longer receives those events.
        WKPPTFormatConvertSM.getInstance().release();
        unregisterEventHandler();
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(274, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(274, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Type 274 is the one registered in registerEventHandler; it reloads the page from
        // getLoadUrl, and nothing happens if the web view is not built yet.
        if (event.getType() == 274 && webView != null) {
            LogUtils.debug("----PPT AI指令---refreshPreviewPage---reload");
            webView.loadUrl(getLoadUrl());
        }
    }

    @Override
    public void hookBackAction(JSONObject jsonOb) {
        super.hookBackAction(jsonOb);
        if (jsonOb != null) {
            // When the object has no "funcName" key, this stores null, so later back presses fall
            // back to finish.
            backFuncName = jsonOb.getString("funcName");
        }
    }

    public final void invokeJsBackOrFinish() {
        if (mAgentWeb != null && !TextUtils.isEmpty(backFuncName)) {
            StringBuilder callCode = new StringBuilder();
            // For funcName "goBack", the script becomes "window.goBack();", and the page decides
            // whether to close.
            callCode.append("window.").append(backFuncName).append("();");
            mAgentWeb.evaluateJavascriptByFunctionNameAndParam(callCode.toString(), null, null);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        invokeJsBackOrFinish();
    }

    @Override
    public boolean sureExitBeforeTodo() {
        invokeJsBackOrFinish();
        // Returning false after handing off to invokeJsBackOrFinish means the base class's own
        // exit flow does not go ahead.
        return false;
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
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, because the counter items can change while
        // another page is in front.
        reportDocInfo(false);
        refreshTopBarCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the editor view whenever the activity leaves the foreground, so it is not left
        // showing when the user returns.
        if (editorView != null) {
            editorView.hideNewEditorView();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Only multi-touch events reach the scale detector, so a single finger never starts a
            // zoom.
            if (event.getPointerCount() >= 2) {
                if (scaleDetector != null) {
                    scaleDetector.onTouchEvent(event);
                }
            }

            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }

            // Runs before super so the editor view sees the finger lift even if a child view
            // consumes the event.
            handleTouchUp(event);
            return super.dispatchTouchEvent(event);
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (webView instanceof ScaleWebview) {
            ((ScaleWebview) webView).listViewOnScale(detector);
        }
        // Returning true tells ScaleGestureDetector the step was used, so the next scale factor is
        // measured from this point.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (webView instanceof ScaleWebview) {
            ((ScaleWebview) webView).listViewOnScaleBegin(detector);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (webView instanceof ScaleWebview) {
            ((ScaleWebview) webView).listViewOnScaleEnd(detector);
        }
    }

    public final void handleScrollGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (pageLoaded && fromDocEdit) {
            // A scale factor of exactly 1 means the page is not zoomed; while it is zoomed, drags
            // only pan the web view and do not reach the editor view.
            if (((ScaleWebview) webView).getScaleFactor() == 1) {
                if (editorView != null) {
                    editorView.handleScroll(e1, e2, distanceX, distanceY);
                }
            }
        }
    }

    public final void handleTouchUp(MotionEvent event) {
        if (pageLoaded && fromDocEdit) {
            // getAction is not masked, so only the last finger lifting, or a cancel, counts; a
            // secondary pointer going up does not.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (((ScaleWebview) webView).getScaleFactor() == 1) {
                    if (editorView != null) {
                        editorView.handleActionUp();
                    }
                }
            }
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        hideBottomBar();
        // Setting the flag here is what enables the editor view's scroll and touch-up handling
        // once the page has finished loading.
        pageLoaded = true;
    }

    @Override
    public void updatePPTInfo(String templateId) {
        super.updatePPTInfo(templateId);
        this.templateId = templateId;
        // The style flag is read each time the page reports template info, and it picks which
        // bottom layout is inflated.
        if (WKConfig.getInstance().isNewStyle()) {
            setupNewBottomView();
        } else {
            setupOldBottomView();
        }
    }

    @Override
    public void setLoadingCover(int show, String message) {
        super.setLoadingCover(show, message);
        if (mViewFullLoading != null) {
            mViewFullLoading.setCloseBtnVisibility(View.GONE);
            // Only a show value of 1 makes the cover visible; 0 or any other value hides it, and
            // its close button is always hidden.
            mViewFullLoading.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
            mViewFullLoading.setMessage(message);
        }
    }

    public void hideBottomBar() {
        if (mAgentWeb == null) {
            return;
        }
        // Runs the page's hideBtBar function; nothing happens when mAgentWeb is not yet available.
        String url = "javascript:window.hideBtBar();";
        mAgentWeb.loadUrl(url);
    }

    public final void setupTopBarCounter() {
        if (onlineH5TitleRoot != null && onlineH5TitleRoot.mTopBarCounterView != null) {
            topBarCounterView = onlineH5TitleRoot.mTopBarCounterView;
            topBarCounterView.setOnClickListener(new TopBarCounterClickListener(this));
            refreshTopBarCount();
            showTopBarCounter();
        }
    }

    public final void showTopBarCounter() {
        if (fromDocEdit) {
            if (topBarCounterView != null) {
                topBarCounterView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void refreshTopBarCount() {
        if (topBarCounterView != null) {
            // The badge shows the size of the counter item list, so for example three items
            // display as 3.
            int count = ServiceRegistry.getInstance().getActionHandler().getCounterItems().size();
            topBarCounterView.setCount(count);
        }
    }

    public final void onSendButtonClick(View view) {
        // A click is skipped when ClickUtils.isWithinInterval(500L) returns true; each of the five
        // button handlers uses the same check.
        if (ClickUtils.isWithinInterval(500L)) {
            return;
        }
        sendPPT();
    }

    public final void onEditButtonClick(View view) {
        if (ClickUtils.isWithinInterval(500L)) {
            return;
        }
        editPPT();
    }

    public final void onModifyTemplateClick(View view) {
        if (ClickUtils.isWithinInterval(500L)) {
            return;
        }

        BdStatisticsService.getInstance().addAct("8544", "act_id", "8544", "type", "v1", "tplId", templateId);
        BdStatisticsService.getInstance().addAct("10193", "act_id", "10193");
        // Opens the template dialog for this document and its current template; both trailing
        // arguments are passed as null.
        PPTTemplateModifyDialogActivity.start(this, mDocId, templateId, docTitle, null, null);
    }

    public final void onSendViewClick(View view) {
        if (ClickUtils.isWithinInterval(500L)) {
            return;
        }
        sendPPT();
    }

    public final void onEditViewClick(View view) {
        if (ClickUtils.isWithinInterval(500L)) {
            return;
        }
        editPPT();
    }

    // Builds the document record; the flag is not used.
    public final void reportDocInfo(boolean isInitial) {
        ViewHistoryBase docInfo = new ViewHistoryBase();
        docInfo.status = 1;
        docInfo.extra = docSource;
        docInfo.title = mDocId;
        if (TextUtils.isEmpty(docInfo.title)) {
            docInfo.selected = true;
        }

        docInfo.url = docTitle;
        if (TextUtils.isEmpty(docInfo.url)) {
            docInfo.url = "未命名文档";
        }
    }
}
