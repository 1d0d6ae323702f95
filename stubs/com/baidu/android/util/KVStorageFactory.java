// Stands in for the Baidu app framework's KVStorageFactory (com.baidu.android.util), which no
// registry serves. This stand-in hands out the process's ordinary private SharedPreferences file of
// the given name.
package com.baidu.android.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class KVStorageFactory {

    private KVStorageFactory() {
    }

    public static SharedPreferences getSharedPreferences(String name) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences(name, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
