package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcExploreFragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

/**
 * The AI creation explore page: an AigcExploreFragment with the prompt tags, opened on top of the
 * chat with the chat's launch arguments or from a route that names the tag to select.
 */
public class ExploreAigcActivity extends BaseFragmentActivity {
    public static final String EXTRA_ARGS = "extra_explore_args";

    public Bundle fragmentArgs;
    public AigcExploreFragment exploreFragment;

    public static void start(Context context, Bundle args) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ExploreAigcActivity.class);
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_explore_aigc;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        Bundle args = intent == null ? null : intent.getBundleExtra(EXTRA_ARGS);
        fragmentArgs = args == null ? new Bundle() : new Bundle(args);
    }

    @Override
    public void initViews() {
        super.initViews();
        exploreFragment = new AigcExploreFragment();
        exploreFragment.setArguments(fragmentArgs);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.explore_aigc_container, exploreFragment).commit();
    }
}
