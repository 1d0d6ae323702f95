/*
 * Applies the right-side title button settings from an H5 command: with a non-empty rightStr it
 * sets the button text and copies the click type, page type, callback and action id into the
 * fragment.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * CommonHadesH5Fragment 内部链接功能类
 * (title 右侧按钮)
 */
class RightTitleTask implements Runnable {

    private final H5RequestCommand command;

    private final CommonHadesH5Fragment fragment;

    RightTitleTask(CommonHadesH5Fragment fragment, H5RequestCommand command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void run() {
        // With no rightStr the whole command is ignored, leaving the earlier button state as it
        // was.
        if (!TextUtils.isEmpty(command.rightStr)) {
            fragment.onlineH5TitleRoot.setRightTitleText(command.rightStr);
            CommonHadesH5Fragment.setTitleRightClickType(fragment, command.type);
            CommonHadesH5Fragment.setTitleRightPageType(fragment, command.rightType);
            // An empty jumpUrl keeps the previous one instead of clearing it.
            if (!TextUtils.isEmpty(command.jumpUrl)) {
                fragment.jumpUrl = command.jumpUrl;
            }
            CommonHadesH5Fragment.setCallbackFun(fragment, command.callbackFun);
            CommonHadesH5Fragment.setCallbackActionId(fragment, command.callbackActionId);
        }
    }
}
