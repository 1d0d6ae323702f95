/*
 * Process-level collector typed to ProcessSnapshotType. Unless its static $ic hook supplies a
 * result, collect returns null, and collectFiles and checkFile keep the base defaults of null and
 * false. Added to a CompositeProcessCollector, it therefore contributes no types or files and
 * accepts no file.
 */
package logsys.snapshot;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.SnapshotConfig;
import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Set;

public class ProcessSnapshotCollector extends BaseSnapshotCollector<ProcessSnapshotType> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Runs the same hook-driven init protocol as the base constructor.
     */
    public ProcessSnapshotCollector() {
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
            InterceptResult result = interceptable.invokeLL(1048576, this, context, snapshotConfig);
            if (result != null) {
                return (Set) result.objValue;
            }
        }
        // Default when there is no hook result; the composites skip null sets.
        return null;
    }
}
