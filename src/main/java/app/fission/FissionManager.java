package app.fission;

/**
 * Holds the state of the invite-and-share (fission) flow: the share id taken from the last
 * scanned or opened assist link, and whether that id has been recorded.
 */
public class FissionManager {

    private static final FissionManager INSTANCE = new FissionManager();

    /** The share id handed over by the last openUrl call; null when none is waiting. */
    public volatile String pendingUrl;

    private volatile boolean fissionEnabled;

    public static FissionManager getInstance() {
        return INSTANCE;
    }

    public void setFissionEnabled(boolean enabled) {
        this.fissionEnabled = enabled;
    }

    /** True once a share id has been recorded. */
    public boolean isFissionEnabled() {
        return fissionEnabled;
    }

    /** Returns the waiting share id and clears it. */
    public String takePendingUrl() {
        String url = pendingUrl;
        pendingUrl = null;
        return url;
    }
}
