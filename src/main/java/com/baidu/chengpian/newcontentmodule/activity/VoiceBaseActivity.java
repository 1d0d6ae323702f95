/*
 * Base screen that forwards its lifecycle events to the account manager's activity lifecycle and
 * registers itself with the activity tracker. onCreate runs in a fixed order: it notifies the
 * account lifecycle, calls the setFullScreen hook and registers with the tracker. It then inflates
 * the subclass layout, which also applies an immersive default status bar, reads intent extras
 * through getExtraData and finally calls initViews. Subclasses supply the layout id and override
 * the empty hooks.
 */
package com.baidu.chengpian.newcontentmodule.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import tracker.ActivityTracker;

import statusbar.StatusBarHelper;
import statusbar.StatusBarStyle;

import account.AccountManager;

public abstract class VoiceBaseActivity extends FragmentActivity {

    public abstract int getLayoutResourceId();

    public StatusBarHelper statusBarHelper;

    // true while the activity is between onResume and onDestroy/finish
    public boolean mIsResumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager.getInstance().getActivityLifecycle().onActivityCreate(this);
        // This runs before the layout is set, so any window changes made here are in place before
        // inflation.
        setFullScreen();
        ActivityTracker.getInstance().register(this);
        setContentView(getLayoutResourceId());
        getExtraData(getIntent());
        initViews();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The account handler sees the result before super dispatches it to fragments.
        AccountManager.getInstance().getActivityLifecycle().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        mIsResumed = false;
        super.onDestroy();
        AccountManager.getInstance().getActivityLifecycle().onActivityDestroy(this);
        ActivityTracker.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AccountManager.getInstance().getActivityLifecycle().onActivityPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mIsResumed = true;
        AccountManager.getInstance().getActivityLifecycle().onActivityResume(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each call creates a new StatusBarHelper and replaces the field, so statusBarHelper
        // refers to the helper from the latest layout.
        applyStatusBar(true);
    }

    public void setFullScreen() {

    }

    public void initViews() {

    }

    /**
     * This is called before initViews, so values read from the intent here are ready when views
     * are set up.
     */
    public void getExtraData(Intent intent) {

    }

    private void applyStatusBar(boolean immersive) {
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.setup(immersive, StatusBarStyle.DEFAULT);
        statusBarHelper.apply(this);
    }

    @Override
    public void finish() {
        // The flag is cleared as soon as finishing starts, ahead of onPause and onDestroy.
        mIsResumed = false;
        super.finish();
    }

}
