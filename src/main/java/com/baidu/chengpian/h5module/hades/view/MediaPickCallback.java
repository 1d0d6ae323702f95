/*
 * Handles media picked from a gallery. It checks that the weakly held fragment and its activity
 * are alive, shows an upload cover, sets the source type and pending count to the number of items,
 * registers the upload key and hands the list to a background task. uploadMediaList prepares a Uri
 * and a timestamp key for each file, previews them all, then queues each with UploadManager.
 * notifyUnsuitableMedia resets the cover and toasts. The other two static methods only forward.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;
import stats2.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaPickCallback extends ResultCallback {
    private final WeakReference fragmentRef;

    public MediaPickCallback(WeakReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (fragmentRef == null) return;

        HadesBaseFragment fragment = (HadesBaseFragment) fragmentRef.get();
        if (fragment == null) return;

        FragmentActivity activity = fragment.getActivity();
        if (activity == null || CommonUtils2.isActivityGone(activity)) return;

        if (result instanceof Intent) {
            List<CpLocalMedia> selectList =
                    ((Intent) result).getParcelableArrayListExtra("data");
            if (selectList != null && !selectList.isEmpty()) {
                fragment.setLoadingCover(1, "正在上传图片");
                HadesBaseFragment.setSourceType(fragment,selectList.size());
                HadesBaseFragment.setPendingUploadCount(fragment,fragment.sourceType);
                HadesBaseFragment.callRegisterUploadKey(fragment);
                TaskExecutor2.runInBackground(new HadesFragmentListTask(fragmentRef,selectList));
            }
        }
    }

    public static void startMediaUpload(WeakReference fragmentRef,List<CpLocalMedia> selectList){
        uploadMediaList(fragmentRef,selectList);
    }

    public static void rejectUnsuitableMedia(WeakReference fragmentRef){
        notifyUnsuitableMedia(fragmentRef);
    }

    public static void notifyUnsuitableMedia(WeakReference fragmentReference) {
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
     * selectList must not be null, since its size is read with no check once the fragment and
     * activity checks pass.
     */
    public static void uploadMediaList(WeakReference fragmentReference, List<CpLocalMedia> selectList) {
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
        // Consecutive timestamps give every selected file its own upload key
        long currentTime = System.currentTimeMillis();
        List<String> uploadKeyList = new ArrayList<>();
        List<Uri> previewUris = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            Uri uri = Uri.parse(selectList.get(i).getPath());
            // Each path is parsed, orientation-corrected and given a HEIF MIME fix, and the final
            // Uri is both previewed and uploaded.
            Uri processedUri = FileUtil.fixImageOrientation(uri);
            Uri finalUri = FileUtil.fixHeifMimeType(processedUri);
            previewUris.add(finalUri);
            // For example, three files picked at time T get keys T, T+1 and T+2.
            uploadKeyList.add(String.valueOf(currentTime));
            currentTime = currentTime + 1;
        }
        // All previews go to the fragment before any upload is queued, with keys and Uris at
        // matching indexes.
        HadesBaseFragment.callProcessSelectedImages(fragment,uploadKeyList, previewUris);
        for (int i = 0; i < previewUris.size(); i++) {
            Uri fileUri = previewUris.get(i);

            if (!UploadManager.getInstance().addFileWithFrom(uploadKeyList.get(i),
                    fragment.uploadKey, fileUri, Integer.MAX_VALUE, 3, null)) {
                // Each file UploadManager refuses lowers the count by one, and the count is read
                // fresh on every pass, so the decrements add up.
                int newCount = fragment.pendingUploadCount - 1;
                HadesBaseFragment.setPendingUploadCount(fragment,newCount);
            }
        }
        // Starting from 3 with all three refused, the count reaches 0 and ResetUploadTask is
        // posted to the main thread. If one file is accepted, the count stays at 1 and nothing
        // resets here.
        if (fragment.pendingUploadCount==0){
            TaskExecutor2.runOnMainThread(new ResetUploadTask(fragmentReference));
        }
    }
}
