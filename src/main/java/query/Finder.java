package query;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.condition.DbCondition;
import app.condition.SqlClause;
import app.db.ModelListQuery;
import app.db.SingleModelQuery;
import app.sql.Condition;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

/**
 * One SELECT, SELECT COUNT(*), UPDATE, DELETE or INSERT on the table of a model class, built step
 * by step and run on that table's database. Every value goes to SQLite as a bound argument.
 */
public class Finder<TModel> {

    enum Kind {
        SELECT, COUNT, UPDATE, DELETE, INSERT
    }

    private final Kind kind;
    @Nullable
    private final Class<TModel> table;
    private final ConditionGroup where = ConditionGroup.clause();
    private final List<String> orderings = new ArrayList<>();
    private final List<String> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    public Finder() {
        this(Kind.SELECT, null);
    }

    Finder(@NonNull Kind kind, @Nullable Class<TModel> table) {
        this.kind = kind;
        this.table = table;
    }

    @NonNull
    public <T> Finder<T> from(@NonNull Class<T> table) {
        return new Finder<>(kind, table);
    }

    @NonNull
    public Finder<TModel> where() {
        return this;
    }

    @NonNull
    public Finder<TModel> where(@Nullable SqlClause... conditions) {
        if (conditions != null) {
            for (SqlClause condition : conditions) {
                and(condition);
            }
        }
        return this;
    }

    @NonNull
    public Finder<TModel> and(@Nullable SqlClause condition) {
        if (condition != null) {
            where.and(condition);
        }
        return this;
    }

    @NonNull
    public Finder<TModel> andGroup(@Nullable DbCondition.Group group) {
        return and(group);
    }

    @NonNull
    public Finder<TModel> andGroups(@Nullable DbCondition.Group... groups) {
        return where(groups);
    }

    @NonNull
    public Finder<TModel> whereGroups(@Nullable DbCondition.Group... groups) {
        return where(groups);
    }

    @NonNull
    public Finder<TModel> orderBy(@NonNull Condition property, boolean ascending) {
        orderings.add(property.getNameAlias().getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @NonNull
    public Finder<TModel> limit(int limit) {
        this.limit = limit;
        return this;
    }

    @NonNull
    public Finder<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The columns an UPDATE writes, each condition giving a column and its new value.
     */
    @NonNull
    public Finder<TModel> set(@NonNull DbCondition<?>... assignments) {
        return values(assignments);
    }

    /**
     * The columns an INSERT writes, each condition giving a column and its value.
     */
    @NonNull
    public Finder<TModel> values(@NonNull DbCondition<?>... assignments) {
        for (DbCondition<?> assignment : assignments) {
            columns.add(assignment.column.getQuery());
            values.add(assignment.value);
        }
        return this;
    }

    @NonNull
    public Finder<TModel> columnValues(@NonNull ContentValues contentValues) {
        for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
            columns.add(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(entry.getKey()));
            values.add(entry.getValue());
        }
        return this;
    }

    @NonNull
    private Class<TModel> table() {
        if (table == null) {
            throw new IllegalStateException("No table: call from(Class) first");
        }
        return table;
    }

    @NonNull
    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table()).getWritableDatabase();
    }

    private String tableName() {
        return FlowManager.getModelAdapter(table()).getTableName();
    }

    private void appendWhere(StringBuilder sql, List<Object> args) {
        if (!where.isEmpty()) {
            sql.append(" WHERE ");
            where.appendTo(sql, args);
        }
    }

    private String selectSql(boolean count, List<Object> args) {
        StringBuilder sql = new StringBuilder(count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ");
        sql.append(tableName());
        appendWhere(sql, args);
        if (!count) {
            for (int i = 0; i < orderings.size(); i++) {
                sql.append(i == 0 ? " ORDER BY " : ",").append(orderings.get(i));
            }
            if (limit >= 0 || offset >= 0) {
                sql.append(" LIMIT ").append(limit >= 0 ? limit : -1);
                if (offset >= 0) {
                    sql.append(" OFFSET ").append(offset);
                }
            }
        }
        return sql.toString();
    }

    /**
     * The matching rows as a cursor, which the caller closes.
     */
    @NonNull
    public DbCursor query() {
        List<Object> args = new ArrayList<>();
        String sql = selectSql(kind == Kind.COUNT, args);
        return database().rawQuery(sql, toStrings(args));
    }

    /**
     * The matching rows as models; an empty list when none match.
     */
    @NonNull
    public List<TModel> queryList() {
        return new ModelListQuery<>(table()).readCursor(query(), null);
    }

    /**
     * The first matching row as a model, or null.
     */
    @Nullable
    public TModel querySingle() {
        limit(1);
        return new SingleModelQuery<>(table()).readCursor(query(), null);
    }

    public long count() {
        return count(database());
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        return longForQuery(wrapper, selectSql(true, args), args);
    }

    public boolean hasData(@NonNull DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /**
     * Runs the UPDATE or DELETE and gives the number of rows it changed.
     */
    public long executeUpdateDelete() {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (kind == Kind.UPDATE) {
            sql.append("UPDATE ").append(tableName()).append(" SET ");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? "" : ",").append(columns.get(i)).append("=?");
            }
            args.addAll(values);
        } else if (kind == Kind.DELETE) {
            sql.append("DELETE FROM ").append(tableName());
        } else {
            throw new IllegalStateException("Not an UPDATE or DELETE: " + kind);
        }
        appendWhere(sql, args);
        DatabaseStatement statement = database().compileStatement(sql.toString());
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public long execute() {
        return executeUpdateDelete();
    }

    /**
     * Runs the INSERT and gives the new row id, or -1 when nothing was inserted.
     */
    public long executeInsert() {
        if (kind != Kind.INSERT) {
            throw new IllegalStateException("Not an INSERT: " + kind);
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(tableName()).append('(');
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "" : ",").append(columns.get(i));
        }
        sql.append(") VALUES (");
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(')');
        DatabaseStatement statement = database().compileStatement(sql.toString());
        try {
            bind(statement, values);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private static long longForQuery(DatabaseWrapper wrapper, String sql, List<Object> args) {
        DatabaseStatement statement = wrapper.compileStatement(sql);
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    private static void bind(DatabaseStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                statement.bindString(index, value.toString());
            }
        }
    }

    /**
     * Cursor queries take their arguments as strings; SQLite compares them with the column's
     * affinity, so numbers still match numeric columns.
     */
    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value instanceof Boolean) {
                strings[i] = ((Boolean) value) ? "1" : "0";
            } else {
                strings[i] = String.valueOf(value);
            }
        }
        return strings;
    }
}
