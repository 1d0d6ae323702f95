/*
 * Holds a HintIconCallback and a Bitmap, and on run passes them to
 * AigcVoiceView3.HintIconCallback.runOnHintIcon, so the bitmap is delivered whenever the task is
 * executed.
 */
package app.chat.bottom;

import android.graphics.Bitmap;

import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView3;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VoiceFinishBitmapTask implements Runnable {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcVoiceView3.HintIconCallback owner;
    public final Bitmap bitmap;

    public VoiceFinishBitmapTask(AigcVoiceView3.HintIconCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // When the hook returns non-null, runOnHintIcon is skipped for this bitmap.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AigcVoiceView3.HintIconCallback.runOnHintIcon(owner, bitmap);
        }
    }
}
