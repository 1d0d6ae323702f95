package db.sqlite;

import androidx.annotation.Nullable;

/**
 * A compiled statement whose ? placeholders are bound by 1-based index.
 */
public interface DatabaseStatement {

    long executeUpdateDelete();

    void close();

    long simpleQueryForLong();

    @Nullable
    String simpleQueryForString();

    long executeInsert();

    void bindString(int index, String value);

    void bindStringOrNull(int index, @Nullable String value);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);
}
