/*
 * Holds one load request and, when run, calls drawVoucherDefault with a new LoadCallback tied to
 * this task.
 */
package app.loader;

public class LoadTask implements Runnable {

    public final DataLoader dataLoader;
    public final String routeTag;
    public final String offlineModuleId;

    public LoadTask(DataLoader dataLoader, String routeTag, String offlineModuleId) {
        super();
        this.dataLoader = dataLoader;
        this.routeTag = routeTag;
        this.offlineModuleId = offlineModuleId;
    }

    @Override
    public void run() {
        // The callback keeps this task to reach the DataLoader's listener and ready flag.
        dataLoader.loader.drawVoucherDefault(routeTag, offlineModuleId,
                new LoadCallback(this));
    }

}
