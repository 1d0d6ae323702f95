/*
 * Wraps a compiled SQLiteStatement as an SqlProgram, passing each bind, execute and simple-query
 * call straight through. Parameters are bound first, then one execute or query method runs the
 * statement, and close releases it. The owning database is kept beside the statement.
 */
package db.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SqliteStatementWrapper extends SqlProgram {
    public SQLiteDatabase database;
    public SQLiteStatement statement;

    public SqliteStatementWrapper(@NonNull SQLiteStatement statement,
            @NonNull SQLiteDatabase database) {
        this.statement = statement;
        this.database = database;
    }

    public static SqliteStatementWrapper wrap(
            @NonNull SQLiteStatement statement,
            @NonNull SQLiteDatabase database
    ) {
        return new SqliteStatementWrapper(statement, database);
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /**
     * Indexes are 1-based and match the position of each ? in the compiled SQL.
     */
    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * Reads the first column of the first result row; Android throws SQLiteDoneException when the
     * query returns no rows.
     */
    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    @Nullable
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void close() {
        statement.close();
    }
}
