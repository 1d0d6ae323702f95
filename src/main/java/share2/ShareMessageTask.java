/*
 * Holds a c_2 instance and a message so the static c_2.b call can be queued as a Runnable; run
 * forwards both unchanged.
 */
package share2;

import com.lorvodex.xhssharesdk.i.c_2;

/**
 * 以Runnable形式转调分享消息
 */
public final class ShareMessageTask implements Runnable {

    public final c_2 sharer;
    public final String message;

    public ShareMessageTask(c_2 sharer, String message) {
        this.sharer = sharer;
        this.message = message;
    }

    @Override
    public final void run() {
        c_2.b(sharer, message);
    }
}
