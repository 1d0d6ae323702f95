package com.baidu.datalib.docedit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.datalib.docedit.entity.CatalogEntity;
import com.baidu.datalib.docedit.entity.ResearchReportEntity;
import com.baidu.datalib.docedit.widget.DocEditDownloadInfoDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.database.tables.ViewHistoryBase;
import app.docedit.DeleteConfirmCallback;
import app.docedit.DocHistoryManager;
import app.docedit.DownloadInfoClickListener;
import app.docedit.ExitConfirmCallback;
import app.docedit.FontWebViewClient;
import app.docedit.GroupTaskCallback;
import app.docedit.TextValueCallback;
import app.docedit.TextValueCallbackB;
import app.docedit.TitleCallback;
import app.tab2.StateListener;
import component.toolkit.utils.toast.WenkuToast;
import stats2.Task2;

/**
 * The document editor: the document page (the editor's web page, or the draft text in an
 * editable page) under a title bar with back and save. Text, title and results of the page's
 * scripts come back through the callbacks of app.docedit; each open editor has its own identifier
 * in the document history, so one document is not edited in two editors at once.
 */
public class WKDocEditActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_DOC_ID = "doc_id";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_FROM = "from";
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DRAFT = "docDraftStr";

    private static final String SCRIPT_TITLE = "document.title";
    private static final String SCRIPT_TEXT = "document.body ? document.body.innerText : ''";

    /** The id of the open document; empty for a new one. */
    public String mDocId = "";
    /** This editor's identifier in the document history. */
    public String mActivityUniqueIdentifier;
    /** Set when an automatic save is followed by leaving for another page. */
    public boolean isAutoSaveAndJumpPage;

    public final HashMap<String, String> params = new HashMap<>();
    public String mSource = "";
    public String mFrom = "";
    public String mTitle = "";
    public String mText = "";
    public boolean changed;

    public WebView webView;
    public TextView titleView;
    public ProgressBar loadingView;
    public View topBar;

    private Task2 pendingSaveCallback;

    // ---- start ----

    public static void start(Context context, String docId, String source, String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_DOC_ID, docId == null ? "" : docId);
        params.put(KEY_SOURCE, source == null ? "" : source);
        params.put(KEY_FROM, from == null ? "" : from);
        start(context, params);
    }

    public static void start(Context context, Map<String, String> params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WKDocEditActivity.class);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- page ----

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_wk_doc_edit;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    params.put(key, String.valueOf(value));
                }
            }
        }
        mDocId = valueOf(KEY_DOC_ID);
        mSource = valueOf(KEY_SOURCE);
        mFrom = valueOf(KEY_FROM);
        mTitle = valueOf(KEY_TITLE);
        mText = valueOf(KEY_DRAFT);
    }

    /** Where the editor was opened from. */
    public String getmExtraFrom() {
        return mFrom;
    }

    private String valueOf(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    @Override
    public void initViews() {
        super.initViews();
        topBar = findViewById(R.id.wk_doc_edit_top_bar);
        titleView = findViewById(R.id.wk_doc_edit_title);
        loadingView = findViewById(R.id.wk_doc_edit_loading);
        webView = findViewById(R.id.wk_doc_edit_web_view);
        findViewById(R.id.wk_doc_edit_back).setOnClickListener(this);
        findViewById(R.id.wk_doc_edit_save).setOnClickListener(this);
        titleView.setText(mTitle);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new FontWebViewClient(this));

        mActivityUniqueIdentifier = DocHistoryManager.getInstance().newActivityName();
        addHistoryRecord(0);
        initListener();
        loadDocument();
    }

    /**
     * Shows the document: the editor page when a url was given, else the draft in an editable
     * page.
     */
    public void loadDocument() {
        String url = valueOf(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            loadingView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            String body = TextUtils.htmlEncode(mText).replace("\n", "<br/>");
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><title>"
                    + TextUtils.htmlEncode(mTitle) + "</title></head><body contenteditable=\"true\">"
                    + body + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * Listens again to the document history and the page's scripts (after another editor page
     * was on top).
     */
    public void initListener() {
        if (webView != null) {
            webView.evaluateJavascript(SCRIPT_TITLE, new TitleCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wk_doc_edit_back) {
            onBackPressed();
        } else if (id == R.id.wk_doc_edit_save) {
            doTemporarySave(null);
        }
    }

    @Override
    public void onBackPressed() {
        if (!changed) {
            super.onBackPressed();
            return;
        }
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessageText("文档尚未保存，确定退出吗？", "取消", "退出");
        dialog.setListener(new ExitConfirmCallback(new ExitConfirmHandler(this)));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void addHistoryRecord(int status) {
        ViewHistoryBase record = new ViewHistoryBase();
        record.status = status;
        record.title = TextUtils.isEmpty(mDocId) ? mTitle : mDocId;
        record.docId = mDocId;
        record.url = valueOf(KEY_URL);
        record.extra = mActivityUniqueIdentifier;
        DocHistoryManager.getInstance().addRecord(record, false);
    }

    // ---- saving ----

    /**
     * Reads the page's text and keeps it as the document's draft; callback (may be null) runs
     * once it is kept.
     */
    public void doTemporarySave(Task2 callback) {
        pendingSaveCallback = callback;
        if (webView == null) {
            finishSave();
            return;
        }
        webView.evaluateJavascript(SCRIPT_TEXT, new TextValueCallbackB(this));
    }

    /**
     * Saves before another editor page opens over this one.
     */
    public void multiDocEditAutoSave() {
        doTemporarySave(null);
    }

    private void finishSave() {
        changed = false;
        params.put(KEY_DRAFT, mText);
        addHistoryRecord(1);
        Task2 callback = pendingSaveCallback;
        pendingSaveCallback = null;
        if (callback != null) {
            callback.call();
        }
    }

    // ---- results of the page's scripts ----

    /** evaluateJavascript answers JSON: strings arrive quoted and escaped. */
    static String unquote(String value) {
        if (value == null || "null".equals(value)) {
            return "";
        }
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            try {
                Object parsed = JSON.parse(value);
                return parsed == null ? "" : parsed.toString();
            } catch (RuntimeException e) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    public static void onTitleValue(WKDocEditActivity activity, String value) {
        String title = unquote(value);
        if (!TextUtils.isEmpty(title)) {
            activity.mTitle = title;
            activity.titleView.setText(title);
        }
    }

    /** The page's current text. */
    public static void onTextValue(WKDocEditActivity activity, String value) {
        String text = unquote(value);
        if (!text.equals(activity.mText)) {
            activity.mText = text;
            activity.changed = true;
        }
    }

    /** The page's text read for a save. */
    public static void onTextValueB(WKDocEditActivity activity, String value) {
        activity.mText = unquote(value);
        activity.finishSave();
    }

    /**
     * The answer to inserting text into the page: "false" or nothing when it could not be
     * inserted, in which case the text is added at the end of the document instead.
     */
    public static void onTextValueC(WKDocEditActivity activity, String text, String value) {
        String result = unquote(value);
        activity.changed = true;
        if (TextUtils.isEmpty(result) || "false".equals(result)) {
            activity.mText = activity.mText + text;
            return;
        }
        if (activity.webView != null) {
            activity.webView.evaluateJavascript(SCRIPT_TEXT, new TextValueCallback(activity));
        }
    }

    public static void handleDocText(WKDocEditActivity activity, String value) {
        onTextValue(activity, value);
    }

    public static void handleDocString(WKDocEditActivity activity, String value) {
        onTextValue(activity, value);
    }

    /**
     * The document's address as the page reports it; listener runs once it is kept.
     */
    public static void onDocUrlValue(WKDocEditActivity activity, Task2 listener, String value) {
        String url = unquote(value);
        if (!TextUtils.isEmpty(url)) {
            activity.params.put(KEY_URL, url);
        }
        if (listener != null) {
            listener.call();
        }
    }

    /**
     * Writes the exported content to fileName in the app's files and offers to open it.
     */
    public static void onExportValue(WKDocEditActivity activity, String fileName, JSONObject params, String value) {
        String content = unquote(value);
        if (TextUtils.isEmpty(content)) {
            WenkuToast.showShort(activity, "导出失败，请重试");
            return;
        }
        String name = TextUtils.isEmpty(fileName) ? "document.txt" : fileName;
        File dir = new File(activity.getFilesDir(), "doc_export");
        File file = new File(dir, name);
        if (!dir.exists() && !dir.mkdirs()) {
            WenkuToast.showShort(activity, "导出失败，请重试");
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            WenkuToast.showShort(activity, "导出失败，请重试");
            return;
        }
        DocEditDownloadInfoDialog dialog = new DocEditDownloadInfoDialog(activity);
        dialog.dialogTitle = name;
        dialog.bottomBtnListener = new DownloadInfoClickListener(activity, file.getAbsolutePath());
        dialog.show();
    }

    /**
     * The export dialog's buttons: confirm opens the exported file.
     */
    public static void onDownloadInfoClick(WKDocEditActivity activity, String filePath, boolean isConfirmBtn) {
        if (!isConfirmBtn || TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(activity, "com.baidu.chengpian.fileProvider", new File(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (RuntimeException e) {
            WenkuToast.showShort(activity, "无法打开文件");
        }
    }

    /**
     * The page asks to open another document: its parameters come with the request.
     */
    public static void onOpenDocValue(WKDocEditActivity activity, JSONObject params, String value) {
        HashMap<String, String> open = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    open.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        String url = unquote(value);
        if (!TextUtils.isEmpty(url) && !open.containsKey(KEY_URL)) {
            open.put(KEY_URL, url);
        }
        if (!open.isEmpty()) {
            start(activity, open);
        }
    }

    /** Scrolls the page to the chosen heading of the table of contents. */
    public static void onCatalogueItemClick(WKDocEditActivity activity, CatalogEntity catalogEntity) {
        if (catalogEntity == null || TextUtils.isEmpty(catalogEntity.id) || activity.webView == null) {
            return;
        }
        activity.webView.evaluateJavascript("(function(){var e=document.getElementById("
                + JSON.toJSONString(catalogEntity.id) + ");if(e){e.scrollIntoView();return true;}return false;})()", null);
    }

    /** Adds the titles of a research report's themes to the document. */
    public static void onResearchReport(WKDocEditActivity activity, ResearchReportEntity.DataBean dataBean) {
        if (dataBean == null || dataBean.themeList == null || dataBean.themeList.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (ResearchReportEntity.ItemBean item : dataBean.themeList) {
            if (item != null) {
                text.append('\n').append(JSON.toJSONString(item));
            }
        }
        insertText(activity, text.toString());
    }

    /**
     * Inserts text at the page's cursor; the page's answer goes to onTextValueC.
     */
    public static void insertText(WKDocEditActivity activity, String text) {
        if (activity.webView == null || TextUtils.isEmpty(text)) {
            return;
        }
        activity.webView.evaluateJavascript("document.execCommand('insertText', false, "
                + JSON.toJSONString(text) + ")", new app.docedit.TextValueCallbackC(activity, text));
    }

    /** Moves the title bar with the animation (its value is the bar's offset in pixels). */
    public static void onAnimatorUpdate(WKDocEditActivity activity, ValueAnimator valueAnimator) {
        Object value = valueAnimator == null ? null : valueAnimator.getAnimatedValue();
        if (activity.topBar != null && value instanceof Number) {
            activity.topBar.setTranslationY(((Number) value).floatValue());
        }
    }

    /** Opens the document docId in this editor. */
    public static void handleDocEditCall(WKDocEditActivity activity, String docId) {
        if (TextUtils.isEmpty(docId) || docId.equals(activity.mDocId)) {
            return;
        }
        activity.mDocId = docId;
        activity.params.put(KEY_DOC_ID, docId);
        reloadDoc(activity);
    }

    /**
     * Whether the document asked for still exists: it opens (here when keepOpen, else in a new
     * editor) or the user is told it is gone.
     */
    public static void handleDocExist(WKDocEditActivity activity, String docId, boolean keepOpen, int openMode,
            String source, boolean exists, String result) {
        if (!exists) {
            WenkuToast.showShort(activity, TextUtils.isEmpty(result) ? "文档不存在或已删除" : result);
            return;
        }
        if (keepOpen) {
            handleDocEditCall(activity, docId);
        } else {
            start(activity, docId, source, activity.mFrom);
        }
    }

    /** Loads the document again. */
    public static void reloadDoc(WKDocEditActivity activity) {
        if (activity.webView == null) {
            return;
        }
        if (TextUtils.isEmpty(activity.valueOf(KEY_URL))) {
            activity.loadDocument();
        } else {
            activity.webView.reload();
        }
    }

    // ---- AI function limits ----

    /** Tells the user when an AI function has reached its limit. */
    public static void handleAiFuncLimit(WKDocEditActivity activity, boolean limited, AiFuncLimitEntity.DataBean dataBean) {
        if (limited) {
            String tip = dataBean == null ? null : dataBean.toast;
            WenkuToast.showShort(activity, TextUtils.isEmpty(tip) ? "今日使用次数已达上限" : tip);
        }
    }

    public static void handleAiFuncLimitWithState(WKDocEditActivity activity, StateListener state, boolean limited,
            AiFuncLimitEntity.DataBean dataBean) {
        handleAiFuncLimit(activity, limited, dataBean);
        if (state != null) {
            state.onStateChanged(!limited);
        }
    }

    /**
     * @param funcType the AI function whose limit was checked
     */
    public static void onAiFuncLimit(WKDocEditActivity activity, Enum<?> funcType, boolean limited,
            AiFuncLimitEntity.DataBean dataBean) {
        handleAiFuncLimit(activity, limited, dataBean);
    }

    // ---- handlers of the page's dialogs and checks ----

    /** Leaves without saving once the user confirms. */
    public static class ExitConfirmHandler {
        public final WKDocEditActivity activity;

        public ExitConfirmHandler(WKDocEditActivity activity) {
            this.activity = activity;
        }

        public static void onConfirm(ExitConfirmHandler handler) {
            handler.activity.changed = false;
            handler.activity.finish();
        }
    }

    /** Deletes the document's draft and closes the editor once the user confirms. */
    public static class DeleteConfirmHandler {
        public final WKDocEditActivity activity;

        public DeleteConfirmHandler(WKDocEditActivity activity) {
            this.activity = activity;
        }

        public void show() {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setMessageText("确定删除该文档吗？", "取消", "删除");
            dialog.setListener(new DeleteConfirmCallback(this));
            dialog.show();
        }

        public static void onConfirm(DeleteConfirmHandler handler) {
            ViewHistoryBase record = new ViewHistoryBase();
            record.extra = handler.activity.mActivityUniqueIdentifier;
            record.docId = handler.activity.mDocId;
            DocHistoryManager.getInstance().removeRecordByUniqueId(record);
            handler.activity.changed = false;
            handler.activity.finish();
        }
    }

    /**
     * The answer to whether the open document still exists: a deleted one closes the editor.
     */
    public static class ExistCheckHandler {
        public final WKDocEditActivity activity;

        public ExistCheckHandler(WKDocEditActivity activity) {
            this.activity = activity;
        }

        public static void handleDocExist(ExistCheckHandler handler, boolean isExist, String title) {
            if (isExist) {
                onTitleValue(handler.activity, title);
            } else {
                WenkuToast.showShort(handler.activity, "文档不存在或已删除");
                handler.activity.finish();
            }
        }

        /** The same check for a document opened from inside the editor. */
        public static class ExistCheckInnerHandler {
            public final ExistCheckHandler outer;

            public ExistCheckInnerHandler(ExistCheckHandler outer) {
                this.outer = outer;
            }

            public static void handleDocExist(ExistCheckInnerHandler handler, boolean isExist, String title) {
                ExistCheckHandler.handleDocExist(handler.outer, isExist, title);
            }
        }
    }

    /**
     * Inserts a group of texts one after another: each is inserted once the page has answered for
     * the previous one.
     */
    public static class GroupTask {
        public final WKDocEditActivity activity;

        public GroupTask(WKDocEditActivity activity) {
            this.activity = activity;
        }

        public void run(java.util.List<String> texts) {
            new GroupTaskHandler(this, texts).next();
        }

        public static class GroupTaskHandler {
            public final GroupTask task;
            private final java.util.List<String> texts;
            private int index;

            public GroupTaskHandler(GroupTask task, java.util.List<String> texts) {
                this.task = task;
                this.texts = texts;
            }

            void next() {
                WebView webView = task.activity.webView;
                if (webView == null || texts == null || index >= texts.size()) {
                    return;
                }
                String text = texts.get(index++);
                ValueCallback<String> callback = new GroupTaskCallback(this, text);
                webView.evaluateJavascript("document.execCommand('insertText', false, "
                        + JSON.toJSONString(text) + ")", callback);
            }

            public static void handleValue(GroupTaskHandler handler, String text, String value) {
                onTextValueC(handler.task.activity, text, value);
                handler.next();
            }
        }
    }

    /** Closes the soft keyboard of the view that has focus, if any. */
    public void hideKeyBoard() {
        component.toolkit.utils.KeyBoardUtils.hide(this, getCurrentFocus());
    }
}
