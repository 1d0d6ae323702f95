/*
 * Runs an AI chat page whose work is done by one hosted fragment. Intent extras are copied into a
 * single argument bundle, and the views and the fragment are built from that bundle. The back key,
 * the back gesture and the back icon share one exit sequence: track the exit, let the fragment
 * intercept, notify the H5 page, then close. Around this, the activity registers a screenshot
 * listener on resume, reports time on screen on stop, cancels uploads for the page's flow on
 * finish, and routes activity and permission results to the fragment. The companion listener
 * classes read its state through the static accessors.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatHeaderRightLayout;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityRegistry;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;
import com.bumptech.glide.Glide;

import aigc.page.PageTracker;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Hosts one AigcCreationFragment in R.id.container and passes back handling, permission results,
 * activity results and header clicks on to it. Dispatcher events 92 and 284 are registered in
 * initViews and unregistered in finish and onDestroy.
 */
public class NewAigcChatActivity extends BaseFragmentActivity implements EventHandler {
    public static final String SAVE_INSTANCE_CHAT_TOOLBAR_TITLE_ICON = "save_instance_chat_toolbar_title_icon";
    public static final String SAVE_INSTANCE_CHAT_TOOLBAR_EXPLORE_ICON = "save_instance_chat_toolbar_explore_icon";
    public static final String FRAGMENT_TAG = "NewAigcChatActivity";
    /**
     * Null until initViews creates it.
     */
    public AigcCreationFragment creationFragment;
    /**
     * Built by getExtraData and reused as the fragment's arguments, as the explore page's extras
     * and as the bundle for the header explore click.
     */
    public Bundle fragmentArgs;
    public boolean showKeyboard;
    public String location;
    public String fromSource;
    public String query;
    public String tab;
    public String pageUrl;
    public BravoRioH5ParamEntity bravoRioParam;
    public int isRestartChat = 0;
    public View chatRootView;
    /**
     * Attached to the chat container in initViews, then detached and dropped in onDestroy.
     */
    public KeyboardHeightWatcher scrollHelper;
    public View chatContainerView;
    public ImageView backgroundImageView;
    /**
     * Set in onResume and reset to 0 in onStop, so each stop reports only the most recent resumed
     * span.
     */
    public long startTime = 0;

    @Override
    public void onEvent(Event event) {
        // Type 92 passes false and type 284 passes true to the trackers' chat out/in calls, and
        // other types do nothing. Each tracker is skipped when its getInstance returns null.
        if (event.getType() == 92) {
            if (PageTracker.getInstance() != null) {
                PageTracker.getInstance().onChatOutIn(false);
            }
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportChatOutIn(false);
            }
        } else if (event.getType() == 284) {
            if (PageTracker.getInstance() != null) {
                PageTracker.getInstance().onChatOutIn(true);
            }
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportChatOutIn(true);
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_new_aigc_chat_container;
    }


    @Override
    public boolean isExecuteDispatch() {
        // Returns false only while the fragment forbids the back gesture, and returns true when no
        // fragment exists yet.
        if (creationFragment != null) {
            return !creationFragment.isForbidBackGesture();
        } else {
            return true;
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        // Copies the launch extras into fragmentArgs under the same keys and adds fixed flags for
        // the fragment. initViews later reads fragmentArgs and bravoRioParam from here.
        super.getExtraData(intent);
        Bundle params = new Bundle();
        showKeyboard = intent.getBooleanExtra("extra_show_keyboard", false);
        location = intent.getStringExtra("location");
        fromSource = intent.getStringExtra("extra_from");
        query = intent.getStringExtra("extra_query");
        tab = intent.getStringExtra("extra_tab");
        pageUrl = intent.getStringExtra("url");
        // The extra must be a BravoRioH5ParamEntity, because any other Serializable makes the
        // cast throw. Without it, bravoRioParam stays null and no "extra_data" key is set.
        Serializable serializable = intent.getSerializableExtra("extra_data");
        if (serializable != null) {
            bravoRioParam = (BravoRioH5ParamEntity) intent.getSerializableExtra("extra_data");
            params.putSerializable("extra_data", bravoRioParam);
        }

        params.putBoolean("extra_show_keyboard", showKeyboard);
        params.putString("location", location);
        params.putString("extra_from", fromSource);
        params.putString("extra_query", query);
        params.putString("extra_tab", tab);
        params.putString("url", pageUrl);
        params.putString("extraJson", intent.getStringExtra("extraJson"));
        params.putBoolean("aigcNavHidden", true);
        params.putInt("isrestart", isRestartChat);
        // 启动类型：默认为普通入口，带拍照数据时改为拍照类型
        params.putString("aigc_chat_type", "default");
        params.putBoolean("isFromAigcChatPage", true);

        String photoData = intent.getStringExtra("extra_take_photo_data");
        // A null or empty photo payload leaves the type at "default" and adds no photo key.
        if (!TextUtils.isEmpty(photoData)) {
            params.putString("aigc_chat_type", "wordAiTakePhoto");
            params.putString("extra_take_photo_data", photoData);
        }

        fragmentArgs = params;
    }

    @Override
    public void initViews() {
        super.initViews();

        chatRootView = findViewById(R.id.aigc_chat_root);
        backgroundImageView = findViewById(R.id.aigc_chat_iv_background);
        chatContainerView = findViewById(R.id.aigc_chat_container);
        // 注册事件监听
        registerEventHandlers();
        // Paired with the detach in onDestroy.
        scrollHelper = new KeyboardHeightWatcher();
        scrollHelper.attach(chatContainerView);
        creationFragment = new AigcCreationFragment();
        creationFragment.setArguments(fragmentArgs);
        // replace removes whatever fragment already sits in R.id.container, so the new fragment is
        // the only one hosted there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, creationFragment).commit();
        // tabIndex 为 1 且没有自动跳转页面时，直接打开探索页
        if (bravoRioParam != null
                && bravoRioParam.tabIndex == 1
                && bravoRioParam.autoJumpPageType <= 0) {
            // For example, tabIndex 1 with autoJumpPageType 0 opens the explore page on top
            // straight away, while autoJumpPageType 1 keeps only the chat page.
            ExploreAigcActivity.start(this, fragmentArgs);
        }

    }


    /**
     * 通知 H5 页面即将关闭
     */
    public void noticeH5ClosePage() {
        // onResume removes this flag again, so it stays set only if the page is not resumed after
        // the closing notice.
        WKConfig.getInstance().addFlaggedKey(getClass().getName());
        if (creationFragment != null) {
            creationFragment.noticeH5ClosePage();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // A fragment found under FRAGMENT_TAG that implements OnBackEventListener can consume the
        // key before anything is tracked.
        if (fragment instanceof OnBackEventListener) {
            if (((OnBackEventListener) fragment).onBackEvent()) {
                return;
            }
        }
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onUserExit();
        }
        if (UploadTracker.getInstance() != null) {
            UploadTracker.getInstance().reportChatBack();
        }
        // On interception the exit has already been tracked, but the page stays open and the H5
        // page is not told.
        if (interceptBackFromFragment()) {
            return;
        }
        noticeH5ClosePage();
        super.onBackPressed();
    }


    @Override
    public void gustureFinish() {
        // Same sequence as the back icon listener, but it ends in the base class's gesture finish
        // rather than finish().
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onUserExit();
        }
        if (UploadTracker.getInstance() != null) {
            UploadTracker.getInstance().reportChatBack();
        }
        if (interceptBackFromFragment()) {
            return;
        }
        noticeH5ClosePage();
        super.gustureFinish();
    }

    private boolean interceptBackFromFragment() {
        // With no fragment nothing intercepts and the page closes; otherwise the fragment's own
        // back handling decides.
        if (creationFragment == null) {
            return false;
        }
        return creationFragment.doExecuteBackIntercept();
    }

    private void clearFragments() {
        // Removes every fragment the FragmentManager holds in a single transaction.
        // commitAllowingStateLoss commits even after state has been saved. Any exception is
        // dropped, which leaves the fragments in place.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            // An empty list commits no transaction.
            if (fragments.size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate, only for a non-VIP user when exitFlag is set
        // and isAisyhTestGroup is true.
        if (!WKConfig.getInstance().isVip() && WKConfig.getInstance().exitFlag && WKConfig.getInstance().isAisyhTestGroup()) {
            setKeepScreenOn(true);
        }
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(true, "default");
        }
        super.onCreate(savedInstanceState);
        // On re-creation the system restores the old fragments from saved state, and these are
        // removed here.
        if (savedInstanceState != null) {
            clearFragments();
        }
    }

    /**
     * Toggles FLAG_SECURE on the window, which keeps the window's content out of screenshots and
     * non-secure displays. Each branch returns early when the flag is already in the requested
     * state.
     */
    public final void setKeepScreenOn(boolean newKeepScreenOn) {
        if (newKeepScreenOn) {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                return;
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityRegistry.getInstance().finishActivity(NewAigcChatActivity.this.getClass().getName());
        // Also done in finish(); this call covers destruction that happens without finish().
        unregisterEventHandlers();
        if (scrollHelper != null) {
            scrollHelper.detach(chatContainerView);
        }
        scrollHelper = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        creationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 goes to the fragment whatever the result. For code 1114, a non-empty result with
        // any denial shows a dialog pointing the user to settings. An all-granted or empty result
        // goes to the fragment instead.
        if (requestCode == 1) {
            if (creationFragment != null) {
                creationFragment.onFragmentRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (requestCode == 1114) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                String content = "请前往设置页面开启相册权限";
                PermissionsChecker.getInstance().showPermissionDialog(this, content);
            } else {
                if (creationFragment != null) {
                    creationFragment.onFragmentRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(92, this);
        EventDispatcher.getInstance().addEventHandler(284, this);
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(92, this);
        EventDispatcher.getInstance().removeEventHandler(284, this);
    }

    /**
     * Each listener holds this activity and reads its fields through the static accessors at click
     * time.
     */
    public AigcChatHeaderRightLayout.IChatHeaderRightLayoutListener headerRightListener = new NewAigcChatActivity$HeaderRightListener(NewAigcChatActivity.this);


    public View.OnClickListener backButtonListener = new NewAigcChatActivity$BackButtonListener(NewAigcChatActivity.this);

    /**
     * These read the fields at call time, so they return null before getExtraData or initViews has
     * set the field.
     */
    public static Bundle getExtraBundle(NewAigcChatActivity activity) {
        return activity.fragmentArgs;
    }

    public static AigcCreationFragment fragmentOf(NewAigcChatActivity activity) {
        return activity.creationFragment;
    }

    public static boolean interceptBackFor(NewAigcChatActivity activity) {
        return activity.interceptBackFromFragment();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存数据
        outState.putString(SAVE_INSTANCE_CHAT_TOOLBAR_TITLE_ICON, WKConfig.getInstance().wrapText);
        // Both saved values come from WKConfig, not from this activity's fields.
        outState.putString(SAVE_INSTANCE_CHAT_TOOLBAR_EXPLORE_ICON, WKConfig.getInstance().aigcChatToolBarExploreIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the closing mark set by noticeH5ClosePage when the page comes back.
        WKConfig.getInstance().removeFlaggedKey(getClass().getName());
        startTime = System.currentTimeMillis();
        // A new screenshot listener is registered on every resume, and onPause calls stopSync on
        // the same manager.
        ServiceRegistry.getInstance().getShelfManager().setScreenListener(true, new NewAigcChatActivity$ScreenShotShareListener(this));
        if (chatContainerView != null) {
            // A null tag marks the container as active; onPause sets it to "isPaused".
            chatContainerView.setTag(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceRegistry.getInstance().getShelfManager().stopSync();
        // 标记容器已暂停
        if (chatContainerView != null) {
            chatContainerView.setTag("isPaused");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        DecimalFormat df = new DecimalFormat("0.00");
        // Seconds since the last onResume with two decimals; for example, 1234 ms gives "1.23".
        // isVip is sent as 1 or 0.
        String time = df.format((double) duration / 1000);
        BdStatisticsService.getInstance().sendEvent("7730",
                "act_id", "7730",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "duration", time,
                "from", fromSource,
                "promptName", "default"
        );
        startTime = 0;
    }

    @Override
    public void finish() {
        super.finish();
        // Unregistering here stops events as soon as finish is called, rather than at onDestroy.
        unregisterEventHandlers();
        String flow = AiCreationFragmentManager.getFlowId(this);
        // A null or empty flow id skips both cancelling the uploads and removing their listeners.
        if (!TextUtils.isEmpty(flow)) {
            UploadManager.getInstance().cancelUploads(flow);
            UploadManager.getInstance().removeListeners(flow);
        }
    }

    public AigcCreationFragment getAiCreationFragment() {
        return creationFragment;
    }

    public boolean setRoleConfig(String bgColor, String backgroundImageUrl) {
        // Returns true when the color or the image load was applied, and false when both inputs
        // are empty or the views are missing.
        boolean isChanged = false;
        if (chatRootView != null && !TextUtils.isEmpty(bgColor)) {
            // bgColor must be a string Color.parseColor accepts, such as "#FF0000"; this call is
            // outside the try, so its exception leaves the method.
            chatRootView.setBackgroundColor(Color.parseColor(bgColor));
            isChanged = true;
        }
        if (backgroundImageView != null && !TextUtils.isEmpty(backgroundImageUrl)) {
            // Made visible before loading, so the view stays visible even when Glide throws and
            // the error is only logged.
            backgroundImageView.setVisibility(View.VISIBLE);
            try {
                Glide.with(this).load(backgroundImageUrl).into(backgroundImageView);
                isChanged = true;
            } catch (Exception e) {
                LogUtils2.d(FRAGMENT_TAG, "Glide error:" + e);
            }
        }
        return isChanged;
    }

    /*这里会把结果传递给Fragment*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "data" extra wins over "exploreData". For example, data "abc" sends
        // javascript:window.returnRecordingData({"data":"abc"}); to the fragment, an exploreData
        // string opens the history prompt, and when both are empty the page gets an empty object.
        // Any exception is swallowed.
        if (requestCode == 111 && data != null) {
            try {
                String result = data.getStringExtra("data");
                String passText = data.getStringExtra("exploreData");
                if (!TextUtils.isEmpty(result)) {
                    JSONObject param = new JSONObject();
                    param.put("data", result);
                    String resultEvent = "javascript:window.returnRecordingData(" + param + ");";
                    if (creationFragment != null) {
                        creationFragment.gotoHistory(resultEvent);
                    }
                } else if (!TextUtils.isEmpty(passText)) {
                    openHistoryPrompt(passText);
                } else {
                    if (creationFragment != null) {
                        creationFragment.gotoHistory("javascript:window.returnRecordingData({});");
                    }
                }
            } catch (Exception e) {
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == 1112
                || requestCode == 1113)) {
            // Codes 1112 and 1113 reach the fragment only on RESULT_OK; other results stop at the
            // base class.
            if (creationFragment != null) {
                creationFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Builds the deep link from prompt JSON, title and thumbUrl URL-encoded. A missing promptId, title or
     * thumbUrl is appended as "null". {"promptId":"5","title":"t","thumbUrl":"u"} ends with
     * promptId=5&promptName=t&promptThumbUrl=u&isImageGeneration=false&intent=0. A parse failure
     * is printed and opens nothing.
     */
    private void openHistoryPrompt(String prompt) {
        try {
            JSONObject json = JSON.parseObject(prompt);
            String promptInfo = "bdchengpian://chengpian/operation?type=199&is_need_login=true&from=explore_history&promptId=";
            promptInfo += json.getString("promptId");
            promptInfo += "&promptName=" + Uri.encode(json.getString("title"));
            promptInfo += "&promptThumbUrl=" + Uri.encode(json.getString("thumbUrl"));
            boolean isImageGeneration = false;
            if (json.containsKey("isImageGeneration")) {
                isImageGeneration = json.getBoolean("isImageGeneration");
            }
            promptInfo += "&isImageGeneration=" + isImageGeneration;
            if (json.containsKey("intent")) {
                promptInfo += "&intent=" + json.getInteger("intent");
            } else {
                promptInfo += "&intent=0";
            }

            ProtocolManager.getInstance().getHostProvider().openCommand(this, promptInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
