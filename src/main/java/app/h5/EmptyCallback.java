/*
 * Ignores a successful reply; the presenter uses it for the AIGC suggestion report, whose answer
 * needs no handling.
 */
package app.h5;

import app.download.StatusCallback;

public class EmptyCallback extends StatusCallback {

    public final SearchPresenter presenter;

    public EmptyCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int code, String result) {
    }
}
