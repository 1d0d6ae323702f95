package listener;

/**
 * Told when a view that floats over the reader (a bar or panel) has been dismissed.
 */
public interface DismissListener {

    void onViewDismiss();
}
