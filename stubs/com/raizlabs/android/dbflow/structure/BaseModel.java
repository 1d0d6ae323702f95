/*
 * Plain stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow.structure), which no registry
 * serves here. No database stands behind it: nothing is written, insert answers -1 and delete
 * answers false.
 */
package com.raizlabs.android.dbflow.structure;

public class BaseModel {

    public enum Action {
        SAVE, INSERT, UPDATE, DELETE, CHANGE
    }

    public boolean delete() {
        return false;
    }

    public long insert() {
        return -1;
    }
}
