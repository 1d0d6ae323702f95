/*
 * Click handler for the dislike item button that hides the dislike view, then passes the reason it
 * was built with to the listener.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.View;

class DislikeClickListener implements View.OnClickListener {
    private final DislikeView dislikeView;
    private final DislikeView.DislikeListener dislikeListener;
    private final String reason;

    DislikeClickListener(DislikeView dislikeView, DislikeView.DislikeListener dislikeListener, String reason) {
        this.dislikeView = dislikeView;
        this.dislikeListener = dislikeListener;
        this.reason = reason;
    }

    @Override
    public void onClick(View v) {
        dislikeView.setVisibility(View.GONE);
        // A null listener is allowed; the view is still hidden.
        if (dislikeListener != null) {
            dislikeListener.onDislike(reason);
        }
    }
}
