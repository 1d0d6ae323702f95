package app.task;

/**
 * Remembers the make-same choices made in the creative workshop: the template last picked as a
 * sample, and the tab a make-same jump asked for, until the tab page takes it.
 */
public final class TabJumpHelper {
    private static volatile int lastSampleId = -1;
    private static volatile int pendingMakeSameTab = -1;

    private TabJumpHelper() {
    }

    public static void onSampleClicked(int sampleId) {
        lastSampleId = sampleId;
    }

    public static int getLastSampleId() {
        return lastSampleId;
    }

    public static void jumpMakeSame(int tabId) {
        pendingMakeSameTab = tabId;
    }

    /** The tab asked for by the last make-same jump, or -1; reading it clears it. */
    public static int takePendingMakeSameTab() {
        int tab = pendingMakeSameTab;
        pendingMakeSameTab = -1;
        return tab;
    }
}
