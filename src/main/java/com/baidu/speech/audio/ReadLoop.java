/*
 * Reads and discards bytes from the MicrophoneInputStream's socket for as long as the stream's
 * opened flag is true. runLoop starts it on the stream's read executor once openClient has
 * connected, and closeClient ends it by clearing that flag.
 */
package com.baidu.speech.audio;

import com.baidu.speech.utils.LogUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReadLoop implements Runnable {
    public transient FieldHolder $fh;
    public MicrophoneInputStream outer;
    public static Interceptable $ic;

    public ReadLoop(MicrophoneInputStream microphoneInputStream) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{microphoneInputStream};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.outer = microphoneInputStream;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // One 1024-byte buffer is reused on every pass; its contents are overwritten and never
            // used.
            byte[] buffer = new byte[1024];
            try {
                LogUtil.d(MicrophoneInputStream.TAG, "runLoop in");
                // The flag is checked only between reads, so a read that is blocked delays the
                // exit until data arrives or the socket fails.
                while (this.outer.opened) {
                    this.outer.socket.getInputStream().read(buffer);
                }
                LogUtil.d(MicrophoneInputStream.TAG, "runLoop close");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
