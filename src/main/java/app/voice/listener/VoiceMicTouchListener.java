package app.voice.listener;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.importmodule.ai.voice.view.VoiceRecognitionActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Touch listener that hands each touch to the activity's canEditTouch. It holds a strong reference
 * to the activity for as long as the view keeps this listener.
 */
public final class VoiceMicTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final VoiceRecognitionActivity activity;

    public VoiceMicTouchListener(VoiceRecognitionActivity voiceRecognitionActivity) {
        this.activity = voiceRecognitionActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // canEditTouch runs only when $ic is absent or returns null. Its result decides whether
        // the event is consumed.
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) == null) {
            return this.activity.canEditTouch(view, motionEvent);
        }
        return invokeLL.booleanValue;
    }
}
