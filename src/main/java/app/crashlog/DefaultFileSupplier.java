/*
 * Supplies the default log base directory, a "log_store" folder inside the app's internal files
 * directory, resolved again on each get.
 */
package app.crashlog;

import android.content.Context;

import com.baidu.android.common.others.java.Supplier;

import java.io.File;

/**
 * 默认的文件或文件夹路径获取
 */
public class DefaultFileSupplier implements Supplier<File> {

    public final LogDirectory logDirectory;
    public final LogDirectory.LogDirectoryBuilder builder;

    public DefaultFileSupplier(LogDirectory directory, LogDirectory.LogDirectoryBuilder builder) {
        logDirectory = directory;
        this.builder = builder;
    }

    @Override
    public File get() {
        Context context;
        // Prefers the application context and falls back to the builder's own context when that is
        // null.
        context = builder.context.getApplicationContext();
        if (context == null) {
            context = builder.context;
        }
        return new File(context.getFilesDir(), "log_store");
    }
}
