/*
 * Payload that carries the presenter which created it through a Callback2 consumer.
 */
package app.publish;

import upload2.Callback2;

public class CommunityPresenterCallback implements Callback2.CallbackPayload<Object> {
    public final CommunityPresenter presenter;

    public CommunityPresenterCallback(CommunityPresenter presenter) {
        this.presenter = presenter;
    }
}
