/*
 * Sets up a text button on the right of the title tied to a JS callback: the command's needButton
 * flag and callback are stored first, then the button text is either shown in a fixed color or
 * cleared.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * CommonHadesH5Fragment 内部链接功能类
 * (title button/text)
 */
class TitleButtonTask implements Runnable {

    private final CommonHadesH5Fragment fragment;

    private final H5RequestCommand command;

    TitleButtonTask(CommonHadesH5Fragment fragment, H5RequestCommand command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void run() {
        CommonHadesH5Fragment.setRightClickJsEnabled(fragment, command.needButton);
        CommonHadesH5Fragment.setRightClickJs(fragment, command.callback);
        // When the flag is off, the title text is cleared and the click type is left unchanged.
        if (fragment.hasRightClickJs) {
            fragment.onlineH5TitleRoot.setRightTitleText(command.rightStr, R.color.color_399ffe);
            CommonHadesH5Fragment.setRightClickTypeValue(fragment, command.type);
        } else {
            fragment.onlineH5TitleRoot.setRightTitleText("");
        }
    }
}
