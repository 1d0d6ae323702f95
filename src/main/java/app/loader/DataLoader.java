/*
 * Queues a voucher load: load wraps the route tag and module id in a LoadTask for TaskExecutor2,
 * and LoadCallback passes the outcome to the listener.
 */
package app.loader;

import app.share.listener.ShareListener2;
import app.voucher.VoucherApi;
import app.util5.TaskExecutor2;

/**
 * 数据加载
 */
public class DataLoader {

    public ShareListener2 listener;
    public VoucherApi loader;
    /**
     * Passed as-is to onShareResult; this class never sets it, so it stays false unless changed
     * from outside.
     */
    public boolean ready;

    public DataLoader(ShareListener2 listener) {
        super();
        this.listener = listener;
        loader = new VoucherApi();
    }

    public void load(final String routeTag, final String offlineModuleId) {
        TaskExecutor2.execute(new LoadTask(this, routeTag, offlineModuleId));
    }

}
