package db.sqlite;

import androidx.annotation.Nullable;

/**
 * Base for statements: the null-tolerant binder is written once over the plain binders of the
 * concrete statement.
 */
public abstract class SqlProgram implements DatabaseStatement {

    @Override
    public void bindStringOrNull(int index, @Nullable String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }
}
