/*
 * Implements WenkuServiceApi as a thin forwarding layer. Each method hands its arguments to an
 * activity start call, the DocLibApi singleton, a history manager, PrefsStore, or a task queued on
 * TaskExecutor2. The only values returned are the two flag getters and what
 * app.docedit.DocHistoryManager gives back. The only instance state is two booleans, each written
 * by one setter and read by one getter. Static helpers fill view-history database models and pass
 * them to the doc or media history manager. Note syncing runs in steps: syncLocalNotes queues
 * UploadHistoryTask, which loads recent notes and calls uploadNotes; its UploadHistoryCallback
 * reports back and, on status 0, queues a clear of the local note store.
 */
package datalib.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryMediaDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.dialog.WKDocEditHistoryActivity;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;
import com.baidu.datalib.docedit.ui.WKAIExportLongPicActivity;
import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.WKDataLibNotesActivity;
import com.baidu.datalib.notes.presenter.WKNotesPresenter;
import com.baidu.datalib.paint.CynoDexActivity;
import com.baidu.datalib.syvirio.WKPPTEditActivity;
import com.baidu.datalib.search.WKDataLibSearchActivity;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;

import api.docs.ExportDocRequest;

import app.account.WenkuServiceApi;


import app.database.tables.ViewHistoryBase;

import app.download.StatusCallback;

import app.folder.VipDialogHelper;

import app.history.store.DocHistoryManager;
import app.history.store.MediaHistoryManager;

import app.httpclient.HttpClientManager2;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import datalib.api.DocLibApi;

import renlenix.DocDownloader;
import renlenix.DocShareController;
import renlenix.PptShareManager;

import util3.DocQueryParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stats2.ResultCallback;

public class DataLibBridge implements WenkuServiceApi {
    /**
     * Written only by setDialogShowing and read only by isVip. It stays false until setDialogShowing runs.
     */
    public boolean enabled;
    /**
     * Written only by setNightMode and read only by isLoggedIn; it stays false until setNightMode
     * runs.
     */
    public boolean busy;

    @Override
    public void openWebPage(@NonNull Context context, @NonNull String url) {
        // The third argument to start is always an empty string here.
        WKDocEditHistoryActivity.start(context, url, "");
    }

    @Override
    public void showDialog(Context context, DocQueryParam param) {
        WKPPTEditActivity.start(context, param);
    }

    @Override
    public void saveDraft(Context context, String text) {
        HashMap<String, String> params = new HashMap<>();
        // The draft text travels under docDraftStr, next to the fixed values source=newDoc and
        // from=localImport.
        params.put("source", "newDoc");
        params.put("docDraftStr", text);
        params.put("from", "localImport");
        WKDocEditActivity.start(context, params);
    }

    @Override
    public void notifyChanged(@NonNull String url) {
        // A null or empty url does nothing, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(url)) {
            // Two preference keys derive from the url: a flag key and a counter key with a _times
            // suffix. For url "abc", the key ending in "_abc" is set to true, and the key ending
            // in "_abc_times" goes from 0 to 1 on the first call and to 2 on the second.
            String key = "key_data_lib_down_action_guide_bubble_" + url;
            PrefsStore.getInstance().commitBoolean(key, true);
            key = "key_data_lib_down_action_guide_bubble_" + url + "_times";
            int times = PrefsStore.getInstance().getInt(key, 0);
            // The pre-increment makes the saved value the old count plus one.
            PrefsStore.getInstance().saveInt(key, ++times);
        }
    }

    @Override
    public void openBook(@NonNull Context context, @NonNull WenkuBook book, String mode, Map<String, Object> extras) {
        // A new controller is built on every call and is not kept by this class after the dialog
        // is asked for.
        DocShareController controller = new DocShareController(context, book, mode, extras);
        controller.showShareDialog();
    }

    @Override
    public void openReader(@NonNull Activity activity, @NonNull WenkuBook book, String mode, Map<String, Object> extras) {
        PptShareManager manager = new PptShareManager(activity, book, mode, extras);
        manager.showShareWindow();
    }

    @Override
    public void openMyCollection(Context context) {
        WkDataLibFolderDetailActivity.startCollectFolderDetailActivity(context);
    }

    @Override
    public void openMyNotes(@NonNull Context context) {
        WKDataLibNotesActivity.startMyNotesActivity(context);
    }

    @Override
    public void showPaymentPage(@NonNull Context context, boolean isLogged, String userId, String bookId, String vipInfo, String pageId, String session) {
        // Only the logged-in branch passes bookId, pageId and session; the other branch forwards
        // just userId and vipInfo.
        if (isLogged) {
            WKAIExportLongPicActivity.startWithUrl(context, userId, bookId, vipInfo, pageId, session);
        } else {
            WKAIExportLongPicActivity.startWithFile(context, userId, vipInfo);
        }
    }

    @Override
    public void openAigcPanel(Context context, String enable, String bookId, String userId, String text) {
        HashMap<String, String> params = new HashMap<>();
        // The arguments are stored under keys that differ from their parameter names: enable under
        // action, bookId under scenes, userId under input and text under source; from is fixed.
        params.put("action", enable);
        params.put("scenes", bookId);
        params.put("input", userId);
        params.put("source", text);
        params.put("from", "reader_floating_ball");
        WKDocEditActivity.start(context, params);
    }

    @Override
    public void trackAction(@NonNull Context context, HashMap<String, String> params) {
        CynoDexActivity.start(context, params);
    }

    @Override
    public void renameFolder(String folderId, String newName, ResultCallback callback) {
        // Like the other DocLibApi calls in this class, this passes the caller's callback through
        // unchanged and returns immediately with no value.
        DocLibApi.getInstance().renameFolder(folderId, newName, callback);
    }

    @Override
    public void fetchMediaBrowseHistory(ResultCallback callback) {
        DocLibApi.getInstance().fetchMediaList(callback);
    }

    @Override
    public void startSearch(@NonNull Context context, @NonNull String docId, @NonNull String id) {
        WKDataLibSearchActivity.startActivity(context, docId, id);
    }

    @Override
    public void addFolder(String path, ResultCallback callback) {
        DocLibApi.getInstance().fetchFolderInfo(path, callback);
    }

    @Override
    public void requestDeleteFolders(String text, ResultCallback callback) {
        DocLibApi.getInstance().queryFolderContents(text, callback);
    }

    @Override
    public void addToFolder(String userId, String parentId, String parentName, ResultCallback callback) {
        DocLibApi.getInstance().createFolder(userId, parentId, parentName, callback);
    }

    @Override
    public void requestFolderDetail(String text, ResultCallback callback) {
        DocLibApi.getInstance().fetchFolderList(text, callback);
    }

    @Override
    public void requestDefaultFolderInfo(String text, ResultCallback callback) {
        DocLibApi.getInstance().deleteNote(text, callback);
    }

    @Override
    public void showShareDialog(Context context, String id, String url, String title, String docTitleStr) {
        WKPPTEditActivity.start(context, id, url, title, docTitleStr);
    }

    @Override
    public ArrayList<ViewHistoryBase> getDownloadTasks() {
        // Fully qualified because the imported DocHistoryManager is the one in app.history.store,
        // which the static insert helpers write to; this list comes from the app.docedit class
        // instead.
        return app.docedit.DocHistoryManager.getInstance().getRecords();
    }

    @Override
    public void reportProgress(String title, String text, String paramOne, int paramTwo) {
        // Queued on TaskExecutor2 so the caller does not wait for the event task to run.
        TaskExecutor2.execute(new DocEventTask(title, text, paramOne, paramTwo));
    }

    @Override
    public void deleteBrowseFolders(List<String> ids, ResultCallback callback) {
        DocLibApi.getInstance().deleteItems(ids, callback);
    }

    @Override
    public void saveShareFolderInfo(String title, String text, String paramOne, String paramTwo) {
        // paramOne is not passed on; ShareEventTask receives only title, text and paramTwo.
        TaskExecutor2.execute(new ShareEventTask(title, text, paramTwo));
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Any other fragment type, or null (instanceof is false for null), is ignored.
        if (fragment instanceof WkDataLibTabFragment) {
            ((WkDataLibTabFragment) fragment).onDataLibTabClicked();
        }
    }

    @Override
    public void fetchRecommendList(String paramOne, String paramTwo, String paramThree, String paramFour, ResultCallback callback) {
        DocLibApi.getInstance().createMediaRecord(paramOne, paramTwo, paramThree, paramFour, callback);
    }

    @Override
    public void loadAiCreationList(int type, int limit, ResultCallback callback) {
        DocLibApi.getInstance().createAiDocument(type, limit, callback);
    }

    @Override
    public void requestRecommend(String url, ResultCallback callback) {
        DocLibApi.getInstance().fetchRecommend(url, callback);
    }

    @Override
    public void fetchBrowseList(ResultCallback callback) {
        DocLibApi.getInstance().getDefaultFolder(callback);
    }

    @Override
    public void requestFolderList(int id, int page, String paramTwo, ResultCallback callback) {
        DocLibApi.getInstance().fetchDocBrowseList(id, page, paramTwo, callback);
    }

    @Override
    public void release() {
        // reportEvent logs through the same WkDocGCSM singleton that this resets.
        WkDocGCSM.getInstance().reset();
    }

    @Override
    public void setNightMode(boolean isNightMode) {
        busy = isNightMode;
    }

    @Override
    public void uploadReadingTime(Map<String, Long> params, ResultCallback callback) {
        DocLibApi.getInstance().batchUpdate(params, callback);
    }

    @Override
    public void setDialogShowing(boolean isDebug) {
        enabled = isDebug;
    }

    @Override
    public void requestCoupon(String gId, String chapterId, String paramThree, ResultCallback callback) {
        DocDownloader downloader = new DocDownloader();
        // The second argument joins gId and chapterId with a dot, so "g1" and "c2" give "g1.c2";
        // paramThree goes first. Results reach the caller through DelegatingCallback, which
        // forwards both outcomes unchanged.
        downloader.download(paramThree, gId + "." + chapterId,
                new DelegatingCallback(this, callback));
    }

    @Override
    public void fetchDocInfo(String path, ResultCallback callback) {
        DocLibApi.getInstance().fetchDocBrowse(path, callback);
    }

    @Override
    public void syncLocalNotes(@Nullable ResultCallback callback) {
        // The callback may be null; UploadHistoryCallback checks it before each use.
        TaskExecutor2.execute(new UploadHistoryTask(this, callback));
    }

    @Override
    public void sendBroadcastEvent(Context context, HashMap<String, String> params) {
        // A null map skips the activity start entirely.
        if (params != null) {
            WKDocEditActivity.start(context, params);
        }
    }

    @Override
    public void showAd(Context context, String paramOne, String paramTwo, boolean flag, StatusCallback callback) {
        ExportDocRequest request = new ExportDocRequest();
        // The URL depends on flag and the form fields on the two strings. The caller's
        // StatusCallback is wrapped in DelegatingStringCallback, which passes failure and success
        // through as they are.
        HttpClientManager2.getInstance().postForm(request.getUrl(flag), request.getParams(paramOne, paramTwo),
                new DelegatingStringCallback(this, callback));
    }

    public static void addDocHistory(String gId, String chapterId, String thumbnail, String uId, String uInfo, String fileId, String type, String content) {
        // Same arguments, same order; the doc history row is built in insertDocViewHistory.
        insertDocViewHistory(gId, chapterId, thumbnail, uId, uInfo, fileId, type, content);
    }

    public static void addMediaHistory(String mediaId, String bookId, String from, int uId) {
        insertMediaViewHistory(mediaId, bookId, from, uId);
    }

    public static void insertMediaViewHistory(String mediaId, String bookId, String from, int uId) {
        // Fields are reused by position: bookId becomes title, from becomes thumbImg and uId
        // becomes mediaCount, while mediaType is fixed at 1.
        ViewHistoryMediaDBModel model = new ViewHistoryMediaDBModel();
        model.itemId = mediaId;
        model.title = bookId;
        model.thumbImg = from;
        model.mediaType = 1;
        model.mediaCount = uId;
        MediaHistoryManager.getInstance().replaceMedia(model);
    }

    @Override
    public void prepare() {
        // Both flags are set to true every time prepare runs.
        PrefsStore.getInstance().saveBoolean("key_data_lib_bottom_bar_dot",
                true);
        PrefsStore.getInstance().saveBoolean("key_data_lib_edit_doc_updated",
                true);
    }

    /**
     * No setup; both boolean flags start false.
     */
    public DataLibBridge() {
    }

    @Override
    public boolean isLoggedIn() {
        // Returns the value last given to setNightMode.
        return busy;
    }

    @Override
    public boolean isVip() {
        return enabled;
    }

    @Override
    public void checkUpdate(ResultCallback callback) {
        VipDialogHelper.getInstance().checkCloudSpace(callback);
    }

    @Override
    public void openFolderPage(Context context, int type, String paramOne, String paramTwo, String paramThree) {
        // Type 4 opens the notes list instead of a folder
        if (type == 4) {
            WKDataLibNotesActivity.startMyNotesActivity(context);
        } else {
            // Every other type, along with the three strings, goes to the generic folder detail
            // screen.
            WkDataLibFolderDetailActivity.startFolderDetailActivity(context, type, paramOne, paramTwo, paramThree);
        }
    }

    /**
     * Returns the name produced by app.docedit.DocHistoryManager.newActivityName.
     */
    @Override
    public String getAppVersion() {
        return app.docedit.DocHistoryManager.getInstance().newActivityName();
    }

    @Override
    public void openFolder(Context context, String id, String title) {
        WkDataLibFolderDetailActivity.startCustomFolderDetailActivity(context, id, title);
    }

    public static void addShareFolderHistory(String folderId, String folderTitle, String folderUrl) {
        insertShareFolderHistory(folderId, folderTitle, folderUrl);
    }

    public static void insertShareFolderHistory(String folderId, String folderTitle, String folderUrl) {
        // contentType is fixed to "shareFolder" so this row can be told apart from rows written by
        // insertDocViewHistory, which leaves contentType unset.
        ViewHistoryDocDBModel model = new ViewHistoryDocDBModel();
        model.docId = folderId;
        model.title = folderTitle;
        model.contentType = "shareFolder";
        model.jumpUrl = folderUrl;
        DocHistoryManager.getInstance().replaceDoc(model);
    }

    public static void insertDocViewHistory(String gId, String chapterId, String thumbnail, String uId, String uInfo, String fileId, String type, String content) {
        // Arguments map to model fields by position: uId to type, uInfo to myDoc, fileId to
        // sourceStr, type to pptImgOne and content to pptImgTwo.
        ViewHistoryDocDBModel model = new ViewHistoryDocDBModel();
        model.docId = gId;
        model.title = chapterId;
        model.thumbImg = thumbnail;
        model.type = uId;
        model.myDoc = uInfo;
        model.sourceStr = fileId;
        model.pptImgOne = type;
        model.pptImgTwo = content;
        DocHistoryManager.getInstance().replaceDoc(model);
    }

    /**
     * With an empty list nothing is sent and the callback is never called. Otherwise the notes are
     * converted to upload entities, serialized to a JSON string with fastjson and sent through
     * fetchNoteEvent. Any exception from these steps, including a NullPointerException from a null
     * list, is caught and reported as onError(-1, null).
     */
    public void uploadNotes(@NonNull List<NoteHistoryDBModel> uploadData, @NonNull ResultCallback callback) {
        try {
            if (uploadData.size() > 0) {
                WKNotesPresenter notesPresenter = new WKNotesPresenter();
                List<NotesResponse.UploadNoteItemEntity> entities = notesPresenter
                        .toUploadNoteItemEntities(uploadData);
                DocLibApi.getInstance().fetchNoteEvent(JSON.toJSONString(entities), callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, null);
        }
    }

    @Override
    public void addBrowseRecord(String paramOne, String paramTwo, String paramThree, String paramFour, String paramFive, String paramSix, String paramSeven, String paramEight) {
        // All eight arguments go, in order, to a DocRecordTask on the background executor.
        TaskExecutor2.execute(new DocRecordTask(paramOne, paramTwo, paramThree, paramFour, paramFive, paramSix, paramSeven, paramEight));
    }

    @Override
    public void handleTaskResult(ViewHistoryBase item) {
        // Both this method and handleBookUpdate act on the app.docedit history manager, not the
        // app.history.store one.
        app.docedit.DocHistoryManager.getInstance().removeUnsavedRecord(item);
    }

    @Override
    public void handleBookUpdate(ViewHistoryBase item) {
        app.docedit.DocHistoryManager.getInstance().updateRecord(item);
    }

    @Override
    public void reportEvent(String name, Object... args) {
        // The varargs arrive as an array and are handed on as is.
        WkDocGCSM.getInstance().logIfReady(name, args);
    }
}
