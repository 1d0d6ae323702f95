/*
 * Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config.FlowManager), which no
 * registry serves here. As the library does, it loads the project's
 * com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder on first use and looks up databases and
 * model adapters in it. The project never calls init, so the context is the running Application.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static DatabaseHolder databaseHolder;
    private static Context context;

    private FlowManager() {
    }

    /**
     * The application context, taken from the running Application.
     */
    @NonNull
    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    context = ((Context) app).getApplicationContext();
                    if (context == null) {
                        context = (Context) app;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application to open the database with", e);
            }
            if (context == null) {
                throw new IllegalStateException("No application to open the database with");
            }
        }
        return context;
    }

    private static synchronized DatabaseHolder getDatabaseHolder() {
        if (databaseHolder == null) {
            try {
                databaseHolder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load " + DEFAULT_DATABASE_HOLDER_CLASSNAME, e);
            }
        }
        return databaseHolder;
    }

    @NonNull
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Model object: " + table.getName()
                    + " is not registered with a Database.");
        }
        return databaseDefinition;
    }

    @NonNull
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        ModelAdapter<TModel> adapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No table adapter for " + table.getName());
        }
        return adapter;
    }

    @NonNull
    public static <TModel> InstanceAdapter<TModel> getInstanceAdapter(Class<TModel> table) {
        return getModelAdapter(table);
    }
}
