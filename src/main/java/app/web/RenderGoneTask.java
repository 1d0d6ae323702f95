/*
 * Carries a client and a WebView, so that a renderer crash can be passed to handleRenderGone
 * later, once this task is posted to a Handler and runs.
 */
package app.web;

import android.webkit.WebView;

public final class RenderGoneTask implements Runnable {
    public final CustomWebViewClient owner;
    public final WebView view;

    public RenderGoneTask(CustomWebViewClient owner, WebView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        CustomWebViewClient.notifyRenderGone(owner, view);
    }
}
