package listener;

/**
 * Told when the user selects the tab that holds this page again or anew.
 */
public interface TabChangeListener {
    void onTabChange();
}
