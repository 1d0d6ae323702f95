package app.base;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface ScrollListener {

    /**
     * Called when the scroll position changes.
     *
     * @param l Current horizontal scroll origin.
     * @param t Current vertical scroll origin.
     */
    void onScrollChanged(int l, int t);
}
