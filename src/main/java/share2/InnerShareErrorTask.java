/*
 * Captures a c_2.c_3 instance together with a message, two int codes, a detail string and a
 * Throwable, so the error call can be posted as a Runnable. When run, it passes all six values
 * unchanged, in constructor order, to the static c_2.c_3.b.
 */
package share2;

import com.lorvodex.xhssharesdk.i.c_2;

/**
 * 以Runnable形式转调分享回调
 */
public final class InnerShareErrorTask implements Runnable {

    public final c_2.c_3 sharer;
    public final String message;
    public final int errorCode;
    public final int platform;
    public final String detail;
    public final Throwable cause;

    public InnerShareErrorTask(c_2.c_3 sharer, String message, int errorCode, int platform, String detail, Throwable cause) {
        this.sharer = sharer;
        this.message = message;
        this.errorCode = errorCode;
        this.platform = platform;
        this.detail = detail;
        this.cause = cause;
    }

    @Override
    public final void run() {
        c_2.c_3.b(sharer, message, errorCode, platform, detail, cause);
    }
}
