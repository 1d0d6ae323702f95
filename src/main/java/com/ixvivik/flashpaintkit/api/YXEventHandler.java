/*
 * Callbacks the host app passes to YXAPI.init. YXAPI itself calls only onInit and onError, with
 * YXErrorCode values, and onRouteToLoginPage is the only method with a default body.
 */
package com.ixvivik.flashpaintkit.api;

import android.app.Activity;

public interface YXEventHandler {
    void onCheckBusiness(Activity activity, String business, String params);

    void onError(int errorCode);

    void onExport(Activity activity, String data, String extra);

    void onInit(int resultCode);

    void onLogin(Activity activity);

    /** Asked to sign in from the page; signedIn tells whether a user id is already set. */
    default void onRouteToLoginPage(Activity activity, boolean signedIn, String loginType) {
        // The default ignores signedIn and loginType and falls back to onLogin, so a host that
        // needs either value must override it.
        onLogin(activity);
    }

    void onReLoadImages(String images);

    void onReportUserBehavior(String behavior);

    void onRiskControlForPicture(String taskId, String picture, String extra);

    void onRiskControlForPrompt(String taskId, String prompt, String extra);

    void onSelectPicture(Activity activity, int maxCount);

    void onSwitchVoiceState(Activity activity, int state);

    void onUpdate(String data);
}
