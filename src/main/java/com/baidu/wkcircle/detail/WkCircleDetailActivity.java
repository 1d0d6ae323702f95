/*
 * Full-screen detail page that hosts a WkCircleDetailFragment in detail_container, built from four
 * string extras that start() writes into the Intent. Callers can show or hide a loading overlay
 * through showLoading and hideLoading. onBackPressed uses that overlay and the fragment to decide
 * whether back leaves the page.
 */
package com.baidu.wkcircle.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.wkcircle.R;

public class WkCircleDetailActivity extends BaseFragmentActivity {

    public WkCircleDetailFragment fragment;
    public View loadingContainer;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_wk_circle_detail;
    }

    /**
     * Runs from onCreate after super.onCreate; onBackPressed dereferences loadingContainer and
     * fragment, so both must be set here first.
     */
    private void setupViews() {
        loadingContainer = findViewById(R.id.loading_container);
        // 消费加载层上的点击
        loadingContainer.setOnClickListener(v -> {
        });
        // Keys must match those written in start(); an absent extra reaches the fragment as null.
        fragment = WkCircleDetailFragment.newInstance(getIntent().getStringExtra("DynamicId"),
                getIntent().getStringExtra("ReplyId"),
                getIntent().getStringExtra("OpenInput"),
                getIntent().getStringExtra("ShowCircle"));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.detail_container, fragment);
        // commitAllowingStateLoss lets the transaction proceed even after state was saved; it runs
        // asynchronously, so the fragment may not be attached yet when setupViews returns.
        transaction.commitAllowingStateLoss();
    }

    public static void start(Activity activity,
                             String dynamicId,
                             String replyId,
                             String openInput,
                             String showCircle) {
        Intent intent = new Intent(activity, WkCircleDetailActivity.class);
        intent.putExtra("DynamicId", dynamicId);
        intent.putExtra("ReplyId", replyId);
        intent.putExtra("OpenInput", openInput);
        intent.putExtra("ShowCircle", showCircle);
        activity.startActivity(intent);
    }

    public void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
    }

    public WkCircleDetailFragment getFragment() {
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible loading overlay and stays on the page.
        if (loadingContainer.getVisibility() == View.VISIBLE) {
            hideLoading();
            return;
        }
        // Default back handling runs only when handleBackPressed returns true; false keeps the
        // user here.
        if (fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
