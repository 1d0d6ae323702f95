/*
 * Closes the rename panel whenever the soft keyboard hides and then tells the listener through
 * onDismiss, so hiding the keyboard acts like cancel. The keyboard appearing does nothing.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

/**
 * SoftKeyBoardListener.OnSoftKeyBoardChangeListener 的实现。
 * 响应软键盘变化时重命名的相关状态调整
 *
 */
public class SoftKeyBoardCallback implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    private final AiMsgRenameInputMenu menu;

    public SoftKeyBoardCallback(AiMsgRenameInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void keyBoardShow(int height) {
    }

    @Override
    public void keyBoardHide(int height) {
        menu.setVisibility(View.GONE);
        // The listener is read on each call, so it is the one stored by the most recent show.
        if (AiMsgRenameInputMenu.getRenameListener(menu) != null) {
            AiMsgRenameInputMenu.getRenameListener(menu).onDismiss();
        }
    }

}
