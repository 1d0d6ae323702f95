/*
 * Binds a VideoDownloadCallback to a File so that running the task calls
 * AigcVoiceView.VideoDownloadCallback.runOnVideoFile with that pair, whenever the Runnable is
 * executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class VoiceFileTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView.VideoDownloadCallback owner;
    public final File file;

    public VoiceFileTask(AigcVoiceView.VideoDownloadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result prevents the file from being passed to runOnVideoFile.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView.VideoDownloadCallback.runOnVideoFile(owner, file);
        }
    }
}
