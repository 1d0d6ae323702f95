/*
 * Listener for a selected index and for a refresh request.
 */
package app.callbacks;

public interface IndexCallback {

    void onIndexSelected(int index);

    void onRefresh();
}
