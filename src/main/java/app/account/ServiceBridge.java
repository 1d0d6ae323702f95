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

    void releaseService();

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
}
