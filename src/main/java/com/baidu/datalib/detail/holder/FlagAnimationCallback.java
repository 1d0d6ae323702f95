/*
 * Starts the mark request as soon as the flag animation image has loaded into the flag view.
 */
package com.baidu.datalib.detail.holder;

import app.image.ImageLoader2;

public class FlagAnimationCallback implements ImageLoader2.LoadCallback {

    final FlagClickListener flagListener;

    public FlagAnimationCallback(FlagClickListener flagListener) {
        this.flagListener = flagListener;
    }

    @Override
    public void onLoaded() {
        flagListener.viewHolder.markDoc(true);
    }
}
