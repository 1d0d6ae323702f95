package app.presenter;

/**
 * Switch for the tips edit text: whether the tip that follows typed text gets a small leading gap
 * after a non-Chinese character. On unless turned off.
 */
public final class ComposableContent {
    private static volatile boolean tipsIndentEnabled = true;

    private ComposableContent() {
    }

    public static boolean isTipsIndentEnabled() {
        return tipsIndentEnabled;
    }

    public static void setTipsIndentEnabled(boolean enabled) {
        tipsIndentEnabled = enabled;
    }
}
