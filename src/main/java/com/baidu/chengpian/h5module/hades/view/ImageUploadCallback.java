/*
 * Drives a single-picture upload for a HadesBaseActivity held by weak reference. onSuccess
 * prepares the activity's upload state and hands the result object to a HadesActivityObjectTask on
 * a background thread. uploadPictureFile turns a file path into an orientation-corrected Uri and
 * queues it with UploadManager, falling back to a main-thread retry task if queuing fails.
 * showUnsuitableToast ends the loading view with a toast. Each entry point first returns quietly
 * if the reference is null or cleared, or the activity is gone.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.net.Uri;

import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.util5.TaskExecutor2;
import audio.select.AigcPhotoCapture;
import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageUploadCallback extends ResultCallback {
    /**
     * Weak so a pending callback does not keep a closed activity alive. Every use re-reads it and
     * casts the referent to HadesBaseActivity.
     */
    public final WeakReference activityRef;

    public ImageUploadCallback(final WeakReference weakReference) {
        this.activityRef = weakReference;
    }

    /**
     * With no network, a toast is shown and nothing else is touched. Otherwise totalPictureCount
     * becomes 1 and pendingUploadCount copies it, so it is also 1. The start time is then stamped
     * and the upload task registered before the background work begins.
     */
    @Override
    public void onSuccess(final int n, final Object originalCallbackObj) {
        final Reference activityRef = this.activityRef;
        if (activityRef != null) {
            final HadesBaseActivity activity = (HadesBaseActivity) activityRef.get();
            if (activity != null) {
                if (ActivityUtil.isActivityGone(activity)) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable()) {
                    WenkuToast.showCenterToast("网络开小差啦，再试试吧", false, true);
                    return;
                }
                HadesBaseActivity.invokeToggleFullScreenLoading(activity, 1);
                HadesBaseActivity.setTotalPictureCount(activity, 1);
                HadesBaseActivity.setPendingUploadCount(activity, activity.totalPictureCount);
                HadesBaseActivity.setPictureStartTime(activity, System.currentTimeMillis());
                HadesBaseActivity.invokeRegisterUploadTask(activity);
                TaskExecutor2.runOnBackground(new HadesActivityObjectTask(this.activityRef, originalCallbackObj));
                return;
            }
        }
    }

    public static void notifyUnsuitable(final WeakReference weakReference) {
        showUnsuitableToast(weakReference);
    }

    public static void startPictureUpload(final WeakReference weakReference, final Object path) {
        uploadPictureFile(weakReference, path);
    }

    public static void showUnsuitableToast(final WeakReference weakReference) {
        if (weakReference != null) {
            final HadesBaseActivity activity = (HadesBaseActivity) weakReference.get();
            if (activity != null) {
                if (ActivityUtil.isActivityGone(activity)) {
                    return;
                }
                HadesBaseActivity.invokeToggleFullScreenLoading(activity, 0);
                WenkuToast.showCenterToast("已筛选不合适照片", false, true);
            }
        }
    }

    public static void uploadPictureFile(final WeakReference weakReference, final Object path) {
        if (weakReference != null) {
            final HadesBaseActivity activity = (HadesBaseActivity) weakReference.get();
            if (activity != null) {
                if (ActivityUtil.isActivityGone(activity)) {
                    return;
                }
                // Only a String path is handled; any other object is ignored. The timestamp string
                // is both the id given to postPictureUpload and the key passed to addFileWithFrom,
                // so both calls name the picture the same way.
                if (path instanceof String) {
                    final String s = (String)path;
                    final Uri fixImageOrientation = FileUtil.fixImageOrientation(AigcPhotoCapture.getPhotoUri(ProtocolManager.getInstance().getHostProvider().getAppContext(), new File(s)));
                    final List<String> list = new ArrayList<String>();
                    list.add(String.valueOf(System.currentTimeMillis()));
                    final List<Uri> uris = new ArrayList<Uri>();
                    uris.add(fixImageOrientation);
                    HadesBaseActivity.postPictureUpload(activity, list, uris);
                    // When UploadManager refuses the file, a RetryUploadTask is posted to the main
                    // thread and upload stats are reported with 0.
                    if (!UploadManager.getInstance().addFileWithFrom(list.get(0), activity.uploadKey, fixImageOrientation, Integer.MAX_VALUE, 3, "PicturesToVideo")) {
                        TaskExecutor2.runOnMainThread(new RetryUploadTask(weakReference));
                        HadesBaseActivity.invokeReportPictureUploadStats(activity, 0);
                    }
                }
            }
        }
    }
}
