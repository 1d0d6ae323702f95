package db.sqlite;

import android.database.Cursor;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A cursor that also reads values by column name. A column that is missing from the result or
 * holds NULL gives the default: null for strings, 0 for numbers unless another default is passed.
 */
public class DbCursor extends CursorWrapper {

    public DbCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    public static DbCursor wrap(@NonNull Cursor cursor) {
        if (cursor instanceof DbCursor) {
            return (DbCursor) cursor;
        }
        return new DbCursor(cursor);
    }

    private boolean hasValue(int index) {
        return index != -1 && !isNull(index);
    }

    @Nullable
    public String getString(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    @Nullable
    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    @Nullable
    public String getStringOrDefault(String columnName, @Nullable String defValue) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getString(index) : defValue;
    }

    public int getInt(String columnName) {
        return getIntOrDefault(columnName, 0);
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(columnName, 0);
    }

    public int getIntOrDefault(String columnName, int defValue) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getInt(index) : defValue;
    }

    public long getLong(String columnName) {
        return getLongOrDefault(columnName, 0L);
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(columnName, 0L);
    }

    public long getLongOrDefault(String columnName, long defValue) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getLong(index) : defValue;
    }

    public float getFloat(String columnName) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getFloat(index) : 0f;
    }
}
