/*
 * Hosts one AigcCreationFragment for the explore-page creation chat. Launch extras are read into
 * public fields and copied under the same keys into the fragment's argument bundle, and the
 * fragment is placed in the container under FRAGMENT_TAG. That tag lets back presses reach the
 * fragment, while the creationFragment field is what ScreenShotListener and permission results
 * use. A screenshot listener is registered on each resume and unregistered on pause, and each stop
 * reports the time since the last resume as a statistics event.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import aigc.page.PageTracker;
import app.account.ServiceRegistry;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import java.text.DecimalFormat;

/**
 * @Description 探索页创作聊天
 */
public class ExploreAigcChatActivity extends BaseFragmentActivity {
    /**
     * Tag the fragment is added under and later looked up by in onBackPressed, so both uses must
     * stay the same.
     */
    public static final String FRAGMENT_TAG = "ExploreAigcChatActivity";
    public boolean showKeyboard;
    public String from;
    public String query;
    public String tab;
    public String url;
    public BravoRioH5ParamEntity docParam;
    public View chatContainer;
    public com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher viewHelper;
    public AigcCreationFragment creationFragment;
    /**
     * Milliseconds at the last onResume; onStop measures the visible duration from it and then
     * resets it to 0.
     */
    public long resumeTime = 0;
    public String action;
    public String promptId;
    public String promptName;
    public String promptThumbUrl;
    public boolean isImageGeneration;
    public int intentType;
    public String extJson;

    // Gives the screenshot listener access to the hosted fragment
    public static AigcCreationFragment getCreationFragment(ExploreAigcChatActivity activity) {
        return activity.creationFragment;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        Bundle bundle = new Bundle();
        showKeyboard = intent.getBooleanExtra("extra_show_keyboard", false);
        from = intent.getStringExtra("extra_from");
        query = intent.getStringExtra("extra_query");
        tab = intent.getStringExtra("extra_tab");
        url = intent.getStringExtra("url");
        // The serializable extra goes into the bundle only when present, so otherwise the fragment
        // gets no extra_data key at all.
        if (intent.getSerializableExtra("extra_data") != null) {
            docParam = (BravoRioH5ParamEntity) intent.getSerializableExtra("extra_data");
            bundle.putSerializable("extra_data", docParam);
        }
        bundle.putBoolean("extra_show_keyboard", showKeyboard);
        bundle.putString("extra_from", from);
        bundle.putString("extra_query", query);
        bundle.putString("extra_tab", tab);
        bundle.putString("url", url);
        action = intent.getStringExtra("action");
        promptId = intent.getStringExtra("promptId");
        promptName = intent.getStringExtra("promptName");
        promptThumbUrl = intent.getStringExtra("promptThumbUrl");
        isImageGeneration = intent.getBooleanExtra("isImageGeneration", false);
        intentType = intent.getIntExtra("intent", 0);
        extJson = intent.getStringExtra("extjson");
        // These two extras are passed straight to the bundle without being kept in fields.
        String callKeyboard = intent.getStringExtra("callKeyboard");
        String keyboardContent = intent.getStringExtra("keyboardContent");
        bundle.putString("action", action);
        bundle.putString("promptId", promptId);
        bundle.putString("promptName", promptName);
        bundle.putString("promptThumbUrl", promptThumbUrl);
        // The chat type is fixed to default here instead of being read from the intent.
        bundle.putString("aigc_chat_type", "default");
        bundle.putBoolean("isImageGeneration", isImageGeneration);
        bundle.putInt("intent", intentType);
        bundle.putString("extjson", extJson);
        bundle.putString("callKeyboard", callKeyboard);
        bundle.putString("keyboardContent", keyboardContent);
        // Each call builds a new fragment that replaces whatever is in fragment_container, and the
        // field is pointed at it.
        creationFragment = new AigcCreationFragment();
        creationFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, creationFragment, FRAGMENT_TAG);
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, at the cost that this transaction may be missing if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_explore_aigc_chat_container;
    }

    @Override
    public void initViews() {
        super.initViews();
        chatContainer = findViewById(R.id.aigc_chat_container);
        viewHelper = new com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher();
        // The watcher is attached to the chat container here and detached from the same view in
        // onDestroy.
        viewHelper.attach(chatContainer);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ExploreAigcChatActivity.FRAGMENT_TAG);
        // If the tagged fragment implements OnBackEventListener and its onBackEvent returns true,
        // the press counts as handled and the default back handling is skipped.
        if (fragment != null && fragment instanceof OnBackEventListener && ((OnBackEventListener) fragment).onBackEvent()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        // Only request code 1 is forwarded to the fragment; other codes get only the base handling
        // above.
        if (requestCode == 1) {
            if (creationFragment != null) {
                creationFragment.onFragmentRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page tracker is told about the page before the base onCreate runs; a null instance
        // is skipped.
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(true, "default");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewHelper != null) {
            viewHelper.detach(chatContainer);
        }
        viewHelper = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so screenshots are handled only while the
        // activity is in the foreground.
        ServiceRegistry.getInstance().getShelfManager().unregisterScreenShotListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // A new listener bound to this activity is registered on every resume.
        ServiceRegistry.getInstance().getShelfManager().registerScreenShotListener(true, new ScreenShotListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        long duration = System.currentTimeMillis() - resumeTime;
        // Duration is sent in seconds with two decimals, so 12500 ms becomes 12.50.
        DecimalFormat df = new DecimalFormat("0.00");
        // isVip is sent as 1 or 0; from and promptName come from the launch intent and may be
        // null.
        BdStatisticsService.getInstance().sendEvent("7730", "act_id", "7730", "isVip", (WKConfig.getInstance().isVip() ? 1 : 0), "duration", df.format((double) duration / 1000), "from", from,
                "promptName", promptName);
        resumeTime = 0;
    }
}
