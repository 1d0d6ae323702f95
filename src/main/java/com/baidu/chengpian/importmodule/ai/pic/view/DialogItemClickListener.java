/*
 * Handles the chooser's two items: position 0 opens the album and position 1 opens the camera,
 * while other positions do nothing. finishOnDismiss is cleared before dismiss because dismissing
 * fires DialogDismissListener, which would otherwise close the page while the picker starts.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
    private final MellaZoSelectActivity owner;

    DialogItemClickListener(MellaZoSelectActivity activity) {
        this.owner = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (i == 0) {
            owner.finishOnDismiss = false;
            owner.selectDialog.dismiss();
            owner.selectPic();
            owner.reportSelectPicsClick();
        } else if (i == 1) {
            owner.finishOnDismiss = false;
            owner.selectDialog.dismiss();
            owner.takePic();
            owner.reportSelectCameraClick();
        }
    }
}
