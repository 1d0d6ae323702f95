package stats2;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;

/**
 * Account access held by ProtocolManager, null until setLoginProvider runs. requestLogin reports
 * through ResultCallback, whose onError does nothing by default.
 */
public interface LoginProvider {
    String getUid();

    String getAvatarUrl();

    boolean isLogin();

    boolean openLogin(Activity activity, String source);

    boolean verifyCode(String msgCode, String url, String msgContent);

    void refreshUserInfo();

    String getNickName();

    void openProfile(Context context);

    JSONArray getAccountList();

    void clearSession();

    void openLoginPage(Context context);

    void requestLogin(ResultCallback resultCallback);

    void onLogout();
}
