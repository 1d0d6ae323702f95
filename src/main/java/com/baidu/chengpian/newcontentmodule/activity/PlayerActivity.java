/*
 * Full-screen audio player that mirrors and drives a shared playback service through
 * PlaybackUtils. Setup is split between setContentView, which binds to the service, and
 * initViews/initDatas, which find the views, set the alive flag, register MyPlayCallback and fill
 * the UI from the current track. Service events then flow back through MyPlayCallback into the
 * private update methods. The isAlive flag and the static accessors are shared with the helper
 * classes in this package, which check the flag before touching views, and onDestroy undoes the
 * setup in reverse.
 */
package com.baidu.chengpian.newcontentmodule.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.newcontentmodule.fragment.PlayQueueFragment;
import com.baidu.chengpian.newcontentmodule.h5view.H5VoiceActivity;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.utils.PlayerSeekBar;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import app.statusbar.StatusBarHelper;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import java.util.List;

import account.AccountManager;

import playback.PlayCallbackAdapter;
import playback.PlaybackUtils;

import playertools.BitmapLoadTask;
import playertools.DurationFormatter;
import playertools.LoadingDialog;

import request.AudioListRequester;

import imageloader.ImageLoader;

public class PlayerActivity extends VoiceBaseActivity implements View.OnClickListener {

    /**
     * Maps seek bar drags onto playback. The bar works in percent (0–100, the scale
     * updatePlayProgress writes), and the seeking flag it sets stops
     * MyPlayCallback.onProgressChanged from overwriting the bar while the finger is down.
     */
    static class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        final PlayerActivity aOuter;
        // -1 when the last progress change did not come from the user
        int seekPercent = -1;

        MyOnSeekBarChangeListener(PlayerActivity a) {
            aOuter = a;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, only the played-time label follows the finger, and no seek happens
            // until the touch ends; e.g. a duration of 200000 ms and progress 25 give pos 50000
            // and a label for 50 seconds.
            if (fromUser) {
                this.seekPercent = progress;
                long duration = PlaybackUtils.getDuration();
                int pos = (int) (duration * (seekPercent / 100f));
                if (pos <= duration) {
                    getPlayedTimeView(aOuter).setText(DurationFormatter.formatSeconds(pos / 1000));
                }

            } else {
                this.seekPercent = -1;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            setSeeking(aOuter, true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only if the last change came from the user; otherwise seekPercent is still -1
            // and only the seeking flag is cleared. Paused playback is resumed after the seek, and
            // the sentinel is reset for the next drag.
            if (this.seekPercent >= 0) {

                PlaybackUtils.seek((int) (PlaybackUtils.getDuration() * (seekPercent / 100f)));
                if (!PlaybackUtils.isPlaying()) {
                    PlaybackUtils.play();
                }
                PlaybackUtils.setSeekCompleted(true);
                this.seekPercent = -1;
            }

            setSeeking(aOuter, false);
        }
    }


    /**
     * Receives playback service events and maps them onto the views; as an inner class it calls
     * the activity's instance methods directly. It is registered in initDatas and unregistered in
     * onDestroy.
     */
    class MyPlayCallback extends PlayCallbackAdapter {
        @Override
        public void onLoadingNewList(int resultTip, int totalTracks, int status)
                throws RemoteException {
            super.onLoadingNewList(resultTip, totalTracks, status);
            // Status 1 shows the progress dialog and 3 hides it. Status 2 hides it and replaces
            // any visible error dialog with a new one, so that only one error dialog is on screen.
            if (status == 1) {
                showProgressDialog();
            } else if (status == 3) {
                dismissProgressDialog();
            } else if (status == 2) {
                dismissProgressDialog();
                if (getErrorDialog(PlayerActivity.this) != null && getErrorDialog(PlayerActivity.this).isShowing()) {
                    getErrorDialog(PlayerActivity.this).dismiss();
                }
                setErrorDialog(PlayerActivity.this, new AlertDialog.Builder(PlayerActivity.this)
                        .setMessage("加载音频数据出错")
                        .setPositiveButton("知道了", null).create());
                getErrorDialog(PlayerActivity.this).show();
            }
        }

        /**
         * When one track or the whole queue completes, only the button is switched to paused;
         * track info is refreshed by the queue and start events.
         */
        @Override
        public void onCompletion(MusicTrack musicTrack) throws RemoteException {
            super.onCompletion(musicTrack);
            applyPlayingState(PlayerActivity.this, false);
        }

        @Override
        public void onCompletionAll() throws RemoteException {
            super.onCompletionAll();
            applyPlayingState(PlayerActivity.this, false);
        }

        @Override
        public void onPlayQueueChanged(List<MusicTrack> queue) throws RemoteException {
            super.onPlayQueueChanged(queue);
            refreshPlayState(PlayerActivity.this, PlaybackUtils.getCurrentTrack());
        }

        @Override
        public void onQueuePositionChanged(int position) throws RemoteException {
            super.onQueuePositionChanged(position);
            refreshPlayState(PlayerActivity.this, PlaybackUtils.getCurrentTrack());
        }

        @Override
        public void onStarting(String mimeType) throws RemoteException {
            super.onStarting(mimeType);
            refreshPlayState(PlayerActivity.this, PlaybackUtils.getCurrentTrack());
            applyPlayingState(PlayerActivity.this, true);
            updateTitleContent();
        }

        @Override
        public void onPaused(String mimeType) throws RemoteException {
            super.onPaused(mimeType);
            refreshPlayState(PlayerActivity.this, PlaybackUtils.getCurrentTrack());
            applyPlayingState(PlayerActivity.this, false);
        }


        @Override
        public void onProgressChanged(String singer, long curTime, long totalTime)
                throws RemoteException {
            super.onProgressChanged(singer, curTime, totalTime);
            // Progress ticks are dropped while the user is dragging, so the bar does not jump back
            // under the finger. The long times are narrowed to int milliseconds for
            // updatePlayProgress.
            if (!isSeeking(PlayerActivity.this)) {
                applyPlayProgress(PlayerActivity.this, (int) curTime, (int) (totalTime));
            }
        }

        @Override
        public void onAudioLoading(boolean isLoading) throws RemoteException {
            super.onAudioLoading(isLoading);
            getSeekBar(PlayerActivity.this).setLoading(isLoading);
        }

        @Override
        public void onBufferingUpdate(String singer, int value) throws RemoteException {
            super.onBufferingUpdate(singer, value);
            // The buffering value goes to the bar's secondary progress without any scaling.
            getSeekBar(PlayerActivity.this).setSecondaryProgress(value);
        }
    }

    private String albumId;
    private String audioId;

    private ImageView playButton;
    private ImageView nextButton;
    private ImageView previousButton;
    private PlayerSeekBar seekBar;
    private WKTextView playedTimeView;
    private WKTextView totalTimeView;
    private WKTextView titleView;
    private WKTextView catalogView;
    private WKTextView contentView;
    private ImageView closeButton;
    private ImageView albumBackCover;
    private CircleImageView albumCover;
    private RelativeLayout topView;
    private AlertDialog errorDialog;

    private MyPlayCallback playCallback;

    private float playbackRate = 1.0f;
    private PlaybackUtils.PlayerBinding playerBinding;
    /**
     * Set true in initDatas and false in onDestroy. CoverLoadTask and PlayModelCallback read it
     * through isAlive(...) to skip work once the screen is gone.
     */
    private boolean isAlive = false;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch of the seek bar.
     */
    private boolean seeking = false;

    private LoadingDialog progressDialog;

    private AudioListRequester audioListRequester;
    /**
     * URL last requested by loadImage, used to skip repeated loads of the same image.
     */
    private String currentCoverUrl = "";
    private BitmapLoadTask coverLoadTask;

    /**
     * Returns whether a network is connected and shows a toast when it is not; the previous and
     * next buttons require it before changing track.
     */
    private boolean netWrokConnectedAndNotice() {
        if (NetworkUtils2.isNetworkConnected(this)) {
            return true;
        }
        WenkuToast.showLong(this, R.string.nc_tips_network_unconnected);
        return false;
    }

    private void loadImage(String url) {
        // A non-empty URL equal to the one already requested is ignored. Otherwise the running
        // task is cancelled and released before a new one starts, and because CoverLoadTask checks
        // isCancelled, an older, slower load cannot overwrite the newer cover.
        if (!TextUtils.isEmpty(currentCoverUrl) && TextUtils.equals(currentCoverUrl, url)) {
            return;
        }

        currentCoverUrl = url;
        if (coverLoadTask != null) {
            coverLoadTask.cancel(true);
            coverLoadTask.release();
            coverLoadTask = null;
        }

        // Blur radius 20 and a 300 by 300 size limit are passed to BitmapLoadTask.
        coverLoadTask = new CoverLoadTask(this, this, url, 20, 300, 300);
        coverLoadTask.execute();
    }

    /**
     * A null intent leaves both ids unchanged; a missing extra sets its id to null.
     */
    private void parseParameter(Intent intent) {
        if (intent != null) {
            albumId = intent.getStringExtra("BUNDLE_KEY_ALBUM_ID");
            audioId = intent.getStringExtra("BUNDLE_KEY_AUDIO_ID");
        }
    }

    private void playStateBtnClick(View v) {
        // The button's tag holds the screen's view of whether audio is playing. initViews sets it
        // to false, so this unboxing never sees null.
        boolean playing = (Boolean) playButton.getTag();
        if (!playing) {
            if (PlaybackUtils.isCurrentTrackPlayable()) {
                updataPlayBtnState(!playing);
                MusicTrack track = PlaybackUtils.getCurrentTrack();
                if (track != null) {

                    // On the last track, if track.fileSize minus track.dateAdded is at most 2,
                    // dateAdded is reset to 0 and playback seeks to the start before play. For
                    // example, values 300 and 299 give left 1 and restart the track.
                    if (!PlaybackUtils.hasNext()) {
                        long left = track.fileSize - track.dateAdded;
                        if (left <= 2l) {
                            track.dateAdded = 0l;
                            PlaybackUtils.seek(0l);
                        }
                    }
                }
                PlaybackUtils.play();
            } else {
                // When the current track is not playable, the button state is left as it is and
                // only a toast is shown.
                WenkuToast.showLong(PlayerActivity.this,
                        R.string.nc_tips_audio_didnot_buy);
            }

        } else {
            updataPlayBtnState(!playing);
            PlaybackUtils.pause();
        }
    }

    /**
     * An empty s_id sends no request and warns only when nothing is queued already. Otherwise a
     * progress dialog is shown and the request is sent with the albumId and audioId fields, and
     * PlayModelCallback dismisses the dialog when the request completes.
     */
    private void requestAudioList(String s_id, String startId) {
        if (!TextUtils.isEmpty(s_id)) {
            if (audioListRequester == null) {
                audioListRequester = new AudioListRequester();
            }
            this.showProgressDialog();
            audioListRequester.request(albumId, audioId, new PlayModelCallback(this));
        } else {
            if (!PlaybackUtils.hasPlayQueue()) {
                WenkuToast.showLong(this, "数据异常");
            }
        }
    }

    private void showPlayQueueFragment() {
        PlayQueueFragment fragment = new PlayQueueFragment();
        fragment.setPlayingActivity(PlayerActivity.this);
        FragmentManager fm = PlayerActivity.this.getSupportFragmentManager();
        fragment.show(fm, "playqueueframent");
    }

    /**
     * These static accessors expose private state to CoverLoadTask, TitleUpdateTask,
     * PlayModelCallback and the seek listener. The setters return the value they store.
     */
    public static WKTextView getPlayedTimeView(PlayerActivity pActivity) {
        return pActivity.playedTimeView;
    }

    public static boolean isSeeking(PlayerActivity pActivity) {
        return pActivity.seeking;
    }

    public static boolean setSeeking(PlayerActivity mActivity, boolean seeking) {
        mActivity.seeking = seeking;
        return seeking;
    }

    public static void refreshPlayState(PlayerActivity mActivity, MusicTrack track) {
        mActivity.updatePlayState(track);
    }

    public static PlayerSeekBar getSeekBar(PlayerActivity pActivity) {
        return pActivity.seekBar;
    }

    public static void applyPlayingState(PlayerActivity mActivity, boolean playing) {

        mActivity.updataPlayBtnState(playing);
    }

    public static void applyPlayProgress(PlayerActivity mActivity, int progress, int duration) {
        mActivity.updatePlayProgress(progress, duration);
    }

    public static AlertDialog getErrorDialog(PlayerActivity mActivity) {
        return mActivity.errorDialog;
    }

    public static AlertDialog setErrorDialog(PlayerActivity mActivity, AlertDialog dialog) {
        mActivity.errorDialog = dialog;
        return dialog;
    }

    public static boolean isAlive(PlayerActivity mActivity) {
        return mActivity.isAlive;
    }

    public static WKTextView getTitleView(PlayerActivity mActivity) {
        return mActivity.titleView;
    }

    public static ImageView getAlbumBackCover(PlayerActivity mActivity) {
        return mActivity.albumBackCover;
    }

    /**
     * Stores the state in the tag that playStateBtnClick reads and swaps the icon: nc_player_play
     * while playing, nc_player_pause otherwise.
     */
    private void updataPlayBtnState(boolean playState) {
        playButton.setTag(playState);
        if (playState) {
            playButton.setImageResource(R.drawable.nc_player_play);
        } else {
            playButton.setImageResource(R.drawable.nc_player_pause);
        }
    }


    private void updatePlayProgress(int progress, int duration) {
        // If either value is -1, the bar, the buffering bar and both time labels are reset to
        // zero.
        if (progress == -1 || duration == -1) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
            playedTimeView.setText("00:00");
            totalTimeView.setText("00:00");
            return;
        }
        // Progress is clamped to duration and the percent to 0–100. For example, 30000 of 120000
        // ms gives 25, while a zero duration gives 0/0 = NaN, which the int cast turns into 0. The
        // labels are formatted from whole seconds.
        if (progress > duration) {
            progress = duration;
        }
        int percent = (int) ((progress * 100f) / (float) duration);
        percent = percent >= 0 ? percent : 0;
        percent = percent > 100 ? 100 : percent;
        seekBar.setProgress(percent);
        playedTimeView.setText(DurationFormatter.formatSeconds(progress / 1000));
        totalTimeView.setText(DurationFormatter.formatSeconds(duration / 1000));
    }

    /**
     * Redraws everything that depends on the current track: the cover (the track's mimeType field
     * is used as the image source, with a fixed drawable if it is empty), the enabled state and
     * icons of previous/next, and the progress read back from the service. A null track changes
     * nothing.
     */
    private void updatePlayState(MusicTrack track) {
        if (track == null) {
            return;
        }

        if (!TextUtils.isEmpty(track.mimeType)) {
            ImageLoader.getInstance().displayImage(AccountManager.getInstance().getAppProvider().getAppContext(),
                    track.mimeType, R.drawable.nc_place_holder_album, albumCover);
        } else {
            albumCover.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources()
                    .getDrawable(R.drawable.nc_albumcover));
        }

        boolean isNext = PlaybackUtils.hasNext();
        boolean isPrevious = PlaybackUtils.hasPrevious();
        nextButton.setEnabled(isNext);
        previousButton.setEnabled(isPrevious);

        if (!isNext) {
            nextButton.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources()
                    .getDrawable(R.drawable.nc_player_next_unable_icon));
        } else {
            nextButton.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources()
                    .getDrawable(R.drawable.nc_player_next_icon));
        }

        if (!isPrevious) {
            previousButton
                    .setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources()
                            .getDrawable(R.drawable.nc_player_previous_unable_icon));
        } else {
            previousButton.setImageDrawable(
                    AccountManager.getInstance().getAppProvider().getAppContext().getResources()
                            .getDrawable(R.drawable.nc_player_previous_icon));
        }

        playbackRate = PlaybackUtils.getPlaybackSpeed();
        updatePlayProgress((int) PlaybackUtils.getPosition(), (int) PlaybackUtils.getDuration());

    }

    public void showProgressDialog() {
        showProgressDialog("请稍候...");
    }

    /**
     * Reuses a single LoadingDialog: an existing one is dismissed and shown again with the new
     * message rather than stacking a second dialog.
     */
    public void showProgressDialog(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else
            progressDialog = new LoadingDialog(this, R.style.room_Custom_Progress);

        progressDialog.showMessage(message, false, null);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Besides returning the layout, this locks the screen to portrait on devices where DeviceUtils
     * requires it.
     */
    @Override
    public int getLayoutResourceId() {
        if (DeviceUtils.shouldForcePortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.nc_player_activity_layout;
    }

    @Override
    public void initViews() {
        albumBackCover = (ImageView) findViewById(R.id.nc_player_album_back_cover);
        closeButton = (ImageView) findViewById(R.id.iv_player_close);
        playButton = (ImageView) findViewById(R.id.player_play_control);
        playedTimeView = (WKTextView) findViewById(R.id.player_duration_played);
        totalTimeView = (WKTextView) findViewById(R.id.player_duration_total);
        seekBar = (PlayerSeekBar) findViewById(R.id.player_seekbar);
        titleView = (WKTextView) findViewById(R.id.tv_title_view);
        previousButton = (ImageView) findViewById(R.id.player_previous_btn);
        nextButton = (ImageView) findViewById(R.id.player_next_btn);
        catalogView = (WKTextView) findViewById(R.id.tv_class_catalog_view);
        contentView = (WKTextView) findViewById(R.id.tv_class_content_view);
        albumCover = (CircleImageView) findViewById(R.id.cv_cover_view);
        topView = (RelativeLayout) findViewById(R.id.ll_player_top_view);

        playButton.setTag(false);

        // The top bar is padded by the status bar height, so its content sits below the status
        // bar.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(
                AccountManager.getInstance().getAppProvider().getAppContext());
        topView.setPadding(0, statusBarHeight, 0, 0);

        // initDatas runs before the listeners are attached, so the UI is filled from the current
        // track before any click can arrive.
        initDatas();

        closeButton.setOnClickListener(new CloseClickListener(this));
        playButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        catalogView.setOnClickListener(this);
        contentView.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The content view opens H5VoiceActivity with the track's genre field as url and its
        // artist field as title, and does so only when genre is non-empty.
        if (id == R.id.tv_class_content_view) {
            MusicTrack track = PlaybackUtils.getCurrentTrack();
            if (track != null && !TextUtils.isEmpty(track.genre)) {
                Intent intent = new Intent(PlayerActivity.this,
                        H5VoiceActivity.class);
                intent.putExtra("url", track.genre);
                intent.putExtra("title", track.artist);
                intent.putExtra("headerType", 112);
                startActivity(intent);

                BdStatisticsService.getInstance()
                        .sendEvent("content", "act_id", 5583);

            }

        } else if (id == R.id.tv_class_catalog_view) {
            showPlayQueueFragment();
            BdStatisticsService.getInstance().sendEvent("catalog", "act_id", 5582);
        } else if (id == R.id.player_play_control) {
            playStateBtnClick(playButton);

        } else if (id == R.id.player_previous_btn) {

            // Changing track needs a connected network, and the UI is refreshed only when
            // PlaybackUtils returns a non-negative index.
            if (netWrokConnectedAndNotice() && PlaybackUtils.previous() >= 0) {
                updatePlayState(PlaybackUtils.getCurrentTrack());
            }
        } else if (id == R.id.player_next_btn) {
            if (netWrokConnectedAndNotice()) {
                int idx = PlaybackUtils.next();
                if (idx >= 0) {
                    updatePlayState(PlaybackUtils.getCurrentTrack());
                }
            }
        }
    }

    /**
     * Cleanup mirrors initDatas and setContentView. Cancelling the cover task, unregistering the
     * callback and clearing isAlive keep late callbacks from touching views, and the binding's
     * context is cleared after unbinding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (coverLoadTask != null) {
            coverLoadTask.cancel(true);
            coverLoadTask.release();
            coverLoadTask = null;
        }
        if (playCallback != null) {
            PlaybackUtils.unregisterCallback(playCallback);
            playCallback = null;
        }

        isAlive = false;
        coverLoadTask = null;

        PlaybackUtils.unbindFromService(playerBinding);
        if (playerBinding != null) {
            playerBinding.context = null;
        }
        playerBinding = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // The old ids are kept so that the list is requested again only when the new intent names
        // a different album or audio; the same ids leave the current playback as it is.
        String albumId = this.albumId;
        String audioId = this.audioId;

        parseParameter(getIntent());

        if (!TextUtils.equals(this.albumId, albumId) || !TextUtils.equals(this.audioId, audioId)) {
            requestAudioList(this.albumId, this.audioId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BdStatisticsService.getInstance()
                .sendEvent("onResume", "act_id", 5581);
        AccountManager.getInstance().getAppProvider().onPlayerResumed();
    }

    /**
     * The service binding is made here, right after the layout is set, and onDestroy unbinds it;
     * the custom enter transition is also applied here.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        playerBinding = PlaybackUtils.bindToService(this, null);
        overridePendingTransition(R.anim.nc_out_from_up_to_bottom, R.anim.none);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.nc_out_from_bottom_to_up);
    }

    /**
     * Fills the UI from the track the service already has. With no current track nothing is drawn,
     * which leaves the button paused and the labels empty.
     */
    public void getLocalData() {
        MusicTrack track = PlaybackUtils.getCurrentTrack();
        if (track != null) {
            updatePlayState(PlaybackUtils.getCurrentTrack());
            updataPlayBtnState(PlaybackUtils.isPlaying());
            updateTitleContent();
            loadImage(track.mimeType);
        }
    }

    /**
     * Called from MyPlayCallback.onStarting and getLocalData. The update is handed to
     * MainThreadHandler as a TitleUpdateTask instead of setting the title view directly.
     */
    public void updateTitleContent() {
        MainThreadHandler.runOnMainThread(new TitleUpdateTask(this));
    }

    /**
     * isAlive is set before the callback is registered and the UI is filled, so the helpers gated
     * on it work from here on. The requester is created here, and requestAudioList makes one only
     * if it is still null.
     */
    public void initDatas() {
        isAlive = true;
        audioListRequester = new AudioListRequester();
        playCallback = new MyPlayCallback();
        PlaybackUtils.registerCallback(playCallback);
        getLocalData();
    }
}
