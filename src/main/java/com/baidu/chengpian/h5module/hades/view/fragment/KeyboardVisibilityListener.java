/*
 * Mirrors soft-keyboard changes into the fragment's keyboard-shown flag and keyboard height.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

/**
 * 键盘可见性监听器
 */
public class KeyboardVisibilityListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    @NonNull private final AigcCreationFragment fragment;

    public KeyboardVisibilityListener(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void keyBoardHide(int height) {
        // On hide the reported height is discarded and 0 is stored, so a hidden keyboard always
        // reads as height 0 with the flag false.
        AigcCreationFragment.setKeyboardShown(fragment, false);
        AigcCreationFragment.setKeyboardHeight(fragment, 0);
    }

    @Override
    public void keyBoardShow(int height) {
        AigcCreationFragment.setKeyboardShown(fragment, true);
        AigcCreationFragment.setKeyboardHeight(fragment, height);
    }
}
