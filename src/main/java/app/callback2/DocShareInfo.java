package app.callback2;

/**
 * Callback handed along with a document share; it is told when the share window closes.
 */
public interface DocShareInfo {
    void onDismiss();
}
