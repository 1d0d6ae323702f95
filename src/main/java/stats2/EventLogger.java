/*
 * Event logging contract. report, addActWithExt and logEvent are other names that all forward to
 * onEvent with the same arguments, so implementers supply only onEvent, onPageView and addAct.
 */
package stats2;

import java.util.Map;

public interface EventLogger {

    void onEvent(String text, Map<String, Object> params, Object... arguments);

    void onPageView(String screen);

    void addAct(String text, Object... arguments);

    default void report(String text, Map<String, Object> params, Object... arguments) {
        onEvent(text, params, arguments);
    }

    /** An action event with extra fields, sent like {@link #onEvent}. */
    default void addActWithExt(String text, Map<String, Object> params, Object... arguments) {
        onEvent(text, params, arguments);
    }

    default void logEvent(String text, Map<String, Object> params, Object... arguments) {
        onEvent(text, params, arguments);
    }
}
