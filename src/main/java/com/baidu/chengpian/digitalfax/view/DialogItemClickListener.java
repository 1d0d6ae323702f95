/*
 * Handles taps in the photo-source dialog: position 0 opens the gallery, position 1 opens the
 * camera, and any other position is ignored and leaves the dialog open.
 */
package com.baidu.chengpian.digitalfax.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {

    private final ImageExtractionActivity activity;
    private final CommonDocDialog dialog;

    public DialogItemClickListener(final ImageExtractionActivity activity,
                                   final CommonDocDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // Cleared before dismiss so the dismiss listener triggered by this dismissal keeps
                // the activity open while the picker launches.
                activity.finishOnDismiss = false;
                dialog.dismiss();
                ImageExtractionActivity.launchSelectPic(activity);
                break;
            case 1:
                activity.finishOnDismiss = false;
                dialog.dismiss();
                ImageExtractionActivity.launchTakePic(activity);
                break;
            default:
                break;
        }
    }

}
