/*
 * Sends a click on one of the more-menu dialog's three entries to that dialog's menu listener and
 * then dismisses the dialog. If the dialog has no listener, the click does nothing and the dialog
 * stays open.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

import com.baidu.chengpian.h5module.R;

/**
 * 点击listener
 */
public class ClickListener implements View.OnClickListener {

    public final MenuMoreDialog dialog;

    public ClickListener(MenuMoreDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override
    public void onClick(View v) {
        if (MenuMoreDialog.getMenuClickListener(dialog) == null){
            return;
        }
        int id = v.getId();
        if (id == R.id.more_share) {
            MenuMoreDialog.getMenuClickListener(dialog).onFirstMenuClick();
        } else if (id == R.id.more_mode) {
            // The mode entry maps to the third callback and the text entry to the second.
            MenuMoreDialog.getMenuClickListener(dialog).onThirdMenuClick();
        } else if (id == R.id.more_text) {
            MenuMoreDialog.getMenuClickListener(dialog).onSecondMenuClick();
        }
        dialog.dismiss();
    }

}
