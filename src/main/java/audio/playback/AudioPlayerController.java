/*
 * Binds to a playback service, keeps the player it hands back with an event listener attached,
 * queues background-music tracks into a shared media manager and starts them after an optional
 * delay. The constructor builds the connection and listener first; bindPlaybackService then starts
 * the bind, and PlaybackConnection fills in the player field once the service connects. playBgm
 * adds the tracks and posts PlayStartTask, which plays the first track and pauses it again unless
 * a video is playing. release undoes the bind using the bound flag, and then always stops the
 * shared manager.
 */
package audio.playback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.h5module.jalvilix.audio.AudioPlaybackController;
import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;
import com.baidu.chengpian.h5module.jalvilix.audio.CpPlaybackService;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

import audio.player.PlayerApi;
import audio.player.PlayerEventAdapter;

import player2.VideoPlayerManager;

import java.util.List;

public class AudioPlayerController {
    public Context context;
    public PlayerApi player;
    public boolean bound;
    public OnPlayerEventListener listener;
    public ServiceConnection connection;

    /**
     * The connection and listener exist before any bind, so bindPlaybackService and release can
     * pass the same instances to bindService, addListener, unbindService and removeListener.
     */
    public AudioPlayerController(Context context) {
        this.connection = new PlaybackConnection(this);
        this.listener = new PlayerEventListener(this);
        this.context = context;
    }

    private static class PlaybackConnection implements ServiceConnection {

        private final AudioPlayerController controller;

        private PlaybackConnection(AudioPlayerController controller) {
            this.controller = controller;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // An exception from the cast or from getService leaves player unassigned, so a later
            // bindPlaybackService call will try to bind again.
            try {
                controller.player = ((CpPlaybackService.PlaybackBinder) service).getService();
                controller.player.addListener(controller.listener);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils2.log("AudioDetailActivity-----------onServiceDisconnected");

        }
    }


    public void bindPlaybackService() {
        // Binding is skipped once a player has been received; bound holds bindService's result,
        // and release reads it to decide whether to unbind.
        if (player == null) {
            Intent intent = new Intent(context, CpPlaybackService.class);
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        // The Wi-Fi check runs on every call, even when already bound, and uses the host
        // provider's context rather than the stored one.
        if (!NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.show("当前非wifi环境，请注意流量消耗");
        }
    }


    /**
     * A null bgmData returns before anything is queued or posted. Otherwise the start is delayed
     * 1000 ms when restartAfterPause is true and 0 ms when it is false.
     */
    public void playBgm(CpImgVideoBean.BgmData bgmData, boolean restartAfterPause) {
        if (bgmData == null) {
            return;
        }
        List<AudioTile> audioTileList = AudioPlaybackController.getInstance().toAudioTiles(bgmData);
        // The tiles are registered under the source key "1000" on the shared manager singleton.
        CpMediaPlayManager.getInstance().addSource("1000", audioTileList);
        int delayMillis = restartAfterPause ? 1000 : 0;
        TaskExecutor2.postDelayed(new PlayStartTask(this), delayMillis);
    }


    public void release(Activity activity) {
        // Unbinding needs an activity and a successful bind; stop below runs
        // in every case.
        if (activity != null && bound) {
            // Unbinding uses the passed activity, not the stored context; the listener is removed
            // only if a player was ever received.
            activity.unbindService(connection);
            if (player != null) {
                player.removeListener(listener);
            }
            bound = false;
        }
        CpMediaPlayManager.getInstance().stop();
    }

    private static class PlayerEventListener extends PlayerEventAdapter {
        private final AudioPlayerController controller;

        private PlayerEventListener(AudioPlayerController controller) {
            this.controller = controller;
        }

        @Override
        public void onStart(AudioTile music) {
            LogUtils2.log("---音频播放器回调：onStart-----title:" + music.mTrackName + "--size:");
        }

        @Override
        public void onPaused(AudioTile music) {
            LogUtils2.log("--音频播放器回调：：onPaused----title:" + music.mTrackName + "--size:");
        }

        @Override
        public void onStop(AudioTile music) {
            LogUtils2.log("--音频播放器回调：：onStop------title:" + music.mTrackName + "--size:");
        }

        @Override
        public void onCompletion(AudioTile music) {
            LogUtils2.log("--音频播放器回调：：onCompletion-----title:" + music.mTrackName + "--size:");

        }

        @Override
        public void onProgressChange(AudioTile music, int percent, int durationMillisecond) {
            LogUtils2.log("--播放器回调：onProgressChange-----title:" + music.mTrackName + "--size:");
        }

        @Override
        public void onError(String childId) {
            LogUtils2.log("--音频播放器回调：onError--size:");
        }
    }


    private static class PlayStartTask implements Runnable {

        private final AudioPlayerController controller;

        private PlayStartTask(AudioPlayerController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            // Starts the track at index 0 of the queued source.
            CpMediaPlayManager.getInstance().play(0);
            // Pausing right after play means the music only keeps running while the video player
            // reports that it is playing.
            if (!VideoPlayerManager.getInstance().isPlaying()) {
                CpMediaPlayManager.getInstance().pause();
            }
        }
    }
}
