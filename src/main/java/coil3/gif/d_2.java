/*
 * Registers a PostProcessor on an ImageDecoder by delegating straight to setPostProcessor; both
 * arguments are passed through unchanged and unchecked.
 */
package coil3.gif;

import android.graphics.PostProcessor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(android.graphics.ImageDecoder decoder, PostProcessor postProcessor){
        decoder.setPostProcessor(postProcessor);
    }

}
