/*
 * Exposes a native audio encoder through synchronized native methods, so calls on one instance
 * never run at the same time. The static initializer loads the native library that backs these
 * methods. It always does so unless an installed hotfix patch claims class setup by setting flag
 * bit 1.
 */
package com.baidu.speech.speakerrecognition.utility;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AudioEncoder {
    /**
     * Filled from the class-init result when a patch supplies an interceptor; only the constructor
     * consults it, the native methods never do.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public synchronized native int mfeInit(int audioType, int audioRate);

    public synchronized native int mfeOpen();

    public synchronized native int mfeSetParam(int paramId, int value);

    public synchronized native int mfeStart();

    /**
     * The sample count is passed separately from the array and both go unchanged to native code.
     */
    public synchronized native int mfeSendData(short[] data, int sampleNumber);

    public synchronized native int mfeStop();

    public synchronized native int mfeGetCallbackData(byte[] info, int frameStatus);

    public synchronized native int mfeClose();

    public synchronized native int mfeExit();

    public AudioEncoder() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        // With no interceptor installed, construction does nothing beyond default field setup.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Bit 1 of the flag means the patch runs the whole constructor with this instance as
            // receiver, and the original body is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    static {
        // Titan hotfix hook: a patch may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-632953254,
                    "Lcom/baidu/speech/speakerrecognition/utility/AudioEncoder;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When bit 1 is set, only the patch's post-init hook runs and loadLibrary below is
                // skipped. The native methods then link only if the library is loaded elsewhere;
                // otherwise they throw UnsatisfiedLinkError.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-632953254,
                            "Lcom/baidu/speech/speakerrecognition/utility/AudioEncoder;");
                } else {
                    // Each branch without a patch takeover loads the same library, so the native
                    // methods are linked before first use.
                    System.loadLibrary("BDVoiceEncoder_V1");
                }
            } else {
                System.loadLibrary("BDVoiceEncoder_V1");
            }
        } else {
            System.loadLibrary("BDVoiceEncoder_V1");
        }
    }
}
