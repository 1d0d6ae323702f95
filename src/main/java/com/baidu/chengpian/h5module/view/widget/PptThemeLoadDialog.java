/*
 * Shows a full-screen dialog with a transparent, undimmed window that downloads a fixed loading
 * video and plays it on a loop once the download succeeds. On first display, super.show() runs
 * onCreate, which binds the views; show() then starts the download. VideoLoadCallback looks up the
 * local file for the same URL and hands it to playVideo. dismiss() stops and destroys the video
 * and sets videoDestroyed, so a download that finishes afterwards does not start playback.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;

import com.baidu.chengpian.h5module.R;
import com.baidu.searchbox.afx.AlphaVideo;

import app.download.BaseCallback2;

import java.io.File;

public class PptThemeLoadDialog  extends Dialog {
    private static final String VIDEO_URL = "https://static.example/v1/na/app/loadingafx0705-1688555981994.mp4";
    private Context context;
    private AlphaVideo videoView;
    private View closeView;
    private View tipView;
    /**
     * Once dismiss() sets this, it stays true for this instance, so showing the same dialog again
     * downloads the video but never plays it.
     */
    private boolean videoDestroyed;



    public PptThemeLoadDialog(@NonNull Context context) {
        super(context,com.baidu.chengpian.uniformcomponent.R.style.fullDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ppt_theme_st_loading);
        Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.0F);
        }
        closeView = findViewById(R.id.iv_close);
        tipView = findViewById(R.id.ppt_theme_tip_tv);
        videoView = findViewById(R.id.ppt_theme_read_afx_view);
        // swallow clicks on the tip so they do nothing
        tipView.setOnClickListener(v -> {
        });
        closeView.setOnClickListener(v -> dismiss());
    }

    private void playVideo(String path){
        // An empty path, or a dialog that has already been dismissed, leaves the video view
        // untouched.
        if(!TextUtils.isEmpty(path) && !videoDestroyed){
            File videoFile = new File(path);
            videoView.setSourceFile(videoFile);
            videoView.setLooping(true);
            videoView.play();
            videoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // The download starts only after super.show() has run onCreate, so videoView is bound
            // by then. Any exception from either call is caught and dropped.
            loadVideo();
        }catch (Exception e){

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // videoView is still null if the dialog is dismissed before onCreate has ever run.
        if(videoView != null){
            videoView.stop();
            videoView.destroy();
            videoDestroyed = true;
        }
    }

    private void loadVideo() {
        ServiceRegistry.getInstance().getHistoryStore().download(getContext(), VIDEO_URL,new VideoLoadCallback(this,VIDEO_URL));
    }

    private static class VideoLoadCallback extends BaseCallback2 {

        private final PptThemeLoadDialog owner;

        private final String videoUrl;

        VideoLoadCallback(PptThemeLoadDialog pptThemeLoadDialog, String videoUrl) {
            owner = pptThemeLoadDialog;
            this.videoUrl = videoUrl;
        }

        @Override
        public void onSuccess(String url) {
            // The url argument is ignored; the local path is looked up from the URL stored when
            // this callback was created.
            String videoPath = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(owner.getContext(),videoUrl);
            owner.playVideo(videoPath);
        }
    }
}
