package playback;

import android.os.RemoteException;

import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;

import java.util.List;

/**
 * Player events as PlaybackUtils hands them to screens, on the main thread. Every method does
 * nothing here; screens override the ones they need.
 */
public class PlayCallbackAdapter {
    /** status 1: a new list is loading, 2: loading failed, 3: loaded. */
    public void onLoadingNewList(int resultTip, int totalTracks, int status) throws RemoteException {
    }

    public void onPlayQueueChanged(List<MusicTrack> queue) throws RemoteException {
    }

    public void onQueuePositionChanged(int position) throws RemoteException {
    }

    public void onStarting(String trackPath) throws RemoteException {
    }

    public void onPaused(String trackPath) throws RemoteException {
    }

    public void onProgressChanged(String trackId, long position, long duration) throws RemoteException {
    }

    public void onAudioLoading(boolean loading) throws RemoteException {
    }

    public void onBufferingUpdate(String trackId, int percent) throws RemoteException {
    }

    public void onCompletion(MusicTrack track) throws RemoteException {
    }

    public void onCompletionAll() throws RemoteException {
    }
}
