/*
 * Forwards soft-keyboard height changes to the activity, first storing the height in
 * softKeyboardHeight and then calling its onKeyboardHeightChanged.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

/**
 * 软键盘高度变化监听器
 */
public class SoftKeyboardHeightListener extends SoftKeyBoardListener.SimpleOnSoftKeyBoardChangeListener {
    private final CommonHadesH5Activity activity;

    public SoftKeyboardHeightListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardHeightChanged(int height) {
        super.keyBoardHeightChanged(height);
        // 保存键盘高度
        activity.softKeyboardHeight = height;
        // This runs after the field is set, so the handler can already read softKeyboardHeight.
        activity.onKeyboardHeightChanged(height);
    }
}
