/*
 * Full-width guide popup for creating a PPT, which plays a looping alpha video downloaded from a
 * configured URL. The constructor binds the views and starts the download at once.
 * VideoLoadCallback then plays the cached file and starts a 10-second auto-dismiss timer held in
 * dismissRunnable. showGuideIfNeeded gates display on a config switch, a non-empty URL and a
 * stored show count. adjustLayoutToAnchor shrinks the content when the space below the anchor is
 * too small. Dismissing by any path also stops and destroys the video.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import com.baidu.searchbox.afx.AlphaVideo;
import stats2.Task2;

public class CreatePptGuidePopup extends PopupWindow {

    public AlphaVideo videoView;
    public WKTextView confirmButton;
    public WKTextView tipTextView;
    public ConstraintLayout guideWrapper;

    /**
     * Kept as one instance so restartAutoDismissTimer can remove the same pending callback before
     * posting it again.
     */
    public Runnable dismissRunnable = new DismissRunnable(this);

    public CreatePptGuidePopup(@NonNull Context context, @NonNull View contentView) {
        super(contentView);
        initViews(context);
    }

    /**
     * Focusable with outside touches disabled, the popup behaves modally;
     * setOutsideTouchable(false) also installs OutsideTouchListener through the override below.
     */
    public static CreatePptGuidePopup createPopup(@NonNull Context context) {
        CreatePptGuidePopup dialog = new CreatePptGuidePopup(context,
                LayoutInflater.from(context).inflate(R.layout.dialog_edit_create_ppt_guide, null));
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(false);
        dialog.setClippingEnabled(false);
        return dialog;
    }

    /**
     * Removing before posting guarantees at most one pending dismiss, so each call restarts a full
     * 10,000 ms countdown.
     */
    public final void restartAutoDismissTimer() {
        TaskExecutor2.removeCallbacks(dismissRunnable);
        TaskExecutor2.postDelayed(dismissRunnable, 10 * 1000L);
    }

    /**
     * Runs for the confirm button, the timer and any other dismiss call; exceptions from the
     * window or from video teardown are swallowed.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (videoView != null) {
                videoView.stop();
                videoView.destroy();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The views must be bound before loadGuideVideo, because the download callback reads
     * videoView.
     */
    public final void initViews(@NonNull Context context) {
        final View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        confirmButton = contentView.findViewById(R.id.wtv_confirm);
        confirmButton.setOnClickListener(new CloseClickListener(this));
        tipTextView = contentView.findViewById(R.id.wtv_tip);
        guideWrapper = contentView.findViewById(R.id.cl_guide_wrapper);
        videoView = contentView.findViewById(R.id.afx_guide);
        loadGuideVideo();
    }

    /**
     * Call this before showing: it scales the popup only when the visible gap below the anchor is
     * positive but smaller than the measured content height.
     */
    public void adjustLayoutToAnchor(View anchorView) {
        View contentView = getContentView();
        if (anchorView != null && contentView != null) {
            try {
                int screenWidth = DeviceUtils2.getScreenWidth(anchorView.getContext());
                int screenHeight = DeviceUtils2.getScreenHeight(anchorView.getContext());
                int[] anchorLocation = new int[2];
                anchorView.getLocationInWindow(anchorLocation);
                // Space from the anchor's bottom edge to the screen bottom; this is zero or
                // negative when the anchor reaches the bottom or extends past it.
                int distanceToScreenBottom = screenHeight - (anchorLocation[1] + anchorView.getHeight());
                // Measured with the width at most the screen width and the height unconstrained,
                // giving the content's natural height.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int contentViewHeight = contentView.getMeasuredHeight();
                int contentViewWidth = contentView.getMeasuredWidth();
                contentViewWidth = contentViewWidth != 0 ? contentViewWidth : screenWidth;
                // Example: a 300px gap and 600px content give a factor of 0.5, so a 1080px width
                // becomes 540, the 24sp tip text becomes 12sp, and the max widths become 128dp and
                // 81dp.
                if (distanceToScreenBottom > 0 && distanceToScreenBottom < contentViewHeight) {
                    // 缩小
                    float contentViewZoomFactor = distanceToScreenBottom * 1.0f / contentViewHeight;
                    setWidth((int) (contentViewWidth * contentViewZoomFactor));
                    {
                        ((ViewGroup.MarginLayoutParams) tipTextView.getLayoutParams()).topMargin =
                                Math.round(DeviceUtils2.dpToPxGlobal(50.0f) * contentViewZoomFactor);// 缩放50dp
                        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                Math.round(24 * contentViewZoomFactor));
                    }
                    {
                        guideWrapper.setMaxWidth(
                                Math.round(DeviceUtils2.dpToPxGlobal(256.0f) * contentViewZoomFactor));// 缩放256dp
                        confirmButton.setMaxWidth(
                                Math.round(DeviceUtils2.dpToPxGlobal(162.0f) * contentViewZoomFactor));// 缩放162dp
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    public final void loadGuideVideo() {
        // Without a configured URL no download starts, and the video view stays empty.
        String url = WKConfig.getInstance().torteTroConfig.docEditCreatePPTGuideUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ServiceRegistry.getInstance().getHistoryStore()
                .download(videoView.getContext(), url, new VideoLoadCallback(this, url));
    }

    /**
     * Returns whether the guide is eligible. The stored count rises only when showRunnable is
     * non-null and has been called.
     */
    public static boolean showGuideIfNeeded(@Nullable Task2 showRunnable) {
        boolean shouldShow = false;
        if (WKConfig.getInstance().torteTroConfig != null) {
            if ("1".equals(WKConfig.getInstance().torteTroConfig.docEditCreatePPTGuideSwitch)) {
                if (!TextUtils.isEmpty(WKConfig.getInstance().torteTroConfig.docEditCreatePPTGuideUrl)) {
                    int showTimes = PrefsStore.getInstance()
                            .getInt("key_create_ppt_guide_show_times", 0);
                    // Example: a stored count of 0 gives true, the runnable runs and 1 is saved;
                    // every later call sees 1 < 1 and returns false.
                    shouldShow = showTimes < 1;// 最多展示一次
                    if (shouldShow && showRunnable != null) {
                        showRunnable.call();
                        PrefsStore.getInstance()
                                .saveInt("key_create_ppt_guide_show_times",
                                        ++showTimes);
                    }
                }
            }
        }
        return shouldShow;
    }


    /**
     * Every call replaces the touch interceptor with a fresh OutsideTouchListener, which reads the
     * current flags when it runs.
     */
    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        setTouchInterceptor(new OutsideTouchListener(this));
    }
}
