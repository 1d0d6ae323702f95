package app.splash;

import android.text.TextUtils;

import app.download.StatusCallback;

public class WelcomeSaveCallback extends StatusCallback {

    private final WelcomeAdManager manager;

    public WelcomeSaveCallback(WelcomeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int i, String str) {
        // An empty response leaves the previously cached welcome_info in place.
        if (!TextUtils.isEmpty(str)) {
            WelcomeAdManager.saveToPrefsFor(manager, "welcome_info", str);
        }
    }
}
