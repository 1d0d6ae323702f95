/*
 * Binds a SoundWaveLoadCallback to a File so that run calls
 * AigcVoiceView2.SoundWaveLoadCallback.runOnSoundWaveFile with them, whenever the task is
 * executed.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class VoiceRecordTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView2.SoundWaveLoadCallback owner;
    public final File file;

    public VoiceRecordTask(AigcVoiceView2.SoundWaveLoadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result skips runOnSoundWaveFile entirely.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView2.SoundWaveLoadCallback.runOnSoundWaveFile(owner, file);
        }
    }
}
