package app.condition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A comparison of one column with a value, such as `title` = ?. In an UPDATE's SET list or an
 * INSERT's values the same object stands for the column and the value written to it.
 */
public class DbCondition<T> implements SqlClause {

    /**
     * A condition that is added to a query as a whole, such as a column IN a list of values.
     */
    public interface Group extends SqlClause {
    }

    @NonNull
    public final NameAlias column;
    @Nullable
    public String operation;
    @Nullable
    public Object value;

    public DbCondition(@NonNull NameAlias column) {
        this.column = column;
    }

    @NonNull
    public static <T> DbCondition<T> of(@NonNull NameAlias column) {
        return new DbCondition<>(column);
    }

    @NonNull
    public DbCondition<T> eq(@Nullable T value) {
        return operation("=", value);
    }

    @NonNull
    public DbCondition<T> notEq(@Nullable T value) {
        return operation("!=", value);
    }

    @NonNull
    public InCondition<T> isIn(@NonNull Collection<T> values) {
        return new InCondition<>(column, values);
    }

    private DbCondition<T> operation(String operation, @Nullable Object value) {
        this.operation = operation;
        this.value = value;
        return this;
    }

    @Override
    public void appendTo(@NonNull StringBuilder sql, @NonNull List<Object> args) {
        sql.append(column.getQuery());
        if (value == null) {
            // NULL never equals anything in SQL, so a null value is tested with IS.
            sql.append("!=".equals(operation) ? " IS NOT NULL" : " IS NULL");
        } else {
            sql.append(operation).append('?');
            args.add(value);
        }
    }

    /**
     * The column IN a list of values, one placeholder for each value.
     */
    public static class InCondition<T> extends DbCondition<T> implements Group {
        @NonNull
        public final List<T> values;

        public InCondition(@NonNull NameAlias column, @NonNull Collection<T> values) {
            super(column);
            this.values = new ArrayList<>(values);
        }

        @Override
        public void appendTo(@NonNull StringBuilder sql, @NonNull List<Object> args) {
            sql.append(column.getQuery()).append(" IN (");
            for (int i = 0; i < values.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(values.get(i));
            }
            sql.append(')');
        }
    }
}
