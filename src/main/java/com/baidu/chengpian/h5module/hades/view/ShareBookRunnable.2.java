package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * Copies the command's share fields into a WenkuBook and hands it to the bridge for sharing.
 */
public class ShareBookRunnable implements Runnable {

    private final HadesBaseFgActivity activity;

    private final H5RequestCommand command;

    public ShareBookRunnable(HadesBaseFgActivity activity, H5RequestCommand command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        // Does nothing when no bridge event is attached.
        if (activity.bridgeEvent != null) {
            WenkuBook book = new WenkuBook();
            book.shareUrl = command.shareClickUrl;
            book.mTitle = command.shareTitle;
            book.shareDes = command.shareDes;
            book.shareSmallPicUrl = command.sharePicUrl;
            // Source "signinDocShare" selects style 19; any other value, including null, selects
            // 3.
            int style = "signinDocShare".equals(command.shareSource) ? 19 : 3;
            activity.bridgeEvent.shareBook(activity, book, style);
        }
    }

}
