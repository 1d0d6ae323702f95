package event;

/** Receives the layout engine's events: a type code and its payload. */
public interface EventHandler2 {
    void onEvent(int type, Object param);
}
