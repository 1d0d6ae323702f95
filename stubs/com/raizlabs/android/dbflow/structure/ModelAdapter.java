/*
 * Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow.structure.ModelAdapter), which no
 * registry serves here. The project's table classes extend it and supply the SQL and the binding of
 * model fields; this class compiles their statements on the database of its DatabaseDefinition and
 * hands insert, update, save and delete to the project's ModelDao.
 */
package com.raizlabs.android.dbflow.structure;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import app.sql.Property;
import database.model.ModelDao;
import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;
import query.ConditionGroup;

public abstract class ModelAdapter<TModel> extends InstanceAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;
    private DatabaseStatement insertStatement;
    private DatabaseStatement updateStatement;
    private DatabaseStatement deleteStatement;
    private ModelDao<TModel> modelSaver;

    public ModelAdapter(@NonNull DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * The table name, quoted with backticks.
     */
    @NonNull
    public abstract String getTableName();

    /**
     * The column property for a column name, quoted or not.
     */
    public abstract Property getProperty(String columnName);

    public abstract String getCreationQuery();

    /**
     * INSERT without the auto-increment key; bound by bindToInsertValues from index 1.
     */
    public abstract String getInsertStatementQuery();

    /**
     * INSERT that lists every column, the key included.
     */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    /**
     * Binds the columns of getInsertStatementQuery, the first at index start + 1.
     */
    public abstract void bindToInsertValues(@NonNull DatabaseStatement statement, @NonNull TModel model, int start);

    public abstract void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull TModel model);

    public abstract void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull TModel model);

    public abstract boolean exists(@NonNull TModel model, @NonNull DatabaseWrapper wrapper);

    /**
     * The condition that picks the model's own row, by its primary key.
     */
    @NonNull
    public abstract ConditionGroup getPrimaryConditionClause(@NonNull TModel model);

    /**
     * Writes the row id given by an insert back into the model.
     */
    public abstract void updateAutoIncrement(@NonNull TModel model, @NonNull Number id);

    public void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull TModel model) {
        bindToInsertValues(statement, model, 0);
    }

    /**
     * The tables hold no foreign keys, so there is nothing to save or delete beside the row.
     */
    public void saveForeignKeys(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
    }

    public void deleteForeignKeys(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
    }

    @NonNull
    public DatabaseStatement getInsertStatement() {
        if (insertStatement == null) {
            insertStatement = getInsertStatement(databaseDefinition.getWritableDatabase());
        }
        return insertStatement;
    }

    @NonNull
    public DatabaseStatement getInsertStatement(@NonNull DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getInsertStatementQuery());
    }

    @NonNull
    public DatabaseStatement getUpdateStatement() {
        if (updateStatement == null) {
            updateStatement = getUpdateStatement(databaseDefinition.getWritableDatabase());
        }
        return updateStatement;
    }

    @NonNull
    public DatabaseStatement getUpdateStatement(@NonNull DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getUpdateStatementQuery());
    }

    @NonNull
    public DatabaseStatement getDeleteStatement() {
        if (deleteStatement == null) {
            deleteStatement = getDeleteStatement(databaseDefinition.getWritableDatabase());
        }
        return deleteStatement;
    }

    @NonNull
    public DatabaseStatement getDeleteStatement(@NonNull DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getDeleteStatementQuery());
    }

    @NonNull
    public synchronized ModelDao<TModel> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = new ModelDao<>();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public long insert(@NonNull TModel model) {
        return getModelSaver().insert(model);
    }

    public boolean save(@NonNull TModel model) {
        return getModelSaver().save(model);
    }

    public boolean update(@NonNull TModel model) {
        return getModelSaver().update(model);
    }

    public boolean delete(@NonNull TModel model) {
        return getModelSaver().delete(model);
    }

    public boolean exists(@NonNull TModel model) {
        return exists(model, databaseDefinition.getWritableDatabase());
    }
}
