/*
 * Resumes video work after the storage permission requested by checkWritePermissionForSave is
 * granted. XiaohongshuPermissionCallback.onGranted posts it to the main thread, and run() restarts
 * the progress animation from zero before taking one of two paths. With a known videoUrl it enters
 * the save-start state and starts the download service; with no URL it enters the
 * has-generating-task state and asks VideoPollManager to generate a video for docId. Both paths
 * repeat what the activity does when the permission is already held.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util4.VideoDownloader;
import app.util4.VideoPollManager;

public class CpVideoShareActivity$XiaohongshuPermissionCallback$PermissionGrantedRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity$XiaohongshuPermissionCallback this$1;

    public CpVideoShareActivity$XiaohongshuPermissionCallback$PermissionGrantedRunnable(CpVideoShareActivity$XiaohongshuPermissionCallback cpVideoShareActivity$XiaohongshuPermissionCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cpVideoShareActivity$XiaohongshuPermissionCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int newInitCallerHashCode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = cpVideoShareActivity$XiaohongshuPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // videoUrl is filled by getExtraData for case entries, by onVideoGenerated or by
            // onVideoStatusUpdate, so an empty value means there is no file to download yet.
            if (!TextUtils.isEmpty(this.this$1.this$0.videoUrl)) {
                this.this$1.this$0.startProgressTimer(true);
                // 10 is the activity's STATE_SAVE_START and 7 below is STATE_HAS_GENERATING_TASK;
                // both keep the progress ring visible without resetting it to 0%.
                this.this$1.this$0.setState(10);
                VideoDownloader.startDownloadService(this.this$1.this$0.docId, this.this$1.this$0.videoUrl);
                return;
            }
            this.this$1.this$0.startProgressTimer(true);
            this.this$1.this$0.setState(7);
            VideoPollManager.generateVideo(this.this$1.this$0.docId);
        }
    }
}
