/*
 * Captures a c_2.c_3 instance, a message and a Uri so the static c_2.c_3.a call can run later as a
 * Runnable; run passes the three fields on unchanged.
 */
package share2;

import android.net.Uri;

import com.lorvodex.xhssharesdk.i.c_2;

/**
 * 以Runnable形式转调带Uri的分享消息
 */
public final class ShareUriTask implements Runnable {

    public final c_2.c_3 sharer;
    public final String message;
    public final Uri uri;

    public ShareUriTask(c_2.c_3 sharer, String message, Uri uri) {
        this.sharer = sharer;
        this.message = message;
        this.uri = uri;
    }

    @Override
    public final void run() {
        c_2.c_3.a(sharer, message, uri);
    }
}
