/*
 * Declares blacklist duration, retry delay and minimum retry count for failed loads, each chosen
 * per data type.
 */
package datasource;

import java.io.IOException;

public interface LoadErrorPolicy {
    long getBlacklistDurationMs(int dataType, long loadDurationMs, IOException exception,
                                int errorCount);

    long getRetryDelayMs(int dataType, long loadDurationMs, IOException exception, int errorCount);

    int getMinimumLoadableRetryCount(int dataType);
}
