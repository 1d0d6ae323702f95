/*
 * Ties the rename dialog's position and lifetime to the soft keyboard. While the keyboard is up,
 * the dialog is lifted by the keyboard's height. When the keyboard closes, the dialog is hidden
 * and its rename listener is told the dialog was dismissed.
 */
package com.baidu.datalib.docedit.dialog;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class KeyboardVisibilityListener
    implements com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    public final WKDocEditNameDialog dialog;

    public KeyboardVisibilityListener(WKDocEditNameDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 键盘收起
     */
    @Override
    public void keyBoardHide(int keyBoardHeight) {
        dialog.setTranslationY(0);
        dialog.setVisibility(View.GONE);
        if (WKDocEditNameDialog.getRenameListener(dialog) != null) {
            WKDocEditNameDialog.getRenameListener(dialog).onDismiss();
        }
    }

    /**
     * 键盘弹出
     */
    @Override
    public void keyBoardShow(int keyBoardHeight) {
        if (WKDocEditNameDialog.getNeedsOffset(dialog)) {
            // Example: an 800 px keyboard with 56 dp at 3x density gives -800 + 168 = -632 px, so
            // the dialog rises less than the full keyboard height.
            dialog.setTranslationY(-keyBoardHeight + DeviceUtils2.dpToPxGlobal(56));
        } else {
            dialog.setTranslationY(-keyBoardHeight);
        }
    }
}
