/*
 * Stand-in for DBFlow's InstanceAdapter (com.raizlabs.android.dbflow.structure.InstanceAdapter),
 * which no registry serves here: makes model instances and fills them from a cursor row.
 */
package com.raizlabs.android.dbflow.structure;

import androidx.annotation.NonNull;

import db.sqlite.DbCursor;

public abstract class InstanceAdapter<TModel> {

    @NonNull
    public abstract Class<TModel> getModelClass();

    public abstract TModel newInstance();

    /**
     * Copies the cursor's current row into the model, reading columns by name.
     */
    public abstract void loadFromCursor(@NonNull DbCursor cursor, @NonNull TModel model);
}
