/*
 * Bridges the media check to the UI thread and holds the handler, key, content and activity for
 * one share. Each outcome posts a task that reads these public fields: ShareNoteTask when the
 * media resolves, VideoMissingTask otherwise.
 */
package app.share5;

import android.app.Activity;

import app.util5.TaskExecutor2;

public class ShareResultCallback implements XhsShareHandler.ResultCallback {

    public final XhsShareHandler handler;
    public final String key;
    public final ShareContent content;
    public final Activity activity;

    public ShareResultCallback(XhsShareHandler handler, String from, ShareContent content, Activity activity) {
        this.handler = handler;
        this.key = from;
        this.content = content;
        this.activity = activity;
    }

    /**
     * For content URIs this is called on the caller's thread, and for file URIs on a background
     * thread, which is why it always hops to the UI thread.
     */
    @Override
    public void onSuccess(final String uri) {

        //视频文件存在，发起分享
        TaskExecutor2.runOnUiThread(new ShareNoteTask(this, uri));

    }

    @Override
    public void onFail() {
        TaskExecutor2.runOnUiThread(new VideoMissingTask(this));
    }
}
