package contract;

/**
 * A tab page that its presenter can ask whether it is on screen and tell to show or hide loading.
 */
public interface TabView {

    boolean isShow();

    void showLoadingView(boolean show);
}
