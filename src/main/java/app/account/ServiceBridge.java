package app.account;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import com.baidu.chengpian.uniformcomponent.model.bean.OrderPayInfo;

import stats2.ResultCallback;

/**
 * addCallback, registerListener and unregisterListener all take a ResultCallback, so pass the same
 * instance to unregister that was registered.
 */
public interface ServiceBridge {
    void addCallback(ResultCallback callback);

    void clearCache();

    boolean checkFeature(String featureId);

    String getUserName();

    String getSessionId();

    void init();

    boolean isLoggedIn();

    boolean isVip();

    void openCheckIn(Activity activity);

    void openDocumentPage(Activity activity);

    void openDocumentByPath(Activity activity, String docId);

    void openLoginPage(Activity activity);

    void openSettings(Activity activity);

    void openVipPage(Activity activity);

    void refresh();

    void registerListener(ResultCallback listener);

    void release();

    void reset();

    void scheduleNotify(ElvaLinBean notifyBean);

    void saveSetting(String key);

    boolean hasPermission(String key);

    /**
     * orderId, goodsId and payType are all Strings, so swapping two of them still compiles.
     */
    void startPayment(Activity activity, String orderId, String goodsId, String payType, OrderPayInfo payInfo);

    void setCityCode(String cityCode);

    void setToken(String token);

    /**
     * The outcome arrives through the callback because this method returns nothing.
     */
    void syncData(boolean forceSync, ResultCallback callback);

    void unregisterListener(ResultCallback listener);

    String getDeviceId();

    void startService();

    void stopService();

    /** Stores a local notification (scheduleNotify(bean) inserts it). */
    default void addElvaLin(ElvaLinBean notifyBean) {
        scheduleNotify(notifyBean);
    }

    /** Delivers the stored local notifications that are due (stopService runs that check). */
    default void scheduleNotify() {
        stopService();
    }

    /** Counts a tap on a local push (setToken reports it). */
    default void reportPushClick(String msgId) {
        setToken(msgId);
    }

    /** Handles a delivered local push (saveSetting reports it). */
    default void handlePushMessage(String msgId) {
        saveSetting(msgId);
    }

    /** No local sign reminders are scheduled here, so no check id belongs to one. */
    default boolean isCheckIdValid(String checkId) {
        return false;
    }

    /** The push message kept for a local reminder; none is kept here. */
    default String getCachedMessage() {
        return null;
    }

    /** A local sign reminder fired: the next one is scheduled. */
    default void onLocalSign() {
        scheduleNotify();
    }

    // The forms the H5 pages call.
    /** Ads are never switched off here: the callback hears an error. */
    default void checkAdFree(ResultCallback callback) { if (callback != null) { callback.onError(-1, null); } }
    default void checkVipStatus(ResultCallback callback) { if (callback != null) { callback.onSuccess(0, isVip()); } }
    /** The VIP centre page of the VIP config: its name, its link and whether it is open. */
    default String getVipCenterTitle() { return getUserName(); }
    default String getVipCenterUrl() { return getSessionId(); }
    default boolean hasVipCenter() { return isVip(); }
    /** The user centre has laid out its views: pending local notices are checked again. */
    default void onUserCenterReady() { refresh(); }
    /** Whether the signed-in user's centre services apply. */
    default boolean isEnabled() { return isLoggedIn(); }
    /** The settings row's list of personal information shared with third parties (openLoginPage opens it). */
    default void logout(Activity activity) { openLoginPage(activity); }
    /** The settings row's list of personal information collected (openVipPage opens it). */
    default void register(Activity activity) { openVipPage(activity); }

    // The forms the other screens call, each served by the member named in its body.
    /** Each of these refreshes the signed-in user and then reports to callback. */
    default void runAfterLogin(ResultCallback callback) { syncData(false, callback); }
    default void requestUserInfo(ResultCallback callback) { syncData(false, callback); }
    default void refreshUserInfo(ResultCallback callback) { syncData(false, callback); }
    default void fetchUserInfo(ResultCallback callback) { syncData(false, callback); }
    default void fetchData(ResultCallback callback) { syncData(false, callback); }
    default void execute(ResultCallback callback) { syncData(false, callback); }
    default void load(ResultCallback callback) { syncData(false, callback); }
    default void refresh(boolean forceSync, ResultCallback callback) { syncData(forceSync, callback); }
    /** Whether the signed-in user is a VIP, as a Boolean. */
    default void requestVipStatus(ResultCallback callback) { addCallback(callback); }
    default void requestWalletData(ResultCallback callback) { unregisterListener(callback); }
    default void checkQuickLogin(ResultCallback callback) { registerListener(callback); }
    default void refreshTasks() { reset(); }
    default void clear() { init(); }
}
