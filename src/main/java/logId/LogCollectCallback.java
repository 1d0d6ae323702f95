package logId;

/**
 * Receives one collected log, as the JSON text LogUploader builds, and says whether it was taken.
 */
public interface LogCollectCallback {

    /** Returns true when the log was taken, so the files it came from may be deleted. */
    boolean logCollect(String log);
}
