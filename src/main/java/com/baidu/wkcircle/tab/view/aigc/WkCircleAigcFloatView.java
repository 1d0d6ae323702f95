/*
 * A floating entry widget that inflates a guide layout and downloads a looping alpha video to
 * replace its static image. It also picks, from dated preference keys, whether to show a text
 * bubble or a red dot. Calling setVisibility(int, boolean) with VISIBLE runs that choice. The
 * download completes through VideoLoadCallback, which starts the RefreshHandler replay loop on the
 * main looper. Tapping the bubble opens an operation page. Tapping the image or video opens the
 * card dialog and hides the red dot for the rest of the day.
 */
package com.baidu.wkcircle.tab.view.aigc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.searchbox.afx.AlphaVideo;
import com.baidu.wkcircle.R;

import ReaderServices.PreferenceHelper;

import java.io.File;

import account.AccountManager;

import services.ServiceLocator;

import aigc.AigcCardCache;

import notification.NotificationHelper;

/**
 * AIGC浮标
 *
 */
public class WkCircleAigcFloatView extends FrameLayout implements View.OnClickListener {

    public TextView bubbleText;
    public ImageView floatImage;
    public AlphaVideo floatVideo;
    public TextView readPoint;
    /**
     * Bound to the main looper so playback and its 14000 ms rescheduling run on the UI thread. It
     * is created at field initialisation, before initViews can start the download that later uses
     * it.
     */
    public Handler videoHandler = new RefreshHandler(this, Looper.getMainLooper());

    //气泡显示控制
    public static boolean bubbleVisible = false;

    public WkCircleAigcFloatView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public WkCircleAigcFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WkCircleAigcFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so each instance inflates its layout and starts its own video
     * download.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.layout_aigc_guide, this);

        bubbleText = findViewById(R.id.circle_aigc_guide_text);
        floatImage = findViewById(R.id.circle_aigc_guide_float_view);
        floatVideo = findViewById(R.id.circle_aigc_guide_float_afx_view);
        readPoint = findViewById(R.id.circle_aigc_guide_readpoint);

        // Caps the bubble at 70% of the screen width, truncated to an int; for example, a 1080 px
        // screen gives 756 px.
        int maxWidth = (int) (DensityUtils2.getScreenWidth(getContext()) * 0.7);
        bubbleText.setMaxWidth(maxWidth);
        loadFloatVideo();

        if (floatImage != null) {
            floatImage.setOnClickListener(this);
        }
        if (floatVideo != null) {
            floatVideo.setOnClickListener(this);
        }
        if (bubbleText != null) {
            bubbleText.setOnClickListener(this);
        }
    }

    private void loadFloatVideo() {

        String floatUrl = "https://media.example/v1/na/app/afx-1708487695028.mp4";
        // The callback keeps the same URL so it can find the file's local path after success.
        ServiceLocator.getInstance().getDownloader().download(getContext(), floatUrl, new VideoLoadCallback(this, floatUrl));
    }

    /**
     * A null or empty path does nothing, so the static image stays. Otherwise the source is set,
     * the replay loop starts at once, and the video view replaces the image.
     */
    private void showVideoFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            floatVideo.setSourceFile(file);
            videoHandler.sendEmptyMessage(1);
            floatVideo.setVisibility(VISIBLE);
            floatImage.setVisibility(GONE);
        }
    }

    /**
     * Reached through dismissBubble. The shared bubbleVisible flag is cleared only when the bubble
     * view exists, and the red dot is shown or removed as the argument asks.
     */
    private void hideBubble(boolean showReadPoint) {
        if (bubbleText != null) {
            bubbleText.setVisibility(INVISIBLE);
            bubbleVisible = false;
        }
        if (readPoint != null) {
            readPoint.setVisibility(showReadPoint ? VISIBLE : GONE);
        }
    }

    private void openOperation(Activity context) {
        String url = "exampleapp://app/operation?type=192&is_need_login=true&from=homepage";
        // The cached card's jump URL replaces the default only when the card, its recommend entry
        // and a non-empty URL all exist.
        if (AigcCardCache.cardData != null && AigcCardCache.cardData.recommend != null && !TextUtils.isEmpty(AigcCardCache.cardData.recommend.jumpUrl)) {
            url = AigcCardCache.cardData.recommend.jumpUrl;
        }
        AccountManager.getInstance().getDispatcher().dispatch(context, url);
    }

    /**
     * The decision keys on when a bubble was last shown. If that was today, only the red dot can
     * appear. Otherwise, once the default bubble has been shown before, the card decides. Before
     * that, the default bubble shows, except on the first eligible call, which only sets an avoid
     * flag.
     */
    private void updateBubble(boolean redPointStatus) {
        //气泡时间
        long lastMaxBubbleShow = PreferenceHelper.getInstance().getLong("key_aigc_float_bubble_shown", 0L);

        // 触发默认气泡逻辑
        if (DateUtils.isToday(lastMaxBubbleShow)) {
            // A bubble already showed today, so this branch keeps it hidden.
            bubbleText.setVisibility(INVISIBLE);

            //小红点
            long lastMaxReadPointShow = PreferenceHelper.getInstance().getLong("key_aigc_float_read_point", 0L);
            // The red dot shows only when the caller asks for it and it has not been tapped today.
            if (!DateUtils.isToday(lastMaxReadPointShow) && redPointStatus) {
                readPoint.setVisibility(VISIBLE);
            } else {
                readPoint.setVisibility(GONE);
            }

        } else {
            // This flag is set only once the default bubble has been shown, so it separates later
            // days from the first showing.
            boolean isFirstNoDefaultShow = PreferenceHelper.getInstance().getBoolean("key_aigc_float_bubble_shown_default", false);
            if (isFirstNoDefaultShow) {
                // The card bubble needs cached card data with showBubble equal to 1; a null card
                // hides it.
                if (AigcCardCache.cardData != null && AigcCardCache.cardData.showBubble == 1) {
                    bubbleText.setVisibility(VISIBLE);
                if (AigcCardCache.cardData.recommend != null && !TextUtils.isEmpty(AigcCardCache.cardData.recommend.word)) {
                    String word = AigcCardCache.cardData.recommend.word;
                    // Splits the word at half its length, rounded down; for example, a 7-character
                    // word becomes 3 characters, a line break, then 4.
                    int half = word.length() / 2;
                    String firstLine = word.substring(0, half);
                    String secondLine = word.substring(half);
                    bubbleText.setText(firstLine + "\n" + secondLine);
                } else {
                    bubbleText.setText(getResources().getString(R.string.circle_aigc_float_bubble_text));
                }
                // Storing now sends any later call today into the first branch.
                PreferenceHelper.getInstance().putLong("key_aigc_float_bubble_shown", System.currentTimeMillis());

                } else {
                    bubbleText.setVisibility(INVISIBLE);
                }
            } else {
                // When the switch is on, vipStatus is 0 or 2 and the avoid flag is unset, this
                // call only hides both marks and sets the flag. It returns before the statistics
                // event and the delayed task. The next such call skips this block and shows the
                // default bubble.
                if (!PreferenceHelper.getInstance().getBoolean("key_aigc_float_bubble_avoid", false)
                        && WKConfig.getInstance().aigcSwitchOn && (WKConfig.getInstance().vipStatus == 0 || WKConfig.getInstance().vipStatus == 2)) {
                    bubbleText.setVisibility(INVISIBLE);
                    readPoint.setVisibility(GONE);
                    PreferenceHelper.getInstance().putBoolean("key_aigc_float_bubble_avoid", true);
                    return;
                }
                bubbleText.setText(getResources().getString(R.string.circle_aigc_float_bubble_text));
                bubbleText.setVisibility(VISIBLE);
                bubbleVisible = true;
                readPoint.setVisibility(GONE);
                // After this flag is set, later days take the card-driven path above.
                PreferenceHelper.getInstance().putBoolean("key_aigc_float_bubble_shown_default", true);
                PreferenceHelper.getInstance().putLong("key_aigc_float_bubble_shown", System.currentTimeMillis());
            }
            // Logged on every path that reaches here, including when the card path keeps the
            // bubble hidden.
            BdStatisticsService.getInstance().logEvent("7718", "act_id", "7718", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            // Posts a NotificationHelper task with the red-dot status to this view's queue, to run
            // after 4000 ms.
            postDelayed(new NotificationHelper(this, redPointStatus), 4000);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires the view's context to be an Activity; clicks are ignored while it is
        // finishing or destroyed.
        Activity context = (Activity) getContext();
        if (context != null && !context.isFinishing()
                && !context.isDestroyed()) {
            if (v.getId() == R.id.circle_aigc_guide_text) {
                openOperation(context);
                BdStatisticsService.getInstance().logEvent("7719", "act_id", "7719", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            } else if (v.getId() == R.id.circle_aigc_guide_float_view || v.getId() == R.id.circle_aigc_guide_float_afx_view) {
                // Tapping the image or the video opens the card dialog activity, which slides in
                // from the bottom.
                Intent intent = new Intent(context, WkCircleAigcCardDialog.class);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_bottom_500, 0);

                // The event records the red-dot state before it is cleared below, so this order
                // matters.
                BdStatisticsService.getInstance().logEvent("7724", "act_id", "7724", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "redDot", readPoint.getVisibility() != VISIBLE ? 0 : 1);
                //小红点处理
                if (readPoint.getVisibility() == VISIBLE) {
                    // Recording the tap time stops updateBubble from showing the red dot again
                    // until another day.
                    readPoint.setVisibility(GONE);
                    PreferenceHelper.getInstance().putLong("key_aigc_float_read_point", System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * 初始化气泡显示
     *
     * @param visibility
     * @param readPointStatus
     */
    public void setVisibility(int visibility, boolean readPointStatus) {
        super.setVisibility(visibility);
        // Only VISIBLE runs the bubble choice; the event that follows reports the red-dot state
        // updateBubble has just set.
        if (visibility == VISIBLE) {
            updateBubble(readPointStatus);
            BdStatisticsService.getInstance().logEvent("7723", "act_id", "7723", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "redDot", readPoint.getVisibility() == VISIBLE ? 1 : 0);

        }
    }

    // Accessors used by the callbacks and the delayed bubble task
    public static void dismissBubble(WkCircleAigcFloatView view, boolean showReadPoint) {
        view.hideBubble(showReadPoint);
    }

    public static void playVideoFile(WkCircleAigcFloatView view, String filePath) {
        // Called by VideoLoadCallback once the download succeeds.
        view.showVideoFile(filePath);
    }

    public static AlphaVideo getFloatVideo(WkCircleAigcFloatView view) {
        return view.floatVideo;
    }

    public static Handler getVideoHandler(WkCircleAigcFloatView view) {
        // RefreshHandler uses this to queue the next replay.
        return view.videoHandler;
    }
}
