/*
 * Runs the full-screen audio player screen. It builds the views, connects them to the shared
 * playback manager, and keeps the seek bar, play button, track info and buy or VIP controls in
 * step with playback. Launch extras reach AudioPlayPresenter through getExtraData, and detail data
 * comes back through the AudioDetailView and PlayQueueView callbacks on this class. Player events
 * arrive on PlayerEventAdapter and are moved onto the UI thread by small Runnable classes, while
 * isSeeking stops progress callbacks from overwriting the bar during a drag. initViews depends on
 * the presenters created in getExtraData, and onDestroy removes the listeners and event handlers
 * registered there.
 */
package com.baidu.chengpian.audio.player;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.adapter.AudioDetailAdapter;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;
import com.baidu.chengpian.audio.inface.AudioClickListener;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.audio.player.widget.BuyVipDialog;
import com.baidu.chengpian.audio.player.widget.PlayerSeekBar;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import audio.detail.presenter.AudioDetailPresenter;
import audio.detail.presenter.AudioDetailView;
import audio.playpage.AudioPlayPresenter;
import app.share.FastBlur;
import component.toolkit.utils.ImageUtils;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;
import app.config3.ApiConfig;
import app.util5.TaskExecutor2;
import app.image.ImageLoader2;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.account.ServiceRegistry;

import java.util.List;

/**
 * 播放页
 */
public class PlayActivity extends BaseFragmentActivity implements View.OnClickListener, PlayQueueView, EventHandler, ILoginListener, AudioDetailView {

    /**
     * Serves as the log tag and also as the single debounce key in onClick, so every button on
     * this screen shares one 500 ms fast-click window.
     */
    public static final String TAG = "PlayActivity";
    // 1表示登录成功自动执行的动作是购买操作
    public static final int AFTER_LOGIN_ACTION_PAY = 1;
    // 0 表示登录成功自动执行的动作是无操作
    public static final int AFTER_LOGIN_ACTION_NONE = 0;

    /**
     * Set when a follow is requested while logged out. After login, the next setAudioDetailData
     * call clears it and runs followShop again, so the follow completes without another tap.
     */
    public boolean pendingFollow;

    public AudioDetailPresenter presenter;

    public AudioPlayPresenter playPresenter;

    public View backButton;

    public ImageView playButton;

    public TextView audioNameView;

    public TextView shopNameView;

    public TextView courseNameView;

    public TextView playCountView;

    public TextView vipTipsView;

    public PlayerSeekBar seekBar;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, onProgressChange
     * skips updateSeekBar, so player ticks cannot pull the thumb away from the user's finger.
     */
    public boolean isSeeking = false;

    public TextView currentTimeView;

    public TextView totalTimeView;

    public TextView seekProgressView;

    public ImageView bgImage;

    public ImageView headBgImage;

    public ImageView shopImage;

    public ImageView queueButton;

    public ValueAnimator animator;

    public WKTextView titleView;

    public TextView indexView;

    public TextView buyButton;
    public View shareView;
    public View buyView;
    public View vipView;
    public View buyVipView;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public AudioDetailAdapter adapter;

    public BuyVipDialog buyVipDialog;

    /**
     * Set by getPlayListResultOk and ShowDataRunnable. startPlayAudioList returns early until it
     * is true, so playback cannot advance before list or detail data has arrived.
     */
    public boolean isDataReady;
    /**
     * Wall-clock millis recorded in onResume. onPause uses it to compute how many whole seconds
     * the screen stayed visible.
     */
    public long startTime = 0;

    /**
     * One listener instance is created per activity, so the same reference can be passed to
     * removeListener in onDestroy.
     */
    public OnPlayerEventListener playerListener = new PlayerEventAdapter(this);

    /**
     * Opens the screen with no extras, so AudioPlayPresenter gets an Intent without a course or
     * audio id. IntentUtils2 adds the new-task flag, which allows a non-activity Context to be
     * used.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PlayActivity.class);
        IntentUtils2.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }

    /**
     * Puts course id, clicked audio id and an already loaded AudioEntity into the Intent.
     * getExtraData hands that Intent to AudioPlayPresenter, and AudioEntity must be Serializable
     * or Parcelable for putExtra to accept it.
     */
    public static void start(Context context, String courseId, String audioId, AudioEntity audioEntity) {
        Intent starter = new Intent(context, PlayActivity.class);
        starter.putExtra("course_id", courseId);
        starter.putExtra("click_audio_id", audioId);
        starter.putExtra("audio_entity", audioEntity);
        IntentUtils2.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }

    /**
     * Same as the entity variant, but with no entity and with is_online set to true, leaving
     * AudioPlayPresenter to get the data itself.
     */
    public static void startOnline(Context context, String courseId, String audioId) {
        Intent starter = new Intent(context, PlayActivity.class);
        starter.putExtra("course_id", courseId);
        starter.putExtra("click_audio_id", audioId);
        starter.putExtra("is_online", true);
        IntentUtils2.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }


    /**
     * presenter is built first because AudioPlayPresenter takes it as a constructor argument. Both
     * presenters must exist before initViews, which calls initData and then
     * playPresenter.showDetailInfo.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        presenter = new AudioDetailPresenter(this);
        playPresenter = new AudioPlayPresenter(this, intent, presenter);
    }

    @Override
    public void initViews() {

        initRecyclerAndTitle();

        audioNameView = findViewById(R.id.audio_name_tv);
        shopNameView = findViewById(R.id.audio_shop_name_tv);

        courseNameView = findViewById(R.id.audio_play_course_name);
        playCountView = findViewById(R.id.audio_play_count);
        vipTipsView = findViewById(R.id.audio_vip_tips);

        playButton = findViewById(R.id.iv_playview_start);
        seekBar = findViewById(R.id.ps_playview_seekbar);
        // The bar works on a fixed 0 to 10000 scale instead of milliseconds. updateSeekBar,
        // onBufferingUpdate and the drag listener all convert to and from this scale, for example
        // 2500 means a quarter of the track.
        seekBar.setMax(10000);

        lastButton = findViewById(R.id.iv_playview_last);
        nextButton = findViewById(R.id.iv_playview_next);
        queueButton = findViewById(R.id.iv_playview_list);
        seekProgressView = findViewById(R.id.tv_seek_progress);
        currentTimeView = findViewById(R.id.tv_playview_currentime);
        totalTimeView = findViewById(R.id.tv_playview_totalTime);

        bgImage = findViewById(R.id.iv_playview_audio_bg);
        headBgImage = findViewById(R.id.iv_playview_audio_head_bg);
        shopImage = findViewById(R.id.audio_play_iv_shop);
        shareView = findViewById(R.id.audio_play_share);
        buyView = findViewById(R.id.audio_play_buy_tv);
        buyButton = findViewById(R.id.audio_play_buy_btn);

        vipView= findViewById(R.id.fl_vip_view);
        indexView = findViewById(R.id.tv_index);
        buyVipView = findViewById(R.id.tv_buy_vip);

        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        queueButton.setOnClickListener(this);
        shareView.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        buyVipView.setOnClickListener(this);

        ClickUtils3.setTouchAlphaFeedback(lastButton);
        ClickUtils3.setTouchAlphaFeedback(nextButton);
        ClickUtils3.setTouchAlphaFeedback(shareView);
        ClickUtils3.setTouchAlphaFeedback(buyButton);

        seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());

        // These two event types are registered here and removed in onDestroy. Only type 108 with
        // data 1 triggers work in onEvent, where it reloads detail data for the current course.
        EventDispatcher.getInstance().addEventHandler(100004, this);
        EventDispatcher.getInstance().addEventHandler(108, this);

        initData();
    }

    /**
     * Finds the shared title bar's back button and title, then sets up the detail list in vertical
     * linear layout. The adapter is created with the "play" source key, and list taps are routed
     * through AudioClickHandler.
     */
    public final void initRecyclerAndTitle() {
        backButton = findViewById(com.baidu.chengpian.uniformcomponent.R.id.backbutton);
        titleView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.title);
        titleView.setText("音频");

        recyclerView = findViewById(R.id.rv_audio);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioDetailAdapter(this, "play");
        adapter.setAudioClickListener(new AudioClickHandler(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new DetailScrollListener(this));

    }

    /**
     * Static so it holds only the explicit activity reference passed in, not an implicit outer
     * one. Its callbacks forward list actions to the activity's follow and detail methods.
     */
    private static class AudioClickHandler implements AudioClickListener {

        private final PlayActivity activity;

        public AudioClickHandler(PlayActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onCatalogMore() {
            activity.unfollowShop();
        }

        @Override
        public void onCatalogItemClick(CatalogInfo courseInfo, int shopId) {

        }

        @Override
        public void onBuyClick() {
            activity.followShop();
        }

        @Override
        public void onSubscribeClick() {

        }


        /**
         * Sends a statistics action and then asks playPresenter to open the course detail page
         * from this activity.
         */
        @Override
        public void onShareClick() {

            BdStatisticsService.getInstance().trackAction("6547");
            activity.playPresenter.openCourseDetail(activity);
        }
    }

    /**
     * Sends a statistics event on every scroll callback in which the adapter's last item is
     * visible, so repeated small scrolls at the bottom send repeated events.
     */
    private class DetailScrollListener extends RecyclerView.OnScrollListener {

        private final PlayActivity activity;

        public DetailScrollListener(PlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findLastVisibleItemPosition returns a zero-based index, so it is compared with
            // getItemCount() - 1. An empty adapter gives -1 on both sides and also matches.
            if (activity.layoutManager.findLastVisibleItemPosition() == activity.adapter.getItemCount() - 1) {
                BdStatisticsService.getInstance().sendEvent("6550", "act_id", "6550", "frPage", "play");
            }
        }
    }

    /**
     * Registers the player listener, asks the presenter for detail data and subscribes to login
     * changes. If something is already playing, it restores the seek bar from the player's live
     * position instead of waiting for the next progress tick.
     */
    private void initData() {
        AudioPlayerManager.getInstance().addPlayerListener(playerListener);
        playPresenter.showDetailInfo();
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        AudioTile currentTile = MediaPlayManager.getInstance().getPlayingAudio();
        if (AudioPlayerManager.getInstance().getPlayer() != null
                && currentTile != null) {
            int position = AudioPlayerManager.getInstance().getPlayer().getCurrentPosition();
            // The tile's duration is a long and is narrowed to int for updateSeekBar, which uses
            // it only as the divisor for the 0 to 10000 scale.
            updateSeekBar((int) currentTile.mDuration, position);
            AudioEntity containerEntity = AudioPlayerManager.getInstance().getAlbumEntity();
            // The tip appears only when the album is VIP-free and already paid, and it hides
            // itself after 6000 ms through HideVipTipRunnable posted on the same view.
            if (containerEntity != null
                    && containerEntity.mData.payInfo != null
                    && containerEntity.mData.courseInfo.isVipFree == 1
                    && containerEntity.mData.payInfo.isPaid) {
                vipTipsView.setVisibility(View.VISIBLE);
                vipTipsView.postDelayed(new HideVipTipRunnable(this), 6000);
            }
        }
    }

    /**
     * Posted with a delay from initData, and hides the VIP tip by setting it to GONE.
     */
    private static class HideVipTipRunnable implements Runnable {

        private final PlayActivity activity;

        public HideVipTipRunnable(PlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.vipTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onClick(View v) {

        if (ClickUtils2.isFastClickForKey(500, TAG)) {
            return;
        }

        if (v == playButton) {
            // The "play" field is 1 when nothing is playing at the moment of the tap, which means
            // it records the state being switched to, because it is read before togglePlayPause.
            BdStatisticsService.getInstance().sendEvent("6554", "act_id", "6554",
                    "play", !AudioPlayerManager.getInstance().isPlaying() ? 1 : 0, "audioCourseId", playPresenter.courseId, "audioId", playPresenter.clickAudioId);
            AudioPlayerManager.getInstance().togglePlayPause();
        } else if (v == lastButton) {

            BdStatisticsService.getInstance().sendEvent("6562", "act_id", "6562", "audioCourseId", playPresenter.courseId, "audioId", playPresenter.clickAudioId, "type", "up");
            playPresenter.openPlayer(this);
        } else if (v == nextButton) {
            playPresenter.loadPlayList(this);
            BdStatisticsService.getInstance().sendEvent("6562", "act_id", "6562", "audioCourseId", playPresenter.courseId, "audioId", playPresenter.clickAudioId, "type", "next");
        } else if (v == queueButton) {
            showPlayQueue();
        } else if (v == backButton) {
            BdStatisticsService.getInstance().trackAction("6545");
            finish();
        } else if (v == shareView) {
            BdStatisticsService.getInstance().trackAction("6546");
            playPresenter.openAudioDetail(this);
        } else if (v == buyButton) {
            // Buy and buy-VIP both send a logged-out user to login with action 1 and return. The
            // purchase or VIP page is not resumed automatically afterwards, because onLoginSuccess
            // only reloads data.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                startToLogin();
                return;
            }
            buyAudio();
        } else if (v == buyVipView) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                startToLogin();
                return;
            }
            openVipPage();
        }
    }

    /**
     * Builds the VIP payment URL by appending a fixed source query parameter to the configured
     * endpoint, then opens it as an in-app web page titled for the VIP service.
     */
    private void openVipPage() {
        String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=1306";
        ServiceRegistry.getInstance().getSettingsManager().openWebPage(this, "捣谷VIP", url, 111, false);
    }

    /**
     * Passes login action 1, the same value as AFTER_LOGIN_ACTION_PAY. onLoginSuccess here ignores
     * the action and only schedules a data refresh.
     */
    public void startToLogin() {
        ServiceRegistry.getInstance().getShelfManager().login(this, 1);
    }

    /**
     * The branch depends on the button label written by updateBuyButton. The "free claim" label
     * set for isFreelimit courses leads to checkReceived, and any other label starts a paid
     * purchase.
     */
    private void buyAudio() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this, 65);
            return;
        } else {
            AudioEntity.CourseInfo courseInfo = playPresenter.audioEntity.mData.courseInfo;
            if ("免费领取".equals(buyButton.getText().toString())) {
                presenter.checkReceived(courseInfo.courseHstrId);
            } else if (playPresenter.audioEntity != null) {
                BdStatisticsService.getInstance().sendEvent("6570", "act_id", "6570", "audioCourseId",
                        playPresenter.courseId, "audioId", playPresenter.clickAudioId, "frPage", "play");
                AudioEntity.PayInfo payInfo = playPresenter.audioEntity.mData.payInfo;
                AudioEntity.CourseInfo courseInfo1 = playPresenter.audioEntity.mData.courseInfo;
                Bundle paramBundle = new Bundle();
                // payInfo.price is a string parsed with Float.parseFloat, so it must hold a plain
                // number. For example "19.9" becomes 19.9f, while a non-numeric string throws
                // NumberFormatException.
                paramBundle.putFloat("audio_price", Float.parseFloat(payInfo.price));
                paramBundle.putString("audio_title", courseInfo1.courseTitle);
                paramBundle.putString("audio_cover", courseInfo1.courseImgUrl);
                paramBundle.putString("audio_docNum", courseInfo1.audioCounts);
                paramBundle.putString("audio_id", courseInfo1.courseHstrId);
                // The purchase Bundle carries price, title, cover, audio count and course id.
                // PayCallback only holds the activity reference.
                ServiceRegistry.getInstance().getShelfManager().payAudio(PlayActivity.this,
                        paramBundle, new PayCallback(this));
            }
        }
    }

    private static class PayCallback {

        private final PlayActivity activity;

        public PayCallback(PlayActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The statistics event is sent before the login check, so it records the attempt even when
     * login is needed. A logged-out user is sent to login and pendingFollow defers the follow, and
     * when already followed nothing is sent to the presenter.
     */
    private void followShop() {

        BdStatisticsService.getInstance().sendEvent("6548", "act_id", "6548", "isFollow", "1");
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this, 65);
            pendingFollow = true;
            return;
        }
        AudioEntity.ShopInfo shopInfo = playPresenter.audioEntity.mData.shopInfo;
        if (!shopInfo.isFollowed) {
            presenter.toggleFollow(shopInfo.shopName, shopInfo.shopId, 1);
        }

    }

    /**
     * Unlike followShop, there is no login or current-state check here. State 0 is always sent to
     * the presenter, and refreshShop later applies the result locally.
     */
    private void unfollowShop() {
        BdStatisticsService.getInstance().sendEvent("6548", "act_id", "6548", "isFollow", "0");
        AudioEntity.ShopInfo shopInfo = playPresenter.audioEntity.mData.shopInfo;
        presenter.toggleFollow(shopInfo.shopName, shopInfo.shopId, 0);
    }

    @Override
    public void loadDataError() {

    }

    @Override
    public void setAudioDetailData(AudioEntity audioEntity) {
        playPresenter.updateEntity(audioEntity);
        if (pendingFollow) {
            pendingFollow = false;
            followShop();
        }
        // 会员免费且已经付费时隐藏会员提示
        if (audioEntity.mData.courseInfo != null
                && audioEntity.mData.payInfo != null
                && audioEntity.mData.courseInfo.isVipFree == 1
                && audioEntity.mData.payInfo.isPaid) {
            // vipView is only ever hidden on this path. When the course is not VIP-free or not
            // paid, its visibility is left to updateAudioInfo.
            vipView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }


    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void getPlayListResultOk(PlayQueueListEntity playQueueListEntity, CatalogInfo currentAudio) {
        isDataReady = true;
        startPlayAudioList();
    }

    public void getPlayListResultFail() {

    }

    @Override
    public void refreshListData(List<DetailShowItem> list) {
        if (playPresenter != null) {
            playPresenter.showDetailInfo();
        }
    }

    @Override
    public void onLoginSuccess(int loginAction) {

        TaskExecutor2.postDelayed(new LoginRefreshRunnable(this), 1000L);
    }

    /**
     * Runs after login and refreshes both data sources, using the courseId held by playPresenter
     * at run time.
     */
    private static class LoginRefreshRunnable implements Runnable {

        private final PlayActivity activity;

        public LoginRefreshRunnable(PlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.playPresenter.requestPlayList();
            activity.presenter.loadData(activity.playPresenter.courseId);
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void refreshShop(int isFollowState) {
        if (playPresenter.audioEntity != null && playPresenter.audioEntity.mData != null) {
            AudioEntity.ShopInfo shopInfo = playPresenter.audioEntity.mData.shopInfo;
            if (shopInfo != null) {
                if (isFollowState == 1) {
                    shopInfo.isFollowed = true;
                } else {
                    shopInfo.isFollowed = false;
                }
            }
        }

        EventDispatcher.getInstance().sendEvent(new Event(94, isFollowState));

        adapter.refreshShopItem();
    }

    @Override
    public void aduioReceived(boolean isReceiced) {
        if (isReceiced) {
            WenkuToast.showLong("领取成功");
        } else {
            WenkuToast.showLong("领取失败");
        }
        String courseId = playPresenter.courseId;
        EventDispatcher.getInstance().sendEvent(new Event(93, courseId));
        presenter.loadData(courseId);
    }

    @Override
    public void showPlayDetailInfo(List<DetailShowItem> showItems) {

        runOnUiThread(new ShowDataRunnable(this, showItems));
    }

    /**
     * Replaces the adapter data wholesale, then marks the data ready and redraws header, track
     * info and play button through updateUIData. This means each detail delivery also shows the
     * button in its playing state.
     */
    private static class ShowDataRunnable implements Runnable {

        private final PlayActivity activity;
        private final List list;

        public ShowDataRunnable(PlayActivity activity, List list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        public void run() {
            activity.adapter.setData(list);
            activity.adapter.notifyDataSetChanged();
            activity.isDataReady = true;
            activity.updateUIData();
        }
    }

    @Override
    public void onEvent(Event event) {

        try {
            if (event.getType() == 100004) {
                event.getData();
            } else if (event.getType() == 108 && ((Integer) event.getData()) == 1) {
                if (presenter != null && playPresenter != null) {
                    presenter.loadData(playPresenter.courseId);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.play_activity;
    }

    public void showError() {

    }

    /**
     * An inner class, so its own activity field and the outer instance refer to the same activity.
     * Each callback either updates the UI directly or hops to the UI thread through runOnUiThread
     * or updatePlayButtonState.
     */
    private class PlayerEventAdapter extends audio.player.PlayerEventAdapter {
        private final PlayActivity activity;

        public PlayerEventAdapter(PlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTrackChange(AudioTile tile) {
            // Track changes are moved onto the UI thread before any view is touched, and
            // TrackChangeRunnable resets the bar to the start of the new tile.
            activity.runOnUiThread(new TrackChangeRunnable(this, tile));
        }

        @Override
        public void onStop(AudioTile audioTile) {
            super.onStop(audioTile);
            activity.updatePlayButtonState(false);
        }

        @Override
        public void onStart(AudioTile audioTile) {
            // Refreshes the shared static autoPlay flag from the manager, clears the seek bar's
            // loading state, and shows the pause icon only when canPlayAudio allows the started
            // tile.
            AudioPlayPresenter.autoPlay = AudioPlayerManager.getInstance().isPlaying();
            activity.seekBar.setLoading(false);
            if (!AudioPlayerManager.getInstance().canPlayAudio(audioTile.mAudioId)) {
                activity.updatePlayButtonState(false);
            } else {
                activity.updatePlayButtonState(true);
            }
        }

        @Override
        public void onProgressChange(AudioTile tile, int currentPosition, int mDuration) {
            // Skips updates during a drag so the thumb stays where the user holds it. Progress
            // resumes on the next tick after onStopTrackingTouch clears isSeeking.
            if (!activity.isSeeking) {
                activity.updateSeekBar(mDuration, currentPosition);
            }
        }

        @Override
        public void onSeekTo(AudioTile audioTile) {
            // After a seek, the bar is resynced from the player's actual position rather than the
            // requested one, so any rounding by the player shows up in the UI.
            if (AudioPlayerManager.getInstance().getPlayer() != null) {
                int playerPosition = AudioPlayerManager.getInstance().getPlayer().getCurrentPosition();
                activity.updateSeekBar((int) audioTile.mDuration, playerPosition);
            }
        }

        @Override
        public void onCompletion(AudioTile audioTile) {
            activity.updatePlayButtonState(false);
            // The bar is reset to 0 only when another track follows. On the last track it keeps
            // showing the end position after completion.
            if (AudioPlayerManager.getInstance().hasNextTrack()) {
                activity.updateSeekBar((int) audioTile.mDuration, 0);
            }
        }

        @Override
        public void onPlayPositionOutOfIndex(int newPostion) {
            if (newPostion == 0) {
                LogUtils2.trace(TAG);
            }
        }

        @Override
        public void onDataSourceReset(String message) {
            // Empty or null messages are ignored. Message "1001" refreshes course id, header,
            // track info and prev/next icons when a play queue exists, "1000" only logs, and all
            // other values are ignored.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            switch (message) {
                case "1001":
                    if (AudioPlayerManager.getInstance().playQueue != null) {
                        AudioPlayerManager.getInstance().updateCourseId();
                        activity.updateUIData();
                        // 刷新上一首/下一首按钮状态
                        activity.updatePlayModeIcons();
                    }
                    break;
                case "1000":
                    LogUtils2.log(TAG, "下一页数据加载成功");
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onVolumeChange(AudioTile tile, int max, int current) {

        }

        @Override
        public void onError(String errorInfo) {
            activity.updatePlayButtonState(false);
        }

        @Override
        public void onBufferingUpdate(AudioTile audioTile, int percent) {
            // Turns the buffer percentage into the bar's 0 to 10000 scale, for example percent 50
            // gives 0.5f and a secondary progress of 5000.
            float secondaryProgressPercent = percent / 100f;
            activity.seekBar.setSecondaryProgress((int) (secondaryProgressPercent * 10000));
            activity.seekBar.setLoading(false);
        }

        @Override
        public void onPaused(AudioTile audioTile) {
            activity.updatePlayButtonState(false);
        }
    }

    /**
     * Static Runnable that reaches the activity through the adapter's activity field. It redraws
     * the track info and then resets the bar to position 0 with the new tile's duration.
     */
    private static class TrackChangeRunnable implements Runnable {

        private final PlayerEventAdapter adapter;
        private final AudioTile tile;

        public TrackChangeRunnable(PlayerEventAdapter adapter, AudioTile tile) {
            this.adapter = adapter;
            this.tile = tile;
        }

        @Override
        public void run() {
            adapter.activity.updateAudioInfo();
            // 每更换音频，重新加载进度为0，和总duration
            adapter.activity.updateSeekBar((int) tile.mDuration, 0);
        }
    }

    /**
     * Maps a position onto the 0 to 10000 bar, for example position 50000 of duration 200000 gives
     * 50000 * 10000 / 200000 = 2500. Values outside the range are clamped, the label is capped at
     * the duration, and a position of -1 or a duration of 0 or less changes nothing, which also
     * avoids dividing by zero.
     */
    public void updateSeekBar(int mDuration, int currentPosition) {

        if (currentPosition == -1 || mDuration <= 0) {
            return;
        }
        // The float multiply happens before the division, so short tracks do not lose precision
        // and int overflow is avoided for long positions.
        float position = currentPosition * 10000.0f / mDuration;
        if (position < 0) {
            position = 0;
        } else if (position > 10000) {
            position = 10000;
        }

        int newPosition = (int) position;
        seekBar.setProgress(newPosition);
        String currenttime = TimeUtils.formatDuration(currentPosition < mDuration ? currentPosition : mDuration);
        currentTimeView.setText(currenttime);
        String mDurationTime = TimeUtils.formatDuration(mDuration);
        totalTimeView.setText(mDurationTime);
    }

    /**
     * Redraws header and track info, then always shows the playing state, regardless of whether
     * the player is actually playing.
     */
    public void updateUIData() {
        updateHeader();
        updateAudioInfo();
        updatePlayButtonState(true);
    }

    public final void updateHeader() {
        // Reads cover, title, shop name and play count from the manager's play queue album. Any
        // null along the chain is caught and only printed, leaving the views unchanged. With no
        // queue, nothing is updated.
        try {
            PlayQueueListEntity queueListEntity = AudioPlayerManager.getInstance().playQueue;
            if (queueListEntity != null) {
                AudioEntity albumEntity = queueListEntity.albumEntity;
                String coverUrl = albumEntity.mData.courseInfo.courseImgUrl;
                if (!TextUtils.isEmpty(coverUrl)) {

                    ImageLoader2.getInstance().loadUrlWithFade(this, coverUrl, bgImage, false);

                    ImageLoader2.getInstance().loadUrlWithFade(this, coverUrl, shopImage, false);

                    ImageLoader2.getInstance().loadUrlWithFade(this, coverUrl, headBgImage, false);

                    // headBgImage first gets the plain cover through the fade loader, and the
                    // blurred version replaces it once CoverLoadCallback finishes.
                    loadBlurCover(headBgImage, coverUrl);
                }
                courseNameView.setText(albumEntity.mData.courseInfo.courseTitle);
                shopNameView.setText(albumEntity.mData.shopInfo.shopName + "的店铺");
                String playCount = albumEntity.mData.courseInfo.allPlayCount + "次收听";
                playCountView.setText(playCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBlurCover(ImageView imageView, String coverUrl) {
        // The bitmap is fetched through the protocol image loader and delivered to
        // CoverLoadCallback, which blurs and scales it before setting it on the given view.
        ProtocolManager.getInstance().getImageLoader().loadBitmap(coverUrl, new CoverLoadCallback(this, imageView));
    }

    private static class CoverLoadCallback extends ResultCallback {

        private final PlayActivity activity;
        private final ImageView imageView;

        public CoverLoadCallback(PlayActivity activity, ImageView imageView) {
            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public void onSuccess(int code, Object msg) {
            // Results that are not a Bitmap are ignored. The bitmap is blurred with radius 50,
            // scaled to screen width by 450 dp, and handed to TaskExecutor2.post so a
            // CoverSetRunnable sets it on the view.
            if (msg != null && msg instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) msg;
                int blurRadius = 50;
                bitmap = FastBlur.blur(bitmap, blurRadius, true);

                Bitmap finalBitmap = ImageUtils.ratio(bitmap, ScreenUtils.getScreenWidth(), DeviceUtils2.dpToPxGlobal(450.0F));
                TaskExecutor2.post(new CoverSetRunnable(this, finalBitmap));
            }
        }

        @Override
        public void onError(int code, Object msgData) {
        }

    }

    /**
     * Sets the prepared blurred bitmap on the ImageView captured by its CoverLoadCallback.
     */
    private static class CoverSetRunnable implements Runnable {

        private final CoverLoadCallback callback;
        private final Bitmap bitmap;

        public CoverSetRunnable(CoverLoadCallback callback, Bitmap bitmap) {
            this.callback = callback;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            callback.imageView.setImageBitmap(bitmap);
        }
    }


    /**
     * Any open dialog is dismissed first, so repeated track changes never stack several VIP
     * dialogs on screen.
     */
    public final void showBuyVipDialog(AudioEntity audioEntity) {
        dismissBuyVipDialog();
        buyVipDialog = new BuyVipDialog(this, audioEntity);
        buyVipDialog.show();
    }

    /**
     * Dismisses only a dialog that is currently showing, and leaves the reference in place for
     * showBuyVipDialog to replace.
     */
    public final void dismissBuyVipDialog() {
        if (buyVipDialog != null && buyVipDialog.isShowing()) {
            buyVipDialog.dismiss();
        }
    }

    public class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Holds the last user-chosen bar value, or -1 when the latest change came from code or
         * there was no player. onStopTrackingTouch uses the -1 to decide whether to seek.
         */
        public int progress = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Previews the dragged time by mapping progress back onto the player's duration, for
            // example progress 2500 of duration 200000 gives 0.25 * 200000 = 50000. The floating
            // "current/total" label appears only while the buy overlay is not visible.
            if (fromUser && AudioPlayerManager.getInstance().getPlayer() != null) {
                this.progress = progress;
                float currentPlayProgress = this.progress / 10000f;
                int duration = AudioPlayerManager.getInstance().getPlayer().getDuration();
                int currentPosition = (int) (duration * currentPlayProgress);
                String currentTime = TimeUtils.formatDuration(currentPosition);
                if (currentPosition <= duration) {
                    currentTimeView.setText(currentTime);
                }
                String durationTime = TimeUtils.formatDuration(duration);
                currentTime = currentTime + "/" + durationTime;
                if (buyView.getVisibility() != View.VISIBLE) {
                    seekProgressView.setVisibility(View.VISIBLE);
                    seekProgressView.setText(currentTime);
                    showSeekPosition(seekBar);
                }
            } else {
                this.progress = -1;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The bigger thumb drawable marks the drag, and isSeeking stops onProgressChange from
            // moving the bar until the touch ends.
            isSeeking = true;
            PlayActivity.this.seekBar.setThumb(getResources().getDrawable(R.drawable.ic_playview_playbar_btn_big));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // The seek only happens after a user-driven change and while a player exists. Only
            // then is the preview label hidden.
            if (progress >= 0 && AudioPlayerManager.getInstance().getPlayer() != null) {
                // Converts the stored 0 to 10000 value back into a player position using the same
                // mapping as the preview, then resets progress to -1 so a later touch without
                // movement cannot repeat the seek.
                float currentPlayProgress = progress / 10000f;

                int duration = AudioPlayerManager.getInstance().getPlayer().getDuration();
                int currentPosition = (int) (duration * currentPlayProgress);
                AudioPlayerManager.getInstance().seekTo(currentPosition);
                progress = -1;
                seekProgressView.setVisibility(View.GONE);
            }
            // Runs whether or not a seek happened, so the normal thumb and live progress updates
            // always come back after a touch.
            isSeeking = false;
            PlayActivity.this.seekBar.setThumb(getResources().getDrawable(R.drawable.ic_playview_playbar_btn));
        }
    }

    public final void showSeekPosition(SeekBar seekBar) {
        // 读取拖动条的位置信息，结果未使用
        int width = seekBar.getWidth();
        int max_progress = seekBar.getMax();
        int progress = seekBar.getProgress();

        int[] location = new int[2];
        seekBar.getLocationOnScreen(location);

    }

    /**
     * Can be called from any thread, because the icon and animator changes are moved onto the UI
     * thread through PlayStateRunnable.
     */
    public void updatePlayButtonState(boolean isPlay) {
        runOnUiThread(new PlayStateRunnable(this, isPlay));
    }

    private static class PlayStateRunnable implements Runnable {

        private final PlayActivity activity;
        private final boolean playing;

        public PlayStateRunnable(PlayActivity activity, boolean playing) {
            this.activity = activity;
            this.playing = playing;
        }

        @Override
        public void run() {
            // Playing shows the pause icon and resumes a paused animator or starts one that is not
            // paused. Not playing shows the play icon and pauses the animator. The prev/next icons
            // are refreshed in both cases.
            if (playing) {
                activity.playButton.setImageResource(R.drawable.ic_playview_pause);
                if (activity.animator != null) {
                    if (activity.animator.isPaused()) {
                        activity.animator.resume();
                    } else {
                        activity.animator.start();
                    }
                }
            } else {
                activity.playButton.setImageResource(R.drawable.ic_playview_play);
                if (activity.animator != null) {
                    activity.animator.pause();
                }
            }
            activity.updatePlayModeIcons();
        }
    }

    // 没有下一首/上一首时按钮半透明
    public final void updatePlayModeIcons() {
        // setImageAlpha takes 0 to 255, so 125 shows about half opacity for an unavailable
        // direction and 255 shows the button fully opaque.
        if (!AudioPlayerManager.getInstance().hasNextTrack()) {
            nextButton.setImageAlpha(125);
        } else {
            nextButton.setImageAlpha(255);
        }
        if (!AudioPlayerManager.getInstance().hasPrevTrack()) {
            lastButton.setImageAlpha(125);
        } else {
            lastButton.setImageAlpha(255);
        }
    }


    public void startPlayAudioList() {
        // A missing network shows a toast and stops before any other check. Missing presenter or
        // unready data returns silently.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            WenkuToast.show(R.string.str_play_network_unavailable);
            return;
        } else if (playPresenter == null || !isDataReady) {
            return;
        }

        // Runs only when a network is available and the data is ready with a presenter.
        AudioPlayerManager.getInstance().getPlayer().next();
    }

    public void updateAudioInfo() {
        // Returns without changes until both the current catalog item and the album entity exist.
        // The time labels are reset to 0 and the item's duration before the purchase state is
        // checked.
        CatalogInfo playTile = AudioPlayerManager.getInstance().getCurrentCatalogInfo();
        AudioEntity containerEntity = AudioPlayerManager.getInstance().getAlbumEntity();
        if (playTile == null || containerEntity == null) {
            return;
        }

        currentTimeView.setText(TimeUtils.formatDuration(0));
        totalTimeView.setText(TimeUtils.formatDuration(playTile.duration));
        // 没有购买/没有领取
        if (playPresenter.isNotPlaying(containerEntity, playTile)) {
            // For a locked item, a VIP-free course gets the buy-VIP dialog and hides vipView,
            // while other courses show the buy overlay through updateBuyButton.
            if (containerEntity.mData.courseInfo.isVipFree == 1) {
                showBuyVipDialog(containerEntity);
                vipView.setVisibility(View.GONE);
            } else {
                updateBuyButton();
            }
        } else {
            // A playable item removes the buy overlay and any VIP dialog. vipView with the
            // one-based index is shown only for a VIP-free course that is not yet paid.
            resetPlayControls();
            dismissBuyVipDialog();
            if (containerEntity.mData.courseInfo.isVipFree == 1
                    && !containerEntity.mData.payInfo.isPaid) {
                vipView.setVisibility(View.VISIBLE);
                updateIndexText();
            } else {
                vipView.setVisibility(View.GONE);
            }
        }

        // The trial badge next to the title appears for a VIP-free unpaid course, or for any
        // course that needs payment and is unpaid. Otherwise all compound drawables are cleared.
        if (containerEntity.mData.courseInfo.isVipFree == 1 && !containerEntity.mData.payInfo.isPaid) {
            Drawable drawable = getResources().getDrawable(R.drawable.audio_try_white_bg);
            audioNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            // 判断当前付费状况
            if (containerEntity.mData.payInfo.isNeedPay() && !containerEntity.mData.payInfo.isPaid) {
                Drawable drawable = getResources().getDrawable(R.drawable.audio_try_white_bg);
                audioNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                audioNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        audioNameView.setText(playTile.title);
    }

    /**
     * Reverses updateBuyButton by hiding the overlay and button and restoring the background to
     * full opacity.
     */
    public final void resetPlayControls() {
        buyView.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        bgImage.setAlpha(1f);

    }

    public final void updateIndexText() {
        // The manager's position is zero-based, so 1 is added for display, for example position 0
        // shows as item 1.
        int index = MediaPlayManager.getInstance().getCurrentAudioPosition();
        indexView.setText(getResources().getString(R.string.str_play_index_vip, index + 1));
    }

    /**
     * Returns early while no entity is loaded. A courseStatus other than 2 shows a disabled
     * off-shelf label, and an unpaid course shows either the free-claim label that buyAudio checks
     * or the price label.
     */
    public final void updateBuyButton() {
        if (playPresenter == null
                || playPresenter.audioEntity == null
                || playPresenter.audioEntity.mData == null) {
            return;
        }
        AudioEntity.CourseInfo courseInfo = playPresenter.audioEntity.mData.courseInfo;
        if (courseInfo.courseStatus != 2) {
            buyButton.setText("该音频已经下架");
            buyButton.setEnabled(false);
        } else {
            buyButton.setEnabled(true);
            AudioEntity.PayInfo payInfo = playPresenter.audioEntity.mData.payInfo;
            if (!payInfo.isPaid) {
                // 没有购买 普通音频
                if (courseInfo.isFreelimit) {
                    buyButton.setText("免费领取");
                } else {
                    buyButton.setText("¥" + payInfo.price + "立即购买");
                }
            }
            // Reached for any listed course, paid or not, and dims the background to 0.3 alpha so
            // the overlay stands out.
            buyView.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            bgImage.setAlpha(0.3f);
        }
    }


    public ImageView lastButton;
    public ImageView nextButton;
    /**
     * Requires both a presenter and a play queue on the manager, otherwise it logs which one is
     * null and shows nothing. The fragment gets no arguments.
     */
    public final void showPlayQueue() {
        BdStatisticsService.getInstance().trackAction("6544");

        PlayQueueListEntity playQueueListEntity = AudioPlayerManager.getInstance().playQueue;
        if (playPresenter == null || playQueueListEntity == null) {
            LogUtils2.log(TAG, "showPlayQueueFragment error playPresenter = " + (playPresenter == null)
                    + "playQueueListEntity = " + (playQueueListEntity == null));
            return;
        }
        PlayQueueFragment fragment = new PlayQueueFragment();
        if (fragment.getArguments() != null) {
            fragment.getArguments().clear();
        }
        fragment.show(getSupportFragmentManager(), "playqueueframent");
    }



    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        if (AudioPlayerManager.getInstance().getPlayer() != null) {
            AudioPlayerManager.getInstance().getPlayer().removeListener(playerListener);
        }
        if (playPresenter != null) {
            playPresenter.detach();
        }
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator = null;
        }
        EventDispatcher.getInstance().removeEventHandler(100004, this);
        EventDispatcher.getInstance().removeEventHandler(108, this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the keep-screen-on flag set in onResume, then reports visible time in whole
        // seconds. For example a start of 10000 and an end of 12500 gives 2, and visits under one
        // second send nothing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        long endTime = System.currentTimeMillis();
        if (endTime > startTime) {
            long seconds = (endTime - startTime) / 1000;
            if (seconds > 0) {
                BdStatisticsService.getInstance().sendEvent("6533", "act_id", "6533", "type", seconds, "startTime", startTime, "endTime", endTime);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the audio state on every resume, then syncs the shared autoPlay flag and the
        // play button with the manager. The screen is kept on while the activity is in front.
        reportAudioState();
        // 播放键状态要同步
        AudioPlayPresenter.autoPlay = AudioPlayerManager.getInstance().isPlaying();
        if (AudioPlayPresenter.autoPlay) {
            updatePlayButtonState(true);
        } else {
            updatePlayButtonState(false);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTime = System.currentTimeMillis();
    }

    /**
     * Any exception, such as an entity not yet loaded, is caught and dropped, so the report is
     * skipped without affecting onResume.
     */
    public final void reportAudioState() {
        try {
            BdStatisticsService.getInstance().sendEvent("6532", "act_id", "6532",
                    "isFree", playPresenter.audioEntity.mData.courseInfo.isFreelimit ? 1 : 0, "isDIscount",
                    playPresenter.audioEntity.mData.payInfo.isSetDiscount ? 1 : 0,
                    "canPlay",
                    AudioPlayerManager.getInstance().canPlayAudio(playPresenter.clickAudioId));
        } catch (Exception e) {
        }
    }


}
