/*
 * Wraps a web-based note editor page in a native screen. initViews finds the views, builds the web
 * view and then loads the editor URL, adding the note id when one is given. Toolbar taps inject
 * JavaScript calls into the page. Overridden callbacks such as hasNoteEditContent, stopLoading,
 * updateEditorActionIcon and saveNoteSuc feed the page state back into the finish button, the
 * loading overlay and the format icons. Leaving asks the page for window.hasNoteChange
 * asynchronously, then either shows an exit dialog or finishes. Time spent between onResume and
 * onPause is reported in whole seconds.
 */
package com.baidu.datalib.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.SelfDefActionWebView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.notes.widget.NoteEditExitDialog;

import component.toolkit.utils.toast.WenkuToast;

import app.config3.ApiConfig;

import stats2.ProtocolManager;


import org.json.JSONObject;

import service.web.system.AgentWebView;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

/**
 * 笔记编辑
 */
public class WKDataLibNotesEditActivity extends HadesBaseActivity implements View.OnClickListener {

    public static final String FUNC_TYPE_BULLET_LIST = "bulletList";
    public static final String FUNC_TYPE_BOLD = "bold";
    public static final String FUNC_TYPE_ITALIC = "italic";
    public static final String FUNC_TYPE_UNDERLINE = "underline";
    public static final String FUNC_TYPE_ORDERED_LIST = "orderedList";
    /**
     * initData appends "?noteId=<id>" for an existing note, so id "42" loads LOAD_URL +
     * "?noteId=42"; a new note loads the bare URL.
     */
    public static final String LOAD_URL = ApiConfig.ApiEndpoints.baseUrl + "h5-app-editor/browse/noteeditor";

    /**
     * Gates the finish button: only hasNoteEditContent sets it, and onClick ignores finish taps
     * while it is false.
     */
    public boolean hasContent = false;

    public RelativeLayout loadingContainer;
    public WenkuCommonLoadingView loadingView;
    public NetworkErrorView errorView;

    /**
     * Wall-clock milliseconds set on each onResume; it stays zero until the first resume, which
     * recordPageDuration treats as nothing to report.
     */
    public long startTimeMillis;

    public View statusBarView;
    public RelativeLayout webContainer;
    public ConstraintLayout rootLayout;

    public WKImageView boldButton;
    public WKImageView italicButton;
    public WKImageView underlineButton;
    public WKImageView bulletListButton;
    public WKTextView finishButton;
    public WKTextView titleView;

    public NoteEditExitDialog exitDialog;

    /**
     * Attached to rootLayout in onCreate and detached from the same layout in onDestroy.
     */
    public KeyboardHeightWatcher layoutHelper;

    /**
     * Creates the web view in code and adds it to webContainer, so webContainer must already be
     * found; initViews calls this only after its findViewById calls.
     */
    private void initWebView() {
        webView = new SelfDefActionWebView(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webContainer.addView(webView);

        CustomWebViewClient webViewClient = new CustomWebViewClient();
        CustomChromeClient webChromeClient = new CustomChromeClient();
        // Every later page load and script injection in this class goes through mAgentWeb, so it
        // must exist before initData, sendFormatAction, saveNote or checkNoteChange run.
        mAgentWeb = new AgentWebView(webView, webViewClient, webChromeClient);

        // Hands this activity to the wrapper as both the web flow and the bridge target.
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
    }

    /**
     * Also rerun when the error view is tapped. The network check only chooses between the loading
     * overlay and the error view; the page URL is loaded either way.
     */
    private void initData() {
        notifyStartLoadUrl();
        String noteId = getIntent().getStringExtra("noteId");
        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(this);
        if (isNetworkAvailable) {
            showLoading(true);
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        // A null or empty extra means a new note; any other value selects edit mode and is passed
        // to the page as a query parameter.
        if (TextUtils.isEmpty(noteId)) {
            titleView.setText("新建笔记");
            mAgentWeb.loadUrl(LOAD_URL);
        } else {
            titleView.setText("编辑笔记");
            mAgentWeb.loadUrl(LOAD_URL + "?noteId=" + noteId);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_note_edit;
    }

    /**
     * Order matters: the fields and listeners are set first, because initWebView needs
     * webContainer and initData needs titleView, errorView and mAgentWeb.
     */
    @Override
    public void initViews() {
        statusBarView = findViewById(R.id.v_status_bar);

        webContainer = findViewById(R.id.activity_online_h5_layout);
        boldButton = findViewById(R.id.iv_bold);
        italicButton = findViewById(R.id.iv_italic);
        underlineButton = findViewById(R.id.iv_underline);
        bulletListButton = findViewById(R.id.iv_bullet_list);
        finishButton = findViewById(R.id.tv_finish);
        titleView = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.constraint_root);

        loadingContainer = findViewById(R.id.rl_loading);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_view);

        boldButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        bulletListButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        initStatusBar();

        initWebView();
        initData();
    }

    private void initStatusBar() {
        if (statusBarView != null) {
            setStatusBarViewHeight(statusBarView);
        }
    }

    /**
     * Switches the spinner and its overlay together; initData passes true and stopLoading passes
     * false.
     */
    public void showLoading(boolean isStart) {
        if (loadingContainer != null) {
            loadingView.showLoadingView(isStart);
            loadingContainer.setVisibility(isStart ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One handler for every view registered in initViews.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // Back does not finish directly; the activity closes only after the page answers the
            // change check.
            checkNoteChange();
        } else if (id == R.id.tv_finish) {
            // Double taps are dropped, and so are taps while the page reports no content.
            if (ClickThrottle.isQuickDoubleTap() || !hasContent) {
                return;
            }
            // When offline, a toast is shown and saveNote is not called. When online, finishing
            // happens later in saveNoteSuc, not here.
            if (NetworkUtils2.isNetworkAvailable(this)) {
                BdStatisticsService.getInstance().trackAction("7677");
                saveNote();
            } else {
                WenkuToast.show(com.baidu.chengpian.uniformcomponent.R.string.network_unable);
            }
        } else if (id == R.id.iv_bold) {
            sendFormatAction(FUNC_TYPE_BOLD);
        } else if (id == R.id.iv_italic) {
            sendFormatAction(FUNC_TYPE_ITALIC);
        } else if (id == R.id.iv_underline) {
            sendFormatAction(FUNC_TYPE_UNDERLINE);
        } else if (id == R.id.iv_bullet_list) {
            sendFormatAction(FUNC_TYPE_BULLET_LIST);
        } else if (id == R.id.error_view) {
            // Retrying reruns all of initData, which reloads the editor URL.
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutHelper = new KeyboardHeightWatcher();
        // Uses rootLayout, which initViews assigns, so this must come after super.onCreate has set
        // up the views.
        layoutHelper.attach(rootLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        BdStatisticsService.getInstance().trackAction("7675");
        recordPageDuration(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        recordPageDuration(false);
    }

    /**
     * Example: resume at 10,000 ms and pause at 12,500 ms gives 2500 / 1000 = 2 seconds sent; a
     * pause within one second gives 0 and nothing is sent. The start time is not cleared after
     * sending; the next resume overwrites it.
     */
    private void recordPageDuration(boolean isResume) {
        if (isResume) {
            startTimeMillis = System.currentTimeMillis();
        } else if (startTimeMillis != 0) {
            long endTimeMillis = System.currentTimeMillis();
            long duration = (endTimeMillis - startTimeMillis) / 1000;
            if (duration > 0) {
                BdStatisticsService.getInstance().sendEvent("7678", "act_id", "7678", "duration", duration);
            }
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onLoadStart(String url) {

    }

    @Override
    public void onJsCallback(String messageType, String message, String resultCallbackId) {

    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each teardown is null-checked; the watcher is detached from the same rootLayout it was
        // attached to in onCreate.
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        if (layoutHelper != null)
            layoutHelper.detach(rootLayout);
        layoutHelper = null;
    }

    @Override
    public void hasNoteEditContent(boolean has) {
        hasContent = has;
        if (has) {
            finishButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_03b668_14);
        } else {
            finishButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_4d03b668_14);
        }
        LogUtils2.debug("---noteEdit---hasNoteEditContent---hasContent：" + hasContent);
    }

    @Override
    public void stopLoading() {
        showLoading(false);
        LogUtils2.debug("---noteEdit---stopLoading---");
    }

    @Override
    public void updateEditorActionIcon(boolean isBold, boolean isItalic, boolean isUnderLine, boolean isOrderedList, boolean isBulletList) {
        LogUtils2.debug("---noteEdit---updateEditorActionIcon---isBold：" + isBold + "---isItalic：" + isItalic + "---isUnderline：" + isUnderLine
                + "---isOrderedList：" + isOrderedList + "---isBulletList：" + isBulletList);
        boldButton.setImageResource(isBold ? R.drawable.ic_tool_bold_selected : R.drawable.ic_tool_bold);
        italicButton.setImageResource(isItalic ? R.drawable.ic_tool_italic_selected : R.drawable.ic_tool_italic);
        underlineButton.setImageResource(isUnderLine ? R.drawable.ic_tool_under_line_selected : R.drawable.ic_tool_under_line);
        bulletListButton.setImageResource(isBulletList ? R.drawable.ic_tool_bullet_list_selected : R.drawable.ic_tool_bullet_list);
    }


    @Override
    public void saveNoteSuc() {
        EventDispatcher.getInstance().sendEvent(new Event(218, true));
        finish();
        LogUtils2.debug("---noteEdit---saveNoteSuc---");
    }

    @Override
    public void showLimitTips() {
        showCenterToast("已达笔记字数上限");
        LogUtils2.debug("---noteEdit---showLimitTips---");
    }

    @Override
    public boolean sureExitBeforeTodo() {
        checkNoteChange();
        return false;
    }

    /**
     * Example: "bold" injects javascript:window.clickAction({"action":"bold"}); and reports tag
     * "B". A type outside the five constants leaves typeStr null. The statistic is sent even if
     * building the script threw.
     */
    public final void sendFormatAction(String type) {
        try {
            JSONObject js = new JSONObject();
            js.put("action", type);
            String script = "javascript:window.clickAction(" + js + ");";
            mAgentWeb.loadUrl(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String typeStr = null;
        if (FUNC_TYPE_BOLD.equals(type)) {
            typeStr = "B";
        } else if (FUNC_TYPE_ITALIC.equals(type)) {
            typeStr = "I";
        } else if (FUNC_TYPE_UNDERLINE.equals(type)) {
            typeStr = "U";
        } else if (FUNC_TYPE_BULLET_LIST.equals(type)) {
            typeStr = "000";
        } else if (FUNC_TYPE_ORDERED_LIST.equals(type)) {
            typeStr = "123";
        }
        BdStatisticsService.getInstance().sendEvent("7676", "act_id",
                "7676", "type", typeStr);
    }

    public final void saveNote() {
        // Returns no result; the screen closes only when saveNoteSuc is called.
        mAgentWeb.loadUrl("javascript:window.saveNote();");
    }

    /**
     * Calls window.hasNoteChange with no parameter and sends the returned string to
     * confirmExitOrFinish through handleNoteChange. If the call throws, the stack trace is printed
     * and the activity stays open.
     */
    public final void checkNoteChange() {
        try {
            mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.hasNoteChange", null,
                    value -> handleNoteChange(this, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing a null or empty noteId opens a blank editor in new-note mode.
     */
    public static void start(Context context, String noteId) {
        Intent intent = new Intent(context, WKDataLibNotesEditActivity.class);
        intent.putExtra("noteId", noteId);
        context.startActivity(intent);
    }

    // Receives the result of window.hasNoteChange from the page
    public static void handleNoteChange(WKDataLibNotesEditActivity activity, String hasChange) {
        activity.confirmExitOrFinish(hasChange);
    }

    /**
     * Only the exact string "true" opens the dialog; null, "false" or any other value finishes.
     * The dialog is created on first use and reused after that.
     */
    public final void confirmExitOrFinish(String hasChange) {
        if ("true".equals(hasChange)) {
            if (exitDialog == null) {
                exitDialog = new NoteEditExitDialog(WKDataLibNotesEditActivity.this);
            }
            exitDialog.show();
        } else {
            finish();
        }
        LogUtils2.debug("---noteEdit---hasNoteChange---" + hasChange);
    }

    /**
     * Builds a long, centred toast with a custom layout using the host application context from
     * ProtocolManager; any exception is swallowed and no toast appears.
     */
    public final void showCenterToast(String toastInfo) {
        try {
            Toast toast = new Toast(ProtocolManager.getInstance().getHostProvider().getAppContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(ProtocolManager.getInstance().getHostProvider().getAppContext())
                    .inflate(com.baidu.chengpian.uniformcomponent.R.layout.toast_show_center, null);
            TextView tv = view.findViewById(R.id.tv_message_toast);
            tv.setText(toastInfo);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            tv.setText(toastInfo);
            toast.show();
        } catch (Exception e) {
        }
    }

}
