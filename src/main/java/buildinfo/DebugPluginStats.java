package buildinfo;

/**
 * Build facts of the debug plug-in. versionCodeNL is its version code, 0 when the build carries no
 * debug plug-in.
 */
public class DebugPluginStats {
    public static int versionCodeNL;
}
