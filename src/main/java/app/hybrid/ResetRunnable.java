/*
 * Performs a full reload of the offline package state for one manager; resetCache posts it to
 * TaskExecutor2.
 */
package app.hybrid;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import stats2.ProtocolManager;

public class ResetRunnable implements Runnable {

    private final HybridCacheManager manager;

    public ResetRunnable(HybridCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        // appVersion is set first because isOfflineSupported compares against it; the maps are
        // cleared so only packages the next calls verify get registered, and cleanup runs last.
        manager.appVersion = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());
        manager.unzippedVersions.clear();
        manager.offlineBeans.clear();
        manager.loadLocalConfig();
        manager.fetchRemoteConfig();
        manager.removeStaleCacheFiles();
    }


}
