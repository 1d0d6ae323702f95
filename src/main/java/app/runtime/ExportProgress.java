package app.runtime;

import android.os.SystemClock;

/**
 * Where the current document export stands: fetching the export link, downloading the file, or
 * finished, with the time each finished phase took.
 */
public final class ExportProgress {

    public static final int STAGE_IDLE = 0;
    public static final int STAGE_FETCHING = 1;
    public static final int STAGE_DOWNLOADING = 2;
    public static final int STAGE_SUCCEEDED = 3;
    public static final int STAGE_FAILED = 4;

    private static int stage = STAGE_IDLE;
    private static long stageStart;
    private static long fetchMillis = -1;
    private static long downloadMillis = -1;

    private ExportProgress() {
    }

    /** The export link is being asked for. */
    public static synchronized void startFetch() {
        stage = STAGE_FETCHING;
        stageStart = SystemClock.elapsedRealtime();
        fetchMillis = -1;
        downloadMillis = -1;
    }

    /** The export link could not be had. */
    public static synchronized void reportFetchError() {
        fetchMillis = elapsedInStage();
        stage = STAGE_FAILED;
    }

    /** The link came back and the file is being downloaded. */
    public static synchronized void startDownload() {
        if (stage == STAGE_FETCHING) {
            fetchMillis = elapsedInStage();
        }
        stage = STAGE_DOWNLOADING;
        stageStart = SystemClock.elapsedRealtime();
    }

    /** The file was downloaded. */
    public static synchronized void reportSuccess() {
        downloadMillis = elapsedInStage();
        stage = STAGE_SUCCEEDED;
    }

    /** The download failed. */
    public static synchronized void reportError() {
        downloadMillis = elapsedInStage();
        stage = STAGE_FAILED;
    }

    public static synchronized int getStage() {
        return stage;
    }

    /** Milliseconds the link fetch took, or -1 while it has not finished. */
    public static synchronized long getFetchMillis() {
        return fetchMillis;
    }

    /** Milliseconds the download took, or -1 while it has not finished. */
    public static synchronized long getDownloadMillis() {
        return downloadMillis;
    }

    private static long elapsedInStage() {
        return stageStart == 0 ? -1 : SystemClock.elapsedRealtime() - stageStart;
    }
}
