/*
 * Declares the user, document-list, sign-in and routing services a host implements, then adds
 * defaults that adapt module, H5 and debug-tool call shapes onto them. Most sign-in requests
 * funnel into showLoginDialog with any int source dropped. Address requests funnel into openUrl,
 * except openScheme and its two callers, which go to the host provider's router. Document-list
 * requests map page, size and filter arguments by position onto the load and query members. A few
 * defaults work directly: shelf insertion through AccountManager, window opacity and full-screen
 * checks, and fixed answers such as false or an error -1 to a callback.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.listener.OnScreenShotListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;

import java.util.List;
import java.util.Map;

import app.base.AiCheckBase;
import app.callback2.DocShareInfo;
import app.callback2.StatusCallback;
import app.download.SessionCallback;
import app.tab2.StateListener;
import stats2.Task2;

/**
 * Implementations supply every abstract member, and the defaults keep no state. Overriding a
 * target such as openUrl, showLoginDialog or loadWithFilter therefore changes each default routed
 * to it.
 */
public interface UserServiceBridge {
    boolean checkVersion(@NonNull String url, long serverTime, int localTime);

    void attachView(@NonNull Activity activity, View contentView);

    boolean hasAccess(Activity activity, String param);

    void batchSync(List<String> agree, AiCheckBase systemTime);

    void bindItemCallback(String controller, String action, StateListener stateListener);

    void clearSession();

    void closeActivity(@NonNull Activity activity);

    void moveToFolder(WenkuFolder mailId, List<String> set);

    /**
     * checkVersionUpdate forwards here, so the version check runs through this method.
     */
    void openProfile(Activity activity);

    /** Checks for a newer app version; openProfile runs that check. */
    default void checkVersionUpdate(Activity activity) { openProfile(activity); }

    void refreshBadge();

    void bindSessionCallback(SessionCallback callback);

    void syncSettings(Map<String, String> agree, AiCheckBase systemTime);

    boolean isOwner(Activity activity, String productId);

    void loadPaged(String serverTime, int id, int height, IBasicDataLoadListener maxPage);

    void loadExtra(int center, int pageSize, IBasicDataLoadListener maxPage);

    void loadSecondPage(int center, int pageSize, IBasicDataLoadListener maxPage);

    void loadOffsetData(int start, int end, String content, IBasicDataLoadListener listener);

    void resetFilters();

    void unsyncData(AiCheckBase natureListener);

    void openAssistant(Activity activity, BravoRioH5ParamEntity h5Param);

    void showSimplePopup(Activity activity, View target, String message);

    boolean isInitialized();

    void logout();

    void loadFiltered(int page, int intervalMillis, String bdIndex, IBasicDataLoadListener listener);

    void saveLocal(String config, String confUrl);

    void setScreenShotListener(boolean listener, OnScreenShotListener request);

    void openBookWithParams(Activity activity, WenkuBook book, String params, String password, Map<String, Object> listener);

    long getElapsedTime(Activity activity, String startTime);

    /**
     * setAppForeground passes its flag here unchanged.
     */
    void setLogged(boolean confUrl);

    default void setAppForeground(boolean foreground) { setLogged(foreground); }

    /**
     * getUpgradeDesc returns this string unchanged.
     */
    String getCurrentUserName();

    /** The version offered by the upgrade check, the value getCurrentUserName gives. */
    default String getUpgradeDesc() { return getCurrentUserName(); }

    /**
     * Most sign-in routes end here: the two-argument startLogin and everything built on it, the
     * one-argument login, startLogin, gotoLogin and goLogin, loginWithCredentials, and
     * setDownloadManager. None of them passes on a source, name or password.
     */
    void showLoginDialog(Activity activity);

    void openTranslator(Activity activity, BravoRioTransEntity docTransInfo);

    void loadPageData(int page, int fileUrl, IBasicDataLoadListener busId);

    void syncList(List<String> agree, AiCheckBase systemTime);

    boolean isActivityValid(@NonNull Activity activity);

    void setFullScreen(Activity activity, boolean flag);

    void setLoading(Activity activity, boolean product);

    void openBookOptions(Activity activity, boolean canShare, String bookId, String tag, WenkuBook bookValue);

    void openWithTitle(Activity activity, String type, String title);

    /**
     * getColdLaunchTime and getHotLaunchTime both return this value, so unless one of them is
     * overridden they report the same time.
     */
    long getLastSyncTime();

    boolean isVisible();

    void syncWithCallback(Map<String, String> key, AiCheckBase callback);

    void removeLoginListener(ILoginListener loginListener);

    void showDetailPopup(Activity activity, View target, String title, String message, PopupWindow.OnDismissListener listener, int position);

    void setDataListener(AiCheckBase listener);

    long openJsonDetail(Activity activity, JSONObject docInfo);

    void syncMapData(Map<String, String> agree, AiCheckBase systemTime);

    void loadBannerData(int page, int fileUrl, IBasicDataLoadListener listener);

    void loadWithFilter(int page, int intervalMillis, int i, String bdIndex, IBasicDataLoadListener listener);

    void moveTo(String confUrl);

    void loadSearch(int page, int fileUrl, String bdIndex, IBasicDataLoadListener listener);

    boolean isBlocked(String confUrl);

    void loadComments(String productId, IBasicDataLoadListener listener);

    void openBook(Activity activity, WenkuBook book);

    void hideKeyboard();

    void loadTopic(String productId, IBasicDataLoadListener listener);

    void openFragmentFor(Fragment fragment, Context id, int fileUrl);

    void openWithObject(Activity activity, Object type);

    default void handleUpgradeEvent(Activity activity, Object data) { openWithObject(activity, data); }

    /**
     * Used as the home class by getHomeActivity and as the intent target of openBookShelf.
     */
    Class getTargetClass();

    boolean isFirstLaunch();

    void loadRange(int page, int fileUrl, int busId, IBasicDataLoadListener listener);

    void openFolderPage(Activity activity, int defId);

    void bindDataCallback(StateListener stateListener);

    void openReader(Context context, int defId, WenkuBook bookValue, StatusCallback callback, boolean flag);

    void loadFirstPage(int page, int defId, IBasicDataLoadListener listener);

    String getCachedValue(String config);

    void reportEvent(String mailId, String name, String productId, String confUrl);

    void syncWithList(List<String> response, AiCheckBase callback);

    void openReaderWithSource(Context context, int defId, WenkuBook bookValue, DocShareInfo sourcePosition, boolean flag);

    /**
     * clearFloatingDocHistory and stopSync both reach this method.
     */
    void clearCache();

    void openRequestPage(Activity activity, int resType);

    void shareBook(Activity activity, WenkuBook bookValue);

    void openMultiple(Context context, List<String> response);

    void openBookSource(Activity activity, WenkuBook bookValue, DocShareInfo sourcePosition, String title);

    void openPage(Activity activity, int type, int requestCode);

    void loadByKeyword(int page, int defId, String content, IBasicDataLoadListener listener);

    boolean isNightMode();

    void initPage(Activity activity, Bundle bundle, Object extra);

    void loadDetail(String productId, String type, IBasicDataLoadListener listener);

    void startSync();

    void searchDocs(String command, String name, int page, int fileUrl, IBasicDataLoadListener listener);

    void loadUserData(String type, IBasicDataLoadListener listener);

    void loadHome(IBasicDataLoadListener listener);

    /**
     * getCurrentActivity returns this result unchanged.
     */
    Activity getTopActivity();

    /**
     * setPickingImage, setSelectingPicture and setSkipFlag all pass their flag here, so the
     * implementation cannot tell them apart.
     */
    void setPrivacyMode(boolean confUrl);

    List<?> getFolderList();

    void addLoginListener(ILoginListener m);

    void loadByType(String id, String type, IBasicDataLoadListener listener);

    void downloadBook(Context context, WenkuBook book, AiCheckBase listener);

    /**
     * deleteFloatingDocHistory passes its record and Task2 here unchanged.
     */
    void saveHistory(FloatingDocHistoryDBModel historyData, Task2 taskId);

    void queryListData(int page, int fileUrl, int busId, String content, String bdIndex, IBasicDataLoadListener listener);

    long getUserId();

    void showPopup(Activity activity, View target, String message, PopupWindow.OnDismissListener listener, int position);

    void showVerification(Context context, String businessType, String businessSign, String title, String code, VerificationDialog.VerificationProvider provider);

    void refreshUser();

    void refreshData();

    void releaseResources();

    /** Opens sign-in; source tells the sign-in page where the request came from. */
    default void startLogin(Activity activity, int source) {
        // source is not passed on, so the sign-in page opens the same way whatever value the
        // caller gives.
        showLoginDialog(activity);
    }

    /**
     * Routing through startLogin means an override of startLogin(Activity, int) also changes login
     * and gotoLogin when called with a source.
     */
    default void login(Activity activity, int source) {
        startLogin(activity, source);
    }

    /**
     * Same path as login(activity, source).
     */
    default void gotoLogin(Activity activity, int source) {
        startLogin(activity, source);
    }

    /** Opens a router or web address in the app. */
    default void openRouter(Activity activity, String url) {
        // openRoute, jumpTo and many later names take this same single step to openUrl.
        openUrl(activity, url);
    }

    default void openRoute(Activity activity, String url) {
        openUrl(activity, url);
    }

    default void jumpTo(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** saveHistory removes the given record from the floating-document history. */
    default void deleteFloatingDocHistory(FloatingDocHistoryDBModel history, Task2 callback) {
        // The record and the Task2 reach saveHistory unchanged.
        saveHistory(history, callback);
    }

    /** clearCache empties the floating-document history. */
    default void clearFloatingDocHistory() {
        clearCache();
    }

    /**
     * The common end point for routing. openRouter, openRoute, jumpTo, openSchemeUrl,
     * openRouteUrl, navigate, openPage(Activity, String), routeByRouter, routeTo, dispatchRouter,
     * openLink, openVipDocCard, handleRouterUrl, routeScheme, handleScheme and route all arrive
     * here with their address, and openRouteByJson arrives with its router member.
     */
    void openUrl(Activity activity, String url);

    // The forms the modules call; each hands over to the member above that the implementation
    // serves for that request.

    default void loginWithSource(Activity activity, int source) { login(activity, source); }
    /**
     * Takes three hops: login(activity, source), then startLogin(activity, source), then
     * showLoginDialog(activity).
     */
    default void requestLogin(Activity activity, int source) { login(activity, source); }
    /**
     * The one-argument login, startLogin, gotoLogin and goLogin call showLoginDialog directly, so
     * an override of startLogin(Activity, int) does not affect them.
     */
    default void login(Activity activity) { showLoginDialog(activity); }
    default void startLogin(Activity activity) { showLoginDialog(activity); }
    default void gotoLogin(Activity activity) { showLoginDialog(activity); }
    default void goLogin(Activity activity) { showLoginDialog(activity); }
    /**
     * name and password are not passed on.
     */
    default void loginWithCredentials(Activity activity, String name, String password) { showLoginDialog(activity); }
    /**
     * register and unregister map onto addLoginListener and removeLoginListener, as do the other
     * listener aliases below.
     */
    default void register(ILoginListener listener) { addLoginListener(listener); }
    default void unregister(ILoginListener listener) { removeLoginListener(listener); }
    /** True when the app's router opened a page for the address. */
    default boolean openScheme(Activity activity, String url) {
        // Unlike openUrl, this skips the implementation and asks the router of the ProtocolManager
        // singleton's host provider, returning its true or false. openSchema and openSchemeRouter
        // call this method and drop that result.
        return stats2.ProtocolManager.getInstance().getHostProvider().openUrl(activity, url);
    }

    default void openSchemeUrl(Activity activity, String url) { openUrl(activity, url); }
    default void openRouteUrl(Activity activity, String url) { openUrl(activity, url); }
    default void navigate(Activity activity, String route) { openUrl(activity, route); }
    default void openPage(Activity activity, String location) { openUrl(activity, location); }
    /**
     * openBravoRio, showBravoRioEntry and openBravoRioPage all pass their entity to openAssistant.
     */
    default void openBravoRio(Activity activity, BravoRioH5ParamEntity h5Param) { openAssistant(activity, h5Param); }
    default Activity getCurrentActivity() { return getTopActivity(); }
    /**
     * Returns the same class that openBookShelf starts.
     */
    default Class getHomeActivity() { return getTargetClass(); }
    /** The book shelf lives on the home screen. */
    default void openBookShelf(Activity activity) { if (activity != null) { activity.startActivity(new android.content.Intent(activity, getTargetClass())); } }
    /** Opens the book; the source code and the guide callback are not used by this host. */
    default void openBook(Activity activity, int source, WenkuBook book, DocShareInfo guide, boolean fromShelf) { openBook(activity, book); }
    /** Puts a document copied into the user's library on the shelf. */
    default void addImportedDoc(String docId, String title) {
        // A fresh WenkuBook with only the id and title set; every other field keeps the value the
        // WenkuBook constructor gives it.
        WenkuBook book = new WenkuBook();
        book.mWkId = docId;
        book.mTitle = title;
        // The AccountManager singleton's app provider does the insert. Nothing is returned, so the
        // caller cannot learn whether the book was stored.
        account.AccountManager.getInstance().getAppProvider().insertBook(book);
    }
    /** Puts the copy made in the user's library (copyDocId, copied from sourceDocId) on the shelf. */
    default void addCopiedDoc(String copyDocId, String sourceDocId) {
        WenkuBook book = new WenkuBook();
        book.mWkId = copyDocId;
        // Only copyDocId is stored. sourceDocId is not read, and the title stays as the new
        // WenkuBook leaves it.
        account.AccountManager.getInstance().getAppProvider().insertBook(book);
    }
    /** The download popup closed: the page behind it gets its full opacity back. */
    default void onDownloadPopDismissed(Activity activity, boolean restoreAlpha) {
        // Nothing happens when restoreAlpha is false or the activity is null; the window keeps its
        // current alpha.
        if (restoreAlpha && activity != null) {
            // A change to the window attributes takes effect only once setAttributes is called
            // with the changed params, hence the read, change and write-back.
            android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // 1f is fully opaque.
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }
    default long getColdLaunchTime() { return getLastSyncTime(); }
    default long getHotLaunchTime() { return getLastSyncTime(); }
    default boolean isFirstLaunchToday() { return isFirstLaunch(); }
    /**
     * The raw List from getFolderList is returned as is; its element type is not checked here.
     */
    default List getPasteboardHistory() { return getFolderList(); }
    /**
     * notifyTxtWakeUp reaches refreshData and onAiImportShow reaches refreshBadge; neither passes
     * any value.
     */
    default void notifyTxtWakeUp() { refreshData(); }
    default void onAiImportShow() { refreshBadge(); }
    /**
     * The callback goes to unsyncData as its only argument.
     */
    default void clearSearchHistory(AiCheckBase callback) { unsyncData(callback); }
    /**
     * The four strings fill reportEvent's mailId, name, productId and confUrl in order;
     * reportCacheSource and reportWebCacheHit do the same.
     */
    default void reportOfflineLoad(String url, String page, String state, String detail) { reportEvent(url, page, state, detail); }

    /** Scanned addresses on the app's own internal hosts are opened only against the test environment. */
    default boolean allowsInternalHosts() { return stats2.ProtocolManager.getInstance().getHostProvider().isTestEnv(); }

    default boolean isFullScreen(Activity activity) {
        // A null activity gives false. Otherwise the window's flag bits are tested: for example,
        // flags with FLAG_FULLSCREEN (0x400) set give true whatever other bits are set.
        return activity != null && (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * tab goes in as openWithTitle's type, and the title is the empty string.
     */
    default void notifyTabSelected(Activity activity, String tab) { openWithTitle(activity, tab, ""); }
    /**
     * showBookDialog, showBuyDialog with a WenkuBook, showPurchaseDialog and showShareDialog with
     * a WenkuBook all reach openReader with the same five values, with from filling defId.
     */
    default void showBookDialog(Activity activity, int from, WenkuBook book, StatusCallback callback, boolean flag) { openReader(activity, from, book, callback, flag); }
    default void showBuyDialog(Activity activity, int from, WenkuBook book, StatusCallback callback, boolean flag) { openReader(activity, from, book, callback, flag); }
    /**
     * docId is not read. A non-null callback is told false, and a null callback means nothing
     * happens.
     */
    default void checkFavorite(String docId, appservice.DocShelfCallback callback) { if (callback != null) { callback.onCheckFavorResult(false); } }
    /** Puts the books in the user's library (on the shelf). */
    default void addHistory(List books) { for (Object book : books) { account.AccountManager.getInstance().getAppProvider().insertBook((WenkuBook) book); } }
    /** The buy-VIP dialog (openBookOptions); no caller hands a callback. */
    default void showBuyDialog(Activity activity, boolean fromReader, String docId, String title, Object callback) { openBookOptions(activity, fromReader, docId, title, null); }
    default void showPurchaseDialog(Activity activity, int from, WenkuBook book, StatusCallback callback, boolean flag) { openReader(activity, from, book, callback, flag); }
    default void showVerificationDialog(Context context, String type, String sign, String title, String code, VerificationDialog.VerificationProvider provider) { showVerification(context, type, sign, title, code, provider); }
    /**
     * startPay and payAudio both reach initPage, with the callback object passed as its extra.
     */
    default void startPay(Activity activity, Bundle params, Object callback) { initPage(activity, params, callback); }
    default void payAudio(Activity activity, Bundle params, Object callback) { initPage(activity, params, callback); }
    /**
     * The map and callback pass unchanged to syncWithCallback.
     */
    default void reportListenTime(Map<String, String> params, AiCheckBase callback) { syncWithCallback(params, callback); }
    default void syncBrowseDocs(Map<String, String> params, AiCheckBase callback) { syncMapData(params, callback); }
    /**
     * removeCollectedDocs, deleteBrowseDocs and the two history deletes pass the id list and
     * callback to three different sync members: batchSync, syncList and syncWithList.
     */
    default void removeCollectedDocs(List<String> ids, AiCheckBase callback) { batchSync(ids, callback); }
    default void deleteBrowseDocs(List<String> ids, AiCheckBase callback) { syncList(ids, callback); }
    /**
     * deleteVideoHistory and deleteAudioHistory both reach syncWithList with the same arguments,
     * so the implementation cannot tell a video list from an audio list.
     */
    default void deleteVideoHistory(List<String> ids, AiCheckBase callback) { syncWithList(ids, callback); }
    default void deleteAudioHistory(List<String> ids, AiCheckBase callback) { syncWithList(ids, callback); }

    // Document lists, as the three list loaders ask for them.
    default void requestDocPage(int page, int size, String from, IBasicDataLoadListener listener) { loadOffsetData(page, size, from, listener); }
    /**
     * Same as requestDocPage: page fills loadOffsetData's start, size its end and from its
     * content.
     */
    default void fetchCloudDocs(int page, int size, String from, IBasicDataLoadListener listener) { loadOffsetData(page, size, from, listener); }
    /**
     * size lands in loadFiltered's intervalMillis and from in its bdIndex; fetchSharedDocs does
     * the same.
     */
    default void requestDocPageSorted(int page, int size, String from, IBasicDataLoadListener listener) { loadFiltered(page, size, from, listener); }
    default void fetchSharedDocs(int page, int size, String from, IBasicDataLoadListener listener) { loadFiltered(page, size, from, listener); }
    /**
     * size lands in loadSearch's fileUrl and from in its bdIndex, both here and in
     * fetchSearchDocs.
     */
    default void requestEditedDocs(int page, int size, String from, IBasicDataLoadListener listener) { loadSearch(page, size, from, listener); }
    default void fetchSearchDocs(int page, int size, String from, IBasicDataLoadListener listener) { loadSearch(page, size, from, listener); }
    /**
     * size lands in loadByKeyword's defId and from in its content; fetchTrashDocs does the same.
     */
    default void requestDocsByTime(int page, int size, String from, IBasicDataLoadListener listener) { loadByKeyword(page, size, from, listener); }
    default void fetchTrashDocs(int page, int size, String from, IBasicDataLoadListener listener) { loadByKeyword(page, size, from, listener); }
    /**
     * queryListData is filled by position: size becomes fileUrl, type becomes busId, tag becomes
     * content and from becomes bdIndex. fetchRecentDocs is identical.
     */
    default void requestDocPageWithTag(int page, int size, int type, String tag, String from, IBasicDataLoadListener listener) { queryListData(page, size, type, tag, from, listener); }
    default void fetchRecentDocs(int page, int size, int type, String tag, String from, IBasicDataLoadListener listener) { queryListData(page, size, type, tag, from, listener); }
    /**
     * This int-first overload is distinct from the abstract loadByType(String, String, listener)
     * that removeDocsFromFolder uses. The overload is chosen by argument types, so a call with
     * ints comes here and goes on to loadWithFilter.
     */
    default void loadByType(int page, int size, int type, String tag, IBasicDataLoadListener listener) { loadWithFilter(page, size, type, tag, listener); }
    /**
     * loadRecentPage and loadCollectList send the same four values to loadWithFilter as this
     * loadByType does, so the implementation sees all three alike.
     */
    default void loadRecentPage(int page, int size, int type, String tag, IBasicDataLoadListener listener) { loadWithFilter(page, size, type, tag, listener); }
    default void loadCollectList(int page, int size, int type, String tag, IBasicDataLoadListener listener) { loadWithFilter(page, size, type, tag, listener); }
    /**
     * from becomes loadUserData's type.
     */
    default void requestBrowseHistory(String from, IBasicDataLoadListener listener) { loadUserData(from, listener); }
    default void fetchBrowseHistory(String from, IBasicDataLoadListener listener) { loadUserData(from, listener); }
    /**
     * No source string is passed here; loadHome receives only the listener.
     */
    default void loadBrowseHistory(IBasicDataLoadListener listener) { loadHome(listener); }
    /**
     * folderId becomes searchDocs' command and from its name; page and size keep their order.
     */
    default void requestFolderDocs(String folderId, String from, int page, int size, IBasicDataLoadListener listener) { searchDocs(folderId, from, page, size, listener); }
    default void fetchFolderDocs(String folderId, String from, int page, int size, IBasicDataLoadListener listener) { searchDocs(folderId, from, page, size, listener); }
    /**
     * name fills loadPaged's serverTime, page its id and size its height. loadFolderPage puts
     * folderId in that same first slot.
     */
    default void searchFiles(String name, int page, int size, IBasicDataLoadListener listener) { loadPaged(name, page, size, listener); }
    default void loadFolderPage(String folderId, int page, int size, IBasicDataLoadListener listener) { loadPaged(folderId, page, size, listener); }
    /**
     * loadPage, loadStarred, loadEditedDocs, loadDocs and loadUploadedDocs each send page and size
     * to a different loader, with the pair kept in order.
     */
    default void loadPage(int page, int size, IBasicDataLoadListener listener) { loadPageData(page, size, listener); }
    default void loadStarred(int page, int size, IBasicDataLoadListener listener) { loadFirstPage(page, size, listener); }
    default void loadEditedDocs(int page, int size, IBasicDataLoadListener listener) { loadExtra(page, size, listener); }
    default void loadDocs(int page, int size, IBasicDataLoadListener listener) { loadBannerData(page, size, listener); }
    default void loadUploadedDocs(int page, int size, IBasicDataLoadListener listener) { loadSecondPage(page, size, listener); }
    /**
     * type becomes loadRange's busId; loadDownloadList does the same.
     */
    default void loadDocumentsPage(int page, int size, int type, IBasicDataLoadListener listener) { loadRange(page, size, type, listener); }
    default void loadDownloadList(int page, int size, int type, IBasicDataLoadListener listener) { loadRange(page, size, type, listener); }
    /**
     * The ids string reaches loadTopic as productId, unchanged; deleteDocs is identical.
     */
    default void deleteDocsByIds(String ids, IBasicDataLoadListener listener) { loadTopic(ids, listener); }
    default void deleteDocs(String ids, IBasicDataLoadListener listener) { loadTopic(ids, listener); }
    /**
     * name becomes loadDetail's type.
     */
    default void renameDoc(String docId, String name, IBasicDataLoadListener listener) { loadDetail(docId, name, listener); }
    /**
     * Resolves to the abstract loadByType(String, String, listener), with folderId as id and ids
     * as type.
     */
    default void removeDocsFromFolder(String folderId, String ids, IBasicDataLoadListener listener) { loadByType(folderId, ids, listener); }

    // The forms the H5 pages call.
    default void openSchema(Activity activity, String url) { openScheme(activity, url); }
    default void routeByRouter(Activity activity, String router) { openUrl(activity, router); }
    default void routeTo(Activity activity, String url) { openUrl(activity, url); }
    default void dispatchRouter(Activity activity, String router) { openUrl(activity, router); }
    /**
     * openScheme's boolean is discarded here, as it is in openSchema.
     */
    default void openSchemeRouter(Activity activity, String url) { openScheme(activity, url); }
    default void openLink(Activity activity, String url) { openUrl(activity, url); }
    /** The address is the "router" member of the description. */
    default void openRouteByJson(Activity activity, JSONObject route) {
        // A null description does nothing. A description without a router member hands openUrl a
        // null address, since getString gives null for a missing key.
        if (route != null) {
            openUrl(activity, route.getString("router"));
        }
    }
    default void routeByJson(Activity activity, JSONObject route) { openRouteByJson(activity, route); }
    default void registerLoginListener(ILoginListener listener) { addLoginListener(listener); }
    default void unregisterLoginListener(ILoginListener listener) { removeLoginListener(listener); }
    /**
     * setUpdateChecker adds a login listener, and removeUpdateChecker later removes it in the same
     * way.
     */
    default void setUpdateChecker(ILoginListener listener) { addLoginListener(listener); }
    default void removeListener(ILoginListener listener) { removeLoginListener(listener); }
    default void startLoginForResult(Activity activity, int source) { startLogin(activity, source); }
    default void registerScreenShotListener(boolean enable, OnScreenShotListener listener) { setScreenShotListener(enable, listener); }
    default void setScreenListener(boolean enable, OnScreenShotListener listener) { setScreenShotListener(enable, listener); }
    /**
     * Turning the listener off is a call with false and a null listener.
     */
    default void unregisterScreenShotListener() { setScreenShotListener(false, null); }
    /** Syncing stops with the cached data cleared. */
    default void stopSync() { clearCache(); }
    default void reportCacheSource(String url, String page, String state, String detail) { reportEvent(url, page, state, detail); }
    default void reportWebCacheHit(String url, String page, String state, String detail) { reportEvent(url, page, state, detail); }
    default void showBravoRioEntry(Activity activity, BravoRioH5ParamEntity h5Param) { openAssistant(activity, h5Param); }
    /**
     * refreshAfterVipOpened reaches refreshUser, and onPageDestroy reaches releaseResources.
     */
    default void refreshAfterVipOpened() { refreshUser(); }
    default void onPageDestroy() { releaseResources(); }
    /** The bridge holds no login callback or pending action for a page; its listener is removed apart. */
    default void clearLoginCallback() { }
    /**
     * The body is empty, like clearLoginCallback above it.
     */
    default void clearPendingActions() { }
    /** Nothing in the app reads the page's address back from the bridge. */
    default void setCurrentUrl(String url) { }
    /** No config of the app turns on the book-voucher offer; the plain wording shows. */
    default boolean hasFreeVoucherGift() { return false; }
    /**
     * Both are fixed at false, as is hasFreeVoucherGift.
     */
    default boolean isBookVoucherAvailable() { return false; }
    default boolean isFreeTicketEnabled() { return false; }
    /** Files need a known extension and some content. */
    default boolean isFileLegal(String extension, long size, int type) { return extension != null && !extension.isEmpty() && size > 0; }
    /**
     * The URL list goes to openMultiple as its response list.
     */
    default void onlineDebug(Activity activity, List<String> urls) { openMultiple(activity, urls); }
    /** Sharing by the client shares the app's invitation (openPage requests it). */
    default void openShareDialog(Activity activity, int type, int from) { openPage(activity, type, from); }
    /**
     * shareApp and openVoucherList, like the int openShareDialog, reach the abstract
     * openPage(Activity, int, int) with from as requestCode, not openPage(Activity, String).
     */
    default void shareApp(Activity activity, int type, int from) { openPage(activity, type, from); }
    default void openVipDocCard(Activity activity, String url) { openUrl(activity, url); }
    default void openVoucherList(Activity activity, int type, int from) { openPage(activity, type, from); }
    /**
     * imagePath fills showDetailPopup's title, filePath its message and from its position;
     * showShareDialog with a View is identical.
     */
    default void showImageSharePanel(Activity activity, View root, String imagePath, String filePath, PopupWindow.OnDismissListener listener, int from) { showDetailPopup(activity, root, imagePath, filePath, listener, from); }
    default void showShareDialog(Activity activity, View root, String imagePath, String filePath, PopupWindow.OnDismissListener listener, int from) { showDetailPopup(activity, root, imagePath, filePath, listener, from); }
    /** The book's share panel for the type given; openReader shows it and tells the callback of taps and closing. */
    default void showShareDialog(Activity activity, int from, WenkuBook book, StatusCallback listener, boolean flag) { openReader(activity, from, book, listener, flag); }
    /**
     * The map and callback reach syncSettings unchanged.
     */
    default void syncSearchHistory(Map<String, String> params, AiCheckBase callback) { syncSettings(params, callback); }
    default void downloadAndOpen(String title, String type, String url, stats2.ResultCallback callback) {
        // No download or file work is done: a non-null callback gets onError with -1 and null, and
        // a null one is skipped.
        if (callback != null) {
            callback.onError(-1, null);
        }
    }
    /**
     * Gives the same fixed answer as downloadAndOpen: -1 and null to a non-null callback.
     */
    default void createDocument(String name, String format, String module, stats2.ResultCallback callback) {
        if (callback != null) {
            callback.onError(-1, null);
        }
    }

    default void registerListener(ILoginListener listener) { addLoginListener(listener); }
    default void unregisterListener(ILoginListener listener) { removeLoginListener(listener); }
    default void removeUpdateChecker(ILoginListener listener) { removeLoginListener(listener); }
    /**
     * The search history kept for the account. No server copy is kept here, so the callback hears
     * a failure and the caller shows the history stored on the device.
     */
    default void loadHistoryAsync(app.download.StatusCallback callback) { if (callback != null) { callback.onFailure(-1, null); } }

    // The forms the other screens call, each served by the member named in its body.
    default void handleRouterUrl(Activity activity, String url) { openUrl(activity, url); }
    default void routeScheme(Activity activity, String url) { openUrl(activity, url); }
    default void handleScheme(Activity activity, String url) { openUrl(activity, url); }
    default void route(Activity activity, String url) { openUrl(activity, url); }
    /**
     * openLogin and loginForResult go through startLogin(Activity, int), so source is dropped
     * there too.
     */
    default void openLogin(Activity activity, int source) { startLogin(activity, source); }
    default void loginForResult(Activity activity, int source) { startLogin(activity, source); }
    /**
     * The fragment route does not reach showLoginDialog; it goes to openFragmentFor with the
     * context and requestCode.
     */
    default void startLoginForFragment(Fragment fragment, Context context, int requestCode) { openFragmentFor(fragment, context, requestCode); }
    /** Marks that the user is leaving for the system picker, so the return is not taken as a new launch. */
    default void setPickingImage(boolean picking) { setPrivacyMode(picking); }
    default void setSelectingPicture(boolean selecting) { setPrivacyMode(selecting); }
    default void setSkipFlag(boolean skip) { setPrivacyMode(skip); }
    default void openBravoRioPage(Activity activity, BravoRioH5ParamEntity param) { openAssistant(activity, param); }
    default void addListener(ILoginListener listener) { addLoginListener(listener); }
    // The forms the debug tools call.
    default void exitApp() { stats2.ProtocolManager.getInstance().getHostProvider().exitApp(); }
    /**
     * exit calls the default exitApp above, which asks the ProtocolManager host provider to exit
     * rather than calling any abstract member of this interface.
     */
    default void exit() { exitApp(); }
    /** Whether the shelf has nothing to take an installed plug-in's book; the registered shelf always can. */
    default boolean isEmpty() { return false; }
    /** The floating debug tool was switched off: its view goes. */
    default void onDebugToolDisabled(Activity activity) { com.baidu.chengpian.debugtool.floatingview.WkFloatingView.get().remove(); }
    /** The debug pass page's login button. */
    default void setDownloadManager(Activity activity) { showLoginDialog(activity); }
}
