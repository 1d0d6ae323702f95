/*
 * Stand-in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow.config.DatabaseHolder), which no
 * registry serves here: knows which database each model class belongs to. The project's
 * GeneratedDatabaseHolder fills it by creating its database definitions.
 */
package com.raizlabs.android.dbflow.config;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new HashMap<>();

    @Nullable
    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
    }
}
