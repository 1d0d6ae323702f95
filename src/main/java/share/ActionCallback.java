package share;

/**
 * Told about the share panel: a change of its state, and its closing.
 */
public interface ActionCallback {

    void onStatusChanged(boolean isCancelCopy, boolean isChanged);

    void onDismiss();
}
