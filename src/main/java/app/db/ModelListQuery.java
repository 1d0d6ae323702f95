/*
 * Reads every row a raw SQL query returns into a list of model objects, each built through the
 * table's DBFlow instance adapter. Calls pass from query or queryList through queryFrom, queryWith
 * and readCursor, which here prepares the list before the base class calls readResult and closes
 * the cursor.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import db.sqlite.DatabaseWrapper;
import db.sqlite.DbCursor;

public class ModelListQuery<TModel> extends ModelQuery<TModel, List<TModel>> {

    public ModelListQuery(@NonNull Class<TModel> table) {
        super(table);
    }

    @Override
    @NonNull
    public List<TModel> readResult(@NonNull DbCursor cursor, @Nullable List<TModel> models) {
        if (models == null) {
            models = new ArrayList<>();
        } else {
            models.clear();
        }

        if (cursor.moveToFirst()) {
            do {
                TModel model = getModelAdapter().newInstance();
                getModelAdapter().loadFromCursor(cursor, model);
                models.add(model);
            } while (cursor.moveToNext());
        }

        return models;
    }

    @NonNull
    public List<TModel> queryList(String sql) {
        return super.query(sql);
    }

    @NonNull
    @Override
    public List<TModel> queryFrom(@NonNull DatabaseWrapper db, String sql) {
        return super.queryFrom(db, sql);
    }

    @NonNull
    @Override
    public List<TModel> queryWith(@NonNull DatabaseWrapper db, String sql, @Nullable List<TModel> models) {
        return super.queryWith(db, sql, models);
    }

    @NonNull
    @Override
    public List<TModel> readCursor(@Nullable DbCursor cursor, @Nullable List<TModel> models) {
        // 即使游标为空也返回一个已清空的列表
        if (models == null) {
            models = new ArrayList<>();
        } else {
            models.clear();
        }

        return super.readCursor(cursor, models);
    }
}
