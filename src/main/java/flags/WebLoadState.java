package flags;

/**
 * Whether the find-doc pages should load their web content on the next chance: set when their
 * tags change or a retry is asked for.
 */
public final class WebLoadState {
    public static boolean shouldLoad = true;

    private WebLoadState() {
    }
}
