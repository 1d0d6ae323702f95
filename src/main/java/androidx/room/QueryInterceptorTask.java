/*
 * Captures a database and a query in final fields so that a later run call passes both to
 * QueryInterceptorDatabase.I.
 */
package androidx.room;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class QueryInterceptorTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final QueryInterceptorDatabase database;

    public final String query;

    public QueryInterceptorTask(QueryInterceptorDatabase database, String query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void run() {
        // Titan hotfix hook: a patch may replace this method.
        Interceptable interceptable = $ic;
        // The forward runs when no patch is installed or the patch returns null here; a non-null
        // result ends run without it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            QueryInterceptorDatabase.I(database, query);
            return;
        }
    }
}
