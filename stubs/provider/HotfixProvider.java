// Stands in for the maker's package-management service (pms), which no registry serves: the
// interface through which the app tells it which patch packages to ask for. The stand-in service
// never calls it.
package provider;

import java.util.List;

import model.ConfigInfo;
import patch.PatchInfo;

public interface HotfixProvider {
    List<PatchInfo.PatchItem> getPatchList();

    boolean isValid(String packageName, String versionCode);

    PatchInfo getRegisterParams(String runType);

    ConfigInfo getConfig();
}
