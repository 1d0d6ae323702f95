package service.passport.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewNALoginResult;
import com.baidu.sapi2.views.newlogin.interf.NALoginCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import stats2.ResultCallback;

/**
 * The passport session of the app: uid, bduss and display name of the account that the passport
 * SDK holds as signed in; without one every getter answers "not signed in", and login requests
 * open the sign-in page.
 */
public class PassportManager {
    public static final int LOGIN_FAILED = -1;

    public ResultCallback loginCallback;

    public static class Holder {
        public static final PassportManager INSTANCE = new PassportManager();
    }

    public static PassportManager getInstance() {
        return Holder.INSTANCE;
    }

    /** The signed-in account of the passport SDK, or null. */
    private static SapiAccount session() {
        SapiAccount account = SapiAccountManager.getInstance().getSession();
        return account != null && !TextUtils.isEmpty(account.bduss) ? account : null;
    }

    public boolean isLoggedIn() {
        return session() != null;
    }

    public String getUid() {
        SapiAccount account = session();
        return account != null && account.uid != null ? account.uid : "";
    }

    public String getBduss() {
        SapiAccount account = session();
        return account != null ? account.bduss : "";
    }

    public String getDisplayName() {
        SapiAccount account = session();
        return account != null && account.displayname != null ? account.displayname : "";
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
        openLoginPage(activity, 0, listener);
    }

    public void startNaLogin(Activity activity, int requestCode) {
        if (!isLoggedIn()) {
            openLoginPage(activity, requestCode, null);
        }
    }

    public void startSchemeLoginForQa(Activity activity, String pkgName, String startFrom) {
        if (!isLoggedIn()) {
            openLoginPage(activity, 0, null);
        }
    }

    /**
     * Opens the sign-in page (the passport SDK's own page); its outcome reaches the listener, the
     * app's login listeners and loginCallback.
     */
    private void openLoginPage(Activity activity, int requestCode, ILoginListener listener) {
        if (activity == null) {
            notifyLoginFailed();
            return;
        }
        NALoginRouter.getInstance().startNewNALogin(activity, new LoginPageCallback(requestCode, listener),
                new SapiNALoginDTO());
    }

    private class LoginPageCallback implements NALoginCallback {
        private final int requestCode;
        private final ILoginListener listener;

        LoginPageCallback(int requestCode, ILoginListener listener) {
            this.requestCode = requestCode;
            this.listener = listener;
        }

        @Override
        public void onLoginSuc(NewNALoginResult result) {
            if (listener != null) {
                listener.onLoginSuccess(requestCode);
            }
            LoginSdkHelper.notifyLoginSuccess(requestCode);
            if (loginCallback != null) {
                loginCallback.onSuccess(requestCode, null);
            }
        }

        @Override
        public void onLoginFailure(NewNALoginResult result) {
            // Closing the page is a dismissal; any other end is a failed sign-in.
            boolean closed = result != null && result.getResultCode() == NewNALoginResult.RESULT_CODE_CLOSE_PAGE;
            if (listener != null) {
                if (closed) {
                    listener.onLoginDismiss();
                } else {
                    listener.onLoginFailed();
                }
            }
            if (closed) {
                LoginSdkHelper.notifyLoginDismiss();
            } else {
                LoginSdkHelper.notifyLoginFailed();
            }
            notifyLoginFailed();
        }
    }

    public final void clearSession() {
        SapiAccountManager.getInstance().logout();
    }

    public final void notifyLoginFailed() {
        if (loginCallback != null) {
            loginCallback.onError(LOGIN_FAILED, null);
        }
    }
}
