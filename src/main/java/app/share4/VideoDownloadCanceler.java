package app.share4;

import com.baidu.chengpian.shareservicecomponent.h5.share.ShareVideoManager.ProxyOnDownloadVideoListener;

/**
 * Failure counterpart of VideoDownloadStarter; reports the captured video path through
 * notifyFailure when run.
 */
public final class VideoDownloadCanceler implements Runnable {
    public final ProxyOnDownloadVideoListener listener;
    public final String videoPath;

    public VideoDownloadCanceler(ProxyOnDownloadVideoListener listener, String videoPath) {
        this.listener = listener;
        this.videoPath = videoPath;
    }

    @Override
    public final void run() {
        listener.notifyFailure(videoPath);
    }
}
