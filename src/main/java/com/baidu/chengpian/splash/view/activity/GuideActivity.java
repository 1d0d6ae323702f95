/*
 * First-run guide screen whose layout links to the user agreement and the privacy rules and has a
 * button that ends the guide; each of the three is wired to a listener class that holds this
 * activity. While setting up its views it may show a notification-permission guide and record when
 * that was first needed. Every finish reports RESULT_OK, and back exits the whole application
 * instead of leaving the guide.
 */
package com.baidu.chengpian.splash.view.activity;

import android.content.Intent;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class GuideActivity extends com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity {

    @Override
    public void initViews() {
        super.initViews();
        WKTextView guideUserPolicyTextView = (WKTextView) findViewById(R.id.guide_user_policy);
        WKTextView guidePrivacyPolicyTextView = (WKTextView) findViewById(R.id.guide_privacy_policy);
        WKTextView jumpIntoMainTextView = findViewById(R.id.tv_jump_2_main);
        if (jumpIntoMainTextView != null) {
            jumpIntoMainTextView.setEnabled(true);
        }
        guideUserPolicyTextView.setOnClickListener(new UserPolicyClickListener(this));
        guidePrivacyPolicyTextView.setOnClickListener(new PrivacyPolicyClickListener(this));
        ClickUtils3.setTouchAlphaFeedback(guideUserPolicyTextView);
        ClickUtils3.setTouchAlphaFeedback(guidePrivacyPolicyTextView);
        ClickUtils3.setTouchAlphaFeedback(jumpIntoMainTextView);

        // 开启通知检测
        if (!PermissionsChecker.getInstance().isNotificationEnabled(this)) {
            // The timestamp, in seconds, is written only while the stored value is still the
            // default 0, so it keeps the first time notifications were found off.
            if (PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getLong("push_dialog_time", 0L) == 0L) {
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitLong("push_dialog_time", System.currentTimeMillis() / 1000);
            }
            PermissionsChecker.getInstance().showNotificationGuide(this);
        }
        jumpIntoMainTextView.setOnClickListener(new StartClickListener(this));
    }

    public final void onGuideFinished(){

    }

    /**
     * Static entry used by StartClickListener that forwards to the instance hook onGuideFinished.
     */
    public static void completeGuide(GuideActivity GuideActivity) {
        GuideActivity.onGuideFinished();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.guide_page_5;
    }

    @Override
    public void getExtraData(Intent pretent) {
        super.getExtraData(pretent);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app through WKApplication.exit rather than returning to an earlier
        // screen.
        WKApplication.getInstance().exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Setting RESULT_OK here covers every finish path, including the start button and request
        // code 10.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10 ends the guide, with a fade transition.
        if (resultCode == RESULT_OK && 10 == requestCode) {
            onGuideFinished();
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
