/*
 * Bundles a callback and a file into a Runnable so that running it later hands both to the static
 * prepareFile of LoadingErrorVideoCallback.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView3.LoadingErrorVideoCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class ViewFileTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LoadingErrorVideoCallback view;
    public final File file;

    public ViewFileTask(LoadingErrorVideoCallback view, File file) {
        this.view = view;
        this.file = file;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // prepareFile runs when no interceptor is set, or when the set interceptor's invokeV
        // returns null; any non-null result skips it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LoadingErrorVideoCallback.prepareFile(this.view, file);
        }
    }
}
