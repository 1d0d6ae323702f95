/*
 * Starts post loading for a community view. Both refresh and loadPosts hand a new
 * CommunityPresenterCallback, tied to this presenter, to the callback field, which starts as an
 * EmptyCallback.
 */
package app.publish;

import contract.CommunityView;

import upload2.EmptyCallback;
import upload2.Callback2;

public class CommunityPresenter {
    public CommunityView view;
    public Callback2 callback;

    public CommunityPresenter(CommunityView view) {
        this.view = view;
        this.callback = new EmptyCallback();
    }

    public void refresh() {
        loadPosts();
    }

    public final void loadPosts() {
        callback.accept(new CommunityPresenterCallback(this));
    }
}
