/*
 * Single click handler for the edit screen's buttons and its dim mask, chosen by view id. Rotate,
 * delete, clip and done each send a statistics event first; back and mask clicks send none. Clip
 * leads to the activity returning a cropped image, while done goes through login and renaming to
 * the export screen.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.common.cropimage.CropImageView;

public class ToolbarClickListener implements View.OnClickListener {

    public final PictureScanImageEditActivity activity;

    public ToolbarClickListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_rotation) {
            BdStatisticsService.getInstance()
                    .sendEvent("8279", "act_id",
                            "8279", "type",
                            "旋转");
            // Each click asks the crop view for one ROTATE_90D turn.
            PictureScanImageEditActivity.getCropImageView(activity)
                    .rotateImage(CropImageView.RotateDegrees.ROTATE_90D, 300);
        } else if (id == R.id.btn_delete) {
            BdStatisticsService.getInstance()
                    .sendEvent("8279", "act_id",
                            "8279", "type",
                            "删除");
            PictureScanImageEditActivity.showDeleteDialogFor(activity);

        } else if (id == R.id.btn_clip) {
            BdStatisticsService.getInstance()
                    .sendEvent("8279", "act_id",
                            "8279", "type",
                            "剪裁");
            // The clip button starts cropping at once, with no login or naming step.
            PictureScanImageEditActivity.startCropFor(activity);
        }else if (id == R.id.btn_done) {
            BdStatisticsService.getInstance()
                    .sendEvent("8280", "act_id",
                            "8280");
            // Done does not crop directly. checkLoginAndRename shows the rename menu, and only a
            // confirmed name triggers cropAndSave.
            PictureScanImageEditActivity.checkLoginAndRenameFor(activity);
        } else if (id == R.id.nc_goto_back) {
            PictureScanImageEditActivity.showExitDialogFor(activity);
        } else if (id == R.id.add_folder_mask) {
            // A tap on the dim mask counts as dismissing the rename menu.
            activity.hideDocRenameInputMenu();
        }
    }
}
