/*
 * Popup dismiss listener that forwards the dismissal to the DocShareInfo given at construction; a
 * null DocShareInfo makes the dismissal a no-op.
 */
package app.bridge2;

import android.widget.PopupWindow;

import app.callback2.DocShareInfo;

class PopupDismissCallback implements PopupWindow.OnDismissListener {
    private final WenkuServiceImpl owner;
    private final DocShareInfo docShareInfo;

    PopupDismissCallback(WenkuServiceImpl owner, DocShareInfo docShareInfo) {
        this.owner = owner;
        this.docShareInfo = docShareInfo;
    }

    @Override
    public void onDismiss() {
        DocShareInfo d = docShareInfo;
        if (d != null) d.onDismiss();
    }
}
