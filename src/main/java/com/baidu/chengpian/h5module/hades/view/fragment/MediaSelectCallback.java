/*
 * Receives a media picker result as an Intent and uploads each chosen item's path to the fragment
 * as a URI under the given chat type. It then sends a statistics event with the fragment's
 * location and skill id.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;

import java.lang.ref.WeakReference;
import java.util.List;

import stats2.ResultCallback;

public class MediaSelectCallback extends ResultCallback {
    /**
     * Weak so a late picker result cannot keep a destroyed fragment alive; once cleared, the
     * result is dropped.
     */
    private final WeakReference<AigcCreationFragment> fragmentRef;
    private final String chatType;

    public MediaSelectCallback(WeakReference<AigcCreationFragment> fragmentRef, String chatType) {
        this.fragmentRef = fragmentRef;
        this.chatType = chatType;
    }

    @Override
    public void onSuccess(int req, @Nullable Object data) {
        if (fragmentRef == null) {
            return;
        }
        AigcCreationFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        if (data instanceof Intent) {
            Intent intent = (Intent) data;
            // Items come from the "data" extra. A missing or empty list uploads nothing, but the
            // event below is still sent because it sits outside this check.
            List<CpLocalMedia> mediaList = intent.getParcelableArrayListExtra("data");
            if (mediaList != null && !mediaList.isEmpty()) {
                for (CpLocalMedia media : mediaList) {
                    Uri photoUri = Uri.parse(media.getPath());
                    // Each item is uploaded on its own, so picking three pictures makes three
                    // uploadUriOf calls.
                    AigcCreationFragment.uploadUriOf(fragment, chatType, photoUri);
                }
            }

            // 发送统计事件
            String location = AigcCreationFragment.getLocation(fragment);
            BdStatisticsService statsService = BdStatisticsService.getInstance();
            statsService.sendEvent("10078",
                    "act_id", "10078",
                    "location", location,
                    "skillID", fragment.getExtraSkId());
        }
    }
}
