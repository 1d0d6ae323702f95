package contract;

/**
 * The screen that waits for a picture to be prepared: shows loading while it is, then receives the
 * path of the prepared picture.
 */
public interface DataReturnListener {

    void onDataReturn(String data);

    void showLoadingView();

    void hideLoadingView();
}
