/*
 * Turns the right title button into a share button or removes it, following the command's
 * showTitleRightShareIcon flag, and stores whichever share title, description, picture and click
 * URL the command supplies.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * CommonHadesH5Fragment 内部链接功能类
 * title 右侧分享按钮设置
 */
class ShareTitleTask implements Runnable {

    private final H5RequestCommand command;

    private final CommonHadesH5Fragment fragment;

    ShareTitleTask(CommonHadesH5Fragment fragment, H5RequestCommand command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void run() {
        if (command.showTitleRightShareIcon) {
            fragment.rightBtnResId = R.drawable.ic_right_share;
            // Each share field is set only when non-empty, so blank fields keep their values from
            // earlier commands.
            if (!TextUtils.isEmpty(command.shareTitle)) {
                CommonHadesH5Fragment.setShareTitle(fragment, command.shareTitle);
            }
            if (!TextUtils.isEmpty(command.shareDes)) {
                CommonHadesH5Fragment.setShareDes(fragment, command.shareDes);
            }
            if (!TextUtils.isEmpty(command.sharePicUrl)) {
                CommonHadesH5Fragment.setSharePicUrl(fragment, command.sharePicUrl);
            }
            if (!TextUtils.isEmpty(command.shareClickUrl)) {
                CommonHadesH5Fragment.setShareClickUrl(fragment, command.shareClickUrl);
            }
        } else {
            // -1 marks no icon; setRightBtnRes below receives the chosen value in both branches.
            fragment.rightBtnResId = -1;
        }
        fragment.onlineH5TitleRoot.setRightBtnRes(fragment.rightBtnResId);
    }
}
