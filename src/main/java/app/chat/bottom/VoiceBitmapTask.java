/*
 * Holds a VoiceImageCallback and a Bitmap, and when run passes them to
 * AigcVoiceView3.VoiceImageCallback.runOnVoiceImage, so delivery of the image happens whenever the
 * task is executed.
 */
package app.chat.bottom;

import android.graphics.Bitmap;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView3;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VoiceBitmapTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView3.VoiceImageCallback owner;
    public final Bitmap bitmap;

    public VoiceBitmapTask(AigcVoiceView3.VoiceImageCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result stops the bitmap from reaching runOnVoiceImage.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView3.VoiceImageCallback.runOnVoiceImage(owner, bitmap);
        }
    }
}
