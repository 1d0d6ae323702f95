/*
 * Supplies hotfix registration parameters to the provider interface. getRegisterParams logs the
 * request and builds a PatchInfo carrying the run type. The other methods return fixed values:
 * null lists and config, and true for every validity check.
 */
package app.hotfix;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;

import java.util.List;

import provider.HotfixProvider;

import stats2.ProtocolManager;

import patch.PatchInfo;

import model.ConfigInfo;

@Service
@Singleton
public class HotfixService implements HotfixProvider {

    @Override
    public List<PatchInfo.PatchItem> getPatchList() {
        return null;
    }

    @Override
    public boolean isValid(String packageName, String versionCode) {
        return true;
    }

    @Override
    public PatchInfo getRegisterParams(String runType) {

        LogUtils2.log("----hotfix---getRegisterParams--");
        ProtocolManager.getInstance().getPatchListener().logPatchStep("getRegisterParams", "runType=" + runType);

        PatchInfo patchInfo = new PatchInfo();
        patchInfo.setRunType(runType);
        // Only run type "0" gets a PatchPackage item; for any other run type no item is added.
        if ("0".equals(runType)) {
            patchInfo.addPatchItem(new PatchPackage());
        }
        return patchInfo;
    }

    @Override
    public ConfigInfo getConfig() {
        return null;
    }
}
