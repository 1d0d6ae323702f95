/*
 * Shows a fragment from the font manager service in fl_container and passes it the "skillTab"
 * intent extra once its view exists. getExtraData reads the extra. initViews commits the fragment
 * synchronously and then registers a lifecycle listener. That listener hides either the hosted
 * CpNaFindTabFragment's own title or the activity's back and title views, and forwards skillTab
 * when the fragment implements SkillTabCallback. onDestroy unregisters the listener.
 */
package com.baidu.galberen.tab.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.galberen.R;

import app.account.ServiceRegistry;
import galberen.SkillTabCallback;

public class SkillActivity extends BaseFragmentActivity {

    private String skillTab;

    private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks;

    private static class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
        private final SkillActivity activity;
        /**
         * The fragment is captured at construction, so every callback acts on it and not on the
         * fragment passed in as f.
         */
        private final Fragment fragment;
        private final ImageView backView;
        private final WKTextView titleView;

        public FragmentLifecycleListener(SkillActivity activity, Fragment fragment, ImageView backView, WKTextView titleView) {
            this.activity = activity;
            this.fragment = fragment;
            this.backView = backView;
            this.titleView = titleView;
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            // When the hosted fragment is CpNaFindTabFragment, its own title is made invisible and
            // the activity's bar stays; any other fragment causes the activity's back and title
            // views to be removed from the layout.
            if (fragment instanceof CpNaFindTabFragment) {
                View tabTitleView = ((CpNaFindTabFragment) fragment).getTitleView();
                if (tabTitleView != null) {
                    tabTitleView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (backView != null) {
                    backView.setVisibility(View.GONE);
                }
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
            }

            if (fragment instanceof SkillTabCallback) {
                ((SkillTabCallback) fragment).switchSkillTab(activity.skillTab);
            }

        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_skill;
    }

    @Override
    public void initViews() {
        super.initViews();

        ImageView backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(this::onBackClicked);
        }

        WKTextView titleView = findViewById(R.id.tv_title);
        Fragment fragment = ServiceRegistry.getInstance().getFontManager().createFragment();
        // Runs the transaction synchronously, and it does not throw if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNowAllowingStateLoss();

        fragmentCallbacks = new FragmentLifecycleListener(this, fragment, backView, titleView);
        // Passing true registers the listener recursively, so child fragment managers report to it
        // as well.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
    }

    @Override
    public void getExtraData(Intent savedInstanceState) {
        super.getExtraData(savedInstanceState);
        // Without an intent, skillTab stays null, and CpNaFindTabFragment.selectSkillTab returns
        // early on an empty key.
        if (savedInstanceState != null) {
            skillTab = savedInstanceState.getStringExtra("skillTab");
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers an activity destroyed before initViews has registered the callbacks.
        if (fragmentCallbacks != null) {
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        }
    }

}
