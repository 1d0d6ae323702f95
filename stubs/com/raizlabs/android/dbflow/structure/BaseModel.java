/*
 * Stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow.structure.BaseModel), which no
 * registry serves here. A model that extends it writes itself through the ModelAdapter that its
 * database registers for its class.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    public enum Action {
        SAVE, INSERT, UPDATE, DELETE, CHANGE
    }

    private transient ModelAdapter modelAdapter;

    /**
     * Deletes this model's row; true when a row was deleted.
     */
    @SuppressWarnings("unchecked")
    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    /**
     * Inserts this model as a new row and gives back its row id, or -1 when nothing was inserted.
     */
    @SuppressWarnings("unchecked")
    public long insert() {
        return getModelAdapter().insert(this);
    }

    public ModelAdapter getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getModelAdapter(getClass());
        }
        return modelAdapter;
    }
}
