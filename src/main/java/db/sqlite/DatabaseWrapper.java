package db.sqlite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The database as the model adapters and queries see it; SqliteDatabaseWrapper puts it over an
 * android SQLiteDatabase.
 */
public interface DatabaseWrapper {

    void execSQL(@NonNull String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    @NonNull
    DatabaseStatement compileStatement(@NonNull String sql);

    /**
     * The selection arguments fill the query's ? placeholders in order.
     */
    @NonNull
    DbCursor rawQuery(@NonNull String sql, @Nullable String[] selectionArgs);
}
