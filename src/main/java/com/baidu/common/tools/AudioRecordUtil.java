/*
 * Records audio that is being played back (playback capture, Android 10 and later) through a
 * MediaProjection into a raw PCM file. prepare builds the AudioRecord and deletes the old file,
 * startRecording starts it and launches AudioWriteTask on TaskExecutor2, and stopRecording ends
 * the write loop, releases the recorder and reports success or failure to the listener. The
 * recorder, file path, listener and recording flag are static, so every instance and the writer
 * thread share them. minBufferSize, by contrast, belongs to the instance that is passed to the
 * task.
 */
package com.baidu.common.tools;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.sdcard.SDCardUtils;

import java.io.File;

import app.util5.TaskExecutor2;

import app.util2.AudioCaptureHelper;
import app.util2.AudioPolicyHelper;
import app.util2.AudioRecordHelper;
import app.util2.CaptureConfigFactory;
import app.util2.CaptureUidFilter;
import app.util2.CaptureUsageFilter;

import stats2.ProtocolManager;

public class AudioRecordUtil {
    public static Interceptable $ic;
    /**
     * Null until prepare builds it, and null again after stopRecording; the writer task fetches it
     * through getAudioRecord on every loop pass.
     */
    public static AudioRecord audioRecord;
    /**
     * prepare keeps any non-empty value, so every later recording uses the same file.
     */
    public static String filePath;
    /**
     * Both callback paths null this after calling it, so each stored listener hears at most one
     * result.
     */
    public static AudioRecordListener listener;
    /**
     * Loop condition for AudioWriteTask; clearing it in stopRecording is what ends the writer.
     */
    public static boolean recording;
    public transient FieldHolder $fh;
    public int minBufferSize;
    /**
     * Set by startRecording when no recorder exists; prepare overwrites it with its startNow
     * argument.
     */
    public boolean startPending;

    public interface AudioRecordListener {
        void onRecordFailure();

        void onRecordSuccess();
    }

    public AudioRecordUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static AudioRecord getAudioRecord() {
        return audioRecord;
    }

    public static String getFilePath() {
        return filePath;
    }

    /**
     * Static accessor through which AudioWriteTask reads the buffer size of the instance that
     * started it.
     */
    public static int getMinBufferSize(AudioRecordUtil audioRecordUtil) {
        return audioRecordUtil.minBufferSize;
    }

    public static AudioRecordUtil getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, null)) != null) {
            return (AudioRecordUtil) invokeV.objValue;
        }
        // Returns the object created when holder class b is first initialised.
        return b.getInstance();
    }

    public static boolean isRecording() {
        return recording;
    }

    public String getOutputPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return filePath;
        }
        return (String) invokeV.objValue;
    }

    public final void notifyRecordFailure() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048577, this) == null) && listener != null) {
            listener.onRecordFailure();
            listener = null;
        }
    }

    public final void startWriteTask() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // The task exits as soon as it sees the recording flag false, so this must run after the
        // flag is set, as startRecording does.
        TaskExecutor2.execute(new AudioWriteTask(this));
    }

    // Lazily created singleton; the class name is referenced by the Titan descriptor below
    public static class b {
        public static Interceptable $ic;
        public static AudioRecordUtil instance;
        public transient FieldHolder $fh;

        public static AudioRecordUtil getInstance() {
            return instance;
        }

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            intercepted: {
                if (interceptable != null) {
                    InterceptResult invokeClinit = interceptable.invokeClinit(-1015376418, "Lcom/baidu/common/tools/AudioRecordUtil$b;");
                    if (invokeClinit != null) {
                        Interceptable interceptable2 = invokeClinit.interceptor;
                        if (interceptable2 != null) {
                            $ic = interceptable2;
                        }
                        if ((invokeClinit.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1015376418, "Lcom/baidu/common/tools/AudioRecordUtil$b;");
                            break intercepted;
                        }
                    }
                }
                // Skipped when the class-init interceptor returns flag bit 1; instance then stays
                // null, and getInstance returns null.
                instance = new AudioRecordUtil();
            }
        }
    }

    public void prepare(MediaProjection mediaProjection, boolean startNow, AudioRecordListener audioRecordListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048580, this, new Object[]{mediaProjection, Boolean.valueOf(startNow), audioRecordListener}) == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Playback capture exists only from API 29, so on older releases nothing is prepared
            // and the listener is not stored.
            if (sdkInt < Build.VERSION_CODES.Q) {
                return;
            }
            this.startPending = startNow;
            listener = audioRecordListener;
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            AudioPolicyHelper.setCapturePolicy(audioManager, 1);
            // 44100 Hz, mono, 16-bit PCM: 44100 × 2 bytes = 88,200 bytes per second of audio in the
            // file.
            AudioFormat build = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
            // The same size serves as the recorder's buffer and as the length of every read in
            // AudioWriteTask.
            this.minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioPlaybackCaptureConfiguration.Builder createCaptureConfigBuilder = AudioCaptureHelper.createCaptureConfigBuilder(mediaProjection);
            int uid = context.getApplicationInfo().uid;
            // Capture is normally limited to audio played by this app's uid; the usage filter is
            // used only when the uid reads as 0.
            if (uid != 0) {
                CaptureUidFilter.addMatchingUid(createCaptureConfigBuilder, uid);
            } else {
                CaptureUsageFilter.addMatchingUsage(createCaptureConfigBuilder, 1);
            }
            AudioPlaybackCaptureConfiguration buildCaptureConfig = CaptureConfigFactory.buildCaptureConfig(createCaptureConfigBuilder);
            audioRecord = AudioRecordHelper.setPlaybackCaptureConfig(new AudioRecord.Builder(), buildCaptureConfig).setAudioFormat(build).setBufferSizeInBytes(this.minBufferSize).build();
            if (TextUtils.isEmpty(filePath)) {
                // Example: with root directory D this gives D/record_audio.pcm.
                filePath = SDCardUtils.getRootDirPath(context) + "/record_audio.pcm";
            }
            File file = new File(filePath);
            // AudioWriteTask opens the file in append mode, so deleting it here is what makes each
            // recording start from zero bytes.
            if (file.exists()) {
                file.delete();
            }
            if (this.startPending) {
                startRecording();
            }
        }
    }

    public void startRecording() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (audioRecord != null) {
                // A call made while already recording does nothing, so repeated calls do not start
                // extra writer tasks.
                if (!recording) {
                    audioRecord.startRecording();
                    recording = true;
                    startWriteTask();
                    return;
                }
                return;
            }
            // With no recorder, only the pending flag changes; recording does not start here.
            this.startPending = true;
        }
    }

    public void stopRecording() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            if (recording) {
                // Clearing the flag makes the writer loop exit on its next check.
                recording = false;
            }
            AudioRecord currentRecord = audioRecord;
            if (currentRecord != null) {
                // 1 is AudioRecord.STATE_INITIALIZED; a recorder in any other state is reported as
                // a failure and is not released here.
                if (currentRecord.getState() == 1) {
                    audioRecord.release();
                    // Success means the file holds at least one byte; at 88,200 bytes per second,
                    // a 10-second capture gives about 882,000 bytes.
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).length() > 0) {
                        if (listener != null) {
                            listener.onRecordSuccess();
                            listener = null;
                        }
                    } else {
                        notifyRecordFailure();
                    }
                } else {
                    notifyRecordFailure();
                }
                // Dropping the reference means the next startRecording only sets the pending flag
                // until prepare runs again.
                audioRecord = null;
                return;
            }
            // Stopping with no recorder, for example before prepare or a second time, reports
            // failure.
            notifyRecordFailure();
        }
    }
}
