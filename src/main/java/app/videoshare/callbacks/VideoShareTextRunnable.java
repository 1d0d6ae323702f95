/*
 * Calls VideoShareActivity.shareToPlatform with the text captured at construction, so the share
 * action can be queued and carried out later.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.view.VideoShareActivity;

public final class VideoShareTextRunnable implements Runnable {
    public final VideoShareActivity activity;
    public final String text;

    /**
     * 设置待执行任务。
     */
    public VideoShareTextRunnable(VideoShareActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.shareToPlatform(text);
    }
}
