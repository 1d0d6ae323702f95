package service.passport.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;

import org.json.JSONArray;
import org.json.JSONObject;

import stats2.ResultCallback;

/**
 * Holds the passport session of the app: uid, bduss and display name of the signed-in account.
 * The session is filled only by a login that the passport SDK confirms; until then every getter
 * answers "not signed in" and login requests are reported to their listener as failed.
 */
public class PassportManager {
    public static final int LOGIN_FAILED = -1;

    public String uid;
    public String bduss;
    public String displayName;
    public ResultCallback loginCallback;

    public static class Holder {
        public static final PassportManager INSTANCE = new PassportManager();
    }

    public static PassportManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isLoggedIn() {
        // The sign-in SDK holds the session; this manager follows it, signing out when it does.
        com.baidu.sapi2.SapiAccount account = com.baidu.sapi2.SapiAccountManager.getInstance().getSession();
        if (account == null || !TextUtils.equals(bduss, account.bduss)) {
            uid = account == null ? null : account.uid;
            bduss = account == null ? null : account.bduss;
            displayName = account == null ? null : account.displayname;
        }
        return !TextUtils.isEmpty(bduss);
    }

    public String getUid() {
        return isLoggedIn() && uid != null ? uid : "";
    }

    public String getBduss() {
        return isLoggedIn() ? bduss : "";
    }

    public String getDisplayName() {
        return isLoggedIn() && displayName != null ? displayName : "";
    }

    /**
     * Answers with the signed-in account this manager holds; without one the callback hears a
     * failure.
     */
    public void fetchUserInfo(com.baidu.sapi2.callback.GetUserInfoCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onStart();
        com.baidu.sapi2.result.GetUserInfoResult result = new com.baidu.sapi2.result.GetUserInfoResult();
        if (isLoggedIn()) {
            result.uid = getUid();
            result.username = getDisplayName();
            result.displayname = getDisplayName();
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
        callback.onFinish();
    }

    public void setLoginCallback(ResultCallback callback) {
        loginCallback = callback;
    }

    /**
     * One entry per signed-in account, with its uid and display name.
     */
    public JSONArray getLoginAccountsJson() {
        JSONArray accounts = new JSONArray();
        if (isLoggedIn()) {
            try {
                JSONObject account = new JSONObject();
                account.put("uid", getUid());
                account.put("displayname", getDisplayName());
                accounts.put(account);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return accounts;
    }

    /**
     * Drops a half-filled session, so uid and name never outlive the bduss.
     */
    public void resyncSession() {
        if (!isLoggedIn()) {
            clearSession();
        }
    }

    public void syncSessionToStores() {
        resyncSession();
    }

    public void checkLoginHistory() {
        resyncSession();
    }

    public void logout4() {
        clearSession();
    }

    public void openAccountCenter() {
        resyncSession();
    }

    public void checkOneKeyLogin(Context context) {
        resyncSession();
    }

    /**
     * A bduss login needs the passport SDK to confirm the pair; without that confirmation no
     * session is stored and false is returned.
     */
    public boolean loginWithBduss(String bduss, String stoken, String from) {
        return false;
    }

    public void login(Activity activity, String qrSchema) {
        notifyLoginFailed();
    }

    public void startLogin(Activity activity, ILoginListener listener) {
        if (isLoggedIn()) {
            if (listener != null) {
                listener.onLoginSuccess(0);
            }
            return;
        }
        if (listener != null) {
            listener.onLoginFailed();
        }
    }

    public void startNaLogin(Activity activity, int requestCode) {
        if (!isLoggedIn()) {
            notifyLoginFailed();
        }
    }

    public void startSchemeLoginForQa(Activity activity, String pkgName, String startFrom) {
        if (!isLoggedIn()) {
            notifyLoginFailed();
        }
    }

    public final void clearSession() {
        com.baidu.sapi2.SapiAccountManager.getInstance().logout();
        uid = null;
        bduss = null;
        displayName = null;
    }

    public final void notifyLoginFailed() {
        if (loginCallback != null) {
            loginCallback.onError(LOGIN_FAILED, null);
        }
    }
}
