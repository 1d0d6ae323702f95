/*
 * Adapts View.OnTouchListener to one VoiceRecognitionActivity, which decides whether each touch is
 * consumed unless the $ic hook answers first.
 */
package app.voice.listener;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.importmodule.ai.voice.view.VoiceRecognitionActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Passes touches on the edit view to VoiceRecognitionActivity.onEditTouch and keeps the
 * activity alive while the view holds this listener.
 */
public final class VoiceTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final VoiceRecognitionActivity activity;

    public VoiceTouchListener(VoiceRecognitionActivity voiceRecognitionActivity) {
        this.activity = voiceRecognitionActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // When $ic is absent or invokeL returns null, onEditTouch's boolean is returned and
        // decides whether the view consumes the event. Otherwise the hook's booleanValue is
        // returned and onEditTouch is not called.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) == null) ? this.activity.onEditTouch(view, motionEvent) : invokeLL.booleanValue;
    }
}
