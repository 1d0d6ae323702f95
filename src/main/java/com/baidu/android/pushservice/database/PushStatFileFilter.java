/*
 * Supplies a FileFilter for directory listings that keeps files whose name contains "pushstat" and
 * drops those whose name also contains the string given at construction.
 */
package com.baidu.android.pushservice.database;

import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts "pushstat" files whose names do not contain the given string.
 */
public class PushStatFileFilter implements FileFilter {
    public static Interceptable $ic;
    public final String val$excludedName;

    public PushStatFileFilter(final String excludedName) {
        this.val$excludedName = excludedName;
    }

    @Override
    public boolean accept(final File file) {
        if (file == null) {
            return false;
        }
        // For example, with excludedName "_b", "pushstat_a" is kept, while "pushstat_b" and
        // "stat_a" are dropped.
        final String name = file.getName();
        return name.contains("pushstat") && !name.contains(this.val$excludedName);
    }
}
