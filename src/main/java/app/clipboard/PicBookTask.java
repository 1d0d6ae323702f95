/*
 * Runnable that, when run, passes the held Activity and the whole route map, as given, to
 * PicBookCreationActivity.start.
 */
package app.clipboard;

import android.app.Activity;

import com.baidu.chengpian.h5module.hades.view.activity.PicBookCreationActivity;

import java.util.HashMap;

public class PicBookTask implements Runnable {

    private final Activity activity;
    private final HashMap map;

    public PicBookTask(Activity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void run() {
        PicBookCreationActivity.start(activity, map);
    }
}
