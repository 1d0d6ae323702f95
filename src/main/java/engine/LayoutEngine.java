package engine;

/**
 * Counts the reader screens that hold the layout engine, so the engine is known to be in use
 * while at least one is open.
 */
public class LayoutEngine {
    private static final LayoutEngine INSTANCE = new LayoutEngine();

    private int openReaders;
    private boolean highlightLoaded = true;
    private boolean typeSwitching;
    private boolean exiting;

    public static LayoutEngine getInstance() {
        return INSTANCE;
    }

    public synchronized void onReaderOpen() {
        openReaders++;
        exiting = false;
    }

    public synchronized void onReaderClose() {
        if (openReaders > 0) {
            openReaders--;
        }
    }

    public synchronized boolean isInUse() {
        return openReaders > 0;
    }

    /** The reader switches between the flowing and the fixed layout; highlights are asked again. */
    public synchronized void onReaderTypeSwitch() {
        typeSwitching = true;
        highlightLoaded = false;
    }

    public synchronized void onHighlightRequestStart() {
        highlightLoaded = false;
    }

    public synchronized void setHighlightLoaded(boolean loaded) {
        highlightLoaded = loaded;
    }

    public synchronized boolean isHighlightLoaded() {
        return highlightLoaded;
    }

    /** Called before a screen draws: a type switch ends with the first draw after its highlights came. */
    public synchronized void prepareDraw() {
        if (typeSwitching && highlightLoaded) {
            typeSwitching = false;
        }
    }

    public synchronized boolean isTypeSwitching() {
        return typeSwitching;
    }

    /** The user asked to leave the reader; no switch is waited for any more. */
    public synchronized void beforeExit() {
        exiting = true;
        typeSwitching = false;
    }

    public synchronized void onExitReader() {
        beforeExit();
    }

    public synchronized boolean isExiting() {
        return exiting;
    }
}
