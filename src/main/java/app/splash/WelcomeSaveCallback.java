/*
 * Receives the ad-info response and stores a non-empty body as the new "welcome_info" cache
 * through the owning WelcomeAdManager, while an empty body leaves the old cache untouched.
 */
package app.splash;

import android.text.TextUtils;

import app.download.StatusCallback;

public class WelcomeSaveCallback extends StatusCallback {

    private final WelcomeAdManager manager;

    public WelcomeSaveCallback(WelcomeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int i, String result) {
        if (!TextUtils.isEmpty(result)) {
            WelcomeAdManager.saveToPrefsFor(manager, "welcome_info", result);
        }
    }
}
