/*
 * Declares the operations the account code asks of one host-side service: opening readers, books,
 * web pages and payment, keeping browse history and folders, fetching recommendations and AI
 * creations, and reporting events and progress. Folder, history and recommendation requests report
 * through a ResultCallback instead of a return value. Many default methods are only second names
 * that forward their arguments unchanged to an abstract method, so an implementation supplies the
 * abstract set and gets the aliases free. Some defaults instead reach into ServiceRegistry's
 * shared managers or FileOpener, so those managers have to be installed before such a default
 * runs.
 */
package app.account;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.database.tables.ViewHistoryBase;
import app.download.StatusCallback;
import audio.select.FileOpener;
import util3.DocQueryParam;
import stats2.ResultCallback;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ServiceRegistry holds the implementation as its actionHandler, which the setActionHandler and
 * getActionHandler pair install and return.
 */
public interface WenkuServiceApi {

    void prepare();

    void openReader(@NonNull Activity context, @NonNull WenkuBook bookInfo, 
                   String source, Map<String, Object> extraParams);

    void openBook(@NonNull Context context, @NonNull WenkuBook bookInfo,
                       String source, Map<String, Object> params);

    void showPaymentPage(@NonNull Context context, boolean isVip, 
                        String productId, String orderId, 
                        String title, String price, String source);

    void openWebPage(@NonNull Context context, @NonNull String url);

    void startSearch(@NonNull Context context, @NonNull String query, @NonNull String hint);

    void openMyNotes(@NonNull Context context);

    void addBrowseRecord(String docId, String source, String sessionId, 
                       String referer, String pageName, String event,
                       String extra1, String extra2);

    String getAppVersion();

    void saveDraft(Context context, String draftInfo);

    /**
     * Only forwards to saveDraft, so an implementation that overrides saveDraft changes both entry
     * points.
     */
    default void handleDraft(Context context, String draftInfo) { saveDraft(context, draftInfo); }

    void checkUpdate(ResultCallback callback);

    void showShareDialog(Context context, String title, String content, String imageUrl, String shareUrl);

    void openFolderPage(Context context, int pageType, String title, String folderId, String from);

    void showFragment(Fragment fragment);

    default void onFindTabClicked(Fragment fragment) { showFragment(fragment); }

    void saveShareFolderInfo(String docId, String title, String contentType, String jumpUrl);

    void addFolder(String folderName, ResultCallback callback);

    void deleteBrowseFolders(List<String> ids, ResultCallback callback);

    /**
     * Passes the same id list and callback to deleteBrowseFolders; an empty list is handed on as
     * is.
     */
    default void removeDocsFromActions(List<String> ids, ResultCallback callback) { deleteBrowseFolders(ids, callback); }

    void fetchMediaBrowseHistory(ResultCallback callback);

    void requestRecommend(String recommendMethod, ResultCallback callback);

    void addToFolder(String shareId, String docIds, String folderName, ResultCallback callback);

    /**
     * Both this and requestAddFolder forward to addToFolder with the arguments in the same order,
     * so the three names behave alike unless overridden.
     */
    default void moveDocToFolder(String shareId, String docIds, String folderName, ResultCallback callback) { addToFolder(shareId, docIds, folderName, callback); }

    default void requestAddFolder(String shareId, String docIds, String folderName, ResultCallback callback) { addToFolder(shareId, docIds, folderName, callback); }

    void requestCoupon(String title, String extName, String downloadLink, ResultCallback callback);

    void fetchRecommendList(String content, String contact, String type, String extra, ResultCallback callback);

    /**
     * The callback is marked nullable, so implementations must accept a call that wants no result.
     */
    void syncLocalNotes(@Nullable ResultCallback callback);

    void requestDeleteFolders(String folderIds, ResultCallback callback);

    /**
     * Arguments go across by position, not by meaning: fetchCategoryList(3, 20, "hot", cb) becomes
     * requestFolderList(3, 20, "hot", cb), so categoryId lands in pageNum, page in pageSize and
     * sortBy in the timestamp slot.
     */
    default void fetchCategoryList(int categoryId, int page, String sortBy, ResultCallback callback) { requestFolderList(categoryId, page, sortBy, callback); }

    void requestFolderDetail(String folderId, ResultCallback callback);

    /** One page of the AI creations (offset, limit). */
    void loadAiCreationList(int offset, int limit, ResultCallback callback);

    /**
     * Forwards offset and limit unchanged, so overriding loadAiCreationList covers this name too.
     */
    default void fetchAiCreationList(int offset, int limit, ResultCallback callback) { loadAiCreationList(offset, limit, callback); }

    void openAigcPanel(Context context, String action, String scenes, String input, String source);

    void uploadReadingTime(Map<String, Long> timeData, ResultCallback callback);

    /** One page of the user's folders (pn, rn, and the timestamp the last page answered with). */
    void requestFolderList(int pageNum, int pageSize, String timeStamp, ResultCallback callback);

    void fetchDocInfo(String docId, ResultCallback callback);

    /**
     * Varargs: a call with only an event name passes an empty params array, not null.
     */
    void reportEvent(String event, Object... params);

    void setNightMode(boolean enable);

    void setDialogShowing(boolean showing);

    boolean isVip();

    void reportProgress(String docId, String chapterId, String position, int progress);

    void fetchBrowseList(ResultCallback callback);

    default void loadBrowseHistory(ResultCallback callback) { fetchBrowseList(callback); }

    /**
     * The list defaults below return this result directly, adding no copy of their own.
     */
    ArrayList<ViewHistoryBase> getDownloadTasks();

    void notifyChanged(@NonNull String action);

    void openFolder(Context context, String title, String folderId);

    void handleBookUpdate(ViewHistoryBase bookEntity);

    void handleTaskResult(ViewHistoryBase taskEntity);

    void requestDefaultFolderInfo(String tag, ResultCallback callback);

    default void fetchDefaultFolderInfo(String tag, ResultCallback callback) { requestDefaultFolderInfo(tag, callback); }

    void openMyCollection(Context context);

    void showDialog(Context context, DocQueryParam dialogParam);

    void release();

    void trackAction(@NonNull Context context, HashMap<String, String> actionParams);

    void renameFolder(String folderId, String newName, ResultCallback callback);

    void sendBroadcastEvent(Context context, HashMap<String, String> broadcastParams);

    void showAd(Context context, String adSlot, String targetUrl, boolean needTrack, StatusCallback callback);

    boolean isLoggedIn();

    // The forms the H5 pages call.
    default void openFile(Context context, String path) { FileOpener.openFile(context, path); }
    /** The web page of url under title (the settings bridge's H5 page; the two-argument form opens the open-documents list). */
    default void openWebPage(Context context, String title, boolean showTitle, String url, boolean fullScreen, int from, int requestCode) { ServiceRegistry.getInstance().getSettingsManager().openH5Page(context, title, showTitle, url, fullScreen, from, requestCode); }
    /**
     * saveHistory and deleteHistory map onto handleBookUpdate and handleTaskResult respectively,
     * passing the record unchanged.
     */
    default void saveHistory(ViewHistoryBase record) { handleBookUpdate(record); }
    default void deleteHistory(ViewHistoryBase record) { handleTaskResult(record); }
    /** A page's key among the open documents: a new name from the open-documents list (getAppVersion). */
    default String getHistoryKey() { return getAppVersion(); }
    /**
     * Returns getAppVersion's string too, so getDocSource and getHistoryKey by default give the
     * same value.
     */
    default String getDocSource() { return getAppVersion(); }
    /** The items counted on the top bar: the download tasks. */
    default List<ViewHistoryBase> getCounterItems() { return getDownloadTasks(); }
    default List<ViewHistoryBase> getItemList() { return getCounterItems(); }
    /**
     * getItemList and getTaskList both end at getDownloadTasks through getCounterItems, typed as
     * List over the ArrayList it returns.
     */
    default List<ViewHistoryBase> getTaskList() { return getCounterItems(); }
    /** The top bar's counter opens the list of open documents (openWebPage starts it for a source). */
    default void openCounterPage(Activity activity, String from) { openWebPage(activity, from); }
    /**
     * As in openCounterPage, the from string is passed as the url of the two-argument openWebPage,
     * and the Activity serves as its Context; url is marked non-null, so from must not be null.
     */
    default void openTaskCenter(Activity activity, String from) { openWebPage(activity, from); }
    /** The PPT editor for docId; extra is the template id. */
    default void openPPTEditor(Activity activity, String docId, String title, String from, String extra) {
        // The builder maps docId to queryA, title to queryB, from to queryC and extra to queryD,
        // and showDialog gets the Activity as its Context.
        showDialog(activity, new DocQueryParam.DocQueryParamBuilder().setQueryA(docId).setQueryB(title).setQueryC(from).setQueryD(extra).build());
    }
    /** Sending the PPT downloads the file and shares it (the shelf's shareBook); no caller hands a callback. */
    default void exportPPT(Activity activity, WenkuBook book, String from, ResultCallback callback) { ServiceRegistry.getInstance().getShelfManager().shareBook(activity, book); }
    /**
     * Forwards to exportPPT, which hands only the Activity and book to the shelf manager; from and
     * callback go no further, and the shelf manager has to be set in ServiceRegistry first.
     */
    default void shareDocument(Activity activity, WenkuBook book, String from, ResultCallback callback) { exportPPT(activity, book, from, callback); }
    default void payLandingGoods(Activity activity, String goodsId, String goodsType, String from, String extra, float price, String source) { }
    /** Opens the file import popup over the given page, or over the top page when none is given. */
    default void startUploadFile(Activity activity) {
        // A null activity falls back to the top valid Activity that ActivityStackManager tracks.
        Activity host = activity != null ? activity : app.util5.ActivityStackManager.getInstance().getTopValidActivity();
        // The storage request goes to ServiceRegistry's download manager, which must be installed
        // beforehand, as getDownloadManager returns whatever the field holds.
        ServiceRegistry.getInstance().getDownloadManager().requestStorage(host);
    }
}
