/*
 * Appends byte arrays to a file path fixed at construction, creating missing parent directories
 * first. Each call opens a new stream in append mode and closes it before returning, so no handle
 * stays open between calls. I/O errors are printed rather than thrown, so a caller cannot tell
 * whether a write happened.
 */
package com.baidu.speech.speakerrecognition.utility;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileAppender {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holds only the stream of the call in progress; each append replaces it, and afterwards it
     * points at a closed stream.
     */
    public FileOutputStream outputStream;

    public String filePath;

    public FileAppender(String filePath) {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = filePath;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // No file is touched at construction; the path is first used on append.
        this.outputStream = null;
        this.filePath = filePath;
    }

    public void append(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, data) != null) {
            return;
        }
        try {
            if (!new File(filePath).getParentFile().exists()) {
                new File(filePath).getParentFile().mkdirs();
            }

            // The true flag opens in append mode, so bytes land after any existing content, and
            // the file is created if absent.
            outputStream = new FileOutputStream(filePath, true);
            outputStream.write(data);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again here covers a write that threw before the first close; closing an
            // already closed FileOutputStream has no effect.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
