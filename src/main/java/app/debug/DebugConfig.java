package app.debug;

/**
 * Whether the debug diagnostics (stack traces of swallowed errors and the like) are on.
 */
public final class DebugConfig {

    public static boolean enabled = false;

    private DebugConfig() {
    }
}
