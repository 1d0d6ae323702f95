package app.media.select;

/**
 * Each getter returns its mode number: 0, 1 or 2.
 */
public class ModeConstants {

    public static int getMode0() {
        return 0;
    }

    public static int getMode1() {
        return 1;
    }

    public static int getMode2() {
        return 2;
    }

    /**
     * The mode a new selection starts in: pictures and videos (0).
     */
    public static int getDefaultChooseMode() {
        return getMode0();
    }

    public static int defaultChooseMode() {
        return getDefaultChooseMode();
    }
}
