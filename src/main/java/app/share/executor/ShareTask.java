/*
 * Runnable that calls s_2.b with the s_2 and f_2 values captured at construction, so that call can
 * be queued on an executor.
 */
package app.share.executor;

import com.lorvodex.xhssharesdk.b.s_2;
import com.lorvodex.xhssharesdk.d.f_2;

public final class ShareTask implements Runnable {
    public final s_2 pool;
    public final f_2 task;

    public ShareTask(
            s_2 shareThreadPool,
            f_2 parentTask) {
        pool = shareThreadPool;
        task = parentTask;
    }

    @Override
    public final void run() {
        s_2.b(pool, task);
    }
}
