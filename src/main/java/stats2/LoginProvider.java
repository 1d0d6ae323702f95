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

    /** Starts sign-in from the page on top. */
    void login();

    /** The BDUSS of the signed-in account (getAvatarUrl answers it), empty when signed out. */
    default String getBduss() {
        return getAvatarUrl();
    }

    default String getDisplayName() {
        return getNickName();
    }

    default String getUserName() {
        return getNickName();
    }

    default String getAccountName() {
        return getNickName();
    }

    default JSONArray getHistoryAccounts() {
        return getAccountList();
    }

    /** Checks the accounts signed in before (onLogout runs that check). */
    default void showHistoryLogin() {
        onLogout();
    }

    default void oneKeyLogin(Context context) {
        openProfile(context);
    }

    /** The account centre opens through refreshUserInfo. */
    default void openAccountManagement() {
        refreshUserInfo();
    }

    default void showAccountManagement() {
        openAccountManagement();
    }

    default void showAccountDialog() {
        openAccountManagement();
    }

    /** A new user got the new-user gift: the account data is fetched again. */
    default void onNewUser() {
        refreshUserInfo();
    }

    /** Hands a scanned address to sign-in; true when it was a sign-in code. */
    default boolean handleUrl(Activity activity, String url) {
        return openLogin(activity, url);
    }

    /** Lets a full-screen page draw into the display cutout. */
    default void adaptFullScreen(Activity activity) {
        if (activity != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    default void applyFullScreen(Activity activity) {
        adaptFullScreen(activity);
    }

    default void bindStatusBar(Activity activity) {
        adaptFullScreen(activity);
    }

    default void showAccountManage() {
        openAccountManagement();
    }
}
