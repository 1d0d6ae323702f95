/*
 * Base for queries that run raw SQL on the database tied to a model class and turn the result
 * cursor into a value, with subclasses choosing the result shape through readResult. The database
 * definition and instance adapter are looked up from FlowManager on first use and cached in public
 * fields.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;

import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

public abstract class ModelQuery<TModel, TReturn> {

    public Class<TModel> modelClass;

    public DatabaseDefinition database;

    public InstanceAdapter<TModel> modelAdapter;

    @Nullable
    public abstract TReturn readResult(@NonNull DbCursor cursor, @Nullable TReturn out);

    public ModelQuery(@NonNull Class<TModel> table) {
        modelClass = table;
    }

    @NonNull
    public DatabaseDefinition getDatabase() {
        if (database == null) {
            database = FlowManager.getDatabaseForTable(modelClass);
        }
        return database;
    }

    @NonNull
    public InstanceAdapter<TModel> getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getInstanceAdapter(modelClass);
        }
        return modelAdapter;
    }

    @Nullable
    public TReturn query(@NonNull String sql) {
        // Reads go through the writable handle of the table's database.
        return queryFrom(getDatabase().getWritableDatabase(), sql);
    }

    @Nullable
    public TReturn queryFrom(@NonNull DatabaseWrapper db, @NonNull String sql) {
        return queryWith(db, sql, null);
    }

    @Nullable
    public TReturn queryWith(@NonNull DatabaseWrapper db, @NonNull String sql, @Nullable TReturn out) {
        return readCursor(db.rawQuery(sql, null), out);
    }

    /**
     * A null cursor returns out as given; otherwise readResult's value replaces out, and the
     * cursor is closed even if readResult throws.
     */
    @Nullable
    public TReturn readCursor(@Nullable DbCursor cursor, @Nullable TReturn out) {
        if (cursor != null) {
            try {
                out = readResult(cursor, out);
            } finally {
                cursor.close();
            }
        }

        return out;
    }
}
