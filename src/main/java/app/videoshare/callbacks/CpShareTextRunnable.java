/*
 * Defers a call to CpVideoShareActivity.shareToPlatform with the copy string captured at
 * construction, so the text used when run is the one given to the constructor.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;

public final class CpShareTextRunnable implements Runnable {
    public final CpVideoShareActivity activity;
    public final String copy;

    /**
     * 设置文案。
     */
    public CpShareTextRunnable(CpVideoShareActivity activity, String copy) {
        this.activity = activity;
        this.copy = copy;
    }

    @Override
    public void run() {
        activity.shareToPlatform(copy);
    }
}
