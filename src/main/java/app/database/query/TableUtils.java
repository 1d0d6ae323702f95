package app.database.query;

import androidx.annotation.NonNull;

import query.DbManager;

/**
 * Whole-table operations.
 */
public class TableUtils {

    /**
     * Deletes every row of the model class's table and gives the number deleted.
     */
    public static long deleteAll(@NonNull Class<?> table) {
        return DbManager.delete(table).execute();
    }
}
