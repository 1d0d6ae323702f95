/*
 * Plays a single video URL in a full-screen page whose playback is handled by a CpVedioFragment,
 * which reports back to this activity through the JalviLixView callbacks. start() stops the shared
 * VideoPlayerManager, closes any player page already open and passes the options as intent extras;
 * getExtraData copies them into fields. initViews then builds the fragment, finds the views and
 * either shows a network error or calls loadPlayer, which hands fromPage, playUrl and isLandscape
 * to the fragment. emptyContainer is shared by the loading spinner and the error view. The
 * lifecycle hooks drive the shared player only while its view is attached.
 */
package com.baidu.chengpian.h5module.jalvilix;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.h5module.jalvilix.fragment.CpVedioFragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpVideoLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.FullScreenLoading;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.ActivityStackManager;
import reader.prefs.ReaderCache;
import app.jalvilix.callback.JalviLixView;
import app.config3.ApiConfig;
import app.tab2.StateListener;
import player2.VideoPlayerManager;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import app.statusbar.StatusBarHelper;

public class CommonPlayActivity extends BaseFragmentActivity implements JalviLixView, View.OnClickListener {
    /**
     * Read from the "playUrl" extra; loadPlayer starts nothing while it is null or empty.
     */
    public String playUrl;
    public String fromPage;  //从哪个页面上过来
    public View backButton;
    public CpVedioFragment videoFragment;
    /**
     * Holds either the loading spinner or the network error view; each of them clears it before
     * adding itself.
     */
    public RelativeLayout emptyContainer;
    /**
     * Holds the replay overlay from showPlayEndView; in landscape, onBackPressed treats a visible
     * overlay as a request to close the page.
     */
    public FrameLayout playEndContainer;
    /**
     * Read from the "isSuplanscape" extra (default false) and passed to the fragment when playback
     * starts.
     */
    public boolean isLandscape;
    /**
     * Separate from emptyContainer; only the two-argument showLoadingView shows or hides it.
     */
    public FullScreenLoading loadingView;

    public boolean topBarVisible = true;
    /**
     * Both animators are created lazily by animateTopBar and reused afterwards.
     */
    public ObjectAnimator hideTopBarAnimator;
    public ObjectAnimator showTopBarAnimator;
    public View topOperateBar;

    // 做同款入口类型，"1" 或 "2"
    public String makeSameType;
    public LinearLayout makeSameLayout;
    public TextView makeSameTitle;
    public ImageView makeSameIcon;

    /**
     * Kept here so the fragment can store and read back the same data through the callback
     * interface.
     */
    public CpImgVideoBean.JalviLixData jalviLixData;

    /**
     * Read from the "isHideProgressBar" extra; initVideoFragment copies it into the fragment once,
     * so later changes to this field do not reach it.
     */
    public boolean hideProgressBar;//是否需要隐藏进度栏

    /*
        该方法需要在主线程中调用，是view操作方法。
     */
    @Override
    public void showLoadingView() {
        // Replaces whatever emptyContainer holds, such as an error view, with a new spinner and
        // makes the container visible.
        CpVideoLoadingView loadingView = new CpVideoLoadingView(this);
        emptyContainer.removeAllViews();
        emptyContainer.addView(loadingView);
        emptyContainer.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    @Override
    public void showLoadingView(boolean isShow, String message) {
        if (isShow) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setMessage(message);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 播放入口
     */
    public static void start(Context context, String playUrl, String from, boolean isSuplanscape, String makeSameType, boolean hideProgressBar) {
        // Stops and releases the shared player before the new page opens; an exception here is
        // ignored so the launch still goes ahead.
        try {
            VideoPlayerManager.getInstance().stop();
            VideoPlayerManager.getInstance().release();
        } catch (Exception e) {

        }
        // Any CpPlayActivity or CommonPlayActivity found on the stack is finished with no
        // transition, so the new page does not run next to an older player page.
        Activity cpPlayActivity = ActivityStackManager.getInstance().findActivityByClass(CpPlayActivity.class);
        if (cpPlayActivity != null) {
            cpPlayActivity.finish();
            cpPlayActivity.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.none);
        }
        Activity commonPlayActivity = ActivityStackManager.getInstance().findActivityByClass(CommonPlayActivity.class);
        if (commonPlayActivity != null) {
            commonPlayActivity.finish();
            commonPlayActivity.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.none);
        }
        // These extra keys must match the ones read in getExtraData.
        Intent intent = new Intent(context, CommonPlayActivity.class);
        intent.putExtra("playUrl", playUrl);
        intent.putExtra("from", from);
        intent.putExtra("isSuplanscape", isSuplanscape);
        intent.putExtra("makeSame", makeSameType);
        intent.putExtra("isHideProgressBar", hideProgressBar);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in, com.baidu.chengpian.uniformcomponent.R.anim.fade_out);
    }

    /**
     * Does nothing until initViews has found emptyContainer. Offline it shows the error view;
     * online it hides the container and starts loading.
     */
    private void checkNetworkAndLoad() {
        if (null == emptyContainer) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            showErrorView();
        } else {
            emptyContainer.setVisibility(View.GONE);
            loadPlayer();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.common_play_layout;
    }

    private void initStubView() {
    }

    /**
     * Also looks up topOperateBar, which animateTopBar, showOrHideTopBg and loadPlayer use later.
     * The fragment replaces the contents of cp_container.
     */
    public final void initVideoFragment() {
        topOperateBar = findViewById(R.id.rl_top_operate_cp);
        videoFragment = new CpVedioFragment();
        videoFragment.setCommonPlayPage(true);
        videoFragment.setCallBack(this);
        videoFragment.setIsHideProgressBar(hideProgressBar);
        getSupportFragmentManager().beginTransaction().replace(R.id.cp_container, videoFragment).commit();
    }


    private void releaseResources() {

    }

    /**
     * Takes the bar height only when the animators are first built. For example, a height of 120
     * px gives top = -120, so show runs -120→0 and hide runs 0→-120. A running animator is ended,
     * which jumps it to its final value, so show and hide never run together.
     */
    public final void animateTopBar() {
        final float top = -topOperateBar.getHeight();
        if (showTopBarAnimator == null) {
            showTopBarAnimator = ObjectAnimator.ofFloat(topOperateBar, "translationY", top, 0);
        }
        if (hideTopBarAnimator == null) {
            hideTopBarAnimator = ObjectAnimator.ofFloat(topOperateBar, "translationY", 0, top);
        }
        if (showTopBarAnimator != null && showTopBarAnimator.isRunning()) {
            showTopBarAnimator.end();
        }
        if (hideTopBarAnimator != null && hideTopBarAnimator.isRunning()) {
            hideTopBarAnimator.end();
        }
    }

    @Override
    public void showTopBar() {
        animateTopBar();
        if (showTopBarAnimator != null) {
            showTopBarAnimator.start();
        }
    }

    @Override
    public void hideTopBar() {
        animateTopBar();
        if (hideTopBarAnimator != null) {
            hideTopBarAnimator.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ReaderCache.getInstance().forceShow = true;
        if (findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player) != null) {
            VideoPlayerManager.getInstance().playOrPause();
        }
    }

    @Override
    public void onPause() {
        ReaderCache.getInstance().forceShow = false;
        super.onPause();
        if (findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player) != null) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the shared player when the page goes away, under the same
        // fl_real_player check as onResume and onPause.
        super.onDestroy();
        releaseResources();
        if (findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player) != null) {
            VideoPlayerManager.getInstance().stop();
            VideoPlayerManager.getInstance().release();
        }
    }

    /**
     * Clears emptyContainer before the finishing check, so a closing page also drops its spinner
     * or error view. After the check it starts playback and restores the gradient top background,
     * which showOrHideTopBg(false) may have made transparent.
     */
    public final void loadPlayer() {
        if (null != emptyContainer) {
            emptyContainer.removeAllViews();
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (videoFragment != null && !TextUtils.isEmpty(playUrl)) {
            videoFragment.commonPlay(fromPage, playUrl, isLandscape);
        }
        if (null != topOperateBar) {
            topOperateBar.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_pic_operate_top_bg);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        initStubView();
        initVideoFragment();
        playEndContainer = (FrameLayout) findViewById(R.id.cp_playend_rel);
        backButton = findViewById(R.id.cp_video_iv_back);
        emptyContainer = (RelativeLayout) findViewById(R.id.view_cp_empty);
        loadingView = (FullScreenLoading) findViewById(R.id.view_full_loading);
        loadingView.setCloseBtnVisibility(View.GONE);
        backButton.setOnClickListener(this);
        checkNetworkAndLoad();
        StatusBarHelper.setImmersiveMode(getWindow());
        makeSameLayout = (LinearLayout) findViewById(R.id.ll_make_same);
        makeSameTitle = (TextView) findViewById(R.id.tv_make_same_title);
        makeSameIcon = (ImageView) findViewById(R.id.iv_make_same_icon);
        initMakeSameButton();
        BdStatisticsService.getInstance().sendEvent("10163", "act_id", "10163", "from", fromPage);
    }

    /**
     * "1" keeps the layout's default title and icon and opens a scheme of type 1014. Its
     * pageParams JSON holds a urlList of two page links and is appended to the scheme without
     * encoding. "2" swaps the title and icon and opens a type 5 web page built on ApiConfig's base
     * URL. Any other value, null included, leaves the layout as inflated.
     */
    public final void initMakeSameButton() {
        if ("1".equals(makeSameType)) {
            makeSameLayout.setVisibility(View.VISIBLE);
            makeSameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONArray reUrlArray = new JSONArray();
                    reUrlArray.add("https://cp.example/naflowerv3/browse/picturestoinspiration?from=cpVideo");
                    reUrlArray.add("https://cp.example/naflowerv3/browse/picturestovideostyle?from=cpVideo");
                    JSONObject pageParams = new JSONObject();
                    pageParams.put("urlList", reUrlArray);
                    String jumpScheme = "bdchengpian://chengpian/operation?type=1014&pageParams=" + pageParams.toJSONString();
                    ServiceRegistry.getInstance().getShelfManager().openScheme(CommonPlayActivity.this, jumpScheme);
                }
            });
        } else if ("2".equals(makeSameType)) {
            makeSameLayout.setVisibility(View.VISIBLE);
            makeSameTitle.setText(getString(R.string.common_play_make_same_neko));
            makeSameIcon.setImageResource(R.drawable.ic_common_player_make_same_pinch);
            makeSameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacetoskillpage";
                    String jumpScheme = "bdchengpian://chengpian/operation?type=5&openType=1&title=二次元创作&naviHidden=true&isback=false&isNewHades=true&isShowAigcBall=2&openurl=" + url;
                    ServiceRegistry.getInstance().getShelfManager().openScheme(CommonPlayActivity.this, jumpScheme);
                }
            });
        }
    }

    @Override
    public void reNetTry() {
        checkNetworkAndLoad();
    }

    @Override
    public void showErrorView() {
        emptyContainer.setVisibility(View.VISIBLE);
        NetworkErrorView networkErrorView = new NetworkErrorView(this);
        networkErrorView.setDarkMode();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyContainer.removeAllViews();
        emptyContainer.addView(networkErrorView, params);
        networkErrorView.setOnClickListener(v -> onNetworkRetry(networkErrorView, v));
    }


    /**
     * While still offline the error view stays as it is; once online it is removed and loading
     * starts, with the same steps as checkNetworkAndLoad.
     */
    public final void onNetworkRetry(NetworkErrorView networkErrorView, View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            emptyContainer.removeAllViews();
            emptyContainer.setVisibility(View.GONE);
            loadPlayer();
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (null != playEndContainer && playEndContainer.getVisibility() == View.VISIBLE) {
                playEndContainer.removeAllViews();
                playEndContainer.setVisibility(View.GONE);
                finish();
                return;
            }
            if (null != videoFragment) {
                videoFragment.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cp_video_iv_back) {
            BdStatisticsService.getInstance().sendEvent("10166", "act_id", "10166", "from", fromPage);
            finish();
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public boolean isAudioClosed() {
        return false;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent != null) {
            fromPage = intent.getStringExtra("from");
            playUrl = intent.getStringExtra("playUrl");
            isLandscape = intent.getBooleanExtra("isSuplanscape", false);
            makeSameType = intent.getStringExtra("makeSame");
            hideProgressBar = intent.getBooleanExtra("isHideProgressBar", false);
        }
    }

    @Override
    public void showPlayEndView(int position, StateListener listener) {
        if (null == playEndContainer) {
            return;
        }
        playEndContainer.setVisibility(View.VISIBLE);
        playEndContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.layout_cp_video_free, playEndContainer);
        showOrHideTopBg(false);
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View backView = playEndContainer.findViewById(R.id.cp_play_end_iv_back);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(v -> onBackClick(v));
        }
        View view = playEndContainer.findViewById(R.id.pb_replay);
        view.setOnClickListener(v -> onOnlyPlayerClick(listener, v));
    }

    @Override
    public void setJalviLixData(CpImgVideoBean.JalviLixData jalviLixData) {
        this.jalviLixData = jalviLixData;
    }

    @Override
    public CpImgVideoBean.JalviLixData getJalviLixData() {
        return jalviLixData;
    }

    /**
     * Back button on the landscape replay overlay.
     */
    public final void onBackClick(View view) {
        finish();
    }

    /**
     * Event 8632 is sent even when offline. Offline, a toast appears and the overlay stays.
     * Online, the top background is restored, the listener (which may be null) gets onCancel, and
     * the overlay is removed.
     */
    public final void onOnlyPlayerClick(StateListener stateListener, View view) {
        BdStatisticsService.getInstance().sendEvent("8632", "act_id", "8632", "type", "onlyPlayer");
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showLong("网络异常，恢复网络后正常播放");
            return;
        }
        showOrHideTopBg(true);
        if (stateListener != null) {
            stateListener.onCancel();
        }
        if (null != playEndContainer) {
            playEndContainer.removeAllViews();
            playEndContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideTopBg(boolean isShow) {
        if (isShow) {
            topOperateBar.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_pic_operate_top_bg);
        } else {
            topOperateBar.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.transparent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (null != topOperateBar) {
                topOperateBar.setVisibility(View.GONE);
            }
        } else {
            if (null != topOperateBar) {
                topOperateBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (null != videoFragment) {
                videoFragment.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the callbacks below it take no action on this page.
     */
    @Override
    public void ownerPlay(CpImgVideoBean.CpVideoData data) {

    }

    /**
     * 仅做预览的视频
     */
    @Override
    public void onlyPreviewPlay(CpImgVideoBean.CpVideoData data) {

    }

    @Override
    public void audoEdit(CpImgVideoBean.EditData data) {

    }

    /**
     * 去成片编辑
     */
    @Override
    public void cpEdit() {

    }

    @Override
    public void cpSave() {

    }

    /**
     * Does nothing until initVideoFragment has created the fragment.
     */
    public void playAudio(CpImgVideoBean.BgmData data, boolean isEdit) {
        if (null != videoFragment) {
            videoFragment.playAudio(data, isEdit);
        }
    }
}
