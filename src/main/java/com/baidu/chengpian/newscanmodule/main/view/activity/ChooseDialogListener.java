/*
 * Receives the choose dialog's callbacks and turns them into actions on the scan activity it was
 * built with. The dialog asks whether to hide the find-word option, and the answer is true
 * whenever the activity is not continuing find-word. The translate and extract-text actions share
 * one sequence: drop a too-quick repeat tap, hide the dialog, set the auto find-word flag, stop
 * find-word, then either load the stored picture path or take a new picture, and finally send a
 * click event.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.main.view.widget.NewScanChooseDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class ChooseDialogListener implements NewScanChooseDialog.NewScanChooseDialogShowListener {
    private final NewScanActivity activity;

    public ChooseDialogListener(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // com.baidu.chengpian.newscanmodule.main.view.widget.NewScanChooseDialog.NewScanChooseDialogShowListener
    public boolean isFindWordHidden() {
        return !this.activity.isContinueFindWord();
    }

    @Override // com.baidu.chengpian.newscanmodule.main.view.widget.NewScanChooseDialog.NewScanChooseDialogShowListener
    public void onTranslate() {
        // A tap that follows the previous one too quickly is ignored, so a rapid double tap does
        // not start a second capture.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        NewScanActivity.runHideChooseDialog(this.activity, false);
        this.activity.setAutoFindWordFlag(true);
        this.activity.stopFindWord();
        // When a presenter exists and its mode is 2, the picture at the activity's stored path
        // goes to selectPicFromAlbum with 0, and the activity's states are paused with false.
        // Otherwise a new picture is taken with 0, and a null presenter also takes this path.
        if (NewScanActivity.getScanPresenter(this.activity) != null && NewScanActivity.getScanPresenter(this.activity).mode == 2) {
            NewScanActivity newScanActivity = this.activity;
            newScanActivity.selectPicFromAlbum(0, NewScanActivity.getPicPath(newScanActivity));
            this.activity.pauseAllStatus(false);
        } else {
            this.activity.takePicture(0);
        }
        BdStatisticsService.getInstance().sendEvent("new_scan_translate_click", "act_id", 5570);
    }

    @Override // com.baidu.chengpian.newscanmodule.main.view.widget.NewScanChooseDialog.NewScanChooseDialogShowListener
    public void onExtractText() {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        NewScanActivity.runHideChooseDialog(this.activity, false);
        this.activity.setAutoFindWordFlag(true);
        this.activity.stopFindWord();
        // Same branch as in onTranslate, but with 2 as the first argument instead of 0.
        if (NewScanActivity.getScanPresenter(this.activity) != null && NewScanActivity.getScanPresenter(this.activity).mode == 2) {
            NewScanActivity newScanActivity = this.activity;
            newScanActivity.selectPicFromAlbum(2, NewScanActivity.getPicPath(newScanActivity));
            this.activity.pauseAllStatus(false);
        } else {
            this.activity.takePicture(2);
        }
        BdStatisticsService.getInstance().sendEvent("new_scan_extract_text_click", "act_id", 5569);
    }
}
