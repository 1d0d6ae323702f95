/*
 * Callback2 implementation that ignores every payload it receives.
 */
package upload2;

public class EmptyCallback implements Callback2<Callback2.CallbackPayload<Object>> {

    @Override
    public void accept(CallbackPayload<Object> payload) {
    }
}
