/*
 * Links the play queue dialog to the playback service. On connect it stores the service in the
 * fragment and registers the fragment's player listener, so track changes reach the queue.
 */
package com.baidu.chengpian.audio.player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.chengpian.audio.service.PlaybackService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class PlayQueueServiceConnection implements ServiceConnection {
    private final PlayQueueFragment owner;

    public PlayQueueServiceConnection(PlayQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // The binder is cast to the service's local binder. Any exception, including a failed
            // cast, is caught and printed, and a failed cast leaves no service stored.
            PlayQueueFragment.setPlayQueueService(owner, ((PlaybackService.LocalBinder) binder).getService());
            PlayQueueFragment.getPlayQueueService(owner).addListener(owner.playerListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only logs; the stored service reference is not cleared here.
        LogUtils2.logWithTag(PlayQueueFragment.getLogTag(), "11");
    }
}
