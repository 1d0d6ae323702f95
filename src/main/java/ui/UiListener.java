package ui;

/**
 * The common type of the listeners through which the reader's layout side hands its events to the
 * screens that show it.
 */
public interface UiListener {
}
