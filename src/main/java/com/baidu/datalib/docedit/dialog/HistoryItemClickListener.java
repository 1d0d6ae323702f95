/*
 * Handles taps and removals on the edit-history list of WKDocEditHistoryActivity. A tap ignores
 * rapid double taps and logs two statistics events. The first row just closes the history page.
 * Any other row finishes the page, opens the document by its status, and queues an auto-save of
 * the activity that sat below the history page. A removal deletes the record from
 * DocHistoryManager and queues a list refresh through RefreshHistoryRunnable. The static "Of"
 * helpers forward to the two instance open methods.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.account.ServiceRegistry;
import app.database.tables.ViewHistoryBase;
import app.docedit.DocHistoryManager;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.docedit.adapter.DocEditorHistoryAdapter;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 点击编辑历史的列表项的响应器
 */
class HistoryItemClickListener implements DocEditorHistoryAdapter.OnItemClickListener {

    private static final String TYPE_PPT = "pptx";
    private static final String TYPE_DOC = "docx";
    private static final String BDCHENGPIAN_URL_PREFIX = "bdchengpian://chengpian/";

    /**
     * Package-private so RefreshHistoryRunnable can reach the page through this listener.
     */
    final WKDocEditHistoryActivity activity;

    HistoryItemClickListener(WKDocEditHistoryActivity activity) {
        this.activity = activity;
    }

    public static void openOperationPageOf(HistoryItemClickListener listener, ViewHistoryBase record) {
        listener.openOperationPage(record);
    }

    public static void openEditorPageOf(HistoryItemClickListener listener, ViewHistoryBase record) {
        listener.openEditorPage(record);
    }

    @Override
    public void onItemSelect(int position, ViewHistoryBase record) {

        // One tap must not open two pages, so a second tap within ClickUtils3's double-tap window
        // is dropped before any logging.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        // docType comes from status: 0 gives "docx" and any other value gives "pptx". The record's
        // title field is what gets reported as docId.
        BdStatisticsService.getInstance().sendEvent("8327",
                "act_id", "8327",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "docId", record.title,
                "docType", record.status == 0 ? TYPE_DOC : TYPE_PPT);

        BdStatisticsService.getInstance().sendEvent("10103",
                "act_id", "10103",
                "editorStatus", WKDocEditHistoryActivity.getEditorStatus(activity),
                "type", 1);

        // Row 0 is handled as the document already in the editor, so the page only closes. No save
        // or jump follows.
        if (position == 0) {
            activity.finish();
            return;
        }

        // A record flagged selected, or one with an empty title, only shows the saving toast and
        // stays on the page.
        if (record.selected || TextUtils.isEmpty(record.title)) {
            WenkuToast.show("文档保存中");
            return;
        }

        // The activity below this page is captured before finish(), so the queued auto-save still
        // has its target once this page is gone.
        Activity previousActivity = ActivityStackManager.getInstance().getPreviousActivity();

        activity.finish();
        // Status 0 opens an operation URL through the shelf manager. Status 1 and 2 post their own
        // runnables. Any other status opens nothing, but the auto-save below is still queued.
        if (record.status == 0) {
            // Each optional field that is empty or null becomes an empty parameter, so the URL
            // never contains the text "null" for it.
            String url = BDCHENGPIAN_URL_PREFIX
                    + "operation"
                    + "?type=1001"
                    + "&isFocus=0"
                    + "&doc_id=" + record.title
                    + "&docType=" + (TextUtils.isEmpty(record.thumbUrl) ? "" : record.thumbUrl)
                    + "&docState=" + (TextUtils.isEmpty(record.docId) ? "" : record.docId)
                    + "&title=" + (TextUtils.isEmpty(record.url) ? "" : record.url)
                    + "&from=doc_edit_page_history_item_edit";
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
        } else if (record.status == 1) {
            TaskExecutor2.post(new HistoryLoadRunnable(this, record));
        } else if (record.status == 2) {
            TaskExecutor2.post(new HistoryStoreRunnable(this, record));
        }

        // Posted in every branch that reaches this point, including an unknown status, after the
        // history page has been told to finish.
        TaskExecutor2.postDelayed(new AutoSaveRunnable(this, previousActivity), 0L);
    }

    @Override
    public void onItemRemove(int position, ViewHistoryBase record) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        BdStatisticsService.getInstance().sendEvent("8329",
                "act_id", "8329",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);

        // The record is removed first, so the queued refresh reads the shortened list. If that
        // list is now empty, the refresh closes the page.
        DocHistoryManager.getInstance().removeRecord(record);
        TaskExecutor2.post(new RefreshHistoryRunnable(this));
    }

    public final void openEditorPage(ViewHistoryBase record) {
        ServiceRegistry.getInstance().getSettingsManager().openDocEdit(activity, record.title, record.url, "WKDocEditActivity");
    }

    /**
     * Unlike the URL built on selection, these fields are appended as they are, and the URL is
     * opened through ProtocolManager's host provider with type=201.
     */
    public final void openOperationPage(ViewHistoryBase record) {
        String url = BDCHENGPIAN_URL_PREFIX + "operation"
                + "?type=201"
                + "&docId=" + record.title
                + "&docType=" + record.thumbUrl
                + "&docTitle=" + record.url
                + "&from=doc_edit_page_history_item_edit";
        ProtocolManager.getInstance().getHostProvider().openUrl(activity, url);
    }
}
