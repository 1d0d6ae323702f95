package playback;

import android.os.RemoteException;

import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;

import java.util.List;

/**
 * Events that MediaService reports to the one callback set through setServiceCallback. The
 * methods may throw RemoteException, as for a client in another process.
 */
public interface MediaServiceCallback {
    void onPlayPrepared(String trackPath) throws RemoteException;

    void onPlayStarted(String trackPath) throws RemoteException;

    void onPlayPaused(String trackPath) throws RemoteException;

    void onBufferingUpdate(String trackId, int percent) throws RemoteException;

    void onLoading(boolean loading) throws RemoteException;

    void onPositionChanged(String trackId, long position, long duration) throws RemoteException;

    void onQueueChanged(List<MusicTrack> queue) throws RemoteException;

    void onQueuePositionChanged(int position) throws RemoteException;

    void onTrackChanged(MusicTrack newTrack, MusicTrack oldTrack) throws RemoteException;

    void onTrackCompleted(MusicTrack track) throws RemoteException;

    void onPlaylistEnd() throws RemoteException;
}
