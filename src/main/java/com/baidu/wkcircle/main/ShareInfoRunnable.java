/*
 * Copies share data sent by the page into the fragment's share fields; it runs on the main thread,
 * posted from shareByClient, and shareCircle later reads these fields.
 */
package com.baidu.wkcircle.main;

import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

class ShareInfoRunnable implements Runnable {
    ShareInfoRunnable(WkCircleIndexFragment fragment, H5RequestCommand command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void run() {
        // Nothing is copied unless the command asks for the title-bar share icon, and each empty
        // value is skipped, so the earlier value stays.
        if (command.showTitleRightShareIcon) {
            if (!TextUtils.isEmpty(command.shareTitle)) {
                fragment.setShareTitle(fragment, command.shareTitle);
            }
            if (!TextUtils.isEmpty(command.shareDes)) {
                fragment.setShareDesc(fragment, command.shareDes);
            }
            if (!TextUtils.isEmpty(command.sharePicUrl)) {
                fragment.setSharePicUrl(fragment, command.sharePicUrl);
            }
            if (!TextUtils.isEmpty(command.shareClickUrl)) {
                fragment.setShareClickUrl(fragment, command.shareClickUrl);
            }
        }
    }

    private final WkCircleIndexFragment fragment;
    private final H5RequestCommand command;
}
