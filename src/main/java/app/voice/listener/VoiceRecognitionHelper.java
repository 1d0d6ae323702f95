/*
 * Carries only the interceptor hook and field-holder fields; no behavior.
 */
package app.voice.listener;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VoiceRecognitionHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
