/*
 * Turns a captured camera photo, delivered as a file path, into a content URI and hands it to the
 * creation fragment for upload, tagged with the hosting activity's identifier.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import audio.select.AigcPhotoCapture;
import stats2.ResultCallback;

public class CameraPhotoCallback extends ResultCallback {
    /**
     * Held weakly so a pending camera result does not keep a closed fragment alive.
     */
    private final WeakReference<AigcCreationFragment> fragmentRef;

    public CameraPhotoCallback(WeakReference<AigcCreationFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onSuccess(int reqCode, Object result) {
        // Each guard returns silently, so a result that arrives after the fragment or its activity
        // is gone is dropped rather than uploaded.
        if (fragmentRef == null) {
            return;
        }
        AigcCreationFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || ActivityUtil.isActivityGone(activity)) {
            return;
        }

        // Only a String path is handled; any other result type is ignored.
        if (result instanceof String) {
            String filePath = (String) result;
            File file = new File(filePath);
            Uri photoUri = AigcPhotoCapture.getPhotoUri(activity, file);
            String identifier = AiCreationFragmentManager.getActivityIdentifier(activity);
            AigcCreationFragment.uploadUriOf(fragment, identifier, photoUri);
        }
    }
}
