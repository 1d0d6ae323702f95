/*
 * Binds a client and an array of table names into a Runnable whose run passes both to
 * MultiInstanceInvalidationClient$callback$1.a unless a patch intercepts.
 */
package androidx.room;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TableInvalidationTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The array reference is kept as given, so changes the caller makes to its elements before run
     * are seen by that call.
     */
    public final String[] tables;

    public final MultiInstanceInvalidationClient client;

    public TableInvalidationTask(MultiInstanceInvalidationClient client, String[] tables) {
        this.client = client;
        this.tables = tables;
    }

    @Override
    public final void run() {
        // Titan hotfix hook: a patch may replace this method.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MultiInstanceInvalidationClient$callback$1.a(client, tables);
            return;
        }
    }
}
