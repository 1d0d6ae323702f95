package engine;

/**
 * Counts the reader screens that hold the layout engine, so the engine is known to be in use
 * while at least one is open.
 */
public class LayoutEngine {
    private static final LayoutEngine INSTANCE = new LayoutEngine();

    private int openReaders;

    public static LayoutEngine getInstance() {
        return INSTANCE;
    }

    public synchronized void onReaderOpen() {
        openReaders++;
    }

    public synchronized void onReaderClose() {
        if (openReaders > 0) {
            openReaders--;
        }
    }

    public synchronized boolean isInUse() {
        return openReaders > 0;
    }
}
