/*
 * Adapts an Android SQLiteDatabase to the DatabaseWrapper interface by forwarding each call to the
 * held database. Query results come back wrapped as DbCursor, and compiled statements come back as
 * SqliteStatementWrapper, which keeps a reference to the same database.
 */
package db.sqlite;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SqliteDatabaseWrapper implements DatabaseWrapper {
    public SQLiteDatabase database;

    /**
     * Constructor
     *
     * @param database not null
     */
    public SqliteDatabaseWrapper(@NonNull SQLiteDatabase database) {
        this.database = database;
    }

    public static SqliteDatabaseWrapper wrap(@NonNull SQLiteDatabase database) {
        return new SqliteDatabaseWrapper(database);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @NonNull
    @Override
    public DbCursor rawQuery(@NonNull String sql, @Nullable String[] selectionArgs) {
        // selectionArgs fill the ? placeholders in order; null means the SQL has none to bind.
        return DbCursor.wrap(database.rawQuery(sql, selectionArgs));
    }

    @Override
    public void execSQL(@NonNull String sql) {
        database.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        // endTransaction commits only if this was called after beginTransaction; otherwise the
        // work is rolled back.
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @NonNull
    @Override
    public DatabaseStatement compileStatement(@NonNull String sql) {
        return SqliteStatementWrapper.wrap(database.compileStatement(sql), database);
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }
}
