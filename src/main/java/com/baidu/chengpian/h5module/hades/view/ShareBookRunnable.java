package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class ShareBookRunnable implements Runnable {
    public final HadesBaseActivity activity;
    public final H5RequestCommand command;

    public ShareBookRunnable(final HadesBaseActivity activity, final H5RequestCommand command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        // No share happens while bridgeEvent is null.
        if (this.activity.bridgeEvent != null) {
            final WenkuBook book = new WenkuBook();
            book.shareUrl = this.command.shareClickUrl;
            book.mTitle = this.command.shareTitle;
            book.shareDes = this.command.shareDes;
            book.shareSmallPicUrl = this.command.sharePicUrl;
            int n;
            // Only the shareSource "signinDocShare" gets type 19. Any other source, including
            // null, gets 3, because equals is called on the literal.
            if ("signinDocShare".equals(this.command.shareSource)) {
                n = 19;
            }
            else {
                n = 3;
            }
            this.activity.bridgeEvent.share(this.activity, book, n);
        }
    }
}
