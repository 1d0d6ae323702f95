/*
 * Handles the two buttons of the privacy dialog that initViews shows. Disagree (onConfirm) either
 * finishes the activity or brings up the start dialog, whose listener reopens this dialog. Agree
 * (onCancel) records consent, initializes the SDKs that waited for it, then runs startAppFlow.
 * That is the same path taken at launch when consent already exists.
 */
package com.baidu.chengpian.splash.view.activity;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.deviceperformanceservice.DevicePerformanceManager;
import com.baidu.chengpian.uniformcomponent.ui.dialog.OnActionClickListener;
import com.baidu.sofire.ac.FH;

import component.toolkit.utils.App;

import app.actions.InitConfig;
import app.actions.PreloadCoordinator;
import app.actions.SmallFlowConfigLoader;
import app.commondialog.UserStateManager;
import app.render.bridge.RenderCacheManager;
import app.util5.PrefsStore;
import service.passport.utils.LoginSdkHelper;

public class WelcomeActivity$PrivacyActionListener implements OnActionClickListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$PrivacyActionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BdStatisticsService.getInstance().sendEvent("8670");
        // Does nothing when the start dialog is missing or already up. StartDialogListener calls
        // setDisagreeText before reopening the privacy dialog; if the disagree label then reads
        // 退出, a disagree closes the activity instead of showing the start dialog again.
        if (activity.startDialog != null && !activity.startDialog.isShowing()) {
            if ("退出".equals(activity.privacyDialog.getDisagreeText())) {
                activity.finish();
            } else {
                activity.startDialog.show();
            }
        }
    }

    @Override
    public void onCancel() {
        WKConfig.getInstance().isPrivacyAgreed = true;
        // isPrivacyJustAgreed makes startLogoDisplay post the start task at once rather than after
        // 1500 ms.
        WKConfig.getInstance().isPrivacyJustAgreed = true;
        WKApplication.initCUID3();
        WKApplication.initMtj();
        FH.setAgreePolicy(activity.getApplication(), true);
        LoginSdkHelper.initSapiAccountManager(App.getInstance().app);

        WKApplication.requestUbcCloudControl();
        DevicePerformanceManager.init(activity.getApplication());

        PrefsStore.getInstance(WKApplication.instance()).commitBoolean("agree_privacy", true);

        SmallFlowConfigLoader.getInstance().refreshConfig();
        // Pairs with markPending in initViews, which held back the launch-time fetches until
        // consent.
        PreloadCoordinator.getInstance().flushPending();
        PrefsStore.getInstance().commitLong("key_update_dialog_show_time", System.currentTimeMillis());
        // Runs the normal launch sequence now that consent is recorded.
        activity.startAppFlow();

        InitConfig.getInstance().fetchFromNetwork();

        RenderCacheManager.INSTANCE.init();

        BdStatisticsService.getInstance().sendEvent("10364", "act_id", "10364", "isNewUser", UserStateManager.getInstance().isNewUser());
    }
}
