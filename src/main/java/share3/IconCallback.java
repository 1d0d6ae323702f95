/*
 * Bridges the asynchronous icon download back to BookShareHandler, sharing whether or not the
 * download succeeds.
 */
package share3;

import app.download.BaseCallback2;

class IconCallback extends BaseCallback2 {
    private final BookShareHandler handler;

    IconCallback(BookShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int code, String result) {
        super.onFailure(code, result);
        // On failure, iconPath is left as it was before sharing.
        BookShareHandler.shareAfterIcon(handler);
    }

    @Override
    public void onSuccess(String iconPath) {
        // The path must be set first because doShare reads it.
        BookShareHandler.setIconPath(handler, iconPath);
        BookShareHandler.shareAfterIcon(handler);
    }

}
