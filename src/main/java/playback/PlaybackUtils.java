package playback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.baidu.chengpian.newcontentmodule.player.service.MediaBinder;
import com.baidu.chengpian.newcontentmodule.player.service.MediaService;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens' side of the audio player: binds to MediaService, forwards commands to it and hands
 * its events to the registered PlayCallbackAdapters on the main thread. While no screen is bound,
 * queries answer empty values and commands do nothing.
 */
public final class PlaybackUtils {

    /** One screen's binding to the service, returned by bindToService and given back to unbindFromService. */
    public static final class PlayerBinding {
        public ContextWrapper context;
        /** The screen's own connection, told when the service connects or disconnects. */
        public ServiceConnection listener;

        PlayerBinding(ContextWrapper context, ServiceConnection listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final WeakHashMap<Context, Connection> connections = new WeakHashMap<>();
    private static final CopyOnWriteArrayList<PlayCallbackAdapter> callbacks = new CopyOnWriteArrayList<>();
    private static final ServiceEvents serviceEvents = new ServiceEvents();
    private static MediaService service;
    private static boolean seekCompleted = true;

    private PlaybackUtils() {
    }

    // Binding.

    public static PlayerBinding bindToService(Context context, ServiceConnection listener) {
        Activity activity = context instanceof Activity ? ((Activity) context).getParent() : null;
        Context realContext = activity != null ? activity : context;
        ContextWrapper wrapper = new ContextWrapper(realContext);
        PlayerBinding binding = new PlayerBinding(wrapper, listener);
        wrapper.startService(new Intent(wrapper, MediaService.class));
        Connection connection = new Connection(binding);
        if (wrapper.bindService(new Intent().setClass(wrapper, MediaService.class), connection, 0)) {
            synchronized (connections) {
                connections.put(wrapper, connection);
            }
            return binding;
        }
        return null;
    }

    public static PlayerBinding bindService(Context context, ServiceConnection listener) {
        return bindToService(context, listener);
    }

    public static void unbindFromService(PlayerBinding binding) {
        if (binding == null || binding.context == null) {
            return;
        }
        ContextWrapper wrapper = binding.context;
        Connection connection;
        boolean last;
        synchronized (connections) {
            connection = connections.remove(wrapper);
            last = connections.isEmpty();
        }
        if (connection == null) {
            return;
        }
        wrapper.unbindService(connection);
        if (last) {
            if (service != null) {
                service.setServiceCallback(null);
            }
            service = null;
        }
    }

    public static void unbindService(PlayerBinding binding) {
        unbindFromService(binding);
    }

    private static final class Connection implements ServiceConnection {
        private final PlayerBinding binding;

        Connection(PlayerBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof MediaBinder) {
                service = ((MediaBinder) binder).getService();
                if (service != null) {
                    service.setServiceCallback(serviceEvents);
                }
            }
            if (binding.listener != null) {
                binding.listener.onServiceConnected(name, binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (binding.listener != null) {
                binding.listener.onServiceDisconnected(name);
            }
            service = null;
        }
    }

    // Callbacks.

    public static void registerCallback(PlayCallbackAdapter callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void addCallback(PlayCallbackAdapter callback) {
        registerCallback(callback);
    }

    public static void addPlayCallback(PlayCallbackAdapter callback) {
        registerCallback(callback);
    }

    public static void unregisterCallback(PlayCallbackAdapter callback) {
        callbacks.remove(callback);
    }

    public static void removeCallback(PlayCallbackAdapter callback) {
        unregisterCallback(callback);
    }

    public static void removePlayCallback(PlayCallbackAdapter callback) {
        unregisterCallback(callback);
    }

    private interface Dispatch {
        void to(PlayCallbackAdapter callback) throws RemoteException;
    }

    private static void dispatch(final Dispatch dispatch) {
        Runnable run = () -> {
            for (PlayCallbackAdapter callback : callbacks) {
                try {
                    dispatch.to(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /** Hands the service's events to the screens' callbacks. */
    private static final class ServiceEvents implements MediaServiceCallback {
        @Override
        public void onPlayPrepared(String trackPath) {
            dispatch(callback -> callback.onAudioLoading(false));
        }

        @Override
        public void onPlayStarted(String trackPath) {
            dispatch(callback -> callback.onStarting(trackPath));
        }

        @Override
        public void onPlayPaused(String trackPath) {
            dispatch(callback -> callback.onPaused(trackPath));
        }

        @Override
        public void onBufferingUpdate(String trackId, int percent) {
            dispatch(callback -> callback.onBufferingUpdate(trackId, percent));
        }

        @Override
        public void onLoading(boolean loading) {
            dispatch(callback -> callback.onAudioLoading(loading));
        }

        @Override
        public void onPositionChanged(String trackId, long position, long duration) {
            dispatch(callback -> callback.onProgressChanged(trackId, position, duration));
        }

        @Override
        public void onQueueChanged(List<MusicTrack> queue) {
            dispatch(callback -> callback.onPlayQueueChanged(queue));
        }

        @Override
        public void onQueuePositionChanged(int position) {
            dispatch(callback -> callback.onQueuePositionChanged(position));
        }

        @Override
        public void onTrackChanged(MusicTrack newTrack, MusicTrack oldTrack) {
            // The service reports the new queue position through onQueuePositionChanged as well.
        }

        @Override
        public void onTrackCompleted(MusicTrack track) {
            dispatch(callback -> callback.onCompletion(track));
        }

        @Override
        public void onPlaylistEnd() {
            dispatch(PlayCallbackAdapter::onCompletionAll);
        }
    }

    // Commands.

    /** Plays the current track, preparing it first if the player is idle or stopped. */
    public static void play() {
        if (service != null) {
            service.start2();
        }
    }

    /** Opens model in the player; with auto the track at its play position starts at once. */
    public static void play(PlayModel model, boolean auto) {
        if (service != null && model != null) {
            service.openPlayer(model, auto);
        }
    }

    public static void openPlayModel(PlayModel model, boolean auto) {
        play(model, auto);
    }

    public static void setPlayModel(PlayModel model, boolean auto) {
        play(model, auto);
    }

    public static void resume() {
        play();
    }

    public static void pause() {
        if (service != null) {
            service.pause();
        }
    }

    public static void seek(long position) {
        if (service != null) {
            service.seek(position);
        }
    }

    /** Records whether the last seek the user made has been applied. */
    public static void setSeekCompleted(boolean completed) {
        seekCompleted = completed;
    }

    /** Moves to the next track; the new queue position, or -1 when there is none. */
    public static int next() {
        return service != null ? service.gotoNext() : -1;
    }

    /** Moves to the previous track; the new queue position, or -1 when there is none. */
    public static int previous() {
        return service != null ? service.prev() : -1;
    }

    // Queries.

    public static boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public static MusicTrack getCurrentTrack() {
        return service != null ? service.getCurrentTrack() : null;
    }

    public static PlayModel getPlayModel() {
        return service != null ? service.getPlayModel() : null;
    }

    public static List<MusicTrack> getPlayQueue() {
        List<MusicTrack> queue = service != null ? service.getQueue() : null;
        return queue != null ? queue : new ArrayList<>();
    }

    public static boolean hasPlayQueue() {
        return service != null && service.getQueueSize() > 0;
    }

    public static int getQueuePosition() {
        return service != null ? service.getQueuePosition() : -1;
    }

    public static int getPlayingPosition() {
        return getQueuePosition();
    }

    public static boolean hasNext() {
        return service != null && service.hasNext();
    }

    public static boolean hasPrevious() {
        return service != null && service.hasPre();
    }

    public static boolean isCurrentTrackPlayable() {
        return service != null && service.canPlayCurrentTrack();
    }

    /** Milliseconds played of the current track. */
    public static long getPosition() {
        return service != null ? service.position() : 0;
    }

    public static long getCurrentPosition() {
        return getPosition();
    }

    /** Length of the current track in milliseconds. */
    public static long getDuration() {
        return service != null ? service.duration() : 0;
    }

    public static float getPlaybackSpeed() {
        return service != null ? service.getPlaySpeed() : 1f;
    }
}
