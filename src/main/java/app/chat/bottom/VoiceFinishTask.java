/*
 * Holds a SoundLoadingLoadCallback and a File, and when run forwards both to
 * AigcVoiceView2.SoundLoadingLoadCallback.runOnLoadingFile, deferring that call until the Runnable
 * is executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class VoiceFinishTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView2.SoundLoadingLoadCallback owner;
    public final File file;

    public VoiceFinishTask(AigcVoiceView2.SoundLoadingLoadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result means runOnLoadingFile does not run for this file.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView2.SoundLoadingLoadCallback.runOnLoadingFile(owner, file);
        }
    }
}
