package buildinfo;

/**
 * Build facts of the device-info part. versionCodeNL is its version code, which
 * HostProvider.getVersionCode adds to DebugPluginStats.versionCodeNL; 0 while none is set.
 */
public class DeviceInfoStats {
    public static int versionCodeNL;
}
