/*
 * Bundles the log configuration: a file-directory config, the app context and a CarouselScroller
 * cache config, all taken from a builder. Builder fields left null get defaults during
 * construction, so both configs are always set afterwards.
 */
package app.crashlog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志的组件配置信息，是一种容器。
 * <p>包括文件组件，日志缓存组件。
 */
public class LogComponent {
    /**
     * 文件配置。
     */
    @NonNull
    public LogDirectory fileConfig;

    /**
     * 日志当前的上下文
     */
    @NonNull
    public Context appContext;

    /**
     * 日志缓存配置。
     */
    @NonNull
    public CarouselScroller cacheConfig;

    public LogComponent(@NonNull LogComponentBuilder builder) {
        appContext = builder.context;
        // The default directory config uses the same context, which resolves to files/log_store.
        fileConfig = builder.fileConfig == null ? new LogDirectory.LogDirectoryBuilder(appContext).build()
                : builder.fileConfig;
        cacheConfig = builder.cacheConfig == null ? new CarouselScroller.CarouselScrollerBuilder()
                .build() : builder.cacheConfig;
    }

    /**
     * 创建当前类的构造器
     *
     * @param context 当前进程的上下文
     * @return 日志配置项的构造器
     */
    public @NonNull
    static LogComponentBuilder newBuilder(@NonNull Context context) {
        return new LogComponentBuilder(context);
    }

    public @NonNull
    LogDirectory getFileConfig() {
        return fileConfig;
    }


    /**
     * 日志系统的配置文件类的初始化类。
     */
    public static class LogComponentBuilder {

        /**
         * 当前的应用上下文。
         */
        public @NonNull
        Context context;

        /**
         * 日志文件的配置对象
         */
        public @Nullable
        LogDirectory fileConfig;

        /**
         * 日志缓存的配置对象。
         */
        public @Nullable
        CarouselScroller cacheConfig;

        /**
         * Callers assign fileConfig and cacheConfig directly on the builder before calling build.
         */
        public LogComponentBuilder(@NonNull Context context) {
            this.context = context;
        }

        public @NonNull
        LogComponent build() {

            // Each call makes a new LogComponent from the builder's field values at that moment.
            return new LogComponent(this);
        }
    }
}
