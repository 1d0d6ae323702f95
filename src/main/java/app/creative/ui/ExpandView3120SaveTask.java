package app.creative.ui;

import com.baidu.cp.tab.creative.widget.VideoCoverLoadCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Runnable that passes a cached file to setVideoFileAndLoad. The view and the callback are weak
 * references, so a queued task never pins them in memory.
 */
public final class ExpandView3120SaveTask implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WeakReference callbackRef;
    public final File cacheFile;
    public final WeakReference expandRef;

    public ExpandView3120SaveTask(WeakReference expandRef, File cacheFile, WeakReference callbackRef) {
        this.expandRef = expandRef;
        this.cacheFile = cacheFile;
        this.callbackRef = callbackRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result skips preparing the video.
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        VideoCoverLoadCallback.setVideoFileAndLoad(this.expandRef, this.cacheFile, this.callbackRef);
    }
}
