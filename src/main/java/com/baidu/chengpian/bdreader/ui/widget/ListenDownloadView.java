/*
 * Shows a fading panel that offers to download offline speech resources, and shows simulated
 * progress while the real download runs. A tap on the download button does three things: it swaps
 * the button and guide text for a progress bar, schedules the shared ProgressTicker at 100 ms
 * steps, and starts TtsResourceDownloader with a TtsDownloadCallback. The ticker, the callback and
 * the result task read and write this view's progress and finished flags through package-private
 * accessors, so all of them share its state. Closing the panel, or a failed download, goes through
 * cancelTask and then hideView.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;

import tts.TtsResourceDownloader;
import account.AccountManager;

public class ListenDownloadView extends RelativeLayout implements View.OnClickListener {

    public ProgressBar progressBar;
    public TextView ttsGuideText;
    public ImageView ttsGuideClose;
    public TextView downloadButton;
    public LinearLayout progressLayout;

    public Context context;
    /**
     * Guards the fades so showView and hideView each animate only on a real transition. hideView
     * changes alpha only, so a hidden panel stays in the layout.
     */
    public boolean viewShowing;
    /**
     * True from the download tap until cancelTask, which keeps a second tap from starting another
     * download.
     */
    public boolean downloading;
    /**
     * Set to true only after a successful unzip; until then ProgressTicker refuses to move past
     * 80.
     */
    public boolean downloadFinished = false;

    /**
     * Once progress reaches this value, the ticker stops rescheduling and posts the completion
     * task.
     */
    public int maxProgress = 100;
    public int progress;

    /**
     * A single shared instance, so removeCallbacks in cancelTask can drop whichever tick is
     * pending.
     */
    public Runnable progressRunnable = new ProgressTicker(this);

    public ObjectAnimator animator;

    public ListenDownloadView(Context context) {
        super(context);
        initView(context);
    }

    public ListenDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListenDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    boolean isDownloadFinished() {
        return downloadFinished;
    }

    void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    int getProgress() {
        return progress;
    }

    void setProgress(int progress) {
        this.progress = progress;
    }

    ProgressBar getProgressBar() {
        return progressBar;
    }

    int getMaxProgress() {
        return maxProgress;
    }

    Context getHostContext() {
        return context;
    }

    /**
     * Removes the pending tick, restores the button label, clears the downloading flag and empties
     * the bar.
     */
    void cancelTask() {
        removeCallbacks(progressRunnable);
        downloadButton.setText("下载");
        downloading = false;
        progressBar.setProgress(0);
    }

    /**
     * Downloads for the current user id; the result comes back through TtsDownloadCallback holding
     * this view.
     */
    private void downloadTtsOffline() {
        TtsResourceDownloader.getInstance().download(AccountManager.getInstance().getUserInfo().getUid(),
                new TtsDownloadCallback(this));
    }

    /**
     * Inflates the layout into this view and starts in the offer state: button and guide text
     * visible, progress layout gone.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_listen_download, this);

        progressLayout = (LinearLayout) findViewById(R.id.download_progress_layout);
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        ttsGuideText = (TextView) findViewById(R.id.download_tts_guide_text);
        ttsGuideClose = (ImageView) findViewById(R.id.download_tts_guide_close);

        ttsGuideClose.setOnClickListener(this);

        downloadButton = (TextView) findViewById(R.id.download_btn_text);
        downloadButton.setOnClickListener(this);

        downloadButton.setVisibility(View.VISIBLE);
        ttsGuideText.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Schedules one tick after 100 ms, and ProgressTicker calls this again after each step. At 5
     * points per tick, progress goes from 0 to 80 in 16 ticks, about 1.6 s.
     */
    void startProgress() {
        postDelayed(progressRunnable, 100L);
    }

    public boolean getDownloadState() {
        return downloading;
    }

    public boolean getDownloadViewIsShow() {
        return viewShowing;
    }

    public void hideView() {
        if (viewShowing) {
            viewShowing = false;
            animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
            animator.setDuration(500);
            animator.start();
        }
    }

    /**
     * Returns early if the host context is invalid or the panel is already showing. Otherwise it
     * fades in over 500 ms; the listener sets VISIBLE as the animation starts, before alpha rises.
     */
    public void showView(boolean isShowDialog) {
        if (ActivityUtils.isContextInvalid(context)) {
            return;
        }
        if (!viewShowing) {
            viewShowing = true;
            animator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
            animator.setDuration(500);
            animator.addListener(new ShowAnimatorListener(this));
            animator.start();
            BdStatisticsService.getInstance().logEvent("7619", "act_id",
                            "7619", "isVip",
                            WKConfig.getInstance().isVip() ? "1" : "0");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ignored while a download is in progress, so repeated taps start nothing new.
        if (id == R.id.download_btn_text) {
            if (!downloading) {
                BdStatisticsService.getInstance().logEvent("7628",
                                "act_id", "7628",
                                "isVip",
                                WKConfig.getInstance().isVip() ? "1" : "0");
                downloading = true;
                downloadButton.setVisibility(View.GONE);
                ttsGuideText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // The ticker is started before the download, so the bar moves even while the
                // request is still pending.
                startProgress();
                downloadTtsOffline();
            }
        } else if (id == R.id.download_tts_guide_close) {
            BdStatisticsService.getInstance().logEvent("7620",
                            "act_id", "7620",
                            "isVip",
                            WKConfig.getInstance().isVip() ? "1" : "0");
            // Stops the pending tick and clears the downloading flag before the panel fades out.
            cancelTask();
            hideView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels a running fade so the animator stops changing the alpha of a detached view.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
