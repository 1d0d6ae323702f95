package callback;

/**
 * Answers where a touch on the reader landed relative to its menu: (-1, -1) when the menu took
 * the touch, otherwise the position handed on (0, 0 when nothing was hit).
 */
public interface MenuPositionCallback {

    void onPosition(int x, int y);

    default void onResult(int x, int y) {
        onPosition(x, y);
    }

    default void onMenuTouched(int x, int y) {
        onPosition(x, y);
    }

    default void onOutsideTouched(int x, int y) {
        onPosition(x, y);
    }
}
