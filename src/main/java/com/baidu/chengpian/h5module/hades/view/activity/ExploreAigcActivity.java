package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

/**
 * The AI creation explore page: an AigcCreationFragment of its own, opened on top of the chat
 * with the chat's launch arguments.
 */
public class ExploreAigcActivity extends BaseFragmentActivity {
    public static final String EXTRA_ARGS = "extra_explore_args";

    public Bundle fragmentArgs;
    public AigcCreationFragment creationFragment;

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
        fragmentArgs.putString("aigc_chat_type", "explore");
    }

    @Override
    public void initViews() {
        super.initViews();
        creationFragment = new AigcCreationFragment();
        creationFragment.setArguments(fragmentArgs);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.explore_aigc_container, creationFragment).commit();
    }
}
