/*
 * Exposes a log sink, a name, a string-map store and a reset action.
 */
package app.log.bridge;

public interface LogConfigProvider {
    app.log.core.LogSink getLogSink();

    String getName();

    StringMapStore getStore();

    void reset();
}
