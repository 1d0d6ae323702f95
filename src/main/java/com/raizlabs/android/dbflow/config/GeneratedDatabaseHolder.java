package com.raizlabs.android.dbflow.config;

import app.database.tables.AppDatabase;

/**
 * The app's database holder, which FlowManager loads by this name: it registers the app's
 * databases and, through them, the table of each model class.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new AppDatabase(this);
    }
}
