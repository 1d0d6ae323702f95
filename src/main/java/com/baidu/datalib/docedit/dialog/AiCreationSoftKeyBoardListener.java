/*
 * Reacts to the soft keyboard showing and hiding on the AI creation screen, moving the bottom
 * container and telling the H5 page the keyboard and input panel heights. Both callbacks work from
 * flags on the owner activity. A keyboard-showing flag guards each callback against duplicate
 * calls. One-shot request flags, such as voice input requested (raised by the voice listener's
 * permission grant), choose which branch runs and are cleared once used. keyBoardShow also records
 * the keyboard height in the input layout params, which the height updater later reports.
 */
package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiCreationSoftKeyBoardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
    // Titan hotfix interceptor, set by the runtime when a patch is loaded
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public WKDocEditAiCreationActivity owner;

    public AiCreationSoftKeyBoardListener(WKDocEditAiCreationActivity owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A set interceptor with bit 1 of its flag takes over construction, and owner stays
            // unassigned.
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
        public void keyBoardShow(int height) {
            Interceptable interceptable = $ic;
            // Runs the handler only when there is no interceptor or the interceptor returns null.
            if (interceptable == null || interceptable.invokeI(1048577, this, height) == null) {
            // 键盘show的高度
            LogUtils2.i("logAiCreationActivity", "keyBoardShow() called with: height = [" + height + "]");
            // Show events that arrive while the keyboard is already marked showing are dropped, so
            // the height and translation are applied once per show.
            if (WKDocEditAiCreationActivity.isKeyboardShowing(owner)) return;
            // Stored in the input layout params so later code, including the height updater, can
            // report it as the keyboard height.
            WKDocEditAiCreationActivity.getInputLayoutParams(owner).height = height;
            // Each branch lifts the bottom container by the keyboard height (an 800 px keyboard
            // gives translationY -800) and clears the flag that chose it, so the next show falls
            // to the default branch.
            if (WKDocEditAiCreationActivity.isInputShowing(owner)) {
                // 点了输入区域，点击了输入区域显示键盘
                WKDocEditAiCreationActivity.getInputBottomLayout(owner).setInputMode(0);
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(-WKDocEditAiCreationActivity.getInputLayoutParams(owner).height);
                WKDocEditAiCreationActivity.setInputShowing(owner, false);
            } else if (WKDocEditAiCreationActivity.isVoiceKeyboardRequested(owner)) {
                // 点了语音输入切换，切换键盘
                WKDocEditAiCreationActivity.triggerSetInputMode(owner, 0);
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(-WKDocEditAiCreationActivity.getInputLayoutParams(owner).height);
                WKDocEditAiCreationActivity.setVoiceKeyboardRequested(owner, false);
            } else if (WKDocEditAiCreationActivity.isInputEditClickedInVoice(owner)) {
                WKDocEditAiCreationActivity.triggerResetInputMode(owner);
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(-WKDocEditAiCreationActivity.getInputLayoutParams(owner).height);
                WKDocEditAiCreationActivity.setInputEditClickedInVoice(owner, false);
            } else {
                WKDocEditAiCreationActivity.getInputBottomLayout(owner).setInputMode(0);
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(-WKDocEditAiCreationActivity.getInputLayoutParams(owner).height);
            }
    
            // Zero means the panel height has not been set yet, so it is seeded from the base
            // height plus the edit text height.
            if (WKDocEditAiCreationActivity.getInputLayoutHeight(owner) == 0) {
                WKDocEditAiCreationActivity.setInputLayoutHeight(owner, WKDocEditAiCreationActivity.getInputLayoutBaseHeight(owner)
                        + WKDocEditAiCreationActivity.getInputBottomLayout(owner).getEditTextHeight());
            }
            // 键盘出现时给H5传值
            WKDocEditAiCreationActivity.sendKeyboardToH5(owner, height, WKDocEditAiCreationActivity.getInputLayoutHeight(owner));
            // Set last, so further show callbacks are ignored until keyBoardHide clears it.
            WKDocEditAiCreationActivity.setKeyboardShowing(owner, true);
            }
        }
    
        @Override
        public void keyBoardHide(int height) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(1048576, this, height) == null) {
            // 键盘hide的高度
            LogUtils2.i("logAiCreationActivity", "keyBoardHide() called with: height = [" + height + "]");
            // Hide events are ignored unless a show was recorded, mirroring the guard in
            // keyBoardShow.
            if (!WKDocEditAiCreationActivity.isKeyboardShowing(owner)) return;
            // Only the final branch tells the H5 page the keyboard is gone, sending 0 with the
            // current panel height; the two request branches reset the translation without
            // sending.
            if (WKDocEditAiCreationActivity.isHideInputPending(owner)) {
                // 收键盘结束键盘文案展示
                WKDocEditAiCreationActivity.triggerClearInputs(owner);
                WKDocEditAiCreationActivity.setInputBottomLayoutVisible(owner, false);
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(0);
                WKDocEditAiCreationActivity.setHideInputPending(owner, false);
            } else if (WKDocEditAiCreationActivity.isVoiceInputRequested(owner)) {
                // 点了语音输入按钮，切换到语音输入模式
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(0);
                // Passes false to showInputType for the voice input that the permission grant
                // requested.
                WKDocEditAiCreationActivity.getInputBottomLayout(owner).showInputType(false);
                WKDocEditAiCreationActivity.setVoiceInputRequested(owner, false);
            } else {
                // 正常收起键盘
                WKDocEditAiCreationActivity.getBottomContainer(owner).setTranslationY(0);
                // 键盘隐藏给H5传值
                WKDocEditAiCreationActivity.sendKeyboardToH5(owner, 0, WKDocEditAiCreationActivity.getInputLayoutHeight(owner));
            }
            // Cleared in every branch so the next show event is accepted.
            WKDocEditAiCreationActivity.setKeyboardShowing(owner, false);
            }
        }
}
