/*
 * Shows the documents currently open for editing, taken from DocHistoryManager, as a dismissible
 * page. initViews binds the list to an adapter backed by HistoryItemClickListener, subscribes to
 * events 282 and 283, and fills the list. Each such event carrying a ViewHistoryBase either
 * refreshes the list or completes a pending back-to-home request. The back-to-home button sets
 * backToHomePending and, for a VIP user whose current editor is still open, asks that editor to
 * save temporarily; otherwise it finishes at once. finish() always drops the event subscriptions.
 */
package com.baidu.datalib.docedit.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import app.database.tables.ViewHistoryBase;
import app.docedit.DocHistoryManager;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.adapter.DocEditorHistoryAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 文档编辑-历史记录界面
 */
public class WKDocEditHistoryActivity extends BaseActivity implements View.OnClickListener, EventHandler {

    public static final String TAG = "WKDocEditHistoryActivity";
    public static final String KEY_FROM = "from";
    public static final String KEY_EDITOR_STATUS = "editorStatus";

    public RecyclerView recyclerView;
    public WKTextView counterText;
    public WKTextView backToHomeText;
    public View shadowCover;

    public DocEditorHistoryAdapter historyAdapter;
    /**
     * Created at construction so the adapter built in initViews already has its listener.
     */
    public DocEditorHistoryAdapter.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);

    /**
     * 触发入口来源
     */
    public String fromSource;
    public String editorStatus;
    /**
     * Set by the back-to-home button and cleared in finishIfBackToHomePending. This makes the
     * finish-and-go-home path run once per request.
     */
    public boolean backToHomePending;

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {
        // The orientation is locked to portrait only when IntentUtils2.isNotAndroid8 returns true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return R.layout.activity_doc_edit_history;
    }

    @Override
    public void initViews() {
        super.initViews();
        shadowCover = findViewById(R.id.v_shadow_cover);
        counterText = findViewById(R.id.tv_counter);
        backToHomeText = findViewById(R.id.tv_back_to_home);

        recyclerView = findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new DocEditorHistoryAdapter(itemClickListener);
        recyclerView.setAdapter(historyAdapter);

        shadowCover.setOnClickListener(this);
        backToHomeText.setOnClickListener(this);
        // Handlers are registered before the first refresh. If the list is empty, that refresh
        // calls finish(), which unregisters them again.
        registerEventHandlers();

        refreshHistoryList();

        // doc_num is read after the refresh. docTypes comes from the adapter's data.
        BdStatisticsService.getInstance().sendEvent("8326",
                "act_id", "8326",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "doc_num", DocHistoryManager.getInstance().getRecords().size(),
                "docTypes", historyAdapter.generatorDocTypes());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the shade behind the list closes the page without saving anything.
        if (id == R.id.v_shadow_cover) {
            finish();
        } else if (id == R.id.tv_back_to_home) {
            // The flag must be set before saveAndBackToHome, because finishIfBackToHomePending
            // does nothing while it is false.
            backToHomePending = true;
            saveAndBackToHome();

            BdStatisticsService.getInstance().sendEvent("8328",
                    "act_id", "8328",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            BdStatisticsService.getInstance().sendEvent("10103",
                    "act_id", "10103",
                    "editorStatus", editorStatus,
                    "type", 2);
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 282
                || event.getType() == 283) {
            Object data = event.getData();
            if (data instanceof ViewHistoryBase) {
                ViewHistoryBase histeroy = (ViewHistoryBase) data;
                ViewHistoryBase currentRecord = getCurrentDocument();
                // The return home completes only when the event's record shares extra with the
                // first record and a request is pending. Every other case, including a match with
                // no pending request, refreshes the list instead.
                if (currentRecord != null
                        && currentRecord.extra.equals(histeroy.extra)
                        && backToHomePending) {
                    finishIfBackToHomePending();
                } else {
                    refreshHistoryList();
                }
            }

        }
    }

    /**
     * Both values travel as intent extras and are read back in getExtraData.
     */
    public static void start(@NonNull Context context, @NonNull String fromSource, String editorStatus) {
        Intent intent = new Intent(context, WKDocEditHistoryActivity.class);
        intent.putExtra(KEY_FROM, fromSource);
        intent.putExtra(KEY_EDITOR_STATUS, editorStatus);
        context.startActivity(intent);
    }

    /**
     * A temporary save is requested only when all of these hold: the user is VIP, the first record
     * has status 0, and an unfinished WKDocEditActivity's identifier equals that record's extra.
     * In that case the page stays open, and a later 282 or 283 event for the same record finishes
     * it while the flag is set. Every other path finishes at once.
     */
    public final void saveAndBackToHome() {
        ViewHistoryBase currentRecord = getCurrentDocument();
        if (WKConfig.getInstance().isVip()
                && currentRecord != null && currentRecord.status == 0) {
            Activity unfinishedActivity = ActivityStackManager.getInstance()
                    .findUnfinishedActivity(WKDocEditActivity.class);
            if (unfinishedActivity instanceof WKDocEditActivity) {
                WKDocEditActivity editActivity = (WKDocEditActivity) unfinishedActivity;
                if (editActivity.mActivityUniqueIdentifier != null
                        && editActivity.mActivityUniqueIdentifier.equals(currentRecord.extra)) {
                    editActivity.doTemporarySave(new HistoryRefreshCallback(this));
                    return;
                }
            }
        }
        finishIfBackToHomePending();
    }

    @Nullable
    public final ViewHistoryBase getCurrentDocument() {
        // The first record is taken as the document in the editor. The method returns null when no
        // records exist.
        List<ViewHistoryBase> records = DocHistoryManager.getInstance().getRecords();
        if (!records.isEmpty()) {
            return records.get(0);
        } else {
            return null;
        }
    }

    public final void finishIfBackToHomePending() {
        // The flag is cleared before finishing, so a second call from the button path or an event
        // does not resend the change event.
        if (backToHomePending) {
            backToHomePending = false;

            finish();
            // Posted with zero delay so the broadcast and the unwinding to home happen after
            // finish() has returned.
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendDocumentsChangedEvent();
                }
            }, 0L);

        }
    }

    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(282, this);
        EventDispatcher.getInstance().addEventHandler(283, this);
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(282, this);
        EventDispatcher.getInstance().removeEventHandler(283, this);
    }

    /**
     * For example, three records show "当前打开文档（3）". An empty list closes the page. Any exception is
     * swallowed, including a NullPointerException if this runs before initViews has bound the
     * views.
     */
    public final void refreshHistoryList() {
        try {
            List<ViewHistoryBase> records = DocHistoryManager.getInstance().getRecords();
            if (!records.isEmpty()) {
                counterText.setText(String.format(Locale.getDefault(),
                        "当前打开文档（%d）", records.size()));
                historyAdapter.setData(records);
            } else {
                finish();
            }
        } catch (Exception e) {
            // 刷新失败时忽略，保持当前列表
        }
    }

    /**
     * Public entry point that sends the same event and unwinds the stack as the pending
     * back-to-home path does.
     */
    public static void notifyDocumentsChanged() {
        sendDocumentsChangedEvent();
    }

    /**
     * Static accessor that HistoryItemClickListener uses to report editorStatus in its statistics.
     */
    public static String getEditorStatus(WKDocEditHistoryActivity activity) {
        return activity.editorStatus;
    }

    public static void refreshHistoryListOf(WKDocEditHistoryActivity activity) {
        activity.refreshHistoryList();
    }

    public static void finishIfBackToHomePendingOf(WKDocEditHistoryActivity activity) {
        activity.finishIfBackToHomePending();
    }

    /**
     * Sends event 70 with data 0, then finishes every activity above the shelf manager's home
     * activity.
     */
    public static void sendDocumentsChangedEvent() {
        EventDispatcher.getInstance().sendEvent(new Event(70, 0));
        ActivityStackManager.getInstance()
                .finishAllAbove(ServiceRegistry.getInstance().getShelfManager().getHomeActivity());
    }

    @Override
    public void finish() {
        // Handlers are removed first, so a finishing page no longer receives 282 or 283 events.
        unregisterEventHandlers();
        super.finish();
        // Passing 0 for both animations makes the page close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void getExtraData(Intent intent) {
        // Either value is null when the intent was built without that extra. A null editorStatus
        // then reaches the statistics calls.
        super.getExtraData(intent);
        fromSource = intent.getStringExtra(KEY_FROM);
        editorStatus = intent.getStringExtra(KEY_EDITOR_STATUS);
    }
}
