package pcimportview;

/**
 * The Wi-Fi import screen as its presenter sees it.
 */
public interface MediaBinder {

    /** 0 while waiting for the computer, 1 once it is connected, 2 while books arrive. */
    int getCurrentState();

    /** Stops the transfer service and closes the screen. */
    void finishWithStopService();

    /** Asks whether to stop a running transfer. */
    void showExitDialog();
}
