/*
 * Reads one row of a query result into a single model, creating an instance through the adapter
 * only when the caller passes none.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import db.sqlite.DbCursor;

public class SingleModelQuery<TModel> extends ModelQuery<TModel, TModel> {

    public SingleModelQuery(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    public TModel readResult(@NonNull DbCursor cursor, @Nullable TModel out) {
        return readModel(cursor, out, true);
    }

    @Nullable
    public TModel readModel(@NonNull DbCursor cursor, @Nullable TModel model,
                               boolean moveToFirst) {
        // moveToFirst 为 false 时从游标当前位置读取
        if (!moveToFirst || cursor.moveToFirst()) {
            model = model == null ? getModelAdapter().newInstance() : model;

            getModelAdapter().loadFromCursor(cursor, model);
        }

        return model;
    }
}
