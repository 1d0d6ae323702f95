package share3;

import app.download.BaseCallback2;

class IconCallback extends BaseCallback2 {
    private final BookShareHandler handler;

    IconCallback(BookShareHandler handler) {
        this.handler = handler;
    }

    /**
     * A failed download still shares, just without a new icon path.
     */
    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        BookShareHandler.shareAfterIcon(handler);
    }

    @Override
    public void onSuccess(String s) {
        BookShareHandler.setIconPath(handler, s);
        BookShareHandler.shareAfterIcon(handler);
    }

}
