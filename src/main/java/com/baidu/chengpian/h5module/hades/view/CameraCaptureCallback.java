/*
 * Handles a captured photo: it checks that the weakly held fragment and its activity are still
 * alive, shows an upload cover, records one pending upload, registers the fragment's upload key
 * and passes the path to a background task. uploadPictureFile does the upload itself, turning the
 * path into an orientation-corrected Uri, previewing it and queueing it with UploadManager.
 * notifyUnsuitablePicture resets the cover and shows a toast. startPictureUpload and
 * rejectUnsuitablePicture only forward to these two.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import component.toolkit.utils.toast.WenkuToast;

import audio.select.AigcPhotoCapture;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CameraCaptureCallback extends ResultCallback {
    private final WeakReference fragmentRef;
    public CameraCaptureCallback(WeakReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onSuccess(int requestCode, Object path) {
        // The reference may be null or already cleared, and the activity may be gone; in each case
        // the result is dropped before any cover or upload starts.
        if (fragmentRef == null) return;

        HadesBaseFragment fragment = (HadesBaseFragment) fragmentRef.get();
        if (fragment == null) return;

        FragmentActivity activity = fragment.getActivity();
        if (activity == null || CommonUtils2.isActivityGone(activity)) return;

        fragment.setLoadingCover(1, "正在上传");
        // A camera result is one image, so the source type is 1, and the pending count on the next
        // line is read from fragment.sourceType after this call.
        HadesBaseFragment.setSourceType(fragment,1);

        HadesBaseFragment.setPendingUploadCount(fragment,fragment.sourceType);
        HadesBaseFragment.callRegisterUploadKey(fragment);

        // The background task receives the weak reference, not the fragment itself.
        TaskExecutor2.runInBackground(new HadesFragmentObjectTask(fragmentRef,path));
    }

    public static void startPictureUpload(WeakReference fragmentRef,Object path){
        uploadPictureFile(fragmentRef,path);
    }

    public static void rejectUnsuitablePicture(WeakReference fragmentRef){
        notifyUnsuitablePicture(fragmentRef);
    }

    public static void notifyUnsuitablePicture(WeakReference fragmentReference) {
        if (fragmentReference == null) {
            return;
        }
        HadesBaseFragment fragment = (HadesBaseFragment) fragmentReference.get();
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || CommonUtils2.isActivityGone(activity)) {
            return;
        }
        fragment.setLoadingCover(0, "");
        WenkuToast.show("已筛选不合适照片");
    }

    /**
     * Builds a content Uri for the file through AigcPhotoCapture with the host app context, fixes
     * its orientation, previews it and queues it; a path that is not a String is ignored once the
     * liveness checks pass.
     */
    public static void uploadPictureFile(WeakReference mFragmentRef, Object path) {
        if (mFragmentRef == null) {
            return;
        }
        HadesBaseFragment fragment = (HadesBaseFragment) mFragmentRef.get();
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || CommonUtils2.isActivityGone(activity)) {
            return;
        }
        if (path instanceof String) {
            String filePath = (String) path;
            Uri sourceUri = AigcPhotoCapture.getPhotoUri(ProtocolManager.getInstance()
                            .getHostProvider()
                            .getAppContext(),
                    new File(filePath));
            Uri fixedUri = FileUtil.fixImageOrientation(sourceUri);
            List<String> uploadKeyList = new ArrayList<>();
            // The single upload key is the current time in milliseconds, shared by the preview
            // entry and the UploadManager entry so the two match.
            uploadKeyList.add(String.valueOf(System.currentTimeMillis()));
            List<Uri> previewUris = new ArrayList<>();
            previewUris.add(fixedUri);
            HadesBaseFragment.callProcessSelectedImages(fragment,uploadKeyList, previewUris);
            // A false return means the file was not queued, and the failure is reported by posting
            // UploadFailedTask to the main thread with the same weak reference.
            if (!UploadManager.getInstance().addFileWithFrom(uploadKeyList.get(0),
                    fragment.uploadKey, fixedUri, Integer.MAX_VALUE, 3, "PicturesToVideo")) {
                TaskExecutor2.runOnMainThread(new UploadFailedTask(mFragmentRef));
            }
        }
    }
}
