// Stands in for the maker's package-management service (pms), which no registry serves. It keeps
// what is registered but asks no server, so no package list arrives and nothing is downloaded:
// the result handlers and download callbacks are never called.
package patch;

import com.baidu.searchbox.pms.bean.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import app.pkg.listener.PackageCallback;
import download.RequestParams;

public class PatchManager {
    private static final PatchManager INSTANCE = new PatchManager();
    private final List<PatchInfo> registered = new ArrayList<>();

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(PatchInfo info) {
        if (info != null) {
            registered.add(info);
        }
    }

    public void dispatch(List<PackageInfo> packages, RequestParams params, PackageCallback callback) {
    }
}
