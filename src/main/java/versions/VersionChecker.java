package versions;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import service.web.system.preload.WKH5DataPreloadParsers;
import stats2.ProtocolManager;

/**
 * Whether the running app's version name falls within a config item's version expression.
 */
public final class VersionChecker {

    private VersionChecker() {
    }

    public static boolean isSupported(String androidVersions) {
        String currentVer = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());
        return WKH5DataPreloadParsers.VersionParser.fromVersions(androidVersions).contains(currentVer);
    }
}
