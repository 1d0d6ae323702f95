/*
 * Wraps the Supplier<File> that yields the log base directory, using a DefaultFileSupplier when
 * the builder leaves fileSupplier null.
 */
package app.crashlog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.common.others.java.Supplier;

import java.io.File;

public class LogDirectory {
    @NonNull
    public Supplier<File> fileSupplier;

    public LogDirectory(LogDirectoryBuilder builder, DefaultFileSupplier accessor) {
        this(builder);
    }

    public LogDirectory(@NonNull LogDirectoryBuilder builder) {
        // The default supplier keeps the builder and reads its context on each get, so changes to
        // that context show up in later paths.
        fileSupplier = builder.fileSupplier == null ? new DefaultFileSupplier(this, builder)
                : builder.fileSupplier;
    }


    public @NonNull
    Supplier<File> getFileSupplier() {
        return fileSupplier;
    }

    public static class LogDirectoryBuilder {

        /**
         * 当前应用程序的环境
         */
        public @NonNull
        Context context;

        public LogDirectoryBuilder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Set this before build to replace the default directory.
         */
        public @Nullable
        Supplier<File> fileSupplier;

        public @NonNull
        LogDirectory build() {
            return new LogDirectory(this);
        }
    }
}
