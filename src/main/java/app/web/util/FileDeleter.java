/*
 * Empties a directory tree by recursion, deleting every file it can list and, when asked, each
 * directory once its contents are gone. Every failure is ignored: the results of delete() are not
 * checked and any exception ends the walk without being reported.
 */
package app.web.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 用于清理目录，可以选择是否删除该目录
 */
public class FileDeleter {
    /**
     * 删除路径
     *
     * @param root         根目录路径
     * @param deletePrefix 是否同时删除根目录本身
     */
    public static void deleteDirectory(@NonNull String root, boolean deletePrefix) {
        // An empty path returns at once, so nothing relative to the working directory is ever
        // touched.
        if (TextUtils.isEmpty(root)) return;

        try {
            File rootDir = new File(root);
            if (!rootDir.exists()) return;

            // listFiles() gives null when the path is a plain file or can't be read, so the loop
            // is skipped; with deletePrefix true, a plain-file root is then removed by the delete
            // below.
            File[] files = rootDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // The same deletePrefix goes to each subdirectory, so with false the
                        // folders stay in place and only the files in them go.
                        deleteDirectory(file.getAbsolutePath(), deletePrefix);
                    } else {
                        file.delete();
                    }
                }
            }

            // This runs after the children are gone because File.delete() fails on a directory
            // that still has entries.
            if (deletePrefix) {
                rootDir.delete();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
