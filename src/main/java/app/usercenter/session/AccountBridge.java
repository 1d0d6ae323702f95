/*
 * Implements AccountHost by forwarding each call to a process-wide singleton. Login state goes to
 * the registry's login provider and session data to SapiAccountManager. String resources come from
 * the app context held by the registry, tab navigation goes to the host provider, and booleans go
 * to PrefsStore. It keeps no fields of its own.
 */
package app.usercenter.session;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;

import app.account.ServiceRegistry;

import app.account3.AccountHost;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

/**
 * 账户 SDK 适配器
 * 实现 AccountHost 接口，封装账户会话、资源读取和偏好存储的访问
 */
public class AccountBridge implements AccountHost {

    @Override
    public boolean isLogin() {
        return ServiceRegistry.getInstance().getLoginProvider().isLogin();
    }

    @Override
    public SapiAccount getSession() {
        SapiAccountManager manager = SapiAccountManager.getInstance();
        return manager.getSession();
    }

    @Override
    public String getName() {
        SapiAccountManager manager = SapiAccountManager.getInstance();
        // Reads the "displayname" entry of the current session as a string, unlike getSession()
        // which returns the whole SapiAccount; SettingsPresenter substitutes a default name when
        // this is empty.
        return manager.getSession("displayname");
    }

    @Override
    public String getString(int resId) {
        return ServiceRegistry.getInstance().getAppHost().getAppContext().getResources().getString(resId);
    }

    @Override
    public String formatString(int resId, Object... formatArgs) {
        // formatArgs are handed to Resources.getString(int, Object...), which fills them into the
        // resource's format placeholders.
        return ServiceRegistry.getInstance().getAppHost().getAppContext().getResources().getString(resId, formatArgs);
    }

    @Override
    public void navigateTo(Fragment from, Context context, int tabResId) {
        ProtocolManager.getInstance().getHostProvider().navigateTo(from, context, tabResId);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        Context defaultContext = ServiceRegistry.getInstance().getAppHost().getAppContext();
        PrefsStore prefs = PrefsStore.getInstance(defaultContext);
        prefs.commitBoolean(key, value);
    }
}
