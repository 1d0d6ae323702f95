/*
 * Holds a callback and a bitmap fixed at construction so the bitmap can be handed over later, when
 * some thread runs this task.
 */
package app.image2;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Runnable that passes its bitmap to the callback, on whichever thread runs it.
 */
public final class BitmapSaveTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final BitmapCallback target;

    public final Bitmap bitmap;

    /**
     * Unlike run, the constructor does not consult the hook.
     */
    public BitmapSaveTask(BitmapCallback target, Bitmap bitmap) {

        this.target = target;
        this.bitmap = bitmap;
    }


    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // target must be non-null by the time run is called; the bitmap is passed exactly as
        // stored.
        target.onBitmapReady(bitmap);
    }

}
