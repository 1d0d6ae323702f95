/*
 * Hosts the tool aggregation fragment and reports a daily sign-in task for the tools page. launch
 * packs the caller's "from" tag and optional book into an Intent, and initViews wires the back
 * button and copies those extras into the fragment's arguments. The first onResume posts a delayed
 * runnable that ends in submitSignInTask, whose request reply SignInResultCallback records. finish
 * cancels that runnable if it is still pending.
 */
package com.baidu.wkcircle.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.tools.fragment.ToolAggregationFragment;

import ReaderServices.MainThreadHandler;

import java.io.Serializable;

import account.AccountManager;

import network.NetworkClient;

import services.ServiceLocator;

import app.api2.UpdateTaskRequest;

public class ToolAggregationActivity extends BaseFragmentActivity {
    public Runnable delayedSignInTask;
    public WKImageView backButton;

    /**
     * Both extras are read back in addToolFragment when the screen builds its fragment.
     */
    public static void launch(@NonNull Context context, String from, WenkuBook book) {
        Intent openToolAggregationIntent = new Intent(context, ToolAggregationActivity.class);
        openToolAggregationIntent.putExtra("from", from);
        openToolAggregationIntent.putExtra("book", (Serializable) book);
        DeviceUtils.prepareIntent(openToolAggregationIntent, context);
        context.startActivity(openToolAggregationIntent);
    }

    // Reports the tools-page sign-in task once, only for a logged-in user while the feature is enabled.
    public static void submitSignInTask() {
        if (!AccountManager.getInstance().getAccountService().isLoggedIn()) {
            return;
        }
        // Returns early when the reminder manager holds no sign-in task object.
        if (!(SignInReminderManager.getInstance().signInTask != null)) {
            return;
        }
        // Skips the request once SignInResultCallback has recorded a successful sign-in under this
        // key today.
        if (SignInReminderManager.getInstance().isSignedToday("key_signin_aceecss_toolspage_task")) {
            return;
        }
        UpdateTaskRequest request = new UpdateTaskRequest("8", "");
        NetworkClient.getInstance()
                .post(request.getUrl(), request.getParams(), new SignInResultCallback());
    }

    /**
     * DelayedSignInRunnable calls this entry point, and it only delegates to submitSignInTask.
     */
    public static void triggerSignInTask() {
        submitSignInTask();
    }

    private void addToolFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", "我的工具");
        bundle.putString("from", getIntent().getStringExtra("from"));
        // The book argument is set only when the extra is present, so the fragment sees no entry
        // rather than a null one.
        if (getIntent().getSerializableExtra("book") != null) {
            bundle.putSerializable("book", getIntent().getSerializableExtra("book"));
        }
        Fragment toolAggregationFragment = new ToolAggregationFragment();
        toolAggregationFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_container, toolAggregationFragment);
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Removing the posted runnable means a finish within the first second sends no sign-in
        // request.
        if (delayedSignInTask != null) {
            MainThreadHandler.removeCallbacks(delayedSignInTask);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_tool_aggregation;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = (WKImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        addToolFragment();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent skips the shared result handler, and a non-null one passes its Uri,
        // which may be null, before base handling runs.
        if (data != null) {
            Uri uri = data.getData();
            ServiceLocator.getInstance().getResultHandler().handleResult(this, uri);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign-in task is scheduled only on the first resume.
        if (delayedSignInTask == null) {
            delayedSignInTask = new DelayedSignInRunnable(this);
            MainThreadHandler.postDelayed(delayedSignInTask, 1000L);
        }
    }
}
