/*
 * ThreadFactory that hands each runnable, with the r_2 value given at construction, to d_2.a and
 * returns the thread that call creates.
 */
package app.share.executor;

import com.lorvodex.xhssharesdk.b.d_2;
import com.lorvodex.xhssharesdk.b.r_2;

import java.util.concurrent.ThreadFactory;

public final class ShareThreadFactory implements ThreadFactory {
    public final r_2 config;

    public ShareThreadFactory(r_2 config) {
        this.config = config;
    }

    @Override
    public final Thread newThread(Runnable task) {
        return d_2.a(config, task);
    }
}
