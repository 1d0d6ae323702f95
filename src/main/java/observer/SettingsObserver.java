package observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.baidu.chengpian.audio.player.manager.MediaPlayManager;

/**
 * Watches the system settings for the audio player: when the music volume changes outside the app,
 * the player takes the new level and tells its listeners by how much it moved.
 */
public class SettingsObserver extends ContentObserver {
    private final MediaPlayManager manager;
    private final Context context;
    private float lastVolume;

    public SettingsObserver(MediaPlayManager manager, Context context, Handler handler) {
        super(handler);
        this.manager = manager;
        this.context = context;
        this.lastVolume = manager.getCurrentVolume();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float current = manager.getCurrentVolume();
        if (current != lastVolume) {
            float delta = current - lastVolume;
            lastVolume = current;
            manager.refreshVolume();
            manager.dispatchVolumeChange(current, delta);
        }
    }
}
