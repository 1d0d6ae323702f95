/*
 * Holds a LoadingVideoCallback and a File, and on run hands them to
 * AigcVoiceView3.LoadingVideoCallback.runOnLoadingVideo; the file is bound at construction and
 * delivered whenever the task is executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView3;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class VoiceCancelFileTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView3.LoadingVideoCallback owner;
    public final File file;

    public VoiceCancelFileTask(AigcVoiceView3.LoadingVideoCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result skips runOnLoadingVideo for this file.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView3.LoadingVideoCallback.runOnLoadingVideo(owner, file);
        }
    }
}
