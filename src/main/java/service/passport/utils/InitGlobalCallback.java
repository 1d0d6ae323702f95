/*
 * Reacts to the account SDK's global callbacks. When a login status change leaves a user logged
 * in, it shows a centered toast, logs the session username, copies the session into
 * PassportManager's stores and broadcasts event 353. On logout it calls the base handler and logs.
 * When the SDK asks for initialization, it hands the stored context to
 * LoginSdkHelper.initSapiAccountManager.
 */
package service.passport.utils;

import android.content.Context;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.GlobalCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.toast.WenkuToast;

public class InitGlobalCallback extends GlobalCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Kept so that onNeedInitPassSdk can configure the SDK without being given a context of its
     * own.
     */
    public final Context context;
    public final LoginSdkHelper helper;

    public InitGlobalCallback(LoginSdkHelper loginSdkHelper, Context context) {

        this.helper = loginSdkHelper;
        this.context = context;
    }

    @Override
    public void onLoginStatusChange() {

        LogUtils2.d("pass初始化", "login status change");
        // A change that leaves no one logged in does nothing, so it shows no toast, syncs nothing
        // and sends no event.
        if (PassportManager.getInstance().isLoggedIn()) {
            WenkuToast.showCenterToast("账号已切换");
            LogUtils2.d("pass初始化", "login status change bduss" + SapiAccountManager.getInstance().getSession().username);
            PassportManager.getInstance().syncSessionToStores();
            EventDispatcher.getInstance().sendEvent(new Event(353, 0));
        }
    }

    @Override
    public void onLogoutSuccess(SapiAccount sapiAccount) {

        super.onLogoutSuccess(sapiAccount);
        LogUtils2.d("pass初始化", "logout out success");
    }

    @Override
    public void onNeedInitPassSdk() {

        LogUtils2.logMessage("-----定位pass问题---onNeedInitPassSdk--pass初始化");
        LoginSdkHelper.initSapiAccountManager(this.context);
    }
}
