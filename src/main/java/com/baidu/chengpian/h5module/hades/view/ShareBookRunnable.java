/*
 * Opens the shelf manager's share dialog for a page share request, building a WenkuBook from the
 * command's click URL, title, description and picture URL. Either activity type can own it. Each
 * constructor sets one host and leaves the other null, and run picks the path by checking
 * fgActivity first.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.account.ServiceRegistry;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * Copies the command's share fields into a WenkuBook and opens the book's share panel for the
 * share type.
 */
public class ShareBookRunnable implements Runnable {
    public final HadesBaseActivity activity;
    public final H5RequestCommand command;

    /**
     * Non-null only when built from a HadesBaseFgActivity; its presence selects runForFgActivity.
     */
    private final HadesBaseFgActivity fgActivity;

    public ShareBookRunnable(final HadesBaseActivity activity, final H5RequestCommand command) {
        this.activity = activity;
        this.command = command;
        this.fgActivity = null;
    }

    public ShareBookRunnable(HadesBaseFgActivity activity, H5RequestCommand command) {
        this.fgActivity = activity;
        this.command = command;
        this.activity = null;
    }

    @Override
    public void run() {
        if (fgActivity != null) {
            runForFgActivity();
            return;
        }
        if (this.activity.bridgeEvent != null) {
            final WenkuBook book = new WenkuBook();
            book.shareUrl = this.command.shareClickUrl;
            book.mTitle = this.command.shareTitle;
            book.shareDes = this.command.shareDes;
            book.shareSmallPicUrl = this.command.sharePicUrl;
            // Share type 19 is used only for the "signinDocShare" source. Any other value gives 3,
            // including null, since equals is called on the constant.
            int n;
            if ("signinDocShare".equals(this.command.shareSource)) {
                n = 19;
            }
            else {
                n = 3;
            }
            ServiceRegistry.getInstance().getShelfManager().showShareDialog(this.activity, n, book, null, true);
        }
    }

    /**
     * Mirrors the activity branch of run with the same fields and type choice, and likewise does
     * nothing while bridgeEvent is null.
     */
    private void runForFgActivity() {
        if (fgActivity.bridgeEvent != null) {
            WenkuBook book = new WenkuBook();
            book.shareUrl = command.shareClickUrl;
            book.mTitle = command.shareTitle;
            book.shareDes = command.shareDes;
            book.shareSmallPicUrl = command.sharePicUrl;
            int style = "signinDocShare".equals(command.shareSource) ? 19 : 3;
            ServiceRegistry.getInstance().getShelfManager().showShareDialog(fgActivity, style, book, null, true);
        }
    }
}
