/*
 * Frame callback that, when Choreographer runs it, passes the frame time together with a captured
 * initializer and Context to ProfileInstallerInitializer.c.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.view.Choreographer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e_2 implements Choreographer.FrameCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final ProfileInstallerInitializer initializer;

    public e_2(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override
    public final void doFrame(long j) {
        Interceptable interceptable = $ic;
        // Run the original body unless a Titan patch handled the call
        if (interceptable == null || interceptable.invokeJ(1048576, this, j) == null) {
            ProfileInstallerInitializer.c(this.initializer, this.context, j);
        }
    }
}
