package callback;

import app.tab2.StateListener;

/**
 * What a video player view asks of the page that hosts it: showing its bars and buttons, and the
 * view shown when a video ends. Every member defaults to doing nothing, so a host overrides only
 * what its page has.
 */
public interface PlayCallback {
    default void hideTopBar() {
    }

    default void showTopBar() {
    }

    default void setChangeViewVisiable(boolean visible) {
    }

    default void setShareVisiable(boolean visible) {
    }

    default void showOrHideTopBg(boolean show) {
    }

    /** listener hears when the end view is closed. */
    default void showPlayEndView(int position, StateListener listener) {
    }
}
