// Stand-in for the maker's speech synthesis SDK, which no registry serves: what model loading
// works with: the model database.
package com.baidu.tts.manager;

import com.baidu.tts.database.DatabaseHelper;

public class ModelContext {
    private final DatabaseHelper databaseHelper = new DatabaseHelper();

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }
}
