/*
 * Shows the AI creation feature screen. The constructor creates the presenter, and initViews binds
 * the root container and feature view, then starts loading. Loading goes through a
 * FetchAiCreationListener, which later fills the feature view. Tapping the root container reaches
 * onRootClick through RootClickListener and the static dispatch helper, which closes the screen.
 * start and finish pair a slide-in from the bottom with a slide-out to the bottom, and a result
 * for request code 1110 is handed to the pick-result handler from ServiceLocator.
 */
package com.baidu.wkcircle.creation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.creation.presenter.AICreationPresenter;
import com.baidu.wkcircle.creation.view.AICreationFeatureView;

import services.ServiceLocator;

import creationlisteners.RootClickListener;

public class AICreationFeatureActivity extends BaseFragmentActivity {

    /**
     * These fields are public so the listener classes can reach them through the static accessors
     * below.
     */
    public ConstraintLayout rootContainer;

    public AICreationPresenter presenter;

    public AICreationFeatureView featureView; // AI特色创作

    /**
     * Built here so the presenter exists before initViews calls loadCreations.
     */
    public AICreationFeatureActivity() {
        presenter = new AICreationPresenter();
    }

    /**
     * An Activity context gets the slide-in animation. Any other context needs
     * FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity from outside an
     * activity context without it.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, AICreationFeatureActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.pull_to_refresh_slide_in_from_bottom, R.anim.none);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit animation replaces the default one.
        overridePendingTransition(android.R.anim.fade_in, R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {
        // Orientation is locked as a side effect of the layout lookup, before the layout is
        // inflated.
        if (DeviceUtils.shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.dialog_ai_creation_feature;
    }

    @Override
    public void initViews() {
        super.initViews();
        rootContainer = findViewById(R.id.cl_root_container);
        rootContainer.setOnClickListener(new RootClickListener(this));
        featureView = findViewById(R.id.view_ai_creation_feature);
        // Runs after featureView is assigned. Otherwise the listener's null check would silently
        // drop the loaded data.
        loadCreations();
    }

    // Accessors used by the listener classes
    public static void dispatchRootClick(AICreationFeatureActivity activity, View view) {
        activity.onRootClick(view);
    }

    public static AICreationFeatureView getFeatureView(AICreationFeatureActivity activity) {
        return activity.featureView;
    }

    public static AICreationPresenter getPresenter(AICreationFeatureActivity activity) {
        return activity.presenter;
    }

    private void loadCreations() {
        presenter.loadData(new FetchAiCreationListener(this));
    }


    private void onRootClick(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1110 is handled, and a result with no Intent is ignored. A null Uri
        // from data.getData() is still passed on.
        if (requestCode == 1110) {
            if (data != null) {
                Uri uri = data.getData();
                ServiceLocator.getInstance().getPickResultHandler().handlePickResult(this, uri);
            }
        }
    }

}
