/*
 * Touch handler for the AI creation screen. On finger-up it dismisses the bottom input panel or
 * its keyboard and clears the typed input. It reads the panel's mode from the owner's input layout
 * and the keyboard-showing flag, and returns false on its own path so the touch is not consumed.
 */
package com.baidu.datalib.docedit.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiCreationTouchListener implements View.OnTouchListener {
    // Titan hotfix interceptor, set by the runtime when a patch is loaded
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WKDocEditAiCreationActivity owner;

    public AiCreationTouchListener(WKDocEditAiCreationActivity owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies the return value and skips the handling
            // below.
            InterceptResult result = interceptable.invokeLL(1048576, this, view, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Only ACTION_UP does anything; down and move events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Voice mode resets the input mode, hides the panel and clears the inputs; input mode
            // clears the inputs too; in any other mode nothing happens.
            if (WKDocEditAiCreationActivity.getInputBottomLayout(owner).isVoiceMode()) {
                WKDocEditAiCreationActivity.triggerResetInputMode(owner);
                WKDocEditAiCreationActivity.setInputBottomLayoutVisible(owner, false);
                WKDocEditAiCreationActivity.triggerClearInputs(owner);
            } else if (WKDocEditAiCreationActivity.getInputBottomLayout(owner).isInputMode()) {
                // With the keyboard up, only the keyboard is hidden and the panel is left to the
                // keyboard-hide handling; without the keyboard, the panel itself is hidden.
                if (WKDocEditAiCreationActivity.isKeyboardShowing(owner)) {
                    WKDocEditAiCreationActivity.getInputBottomLayout(owner).hideKeyboard();
                } else {
                    WKDocEditAiCreationActivity.setInputBottomLayoutVisible(owner, false);
                }
                WKDocEditAiCreationActivity.triggerClearInputs(owner);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
