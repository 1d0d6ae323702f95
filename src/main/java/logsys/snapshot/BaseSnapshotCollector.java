/*
 * Supplies default behaviour for typed snapshot collectors: collectFiles yields null and checkFile
 * yields false, and the typed collect step is left to subclasses. Before running its own body, the
 * constructor and each method consult the static $ic hook. When the hook is set and gives a
 * non-null result, that result is returned in place of the default.
 */
package logsys.snapshot;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.SnapshotConfig;
import app.crashlog.LogFileInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.util.Set;

public abstract class BaseSnapshotCollector<T> implements SnapshotCollector<T> {
    /**
     * Static hook checked at the start of every member here; while it is null, only the plain
     * bodies run.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With a hook present, invokeUnInit fills the init context. If bit 1 of its flag is set, the
     * context gets this as thisArg, is handed to invokeInitBody, and the constructor returns
     * early.
     */
    public BaseSnapshotCollector() {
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

    @Nullable
    @Override
    public Set<LogFileInfo> collectFiles(@NonNull Context context, @NonNull File snapshotDir,
                                         @NonNull SnapshotConfig config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, context, snapshotDir, config);
            if (result != null) {
                return (Set) result.objValue;
            }
        }
        // No hook result means no files, which the composite collectors treat as nothing to merge.
        return null;
    }

    /**
     * check snapshot file
     */
    public boolean checkFile(@NonNull Context context, @NonNull SnapshotConfig config,
                             @NonNull File snapshotFile) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048577, this, context, config, snapshotFile);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

}
