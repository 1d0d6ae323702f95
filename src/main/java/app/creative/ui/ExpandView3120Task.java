package app.creative.ui;

import com.baidu.cp.tab.creative.widget.VideoCoverLoadCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.ref.WeakReference;

/**
 * Deferred call to playLooped. The expand view and the target view are held weakly and can be
 * cleared before run executes.
 */
public final class ExpandView3120Task implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WeakReference expandRef;
    public final WeakReference viewRef;

    public ExpandView3120Task(WeakReference expandRef, WeakReference viewRef) {
        this.expandRef = expandRef;
        this.viewRef = viewRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result skips starting the video.
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        VideoCoverLoadCallback.playLooped(this.expandRef, this.viewRef);
    }
}
