package callback;

import app.base.AiCheckBase;

/**
 * Receives the answer to a gift request: onSuccess with the gift data, onError with the refused
 * answer, aiCheck when the server wants an access check first, onException when no answer came.
 */
public abstract class GiftActionCallback extends AiCheckBase {

    public void onException(int code, Object error) {
    }
}
