/*
 * Overlay shown over a crop image view while a scan runs: it dims everything outside the image
 * rectangle through TransparentRegionView and plays a looping alpha video sized to that rectangle.
 * show() places both, makes the overlay visible and records the time. hide() keeps the overlay up
 * for at least one second, either hiding at once or posting hideTask on the handler for the rest
 * of that second. hidePending, shared with the runnables, stops more than one delayed hide being
 * queued. Every hide goes through toHideView, which posts StopRunnable to the view's queue.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget.croploading;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.common.cropimage.CropImageView;
import com.baidu.searchbox.afx.AlphaVideo;
import com.baidu.searchbox.afx.proxy.VideoPlayerProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public class PictureCropScanLoadingView extends FrameLayout {

    public Context context;

    public AlphaVideo guideVideo;
    public TransparentRegionView markView;
    public long lastShowTime;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view.
     */
    public Handler handler = new Handler();
    /**
     * True while a delayed hideTask is waiting on the handler; show(), detaching and StopRunnable
     * each clear it.
     */
    public AtomicBoolean hidePending = new AtomicBoolean(false);
    public Runnable hideTask = new PictureCropScanLoadingView$HideRunnable(this);

    public PictureCropScanLoadingView(Context context) {
        super(context);
        init(context);
    }

    public PictureCropScanLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public static AlphaVideo getGuideVideo(PictureCropScanLoadingView view) {
        return view.guideVideo;
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_pic_crop_loading, this);
        markView = (TransparentRegionView) findViewById(R.id.mark);
        guideVideo = (AlphaVideo) findViewById(R.id.counter_guide_afx_view);

        if (guideVideo != null) {
            guideVideo.setPlayer(new VideoPlayerProxy());
            guideVideo.setSourceAssets("afx_pic_crop.mp4");
            guideVideo.setLooping(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (guideVideo != null) {
            guideVideo.stop();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (hidePending != null) {
            hidePending.set(false);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l != null && markView != null) {
            markView.setOnClickListener(l);
        }
    }

    public void show(CropImageView view) {
        // Without an image rectangle there is nothing to frame. An overlay that is already visible
        // is left alone, so its video and lastShowTime are not reset.
        if (null == view || null == view.getImageRect()) {
            return;
        }
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        // get view location
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int imageWidth = (int) view.getImageRect().width();
        int imageHeight = (int) view.getImageRect().height();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // Centres the image inside the crop view. A 1080x1500 view with a 900x1200 image gives
        // margins of 90 and 150; with the view at screen (0, 200), the clear hole becomes (90,
        // 350, 990, 1550).
        int leftMargin = (viewWidth - imageWidth) / 2;
        int topMargin = (viewHeight - imageHeight) / 2;

        if (null != markView) {
            // 设置扫描框位置显示
            markView.toTransparent(location[0] + leftMargin,
                    location[1] + topMargin,
                    location[0] + leftMargin + imageWidth,
                    location[1] + topMargin + imageHeight);
        }

        if (null != guideVideo) {
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams((int) view.getImageRect().width(), (int) view.getImageRect().height());
            params.setMargins(location[0] + leftMargin,
                    location[1] + topMargin,
                    0,
                    0);
            guideVideo.setLayoutParams(params);
            guideVideo.post(new PictureCropScanLoadingView$ShowRunnable(this));
        }
        setVisibility(View.VISIBLE);
        lastShowTime = System.currentTimeMillis();
        // Drops any delayed hide left from an earlier cycle, so it cannot hide this new showing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (hidePending != null) {
            hidePending.set(false);
        }
    }

    public void hide() {
        if (getVisibility() == View.GONE) {
            return;
        }
        long currentI = System.currentTimeMillis();
        // If the overlay was shown at t=0 and hide() is called at t=300 ms, the hide is posted for
        // 700 ms later. A call made while one is already pending adds nothing.
        if (currentI - lastShowTime < 1000) {
            if (handler != null && !hidePending.get()) {
                hidePending.set(true);
                handler.postDelayed(hideTask, 1000 - (currentI - lastShowTime));
            }
        } else {
            toHideView();
        }
    }

    public void toHideView() {
        post(new PictureCropScanLoadingView$StopRunnable(this));
    }

    public void destroyAlphaVideo() {
        if (null != guideVideo) {
            guideVideo.destroy();
        }
    }
}
