/*
 * Runs on the UI thread whenever the media check fails, including for an empty or unsupported URI.
 * It shows a missing-file toast, reports the failure and ends the share as failed for the parent's
 * key.
 */
package app.share5;

import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;

import component.toolkit.utils.toast.WenkuToast;

class VideoMissingTask implements Runnable {

    private final ShareResultCallback parent;

    public VideoMissingTask(ShareResultCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        WenkuToast.show("视频文件已不存在");
        AnalyticsReporter.getInstance().reportAct(parent.key, "分享失败", 0L, null, null, "小红书分享：视频文件已不存在");
        XhsShareHandler.finishShare(parent.handler, parent.key, false);
    }
}
