/*
 * Continues a save once storage permission is granted. It shows the loading view, writes the
 * selected picture to the gallery on a background thread, refreshes the images, and always hides
 * the loading view on the UI thread afterwards.
 */
package com.baidu.datalib.paint;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.File;
import java.util.List;

import app.permission.PermissionCallback;
import app.util5.TaskExecutor2;

public class StoragePermissionCallback extends PermissionCallback {
    private final CPCynoDexPicShareActivity activity;

    public StoragePermissionCallback(CPCynoDexPicShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleDenied(int requestCode, @NonNull List<String> permissions) {
        return super.handleDenied(requestCode, permissions);
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
        // Shown on the UI thread before the background save starts. hideLoading is its
        // counterpart.
        activity.showLoadingView("图片保存中");
        TaskExecutor2.execute(this::saveImage);
    }

    private void saveImage() {
        try {
            // Saves whichever picture is selected at the time this runs, under the activity's
            // picFileName.
            FileUtil.saveImageToGallery(new File(activity.getSharePicPath()), null, activity.picFileName);
            activity.updateImagesOnUi();
        } catch (Exception e) {
            // 保存失败时只需关闭加载框
        } finally {
            // The finally block hides the loading view whether the save succeeds or throws.
            activity.runOnUiThread(this::hideLoading);
        }
    }

    private void hideLoading() {
        activity.hideLoadingView();
    }

    @Override
    public void onDenied(int requestCode, @NonNull List<String> permissions) {
        super.onDenied(requestCode, permissions);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
    }
}
