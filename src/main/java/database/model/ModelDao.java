package database.model;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import notifier.ModelNotifier;

import db.sqlite.DatabaseStatement;
import db.sqlite.DatabaseWrapper;

/**
 * Wraps a ModelAdapter for insert, update, save and delete. Every operation synchronizes on this
 * instance, so calls on one dao run one at a time; the nested calls re-enter the same monitor.
 */
public class ModelDao<TModel> {
    /**
     * Must be set through setModelAdapter before any other method runs, since every operation
     * dereferences it.
     */
    public ModelAdapter<TModel> modelAdapter;
    public ModelDao() {
    }
    /**
     * Deletes a model
     *
     * @param model  The model to delete.
     * @return true if deleted
     */
    public boolean delete(@NonNull TModel model){
        synchronized (this) {
            return deleteWith(model, modelAdapter.getDeleteStatement(), getWritableDatabase());
        }
    }

    /**
     * Deletes a model and uses the specified {@link DatabaseStatement} to do this.
     *
     * @param model     The model to delete.
     * @param databaseStatement The statement used for the delete.
     * @return true if deleted.
     */
    public boolean deleteWith(@NonNull TModel model, @NonNull DatabaseStatement databaseStatement, @NonNull DatabaseWrapper wrapper) {
        boolean successful;
        synchronized (this) {
            modelAdapter.deleteForeignKeys(model, wrapper);
            modelAdapter.bindToDeleteStatement(databaseStatement, model);
            // executeUpdateDelete returns the affected row count, so zero means no row matched and
            // no listener is notified.
            successful = databaseStatement.executeUpdateDelete() != 0;

            if (successful) {
                ModelNotifier.getInstance().notifyModelChanged(model, modelAdapter, BaseModel.Action.DELETE);
            }
            // Runs after any notification and whether or not a row was deleted.
            modelAdapter.updateAutoIncrement(model, 0);
        }
        return successful;
    }

    /**
     * Deletes a model, using the passed in database wrapper.
     *
     * @param model   The model to delete.
     * @param wrapper The database we delete from.
     * @return true if deleted.
     */
    public boolean deleteUsing(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        boolean successful;
        synchronized (this) {
            // The statement is created for this call only and is closed in the finally block, even
            // if deleteWith throws.
            DatabaseStatement deleteStatement = modelAdapter.getDeleteStatement(wrapper);
            try {
                successful = deleteWith(model, deleteStatement, wrapper);
            } finally {
                deleteStatement.close();
            }
        }
        return successful;
    }

    @NonNull
    public DatabaseWrapper getWritableDatabase() {
        return FlowManager.getDatabaseForTable(modelAdapter.getModelClass()).getWritableDatabase();
    }

    /**
     * Inserts a model
     *
     * @param model The model to insert.
     * @return The Id that was inserted, oftentimes a rowId.
     */
    public long insert(@NonNull TModel model) {
        synchronized (this) {
            return insertWith(model, modelAdapter.getInsertStatement(), getWritableDatabase());
        }
    }

    /**
     * Inserts a model using the specified {@link DatabaseStatement}.
     *
     * @param model  The model to insert.
     * @param sqLiteStatement The statement used for the insert.
     * @return The id that was inserted, oftentimes a rowId.
     */
    public long insertWith(@NonNull TModel model, @NonNull DatabaseStatement sqLiteStatement, @NonNull DatabaseWrapper wrapper) {
        long id;
        synchronized (this) {
            modelAdapter.saveForeignKeys(model, wrapper);
            modelAdapter.bindToInsertStatement(sqLiteStatement, model);

            id = sqLiteStatement.executeInsert();
            // A negative id counts as failure; the model is then left untouched and no INSERT
            // notification is sent.
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
                ModelNotifier.getInstance().notifyModelChanged(model, modelAdapter, BaseModel.Action.INSERT);
            }
        }
        return id;
    }

    /**
     * Inserts a model using the passed in wrapper.
     *
     * @param model   The model to insert.
     * @param wrapper The database to insert into.
     * @return The id that was inserted, oftentimes a rowId.
     */
    public long insertUsing(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        long id;
        synchronized (this) {
            DatabaseStatement insertStatement = modelAdapter.getInsertStatement(wrapper);
            try {
                id = insertWith(model, insertStatement, wrapper);
            } finally {
                insertStatement.close();
            }
        }
        return id;
    }


    /**
     * Saves a model. If exists in DB, updates it. If not, inserts it.
     *
     * @param model The model to save.
     * @return true if the model was updated or inserted.
     */
    public boolean save(@NonNull TModel model) {
        synchronized (this) {
            return saveWith(model, getWritableDatabase(), modelAdapter.getInsertStatement(), modelAdapter.getUpdateStatement());
        }
    }

    /**
     * Saves a model using the specified wrapper. If exists in DB, updates it. If not, inserts it.
     *
     * @param model   The model to save.
     * @param wrapper The database to save to.
     * @return true if the model was updated or inserted.
     */
    public boolean saveUsing(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        synchronized (this) {
            DatabaseStatement insertStatement = modelAdapter.getInsertStatement(wrapper);
            DatabaseStatement updateStatement = modelAdapter.getUpdateStatement(wrapper);

            try {
                return saveWith(model, wrapper, insertStatement, updateStatement);
            } finally {
                insertStatement.close();
                updateStatement.close();
            }
        }
    }

    /**
     * An update is tried only when the row exists. An update that changes zero rows falls through
     * to insert. On success a SAVE notification follows the UPDATE or INSERT one already sent, so
     * an existing row yields UPDATE then SAVE.
     */
    public boolean saveWith(@NonNull TModel model, @NonNull DatabaseWrapper wrapper, @NonNull DatabaseStatement insertStatement, @NonNull DatabaseStatement updateStatement) {
        boolean successful = false;
        synchronized (this) {
            boolean exists = modelAdapter.exists(model, wrapper);
            if (exists) {
                successful = updateWith(model, wrapper, updateStatement);
            }
            if (!successful) {
                successful = insertWith(model, insertStatement, wrapper) > -1;
            }
            if (successful) {
                ModelNotifier.getInstance().notifyModelChanged(model, modelAdapter, BaseModel.Action.SAVE);
            }
        }
        return successful;
    }


    /**
     * Set the adapter to use for this dao.
     *
     * @param modelAdapter The adapter.
     */
    public void setModelAdapter(@NonNull ModelAdapter<TModel> modelAdapter) {
        // Not synchronized, so set the adapter before the dao is shared between threads.
        this.modelAdapter = modelAdapter;
    }

    /**
     * Updates a model.
     *
     * @param model The model to update.
     * @return true if a row was updated, false if it didn't modify the DB.
     */
    public boolean update(@NonNull TModel model) {
        synchronized (this) {
            return updateWith(model, getWritableDatabase(), modelAdapter.getUpdateStatement());
        }
    }

    /**
     * Updates a model using the specified wrapper.
     *
     * @param model   The model to update.
     * @param wrapper The database to update to.
     * @return true if a row was updated, false if it didn't modify the DB.
     */
    public boolean updateUsing(@NonNull TModel model, @NonNull DatabaseWrapper wrapper) {
        synchronized (this) {
            DatabaseStatement updateStatement = modelAdapter.getUpdateStatement(wrapper);
            try {
                return updateWith(model, wrapper, updateStatement);
            } finally {
                updateStatement.close();
            }
        }
    }


    public boolean updateWith(@NonNull TModel model, @NonNull DatabaseWrapper wrapper, @NonNull DatabaseStatement updateStatement) {
        boolean successful;
        synchronized (this) {
            modelAdapter.saveForeignKeys(model, wrapper);
            modelAdapter.bindToUpdateStatement(updateStatement, model);

            // A false result here is what makes saveWith fall back to insert.
            successful = updateStatement.executeUpdateDelete() != 0;
            if (successful) {
                ModelNotifier.getInstance().notifyModelChanged(model, modelAdapter, BaseModel.Action.UPDATE);
            }
        }
        return successful;
    }
}
