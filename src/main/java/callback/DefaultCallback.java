/*
 * Callback2 over Object markers; accept ignores every marker it receives.
 */
package callback;

public class DefaultCallback implements Callback2<Callback2.Marker<Object>> {

    @Override
    public void accept(Marker<Object> marker) {
        // nothing to do
    }
}
