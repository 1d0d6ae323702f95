/*
 * Keeps AigcBottomInputLayout in step with the soft keyboard. A show event sets keyboardVisible
 * and switches to keyboard mode, and a hide event only clears the flag.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

class KeyboardVisibilityListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    private final AigcBottomInputLayout inputLayout;

    KeyboardVisibilityListener(AigcBottomInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }


    @Override
    public void keyBoardShow(int height) {
        // A zero height still switches to keyboard mode, although the flag stays false.
        inputLayout.keyboardVisible = height > 0;
        inputLayout.changeState(AigcBottomInputLayout.STATE_KEYBOARD_INPUT);
    }

    @Override
    public void keyBoardHide(int height) {
        inputLayout.keyboardVisible = false;
    }

}
