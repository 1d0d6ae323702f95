package callback;

/**
 * Called once the user has gone through with an action (e.g. confirmed a dialog).
 */
public interface ActionCallback {
    void onAction();
}
