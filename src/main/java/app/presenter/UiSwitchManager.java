package app.presenter;

/** Holds the switch between the new and the old UI that the debug page flips. */
public class UiSwitchManager {
    private static final UiSwitchManager INSTANCE = new UiSwitchManager();

    private volatile boolean enabled;

    public static UiSwitchManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
