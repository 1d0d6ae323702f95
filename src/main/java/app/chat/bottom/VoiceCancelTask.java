/*
 * Holds a SoundLoadingCancelLoadCallback and a File, and when run calls
 * AigcVoiceView2.SoundLoadingCancelLoadCallback.runOnCancelFile with them, deferring that handling
 * until the Runnable is executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class VoiceCancelTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView2.SoundLoadingCancelLoadCallback owner;
    public final File file;

    public VoiceCancelTask(AigcVoiceView2.SoundLoadingCancelLoadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result means runOnCancelFile is not invoked.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView2.SoundLoadingCancelLoadCallback.runOnCancelFile(owner, file);
        }
    }
}
