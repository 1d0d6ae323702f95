// Stands in for the account manager of the maker's sign-in SDK (sapi2), which no registry serves.
// Nobody is signed in unless a caller hands a session to validate(...); logout() clears it.
package com.baidu.sapi2;

import android.os.Handler;
import android.os.Looper;

import com.baidu.sapi2.callback.GlobalCallback;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.callback.ShareModelCallback;
import com.baidu.sapi2.callback.ShareModelResultCallback;
import com.baidu.sapi2.callback.inner.LoginHistoryCallback;
import com.baidu.sapi2.callback.inner.NaLoggedInHistoryCallback;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.newlogin.NewLoginAccountRequestParam;
import com.baidu.sapi2.result.OneKeyLoginResult;

import java.util.Collections;

public class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();
    private static GlobalCallback globalCallback = new GlobalCallback();

    private final SapiAccountService accountService = new SapiAccountService();
    private SapiConfiguration configuration;
    private SapiAccount session;
    private boolean agreeDangerousProtocol;

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    public static GlobalCallback getGlobalCallback() {
        return globalCallback;
    }

    public static void setGlobalCallback(GlobalCallback callback) {
        globalCallback = callback == null ? new GlobalCallback() : callback;
    }

    public synchronized void init(SapiConfiguration config) {
        configuration = config;
    }

    public SapiConfiguration getConfignation() {
        return configuration;
    }

    public SapiConfiguration getSapiConfiguration() {
        return configuration;
    }

    public SapiAccountService getAccountService() {
        return accountService;
    }

    public void setAgreeDangerousProtocol(boolean agree) {
        agreeDangerousProtocol = agree;
    }

    public synchronized boolean isLogin() {
        return session != null && session.bduss != null && !session.bduss.isEmpty();
    }

    public synchronized SapiAccount getSession() {
        return session;
    }

    public synchronized String getSession(String key) {
        if (session == null || key == null) {
            return null;
        }
        switch (key) {
            case "uid":
                return session.uid;
            case "bduss":
                return session.bduss;
            case "ptoken":
                return session.ptoken;
            case "stoken":
                return session.stoken;
            case "displayname":
                return session.displayname;
            case "username":
                return session.username;
            case "portrait":
                return session.portrait;
            default:
                return null;
        }
    }

    public boolean validate(SapiAccount account) {
        return validate(account, true, true, true);
    }

    public boolean validate(SapiAccount account, boolean notify, boolean share) {
        return validate(account, notify, share, true);
    }

    public synchronized boolean validate(SapiAccount account, boolean notify, boolean share, boolean save) {
        if (account == null || account.bduss == null || account.bduss.isEmpty()) {
            return false;
        }
        session = account;
        return true;
    }

    /** One-key sign-in needs the carrier's service, which is not present: always unavailable. */
    public void getOneKeyLoginIsAvailable(final OneKeyLoginCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.unAvailable(new OneKeyLoginResult()));
        }
    }

    /** No other app shares its sign-in here: the list is empty. */
    public void getShareModels(long timeout, final ShareModelCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveShareModels(Collections.emptyList()));
        }
    }

    public void getShareModels(long timeout, final ShareModelResultCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(Collections.emptyList()));
        }
    }

    /** Signed-in history is checked by the server, which is not reached: the check fails. */
    public void checkAvailableNaLoggedInHistory(NewLoginAccountRequestParam param, final NaLoggedInHistoryCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onFailure);
        }
    }

    /** Signing in again from a history entry needs the server: it fails. */
    public void loadHistoryActionLoginFromNa(NewLoginHistoryAccountModel account, final LoginHistoryCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onLoginFailure);
        }
    }

    public void logout() {
        SapiAccount old;
        synchronized (this) {
            old = session;
            session = null;
        }
        if (old != null) {
            globalCallback.onLogoutSuccess(old);
            globalCallback.onLoginStatusChange();
        }
    }
}
