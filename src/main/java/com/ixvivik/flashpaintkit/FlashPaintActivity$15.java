/*
 * Runnable that hands an image picker result, captured as a Base64 string, to the page by
 * evaluating onImagePickerResult('...') on the context in FlashPaintActivity.weakContext.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.ixvivik.flashpaintkit.base.BaseWebViewActivity;

public class FlashPaintActivity$15 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Held from construction until run(); a null value is written by String.format as null between
     * the quotes.
     */
    public String val$base64String;

    public FlashPaintActivity$15(String base64String) {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{base64String};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.val$base64String = base64String;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the body below.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        Context context = FlashPaintActivity.weakContext.get();
        // Here the context is cast to BaseWebViewActivity rather than FlashPaintActivity, so the
        // cast succeeds for any subclass of that type.
        if (context != null) {
            ((BaseWebViewActivity) context).evaluateJavascript(String.format("onImagePickerResult('%s')", new Object[]{this.val$base64String}));
        }
    }
}
