/*
 * Builds and sends a video note once the video has been confirmed, running on the UI thread after
 * ShareResultCallback.onSuccess. It reads the title, summary, cover path and owning activity from
 * the parent callback, attaches the video and, when a cover path is set, a cover image, then calls
 * XhsShareSdk.shareNote. Every exit path ends in finishShare with true or false for the parent's
 * key.
 */
package app.share5;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.lorvodex.xhssharesdk.core.XhsShareSdk;
import com.lorvodex.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.lorvodex.xhssharesdk.model.sharedata.XhsNote;
import com.lorvodex.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.lorvodex.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import component.toolkit.utils.toast.WenkuToast;

class ShareNoteTask implements Runnable {

    private final ShareResultCallback parent;
    private final String videoUri;

    public ShareNoteTask(ShareResultCallback parent, String videoUri) {
        this.parent = parent;
        this.videoUri = videoUri;
    }

    @Override
    public void run() {
        // Keeps an empty URI from reaching Uri.parse below; the share is reported and ended as
        // failed.
        if (TextUtils.isEmpty(videoUri)) {
            WenkuToast.show("分享失败");
            AnalyticsReporter.getInstance().reportAct(parent.key, "分享失败", 0L, null, null, "小红书分享：视频地址为空");
            XhsShareHandler.finishShare(parent.handler, parent.key, false);
            return;
        }
        XhsNote xhsNote = new XhsNote();
        xhsNote.setTitle(parent.content.title);
        xhsNote.setContent(parent.content.summary);
        String videoCover = parent.content.altUrl;
        // With no cover path the note carries the video only; if building it throws, the note is
        // still shared, just without video info.
        if (TextUtils.isEmpty(videoCover)) {
            try {
                XhsVideoInfo xhsVideoInfo = new XhsVideoInfo(new XhsVideoResourceBean(Uri.parse(videoUri)));
                xhsNote.setVideoInfo(xhsVideoInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!videoCover.startsWith("file://")) {
                videoCover = "file://" + videoCover;
            }
            Uri imgUri = null;
            try {
                imgUri = Uri.parse(videoCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // imgUri stays null only when Uri.parse threw, and in that case the note falls back to
            // the video alone.
            if (imgUri != null) {
                XhsImageResourceBean coverImgResource = new XhsImageResourceBean(imgUri);
                XhsVideoInfo xhsVideoInfo = new XhsVideoInfo(new XhsVideoResourceBean(Uri.parse(videoUri)),
                        coverImgResource);
                xhsNote.setVideoInfo(xhsVideoInfo);
            } else {
                XhsVideoInfo xhsVideoInfo = new XhsVideoInfo(new XhsVideoResourceBean(Uri.parse(videoUri)));
                xhsNote.setVideoInfo(xhsVideoInfo);
            }

        }
        try {
            XhsShareSdk.shareNote(parent.activity, xhsNote);
            // Success here means shareNote returned without throwing, not that the user finished
            // posting.
            XhsShareHandler.finishShare(parent.handler, parent.key, true);
        } catch (Exception e) {
            e.printStackTrace();
            WenkuToast.show("分享失败");
            AnalyticsReporter.getInstance().reportAct(parent.key, "分享失败", 0L, null, null, "小红书分享：小红书内部异常");
            XhsShareHandler.finishShare(parent.handler, parent.key, false);
        }
    }
}
