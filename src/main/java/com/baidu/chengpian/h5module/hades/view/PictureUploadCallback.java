/*
 * Takes the media picked in a picker result and starts uploading them as pictures for the activity
 * held in a weak reference. onSuccess checks that the activity is alive, the list is non-empty and
 * the network is up. It then shows full-screen loading, records the total and pending counts and
 * the start time, registers the upload task and hands the list to a background task.
 * convertAndUploadPictures fixes each image's orientation and HEIF mime type, assigns ids, posts
 * them to the activity and queues them with the upload manager.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.content.Intent;
import android.net.Uri;

import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import stats2.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PictureUploadCallback extends ResultCallback {
    /**
     * Held weakly so that a pending result does not keep a finished activity alive. Every entry
     * point re-reads it and stops if it has been cleared or the activity is gone.
     */
    public final WeakReference activityRef;

    public PictureUploadCallback(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int requestCode, Object data) {
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            HadesBaseActivity activity = (HadesBaseActivity) weakReference.get();
            if (activity != null && !CommonUtils2.isActivityGone(activity)) {
                if (data instanceof Intent) {
                    ArrayList<CpLocalMedia> resultList = ((Intent) data).getParcelableArrayListExtra("data");
                    if (resultList != null && !resultList.isEmpty()) {
                        // With no network a toast is shown and no state on the activity is
                        // changed, so no loading indicator is left showing.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            WenkuToast.showCenterToast("网络开小差啦，再试试吧", false, true);
                            return;
                        }
                        HadesBaseActivity.invokeToggleFullScreenLoading(activity, 1);
                        HadesBaseActivity.setTotalPictureCount(activity, resultList.size());
                        // The pending count starts at the total, and convertAndUploadPictures
                        // lowers it by one for each file the upload manager refuses.
                        HadesBaseActivity.setPendingUploadCount(activity, activity.totalPictureCount);
                        HadesBaseActivity.setPictureStartTime(activity, System.currentTimeMillis());
                        HadesBaseActivity.invokeRegisterUploadTask(activity);
                        TaskExecutor2.runInBackground(new HadesActivityListTask(this.activityRef, resultList));
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    public static void uploadPictures(WeakReference activityRef, List originList) {
        convertAndUploadPictures(activityRef, originList);
    }

    public static void rejectUnfitPhotos(WeakReference activityRef) {
        rejectUnfitPhotosNow(activityRef);
    }

    /**
     * Hides the full-screen loading indicator (argument 0, where onSuccess passes 1) and shows a
     * toast, but only while the activity is alive.
     */
    public static void rejectUnfitPhotosNow(WeakReference activityRef) {
        HadesBaseActivity activity;
        if (activityRef != null && (activity = (HadesBaseActivity) activityRef.get()) != null && !CommonUtils2.isActivityGone(activity)) {
            HadesBaseActivity.invokeToggleFullScreenLoading(activity, 0);
            WenkuToast.showCenterToast("已筛选不合适照片", false, true);
        }
    }

    public static void convertAndUploadPictures(WeakReference activityRef, List originList) {
        HadesBaseActivity activity;
        if (activityRef != null && (activity = (HadesBaseActivity) activityRef.get()) != null && !CommonUtils2.isActivityGone(activity)) {
            // Each picture gets its own id, derived from an increasing timestamp
            long millis = System.currentTimeMillis();
            List<String> pictureVids = new ArrayList<>();
            List<Uri> pictureUris = new ArrayList<>();
            int i = 0;
            while (i < originList.size()) {
                Uri uri = Uri.parse(((CpLocalMedia) originList.get(i)).getPath());
                pictureUris.add(FileUtil.fixHeifMimeType(FileUtil.fixImageOrientation(uri)));
                // For example, three pictures starting at millis 1000 get the ids "1000", "1001"
                // and "1002", so ids within one batch never repeat.
                pictureVids.add(String.valueOf(millis));
                millis++;
                i++;
            }
            HadesBaseActivity.postPictureUpload(activity, pictureVids, pictureUris);
            for (int index = 0; index < pictureUris.size(); index++) {
                // A file the upload manager refuses no longer counts as pending
                if (!UploadManager.getInstance().addFileWithFrom(pictureVids.get(index), activity.uploadKey, pictureUris.get(index), Integer.MAX_VALUE, 3, "PicturesToVideo")) {
                    HadesBaseActivity.setPendingUploadCount(activity, activity.pendingUploadCount - 1);
                }
            }
            // When every file was refused, the count reaches 0 here, so the completion task is
            // posted and the stats are reported at once. Otherwise this method does nothing more.
            if (activity.pendingUploadCount == 0) {
                TaskExecutor2.postToMainThread(new PictureToVideoTask(activityRef));
                HadesBaseActivity.invokeReportPictureUploadStats(activity, 0);
            }
        }
    }
}
