/*
 * Re-syncs the AI creation input panel's height after its edit text changes size, then reports the
 * new sizes to the H5 page. The work happens in run(), which reads and writes the owner activity's
 * shared height fields through its static accessors. The keyboard height it reports comes from the
 * input layout params height that the soft-keyboard listener stores when the keyboard shows.
 */
package com.baidu.datalib.docedit.dialog;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiCreationInputHeightUpdater implements Runnable {
    // Titan hotfix interceptor, set by the runtime when a patch is loaded
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Activity whose fields every step reads and writes through static accessors; set only on the
     * constructor's normal path.
     */
    public WKDocEditAiCreationActivity owner;
    
    public AiCreationInputHeightUpdater(WKDocEditAiCreationActivity owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If an interceptor is present and sets bit 1 of the flag, invokeInitBody runs instead
            // and the constructor returns before owner is assigned.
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
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is set or the interceptor returns null for this
        // method.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
        // Acts only while the bottom input layout is visible and its edit text height differs from
        // the stored value, so a repeated run with an unchanged height sends nothing.
        if (WKDocEditAiCreationActivity.getInputBottomLayout(owner).getVisibility() == View.VISIBLE
                        && WKDocEditAiCreationActivity.getKeyboardHeight(owner) != WKDocEditAiCreationActivity.getInputBottomLayout(owner).getEditTextHeight()) {
                    WKDocEditAiCreationActivity.setKeyboardHeight(owner, WKDocEditAiCreationActivity.getInputBottomLayout(owner).getEditTextHeight());
                    // Total panel height is the base height plus the edit text height; for
                    // example, base 100 and edit text 48 give 148.
                    WKDocEditAiCreationActivity.setInputLayoutHeight(owner, WKDocEditAiCreationActivity.getInputLayoutBaseHeight(owner) + WKDocEditAiCreationActivity.getKeyboardHeight(owner));
                    LogUtils2.i("logAiCreationActivity",
                            "inputTextChanged: mInputEditTextHeight = " + WKDocEditAiCreationActivity.getKeyboardHeight(owner)
                            + ", mInputLayoutHeight = " + WKDocEditAiCreationActivity.getInputLayoutHeight(owner) + ", isvisibile = "
                            + WKDocEditAiCreationActivity.getInputBottomLayout(owner).getVisibility());
                    // Reported keyboard height is the voice view's height in voice mode; otherwise
                    // it is the show-time keyboard height kept in the input layout params while
                    // the keyboard is up, and 0 when it is not.
                    int keyboardHeight =
                            WKDocEditAiCreationActivity.getInputBottomLayout(owner).isVoiceMode()
                                    ? WKDocEditAiCreationActivity.getVoiceView(owner).getHeight()
                                    : WKDocEditAiCreationActivity.isKeyboardShowing(owner) ? WKDocEditAiCreationActivity.getInputLayoutParams(owner).height : 0;
                    WKDocEditAiCreationActivity.sendKeyboardToH5(owner, keyboardHeight, WKDocEditAiCreationActivity.getInputLayoutHeight(owner));
                }
        }
    }
}
