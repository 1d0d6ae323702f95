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
 * Loads report through IBasicDataLoadListener rather than a return value; only the checks and
 * getters return results.
 */
public interface UserServiceBridge {
    /**
     * serverTime is a long and localTime an int, so arithmetic mixing them widens localTime to
     * long.
     */
    boolean checkVersion(@NonNull String url, long serverTime, int localTime);

    void attachView(@NonNull Activity activity, View contentView);

    boolean hasAccess(Activity activity, String param);

    /**
     * batchSync, syncList and syncWithList share one signature, as do syncSettings, syncMapData
     * and syncWithCallback; only the names separate them.
     */
    void batchSync(List<String> agree, AiCheckBase systemTime);

    void bindItemCallback(String controller, String action, StateListener stateListener);

    void clearSession();

    void closeActivity(@NonNull Activity activity);

    /**
     * mailId is typed WenkuFolder, and set is a List, so the type does not reject duplicate ids.
     */
    void moveToFolder(WenkuFolder mailId, List<String> set);

    void openProfile(Activity activity);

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

    /**
     * The boolean comes first and the OnScreenShotListener second, opposite to most
     * listener-taking methods here.
     */
    void setScreenShotListener(boolean listener, OnScreenShotListener request);

    /**
     * listener is a Map<String, Object>, not a callback object.
     */
    void openBookWithParams(Activity activity, WenkuBook book, String params, String password, Map<String, Object> listener);

    long getElapsedTime(Activity activity, String startTime);

    void setLogged(boolean confUrl);

    String getCurrentUserName();

    void showLoginDialog(Activity activity);

    void openTranslator(Activity activity, BravoRioTransEntity docTransInfo);

    void loadPageData(int page, int fileUrl, IBasicDataLoadListener busId);

    void syncList(List<String> agree, AiCheckBase systemTime);

    boolean isActivityValid(@NonNull Activity activity);

    void setFullScreen(Activity activity, boolean flag);

    void setLoading(Activity activity, boolean product);

    void openBookOptions(Activity activity, boolean canShare, String bookId, String tag, WenkuBook bookValue);

    void openWithTitle(Activity activity, String type, String title);

    long getLastSyncTime();

    boolean isVisible();

    void syncWithCallback(Map<String, String> key, AiCheckBase callback);

    void removeLoginListener(ILoginListener loginListener);

    /**
     * This matches showPopup except for an extra title placed before message.
     */
    void showDetailPopup(Activity activity, View target, String title, String message, PopupWindow.OnDismissListener listener, int position);

    void setDataListener(AiCheckBase listener);

    /**
     * This returns a long, unlike the other open methods, which return nothing.
     */
    long openJsonDetail(Activity activity, JSONObject docInfo);

    void syncMapData(Map<String, String> agree, AiCheckBase systemTime);

    void loadBannerData(int page, int fileUrl, IBasicDataLoadListener listener);

    /**
     * Three ints run in a row before bdIndex, so swapping them compiles silently.
     */
    void loadWithFilter(int page, int intervalMillis, int i, String bdIndex, IBasicDataLoadListener listener);

    void moveTo(String confUrl);

    void loadSearch(int page, int fileUrl, String bdIndex, IBasicDataLoadListener listener);

    boolean isBlocked(String confUrl);

    void loadComments(String productId, IBasicDataLoadListener listener);

    void openBook(Activity activity, WenkuBook book);

    void hideKeyboard();

    void loadTopic(String productId, IBasicDataLoadListener listener);

    /**
     * id is typed Context and fileUrl is an int.
     */
    void openFragmentFor(Fragment fragment, Context id, int fileUrl);

    void openWithObject(Activity activity, Object type);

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

    Activity getTopActivity();

    void setPrivacyMode(boolean confUrl);

    List<?> getFolderList();

    void addLoginListener(ILoginListener m);

    void loadByType(String id, String type, IBasicDataLoadListener listener);

    void downloadBook(Context context, WenkuBook book, AiCheckBase listener);

    /**
     * taskId is a Task2, not a String.
     */
    void saveHistory(FloatingDocHistoryDBModel historyData, Task2 taskId);

    /**
     * The order is three ints (page, fileUrl, busId), then two Strings, then the listener;
     * same-typed neighbours can be swapped without a compile error.
     */
    void queryListData(int page, int fileUrl, int busId, String content, String bdIndex, IBasicDataLoadListener listener);

    /**
     * The user id is a long, so it must not be narrowed to int.
     */
    long getUserId();

    void showPopup(Activity activity, View target, String message, PopupWindow.OnDismissListener listener, int position);

    void showVerification(Context context, String businessType, String businessSign, String title, String code, VerificationDialog.VerificationProvider provider);

    void refreshUser();

    void refreshData();

    void releaseResources();

    /** Opens sign-in; source tells the sign-in page where the request came from. */
    default void startLogin(Activity activity, int source) {
        showLoginDialog(activity);
    }

    default void login(Activity activity, int source) {
        startLogin(activity, source);
    }

    void deleteFloatingDocHistory(FloatingDocHistoryDBModel history, Task2 callback);

    void clearFloatingDocHistory();

    void openUrl(Activity activity, String url);
}
