package com.baidu.datalib.syvirio;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.CpMessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.widget.DocEditTipDialog;

import app.config3.ApiConfig;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import service.web.system.AgentWebView;
import syvirio.SyviRioListenerHolder;
import syvirio.callbacks.PptStringCallback;
import util3.DocQueryParam;

/**
 * The PPT editor: a web editor page with native top bar, bottom bar, panels and AI entry. The
 * listeners of this package reach the activity through its static entry points.
 */
public class WKPPTEditActivity extends HadesBaseActivity {
    public static final String LOAD_URL = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/ppteditor?mode=edit";
    public static final String KEY_DOC_ID = "docId";
    public static final String KEY_TPL_ID = "tplId";
    public static final String KEY_TITLE = "title";
    public static final String KEY_FROM = "from";
    public static final String KEY_URL = "url";

    public static long lastOpenTime;

    public String docId;
    public String tplId;
    public String docTitle;
    public String from;
    public String url;
    public boolean exporting;
    public boolean panelShowing;
    public boolean keyboardShown;
    public boolean aiDialogShowing;
    public String visiblePanel;
    public RelativeLayout contentLayout;
    public PPTEditBottomBar bottomBar;
    public FrameLayout bottomPanelLayout;
    public View thumbnailsView;
    public View aiMaskView;
    public SoftKeyBoardListener softKeyBoardListener;

    public static void start(Context context, DocQueryParam param) {
        if (context == null || param == null) {
            return;
        }
        Intent intent = new Intent(context, WKPPTEditActivity.class);
        intent.putExtra(KEY_DOC_ID, param.queryA);
        intent.putExtra(KEY_TITLE, param.queryB);
        intent.putExtra(KEY_FROM, param.queryC);
        intent.putExtra(KEY_TPL_ID, param.queryD);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String id, String url, String title, String docTitleStr) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WKPPTEditActivity.class);
        intent.putExtra(KEY_DOC_ID, id);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, TextUtils.isEmpty(docTitleStr) ? title : docTitleStr);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- state read and written by the listeners ----

    public static boolean readExporting(WKPPTEditActivity activity) {
        return activity != null && activity.exporting;
    }

    public static boolean readPanelShowing(WKPPTEditActivity activity) {
        return activity.panelShowing;
    }

    public static void setPanelShowing(WKPPTEditActivity activity, boolean showing) {
        activity.panelShowing = showing;
    }

    public static void setKeyboardShown(WKPPTEditActivity activity, boolean shown) {
        activity.keyboardShown = shown;
    }

    public static void setAiDialogShowing(WKPPTEditActivity activity, boolean showing) {
        activity.aiDialogShowing = showing;
    }

    public static long getLastOpenTime() {
        return lastOpenTime;
    }

    public static void setLastOpenTime(long time) {
        lastOpenTime = time;
    }

    public static String getDocId3(WKPPTEditActivity activity) {
        return activity.docId;
    }

    public static String getTplId(WKPPTEditActivity activity) {
        return activity.tplId;
    }

    public static PPTEditBottomBar getBottomBar(WKPPTEditActivity activity) {
        return activity.bottomBar;
    }

    public static ViewGroup.LayoutParams getBottomPanelLayoutParams(WKPPTEditActivity activity) {
        return activity.bottomPanelLayout.getLayoutParams();
    }

    public static AgentWebView getAgentWebView(WKPPTEditActivity activity) {
        return activity.mAgentWeb;
    }

    public static AgentWebView getAgentWebViewRef(WKPPTEditActivity activity) {
        return activity.mAgentWeb;
    }

    public static AgentWebView getAgentWebViewCopy(WKPPTEditActivity activity) {
        return activity.mAgentWeb;
    }

    // ---- calls into the web editor ----

    public void callEditor(String function, String param) {
        if (mAgentWeb != null) {
            mAgentWeb.evaluateJavascriptByFunctionNameAndParam(function, param == null ? "" : param, null);
        }
    }

    public static void invokeClickAction(WKPPTEditActivity activity, String action) {
        JSONObject json = new JSONObject();
        json.put("action", action);
        activity.callEditor("window.clickAction", json.toJSONString());
    }

    public static void invokeClickActionWithValue(WKPPTEditActivity activity, String action, String value) {
        JSONObject json = new JSONObject();
        json.put("action", action);
        json.put("value", value);
        activity.callEditor("window.clickAction", json.toJSONString());
    }

    public static void invokeClickBlankArea(WKPPTEditActivity activity) {
        activity.callEditor("window.clickBlankArea", "");
    }

    public static void invokeCreateSlide(WKPPTEditActivity activity) {
        invokeHideAllPanels(activity);
        activity.callEditor("window.createSlide", "");
    }

    public static void invokeCreateSlideByTemplate(WKPPTEditActivity activity, String templateId) {
        invokeHideAllPanels(activity);
        JSONObject json = new JSONObject();
        json.put("templateId", templateId);
        activity.callEditor("window.createSlide", json.toJSONString());
    }

    public static void invokeDeleteSlide(WKPPTEditActivity activity) {
        activity.callEditor("window.deleteSlide", "");
    }

    public static void invokeInsertTextElement(WKPPTEditActivity activity) {
        activity.callEditor("window.insertTextElement", "");
    }

    public static void invokeInsertShapeElement(WKPPTEditActivity activity, String shape) {
        JSONObject json = new JSONObject();
        json.put("type", shape);
        activity.callEditor("window.insertShapeElement", json.toJSONString());
    }

    public static void invokeInsertLineElement(WKPPTEditActivity activity, String line) {
        JSONObject json = new JSONObject();
        json.put("type", line);
        activity.callEditor("window.insertLineElement", json.toJSONString());
    }

    public static void invokeExportData(WKPPTEditActivity activity, String type) {
        if (activity.exporting && !"1".equals(type)) {
            return;
        }
        // "1" previews, "2" saves on leaving, "3" saves from the finish button.
        activity.exporting = !"1".equals(type);
        JSONObject json = new JSONObject();
        json.put("type", type);
        activity.callEditor("window.exportData", json.toJSONString());
    }

    public static void invokeHasContentChange(WKPPTEditActivity activity) {
        if (activity.mAgentWeb == null) {
            activity.finish();
            return;
        }
        activity.mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.hasContentChange", "", new PptStringCallback(activity));
    }

    /** Answer of the content-change check: a changed document asks whether to save before leaving. */
    public static void forwardSaveConfirm(WKPPTEditActivity activity, String value) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String answer = value == null ? "" : value.replace("\"", "");
        if (!"true".equals(answer) && !"1".equals(answer)) {
            activity.finish();
            return;
        }
        CpMessageDialog dialog = new CpMessageDialog(activity);
        dialog.setMessageText("是否保存本次修改？", "不保存", "保存");
        dialog.setListener(new MsgDialogCallback(activity));
        dialog.show();
    }

    public static void invokeShowFontDialog(WKPPTEditActivity activity, String font) {
        new DocEditTipDialog.Builder(activity)
                .setTipContent("该字体可能无法在所有设备上显示，是否继续使用？")
                .setBtnClickListener(new TipDialogBtnListener(activity, font))
                .build()
                .show();
    }

    public static void invokeHideAiMask(WKPPTEditActivity activity, boolean show) {
        if (activity.aiMaskView != null) {
            activity.aiMaskView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void invokeToggleThumbnails(WKPPTEditActivity activity, boolean show) {
        if (activity.thumbnailsView != null) {
            activity.thumbnailsView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        JSONObject json = new JSONObject();
        json.put("show", show);
        activity.callEditor("window.toggleThumbnails", json.toJSONString());
    }

    // ---- panels ----

    public static void invokeShowPanel(WKPPTEditActivity activity, String type) {
        activity.visiblePanel = type;
        activity.bottomPanelLayout.setTag(type);
        activity.bottomPanelLayout.setVisibility(View.VISIBLE);
        if (activity.keyboardShown) {
            // The panel takes the keyboard's place; the hide that follows keeps the panels.
            activity.panelShowing = true;
            activity.hideSoftKeyboard();
        }
        invokeToggleThumbnails(activity, false);
    }

    public static void invokeHideAllPanels(WKPPTEditActivity activity) {
        activity.visiblePanel = null;
        activity.bottomPanelLayout.setVisibility(View.GONE);
        if (activity.bottomBar != null && !activity.keyboardShown) {
            activity.bottomBar.setTranslationY(0);
        }
    }

    public static boolean invokeIsPanelVisible(WKPPTEditActivity activity) {
        return activity.visiblePanel != null && activity.bottomPanelLayout.getVisibility() == View.VISIBLE;
    }

    public static void forwardPanelPosition(WKPPTEditActivity activity, boolean aiDialog) {
        if (activity.bottomBar != null) {
            activity.bottomBar.setVisibility(aiDialog ? View.GONE : View.VISIBLE);
        }
        if (aiDialog) {
            invokeHideAllPanels(activity);
        }
    }

    // ---- forwarded from the other listeners ----

    public static void forwardAiInstruction(WKPPTEditActivity activity, String value) {
        JSONObject json = new JSONObject();
        json.put("value", value);
        activity.callEditor("window.aiInstruction", json.toJSONString());
    }

    public static void forwardFillColor(WKPPTEditActivity activity, String color) {
        if (readExporting(activity)) {
            return;
        }
        invokeClickActionWithValue(activity, "fill", color);
    }

    public static void forwardMaskColorUpdate(WKPPTEditActivity activity, ValueAnimator animation) {
        if (activity.aiMaskView != null && animation.getAnimatedValue() instanceof Integer) {
            activity.aiMaskView.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }

    public static void forwardShareNotify(WKPPTEditActivity activity, String status) {
        JSONObject json = new JSONObject();
        json.put("status", status);
        activity.callEditor("window.shareNotify", json.toJSONString());
    }

    public static void forwardShareNotifyAlt(WKPPTEditActivity activity, String status) {
        forwardShareNotify(activity, status);
    }

    public static void finishFromJs(WKPPTEditActivity activity) {
        activity.exporting = false;
        activity.finish();
    }

    // ---- statistics ----

    public static void reportToolbarClickStat(WKPPTEditActivity activity, String type) {
        BdStatisticsService.getInstance().sendEvent("10213", "act_id", "10213", "docId", activity.docId, "type", type);
    }

    public static void reportEditClickStat(WKPPTEditActivity activity, String type) {
        BdStatisticsService.getInstance().sendEvent("10208", "act_id", "10208", "docId", activity.docId, "type", type);
    }

    // ---- activity ----

    public void hideSoftKeyboard() {
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docId = intent.getStringExtra(KEY_DOC_ID);
        tplId = intent.getStringExtra(KEY_TPL_ID);
        docTitle = intent.getStringExtra(KEY_TITLE);
        from = intent.getStringExtra(KEY_FROM);
        url = intent.getStringExtra(KEY_URL);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_wk_ppt_edit;
    }

    @Override
    public String getLoadUrl() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return LOAD_URL + "&docId=" + docId + (TextUtils.isEmpty(tplId) ? "" : "&tplId=" + tplId);
    }

    @Override
    public void onLoadStart(String url) {
        LogUtils2.d("WKPPTEditActivity", "onLoadStart");
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {
    }

    @Override
    public void onJsCallback(final String functionName, final String callbackId, final String args) {
        runOnUiThread(new EvaluateJsRunnable(this, functionName, callbackId, args));
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void initViews() {
        super.initViews();
        contentLayout = findViewById(R.id.ppt_edit_web_container);
        bottomBar = findViewById(R.id.ppt_edit_bottom_bar);
        bottomPanelLayout = findViewById(R.id.ppt_edit_bottom_panel);
        thumbnailsView = findViewById(R.id.ppt_edit_thumbnails);
        aiMaskView = findViewById(R.id.ppt_edit_ai_mask);

        webView = new HadesWebview(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(webView);
        mAgentWeb = new AgentWebView(webView, new CustomWebViewClient(), new CustomChromeClient(), this);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);

        SyviRioListenerHolder holder = SyviRioListenerHolder.getInstance();
        holder.setTopBarClickListener(new TopBarClickListener(this));
        holder.setBottomBarClickListener(new BottomBarClickListener(this));
        holder.setAddTemplatePanelClickListener(new AddTemplatePanelListener(this));
        holder.setShapePanelClickListener(new ShapePanelListener(this));
        holder.setTextPanelClickListener(new TextPanelListener(this));
        holder.setInsideAlignPanelClickListener(new InsideAlignPanelListener(this));
        holder.setOutsideAlignPanelClickListener(new OutsideAlignPanelListener(this));
        holder.setShapeColorClickListener(new syvirio.callbacks.PptShapeColorCallback(this));
        holder.setHalfScreenScrollDataListener(new HalfScreenScrollListener(this));

        mAgentWeb.loadUrl(getLoadUrl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setChangeListener(new SoftKeyBoardListener2(this));
        LogUtils2.d("WKPPTEditActivity", "onCreate docId=" + docId);
    }

    @Override
    public void onBackPressed() {
        // Back goes the same way as the top bar's back button.
        new TopBarClickListener(this).onBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (softKeyBoardListener != null) {
            softKeyBoardListener.detach();
        }
        SyviRioListenerHolder.getInstance().clearListeners();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

}
