package app.download;

/**
 * Listener that UserServiceBridge.bindSessionCallback keeps for session changes.
 */
public interface SessionCallback {
}
