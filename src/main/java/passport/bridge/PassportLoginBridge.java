/*
 * Implements LoginProvider by forwarding most calls to the PassportManager singleton, so callers
 * can drive login, read account data and open account screens through one interface. Two methods
 * add their own checks. openLogin filters QR schemas before asking the manager to log in.
 * openLoginPage calls the SAPI account service's web login when the manager reports a login but
 * the cookie holds no BDUSS. The class keeps no state of its own.
 */
package passport.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import stats2.LoginProvider;
import stats2.ResultCallback;

import org.json.JSONArray;

import java.util.Map;

import service.passport.utils.PassportManager;

/**
 * Login provider that delegates to PassportManager.
 */
public class PassportLoginBridge implements LoginProvider {

    @Override
    public void requestLogin(ResultCallback callback) {
        // Only registers the callback with the manager; this method starts no login by itself.
        PassportManager.getInstance().setLoginCallback(callback);
    }

    @Override
    public String getNickName() {
        return PassportManager.getInstance().getDisplayName();
    }

    @Override
    public void refreshUserInfo() {
        PassportManager.getInstance().openAccountCenter();
    }

    @Override
    public JSONArray getAccountList() {
        return PassportManager.getInstance().getLoginAccountsJson();
    }

    @Override
    public boolean openLogin(Activity activity, String qrSchema) {
        // Only QR login schemas meant for the PC side are handled
        if (TextUtils.isEmpty(qrSchema) || !SapiUtils.isQrLoginSchema(qrSchema)) {
            return false;
        }
        Map<String, String> qrParam = SapiUtils.parseQrLoginSchema(qrSchema);
        // A schema without an lp parameter yields null, which the equals call on the literal
        // treats as a mismatch, so such schemas also return false.
        if (!"pc".equals(qrParam.get("lp"))) {
            return false;
        }
        // The full schema string, not the parsed map, is handed on, and true tells the caller the
        // schema was consumed.
        PassportManager.getInstance().login(activity, qrSchema);
        return true;
    }

    @Override
    public boolean verifyCode(String bduss, String stoken, String from) {
        // The manager's boolean result is returned unchanged, and from is forwarded as given.
        return PassportManager.getInstance().loginWithBduss(bduss, stoken, from);
    }

    @Override
    public String getUid() {
        return PassportManager.getInstance().getUid();
    }

    @Override
    public String getAvatarUrl() {
        return PassportManager.getInstance().getBduss();
    }

    @Override
    public void clearSession() {
        PassportManager.getInstance().syncSessionToStores();
    }

    @Override
    public void onLogout() {
        PassportManager.getInstance().checkLoginHistory();
    }

    @Override
    public boolean isLogin() {
        return PassportManager.getInstance().isLoggedIn();
    }

    @Override
    public void openProfile(Context context) {
        PassportManager.getInstance().checkOneKeyLogin(context);
    }

    @Override
    public void openLoginPage(Context context) {
        // Logged in but the cookie has no BDUSS: restore the web login
        String bduss = SapiUtils.getCookieBduss();
        if (PassportManager.getInstance().isLoggedIn() && TextUtils.isEmpty(bduss)) {
            SapiAccountManager.getInstance().getAccountService().webLogin(context);
        }
    }

    @Override
    public void login() {
        // The host activity comes from the application's current-activity lookup rather than from
        // a caller, and 0 is passed as the second argument.
        PassportManager.getInstance().startNaLogin(com.baidu.chengpian.WKApplication.currentActivity(), 0);
    }
}
