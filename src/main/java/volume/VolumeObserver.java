package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;

/**
 * Watches the system settings and has the player take over the media volume whenever it changes.
 */
public class VolumeObserver extends ContentObserver {
    private final CpMediaPlayManager manager;
    private final Context context;

    public VolumeObserver(CpMediaPlayManager manager, Context context, Handler handler) {
        super(handler);
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (manager != null) {
            manager.refreshVolume();
        }
    }
}
