/*
 * Launches a given activity class with a fade-in, and hosts a screen whose back button and back
 * key both leave the screen. The two start helpers share the same transition. The second helper
 * also passes a vipIndex extra. initViews wires the iv_back view to onClick. onBackPressed first
 * offers the back event to the fragment tagged FRAGMENT_TAG, and lets it consume the event.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class TabContainerFrActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String FROM_PAGE = "from_page";

    public static final String FIND_ANSWER_PAGE = "findAnswerfragment";

    public static final String FRAGMENT_TAG = "TabContainerFrActivity";

    public View backButton;

    /**
     * Starts nothing unless context is an Activity, because overridePendingTransition exists only
     * on Activity; any other context is silently ignored.
     */
    public static void start(Context context, Class activityClass) {
        if (context instanceof Activity) {
            context.startActivity(new Intent(context, activityClass));
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.none);
        }
    }

    public static void start(Context context, Class activityClass, int vipIndex) {
        if (context instanceof Activity) {
            Intent i = new Intent(context, activityClass);
            // Stored under the key "vipIndex" for the launched activity to read from its intent.
            i.putExtra("vipIndex", vipIndex);
            context.startActivity(i);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.none);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.tab_container_activity_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must contain iv_back; a null result here would throw on setOnClickListener.
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        ClickUtils3.setTouchAlphaFeedback(backButton);
    }


    @Override
    public void onBackPressed() {
        // Back handling reaches the fragment only if it was added with tag FRAGMENT_TAG and
        // implements OnBackEventListener; returning true keeps the activity open.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && (fragment instanceof OnBackEventListener)) {
            boolean backPress = ((OnBackEventListener) fragment).onBackEvent();
            if (backPress)
                return;
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Finishes directly, so the fragment's onBackEvent is not consulted, and pairs the
            // exit with a fade-out.
            finish();
            overridePendingTransition(R.anim.none, R.anim.fade_out);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
