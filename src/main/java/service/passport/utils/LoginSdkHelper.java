/*
 * Configures and drives the account SDK. init registers an InitGlobalCallback, and
 * initSapiAccountManager builds the SDK configuration and then resyncs PassportManager's session.
 * The static notify methods pass login outcomes on to the registered ILoginListener objects.
 * Listeners live in one static map shared by all callers, so registering and notifying need no
 * instance. Only notifyLoginSuccess also broadcasts event 27, which carries the login mode.
 */
package service.passport.utils;

import android.content.Context;

import app.config3.ApiConfig;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.enums.BindType;
import com.baidu.sapi2.utils.enums.Domain;
import com.baidu.sapi2.utils.enums.FastLoginFeature;
import com.baidu.sapi2.utils.enums.LoginShareStrategy;
import com.baidu.sapi2.utils.enums.Switch;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginSdkHelper {
    /**
     * Keyed by each listener's hashCode, so two distinct listeners with equal hash codes share one
     * slot and the later put replaces the earlier one. ConcurrentHashMap lets the notify loops run
     * while listeners are added or removed without throwing ConcurrentModificationException.
     */
    public static final ConcurrentHashMap<Integer, ILoginListener> loginListeners = new ConcurrentHashMap<>();
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holder-class singleton: the JVM creates the instance when InstanceHolder is first used, and
     * class initialization makes that creation thread safe.
     */
    public static class InstanceHolder {
        public static Interceptable $ic;
        public static LoginSdkHelper instance;
        public transient FieldHolder $fh;

        static {
            instance = new LoginSdkHelper();
        }

        public static LoginSdkHelper getInstance() {

            return instance;
        }
    }

    public LoginSdkHelper() {
    }

    public static final void addLoginListener(ILoginListener iLoginListener) {

        // containsValue scans every entry, so adding a listener that is already registered does
        // nothing, and null is ignored.
        if (iLoginListener != null && !loginListeners.containsValue(iLoginListener)) {
            loginListeners.put(Integer.valueOf(iLoginListener.hashCode()), iLoginListener);
        }
    }

    public static Domain getDomain() {
        // An apiVersion of 1 selects the online domain, and any other value selects the QA domain.
        return ApiConfig.ApiEndpoints.apiVersion == 1 ? Domain.DOMAIN_ONLINE : Domain.DOMAIN_QA;
    }

    public static LoginSdkHelper getInstance() {

        return InstanceHolder.getInstance();
    }

    public static void initSapiAccountManager(Context context) {

        LogUtils2.logMessage("-----定位pass问题---initSapiAccountManager--pass初始化");
        // Called before the static flag is read, and its result is discarded.
        WKConfig.getInstance();
        boolean isSupportDangerousUrl = WKConfig.agreeDangerousProtocol;
        LogUtils2.logMessage("-----定位pass问题-----pass初始化");
        SapiAccountManager.getInstance().init(new SapiConfiguration.Builder(context)
                .setAgreeDangerousProtocol(isSupportDangerousUrl)
                .skin("file:///android_asset/sapi_theme/style.css")
                .setProductLineInfo(ProductLineConfig.productName, ProductLineConfig.productId, ProductLineConfig.productKey)
                .wxAppID("YOUR_WX_APP_ID")
                .sinaAppID("YOUR_SINA_APP_ID", "https://passport.baidu.com")
                .fastLoginSupport(FastLoginFeature.SINA_WEIBO_SSO, FastLoginFeature.TX_WEIXIN_SSO)
                .setSupportFaceLogin(false)
                .setRuntimeEnvironment(getDomain().forceHttps(true))
                .sofireSdkConfig("YOUR_SOFIRE_APP_KEY", "YOUR_SOFIRE_SECRET_KEY", 1)
                .setSocialBindType(BindType.BIND_MOBILE)
                .smsLoginConfig(new SapiConfiguration.SmsLoginConfig(Switch.OFF, Switch.ON, Switch.OFF))
                .initialShareStrategy(LoginShareStrategy.CHOICE)
                .customActionBar(true)
                .debug(false)
                .enableShare(true)
                .build());
        // The flag is applied to the manager again after init, and resyncSession runs only once
        // the SDK has been initialized.
        SapiAccountManager.getInstance().setAgreeDangerousProtocol(isSupportDangerousUrl);
        PassportManager.getInstance().resyncSession();
    }

    public static final void notifyLoginDismiss() {

        for (Map.Entry<Integer, ILoginListener> entry : loginListeners.entrySet()) {
            entry.getValue().onLoginDismiss();
        }
    }

    public static final void notifyLoginFailed() {

        for (Map.Entry<Integer, ILoginListener> entry : loginListeners.entrySet()) {
            entry.getValue().onLoginFailed();
        }
    }

    public static final void notifyLogoutSuccess() {

        for (Map.Entry<Integer, ILoginListener> entry : loginListeners.entrySet()) {
            entry.getValue().onLogoutSuccess();
        }
    }

    public static final void notifyLoginSuccess(int loginMode) {

        EventDispatcher.getInstance().sendEvent(new Event(27, loginMode));
        for (Map.Entry<Integer, ILoginListener> entry : loginListeners.entrySet()) {
            entry.getValue().onLoginSuccess(loginMode);
        }
    }

    public static final void removeLoginListener(ILoginListener iLoginListener) {

        if (iLoginListener != null) {
            // Removal goes by hashCode, so it drops whichever listener holds that key, even a
            // different one with the same hash.
            loginListeners.remove(Integer.valueOf(iLoginListener.hashCode()));
        }
    }

    /**
     * Only registers the global callback. SDK configuration runs when the SDK calls
     * onNeedInitPassSdk on that callback, or when initSapiAccountManager is called directly.
     */
    public void init(Context context) {

        registerGlobalCallback(context);
    }

    public final void registerGlobalCallback(Context context) {

        SapiAccountManager.setGlobalCallback(new InitGlobalCallback(this, context));
    }
}
