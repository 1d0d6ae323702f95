package callback;

/**
 * Told when the share panel of a document closes: dismissed after a choice or cancelled, or reset
 * without a choice.
 */
public interface ShareActionCallback {

    void onStateChanged(boolean dismissed, boolean cancelled);

    void onReset();
}
