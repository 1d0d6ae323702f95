package app.account;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.database.tables.ViewHistoryBase;
import app.download.StatusCallback;
import util3.DocQueryParam;
import stats2.ResultCallback;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface WenkuServiceApi {

    void initialize();

    /**
     * Requires an Activity rather than any Context, and both the activity and the book are marked
     * non-null.
     */
    void openReader(@NonNull Activity context, @NonNull WenkuBook bookInfo, 
                   String source, Map<String, Object> extraParams);

    void openBookDetail(@NonNull Context context, @NonNull WenkuBook bookInfo,
                       String source, Map<String, Object> params);

    void showPaymentPage(@NonNull Context context, boolean isVip, 
                        String productId, String orderId, 
                        String title, String price, String source);

    void openWebPage(@NonNull Context context, @NonNull String url);

    void startDownload(@NonNull Context context, @NonNull String docId, @NonNull String title);

    void clearHistory(@NonNull Context context);

    void recordPageView(String docId, String source, String sessionId, 
                       String referer, String pageName, String event,
                       String extra1, String extra2);

    String getAppVersion();

    void showToast(Context context, String message);

    void checkUpdate(ResultCallback callback);

    void showShareDialog(Context context, String title, String content, String imageUrl, String shareUrl);

    void showNotification(Context context, int notificationId, String title, String content, String targetUrl);

    void showFragment(Fragment fragment);

    default void onFindTabClicked(Fragment fragment) { showFragment(fragment); }

    void reportEvent(String eventType, String eventId, String value, String extra);

    void fetchBookInfo(String bookId, ResultCallback callback);

    void fetchBooksByIds(List<String> bookIds, ResultCallback callback);

    void fetchUserInfo(ResultCallback callback);

    void fetchBanner(String position, ResultCallback callback);

    void requestVipStatus(String userId, String vipType, String duration, ResultCallback callback);

    void requestData(String action, String key, String value, ResultCallback callback);

    void submitFeedback(String content, String contact, String type, String extra, ResultCallback callback);

    void refreshToken(@Nullable ResultCallback callback);

    void fetchSearchResults(String keyword, ResultCallback callback);

    void fetchCategoryList(int categoryId, int page, String sortBy, ResultCallback callback);

    void fetchChapterList(String bookId, ResultCallback callback);

    /**
     * Takes int ids, unlike fetchBookInfo and fetchChapterList, which take the book id as a
     * String.
     */
    void fetchPage(int bookId, int chapterId, ResultCallback callback);

    void logEvent(Context context, String event, String label, String category, String extra);

    void uploadReadingTime(Map<String, Long> timeData, ResultCallback callback);

    /** One page of the user's folders (pn, rn, and the timestamp the last page answered with). */
    void requestFolderList(int pageNum, int pageSize, String timeStamp, ResultCallback callback);

    void fetchDocInfo(String docId, ResultCallback callback);

    /**
     * Varargs, so callers may pass no messages at all, which gives an empty array.
     */
    void logDebug(String tag, Object... messages);

    void setNightMode(boolean enable);

    void setEnabled(boolean enabled);

    boolean isVip();

    void reportProgress(String docId, String chapterId, String position, int progress);

    void syncBookshelf(ResultCallback callback);

    ArrayList<ViewHistoryBase> getDownloadTasks();

    void openDeepLink(@NonNull String deepLinkUrl);

    void showLoginDialog(Context context, String reason, String redirectUrl);

    void handleBookUpdate(ViewHistoryBase bookEntity);

    void handleTaskResult(ViewHistoryBase taskEntity);

    void fetchAdConfig(String adSlot, ResultCallback callback);

    void preloadResources(Context context);

    void showDialog(Context context, DocQueryParam dialogParam);

    void clearCache();

    void trackAction(@NonNull Context context, HashMap<String, String> actionParams);

    void queryOrderStatus(String orderId, String userId, ResultCallback callback);

    void sendBroadcastEvent(Context context, HashMap<String, String> broadcastParams);

    void showAd(Context context, String adSlot, String targetUrl, boolean needTrack, StatusCallback callback);

    boolean isLoggedIn();

    // The forms the H5 pages call.
    /** params are key and value pairs; they travel as one text in extra. */
    default void reportEvent(String event, Object... params) {
        StringBuilder extra = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (extra.length() > 0) {
                extra.append('&');
            }
            extra.append(params[i]).append('=').append(params[i + 1]);
        }
        reportEvent(event, event, "", extra.toString());
    }
    default void openWebPage(Context context, String title, boolean showTitle, String url, boolean fullScreen, int from, int requestCode) { openWebPage(context, url); }
    default void saveHistory(ViewHistoryBase record) { handleBookUpdate(record); }
    default void deleteHistory(ViewHistoryBase record) { handleTaskResult(record); }
    default String getHistoryKey() { return null; }
    default String getDocSource() { return null; }
    /** The items counted on the top bar: the download tasks. */
    default List<ViewHistoryBase> getCounterItems() { return getDownloadTasks(); }
    default List<ViewHistoryBase> getItemList() { return getCounterItems(); }
    default List<ViewHistoryBase> getTaskList() { return getCounterItems(); }
    default void openCounterPage(Activity activity, String from) { }
    default void openTaskCenter(Activity activity, String from) { }
    default void openPPTEditor(Activity activity, String docId, String title, String from, String extra) { }
    default void exportPPT(Activity activity, WenkuBook book, String from, ResultCallback callback) { }
    default void shareDocument(Activity activity, WenkuBook book, String from, ResultCallback callback) { }
    default void payLandingGoods(Activity activity, String goodsId, String goodsType, String from, String extra, float price, String source) { }
}
