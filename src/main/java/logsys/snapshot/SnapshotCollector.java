/*
 * Contract for snapshot collectors: collect gathers snapshot types of type T for a config, and
 * collectFiles gathers log file entries from a snapshot directory. Either may return null when
 * there is nothing to report.
 */
package logsys.snapshot;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.SnapshotConfig;
import app.crashlog.LogFileInfo;

import java.io.File;
import java.util.Set;

public interface SnapshotCollector<T> {

    /**
     * collect snapshot information
     * @param context Context
     */
    @Nullable
    Set<T> collect(@NonNull Context context, @NonNull SnapshotConfig snapshotConfig);

    @Nullable
    Set<LogFileInfo> collectFiles(@NonNull Context context, @NonNull File snapshotDir,
                                  @NonNull SnapshotConfig config);

}
