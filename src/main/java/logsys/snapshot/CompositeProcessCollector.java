/*
 * Combines several process-level collectors behind one collector. collect and collectFiles ask
 * each child in list order and merge the non-empty sets they return, and checkFile accepts a file
 * if any child does. Children are registered one at a time through addCollector or in bulk through
 * addCollectors; both return this so setup calls can be chained. An exception from one child is
 * caught so the rest still run, and that child's part is dropped. Merged results are null rather
 * than empty when no child produced anything, and a non-null result from the static $ic hook
 * replaces each method's own body.
 */
package logsys.snapshot;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.SnapshotConfig;
import app.crashlog.LogFileInfo;
import app.debug.DebugConfig;
import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CompositeProcessCollector extends ProcessSnapshotCollector {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Children in insertion order. Neither add method stores null, but the field is public, so
     * every loop below still skips null entries.
     */
    public List<ProcessSnapshotCollector> collectors = new LinkedList<>();

    /**
     * Same hook protocol as the base constructor; the list above is already created by its field
     * initializer before this body runs.
     */
    public CompositeProcessCollector() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public Set<ProcessSnapshotType> collect(@NonNull Context context,
                                            @NonNull SnapshotConfig snapshotConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(1048576, this, context, snapshotConfig);
            if (interceptResult != null) {
                return (Set) interceptResult.objValue;
            }
        }
        // Created lazily on the first non-empty child set, so an empty list, or children returning
        // only null or empty sets, give null. Duplicates merge: {A} and {A, B} give {A, B}.
        Set<ProcessSnapshotType> result = null;
        for (SnapshotCollector collector : collectors) {
            if (collector == null) {
                continue;
            }
            // Each child call is wrapped, so a throwing child only loses its own set and the loop
            // moves on to the next.
            try {
                Set<ProcessSnapshotType> current = collector.collect(context, snapshotConfig);
                if (current != null && current.size() > 0) {
                    if (result == null) {
                        result = new HashSet<>(5);
                    }
                    result.addAll(current);
                }
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return result;
    }

    @Nullable
    @Override
    public Set<LogFileInfo> collectFiles(@NonNull Context context,
                                         @NonNull File snapshotDir,
                                         @NonNull SnapshotConfig config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLL(1048577, this, context, snapshotDir, config);
            if (interceptResult != null) {
                return (Set) interceptResult.objValue;
            }
        }
        if (context == null) {
            boolean debug = DebugConfig.enabled;
        }
        // Lazily created as in collect, but its initial capacity comes from the first non-empty
        // child set; later sets are added to it and may make it grow.
        Set<LogFileInfo> result = null;
        for (SnapshotCollector collector : collectors) {
            if (collector == null) {
                continue;
            }
            try {
                Set<LogFileInfo> current = collector.collectFiles(context, snapshotDir, config);
                if (current != null && current.size() > 0) {
                    if (result == null) {
                        result = new HashSet<>(current.size());
                    }
                    result.addAll(current);
                }
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return result;
    }

    @Override
    public boolean checkFile(@NonNull Context context, @NonNull SnapshotConfig config,
                             @NonNull File snapshotFile) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLL(1048578, this, context, config, snapshotFile);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // true as soon as any collector accepts the file; all collectors are still asked
        boolean isOk = false;
        for (BaseSnapshotCollector<ProcessSnapshotType> collector : collectors) {
            if (collector == null) {
                continue;
            }
            try {
                boolean ok = collector.checkFile(context, config, snapshotFile);
                // Example: children answering false, true, false leave isOk true; a child that
                // throws counts as not accepting.
                if (!(isOk || ok)) {
                    continue;
                }
                isOk = true;
            } catch (Exception e) {
                if (DebugConfig.enabled) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return isOk;
    }

    /**
     * A null argument is ignored rather than stored, and this is returned so calls chain; children
     * are asked in the order they were added.
     */
    public CompositeProcessCollector addCollector(@NonNull ProcessSnapshotCollector collector) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, collector);
            if (interceptResult != null) {
                return (CompositeProcessCollector) interceptResult.objValue;
            }
        }
        if (collector != null) {
            collectors.add(collector);
        } else {
            boolean debug = DebugConfig.enabled;
        }
        return this;
    }

    public CompositeProcessCollector addCollectors(@NonNull List<ProcessSnapshotCollector> collectorList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, collectorList);
            if (interceptResult != null) {
                return (CompositeProcessCollector) interceptResult.objValue;
            }
        }
        // A null or empty list leaves collectors unchanged. Otherwise non-null entries are
        // appended in list order and nulls dropped, so [a, null, b] adds a, then b. Only the
        // elements are kept, not the list passed in.
        if (collectorList != null && collectorList.size() > 0) {
            for (ProcessSnapshotCollector collector : collectorList) {
                if (collector != null) {
                    collectors.add(collector);
                }
            }
        }
        return this;
    }

}
