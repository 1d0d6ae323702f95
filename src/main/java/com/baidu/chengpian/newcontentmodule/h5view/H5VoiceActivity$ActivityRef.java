/*
 * Holds a reference to an H5VoiceActivity for use as a BookSessionManager.SessionListener. It adds
 * no listener methods of its own, so its only work is storing the activity given to its
 * constructor, unless the $ic hook takes over construction.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import reader.BookSessionManager;

public class H5VoiceActivity$ActivityRef implements BookSessionManager.SessionListener {
    // Hot-patch hook; when set it may replace any method body of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public H5VoiceActivity$ActivityRef(H5VoiceActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the hook's flag is set, the hook's init body runs in place of the
            // assignment below, and this code leaves the activity field unset.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }
}
