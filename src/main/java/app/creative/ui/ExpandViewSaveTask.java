package app.creative.ui;

import com.baidu.cp.tab.creative.widget.VideoCoverLoadCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Runnable that hands a cached video file to setVideoFileAndLoad. The view and the callback are held
 * weakly, so a pending task does not keep them alive.
 */
public final class ExpandViewSaveTask implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WeakReference callbackRef;
    public final File cacheFile;
    public final WeakReference expandRef;

    public ExpandViewSaveTask(WeakReference expandRef, File cacheFile, WeakReference callbackRef) {
        this.expandRef = expandRef;
        this.cacheFile = cacheFile;
        this.callbackRef = callbackRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result skips applying the file.
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        VideoCoverLoadCallback.setVideoFileAndLoad(this.expandRef, this.cacheFile, this.callbackRef);
    }
}
