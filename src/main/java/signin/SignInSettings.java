/*
 * Sends the user's sign-in and remind settings to the server as form posts, each with a callback
 * that reacts to the reply. A lazily created shared instance is handed out under a class lock.
 */
package signin;

import app.api2.UpdateTaskPushRequest;

import request2.SubVipTaskRequest;

import app.httpclient.HttpClientManager2;

public class SignInSettings {
    /**
     * Both flags start false, and none of the methods here changes them.
     */
    public boolean enabled, notifyEnabled;
    public static SignInSettings instance;

    public SignInSettings() {
        enabled = false;
        notifyEnabled = false;
    }

    public static SignInSettings getInstance() {
        synchronized (SignInSettings.class) {
            if (instance == null)
                instance = new SignInSettings();
            return instance;
        }
    }

    public void updateSignInSetting(String vipRightsName, boolean enable, boolean showToast) {
        SubVipTaskRequest request = new SubVipTaskRequest();
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(vipRightsName, enable), new SettingUpdateCallback(this, enable, showToast));
    }

    public void updateRemindSetting(int type, boolean enable) {
        UpdateTaskPushRequest request = new UpdateTaskPushRequest();
        // The enable flag is not sent with the request; only the callback uses it, to decide on
        // the toast.
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.buildParams(type), new RemindUpdateCallback(this, type, enable));
    }
}
