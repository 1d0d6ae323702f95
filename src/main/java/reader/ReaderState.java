package reader;

/**
 * State of the open reader that its views share.
 */
public final class ReaderState {
    /** The reader shows the simple layout (no header tools). */
    public static boolean isSimpleLayout;

    private ReaderState() {
    }
}
