/*
 * A Runnable that reports the captured video path as a success through notifySuccess. It is the
 * success counterpart of VideoDownloadCanceler.
 */
package app.share4;

import com.baidu.chengpian.shareservicecomponent.h5.share.ShareVideoManager.ProxyOnDownloadVideoListener;

public final class VideoDownloadStarter implements Runnable {
    public final ProxyOnDownloadVideoListener listener;
    public final String videoPath;

    public VideoDownloadStarter(ProxyOnDownloadVideoListener listener, String videoPath) {
        this.listener = listener;
        this.videoPath = videoPath;
    }

    @Override
    public final void run() {
        listener.notifySuccess(videoPath);
    }
}
