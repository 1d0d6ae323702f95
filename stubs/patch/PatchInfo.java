// Stands in for the registration record of the maker's package-management service (pms), which no
// registry serves: a run type and the packages registered under it, each with its result handler.
package patch;

import java.util.ArrayList;
import java.util.List;

import app.pkg.listener.ResultHandler;

public class PatchInfo {
    public String runType;
    public final List<PatchItem> items = new ArrayList<>();

    public PatchInfo setRunType(String runType) {
        this.runType = runType;
        return this;
    }

    public PatchInfo addPatchItem(PatchItem item) {
        items.add(item);
        return this;
    }

    public static class PatchItem {
        public final String channelId;
        public final String packageName;
        public final ResultHandler handler;

        public PatchItem(String channelId, String packageName, ResultHandler handler) {
            this.channelId = channelId;
            this.packageName = packageName;
            this.handler = handler;
        }
    }
}
