/*
 * Background loop that copies PCM data from the shared AudioRecord into the output file for as
 * long as AudioRecordUtil reports recording. It reads the recorder, file path and flag through
 * AudioRecordUtil's static accessors and takes the read size from its owner instance. prepare must
 * therefore have run before the task starts.
 */
package com.baidu.common.tools;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.FileOutputStream;
import java.io.IOException;

public class AudioWriteTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Instance whose minBufferSize sets the length of each read; it is assigned only when the
     * interceptor does not take over construction.
     */
    public AudioRecordUtil owner;

    public AudioWriteTask(AudioRecordUtil audioRecordUtil) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{audioRecordUtil};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = audioRecordUtil;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            FileOutputStream fileOutputStream = null;
            try {
                // Opened in append mode, so data adds to whatever the file already holds; a null
                // path makes this throw, and the catch below logs it.
                fileOutputStream = new FileOutputStream(AudioRecordUtil.getFilePath(), true);
                // Append captured PCM data to the output file while recording is active
                while (AudioRecordUtil.isRecording()) {
                    byte[] buffer = new byte[AudioRecordUtil.getMinBufferSize(this.owner)];
                    // 3 is AudioRecord.RECORDSTATE_RECORDING; while the recorder is missing or not
                    // recording, the loop keeps polling without writing.
                    if (AudioRecordUtil.getAudioRecord() != null && AudioRecordUtil.getAudioRecord().getRecordingState() == 3) {
                        int read = AudioRecordUtil.getAudioRecord().read(buffer, 0, AudioRecordUtil.getMinBufferSize(this.owner));
                        // read returns a byte count or a negative error code; only positive counts
                        // are written, so error codes never reach the file.
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from opening, reading or writing ends the loop, and the file keeps
                // the bytes written before it.
                LogUtils2.error("AudioRecordUtil", "write audio data error: " + e.getMessage());
            } finally {
                if (fileOutputStream != null) {
                    try {
                        // Closed on every exit path, whether the loop ended normally or because of
                        // an exception.
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LogUtils2.error("AudioRecordUtil", "write audio data close error: " + e.getMessage());
                    }
                }
            }
        }
    }
}
