/*
 * Reacts to device orientation readings for BDBookActivity in two stages. First it enforces the
 * configured mode. With WKConfig.landscapeMode on, a non-landscape activity is switched to reverse
 * landscape for readings 45–134 and to landscape otherwise. With it off, a non-portrait activity
 * is forced to portrait, and each forced switch clears LayoutEngineNative.initCompleted. Then, if
 * the reading is known, a rotate tip view exists and tips are enabled, it shows the tip on
 * entering a zone. It also reports a statistics event and posts a Hide*TipTask to hide the tip
 * after 3000 ms. The view's tag records the last zone, so the tip is not shown again while the
 * device stays there.
 */
package com.baidu.bdlayout.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.jni.LayoutEngineNative;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import ReaderServices.MainThreadHandler;

public class ScreenOrientationListener extends OrientationEventListener {
    /**
     * Activity whose requested orientation and rotate tip view this listener drives. The three
     * hide tasks reach the activity through this field.
     */
    public final BDBookActivity activity;

    /**
     * rate is passed to OrientationEventListener as the sensor delay.
     */
    public ScreenOrientationListener(BDBookActivity this$0, Context context, int rate) {
        super(context, rate);
        this.activity = this$0;
    }
    @Override
    public void onOrientationChanged(int orientation) {
        Logger.d("横竖屏", "onOrientationChanged----------orientation: " + orientation);
        // The raw reading is stored before any filtering, including -1 when unknown.
        BDBookActivity.setOrientation(orientation);
        if (WKConfig.getInstance().landscapeMode) {
            // Example: a reading of 90 requests reverse landscape and 270 requests landscape. This
            // happens only while the activity is in neither landscape, so it is never flipped
            // between the two here.
            if (45 <= orientation && orientation < 135) {
                if (DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    LayoutEngineNative.initCompleted = Boolean.valueOf(false);
                }
                Logger.log("-------onCreate-横竖屏屏幕设置--1--" + WKConfig.getInstance().landscapeMode);
            } else {
                if (DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    LayoutEngineNative.initCompleted = Boolean.valueOf(false);
                }
                Logger.log("-------onCreate-横竖屏屏幕设置---2-" + WKConfig.getInstance().landscapeMode);
            }
        } else if (DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LayoutEngineNative.initCompleted = Boolean.valueOf(false);
            Logger.log("-------onCreate-横竖屏屏幕设置---3-" + WKConfig.getInstance().landscapeMode);
        }
        // The mode stage above has already run for ORIENTATION_UNKNOWN (-1). With landscapeMode
        // on, -1 falls into the else branch and requests plain landscape.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        } else if (BDBookActivity.getRotateTipView(this.activity) == null) {
            return;
        } else {
            if (WKConfig.getInstance().isRotateTipEnabled()) {
                RelativeLayout.LayoutParams layoutParams;
                // Readings 10–350 hold the left and right zones; readings 0–9 and 351–359 form the
                // bottom zone. Readings 10–80, 100–260 and 280–350 leave both the tip and the tag
                // untouched.
                if (orientation <= 350 && orientation >= 10) {
                    // Left zone, e.g. a reading of 90. The tip shows only when the activity is not
                    // landscape, the tip is not visible and the tag is not already "2".
                    if (orientation > 80 && orientation < 100) {
                        Logger.d("横竖屏", "左" + BDBookActivity.getRotateTipView(this.activity).getTag());
                        if (DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && BDBookActivity.getRotateTipView(this.activity) != null
                                && BDBookActivity.getRotateTipView(this.activity).getVisibility() != View.VISIBLE && !"2".equals(BDBookActivity.getRotateTipView(this.activity).getTag())) {
                            layoutParams = (RelativeLayout.LayoutParams) BDBookActivity.getRotateTipView(this.activity).getLayoutParams();
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            Logger.log("---横竖屏--旋转---3--");
                            BDBookActivity.getRotateTipView(this.activity).setLayoutParams(layoutParams);
                            BDBookActivity.getRotateTipView(this.activity).setVisibility(View.VISIBLE);
                            BdStatisticsService.getInstance().reportEvent("7393", "act_id", "7393", "type", "竖屏变横屏浮层");
                            BDBookActivity.getRotateTipView(this.activity).setTag("2");
                            MainThreadHandler.postDelayed(new HideLeftTipTask(this), 3000);
                        }
                        // The tag is set to "2" even when the tip is not shown. Arriving here
                        // while already landscape therefore never shows the tip later in this
                        // zone; only entering another zone resets the tag.
                        BDBookActivity.getRotateTipView(this.activity).setTag("2");
                    } else if (orientation > 260 && orientation < 280) {
                        Logger.d("横竖屏", "右" + BDBookActivity.getRotateTipView(this.activity).getTag());
                        // Right zone, e.g. a reading of 270. The same gate applies with tag "3",
                        // and the tip is aligned to the parent's right edge.
                        if (DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && BDBookActivity.getRotateTipView(this.activity).getVisibility() != View.VISIBLE && !"3".equals(BDBookActivity.getRotateTipView(this.activity).getTag())) {
                            BDBookActivity.getRotateTipView(this.activity).setVisibility(View.VISIBLE);
                            BdStatisticsService.getInstance().reportEvent("7393", "act_id", "7393", "type", "竖屏变横屏浮层");
                            layoutParams = (RelativeLayout.LayoutParams) BDBookActivity.getRotateTipView(this.activity).getLayoutParams();
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            Logger.log("----横竖屏-旋转---4--");
                            BDBookActivity.getRotateTipView(this.activity).setLayoutParams(layoutParams);
                            BDBookActivity.getRotateTipView(this.activity).setTag("3");
                            MainThreadHandler.postDelayed(new HideRightTipTask(this), 3000);
                        }
                        BDBookActivity.getRotateTipView(this.activity).setTag("3");
                    }
                } else {
                    // Bottom zone: the tip shows only when the activity is not portrait. It is
                    // aligned left in landscape and right otherwise, such as in reverse landscape.
                    Logger.d("横竖屏", "下" + BDBookActivity.getRotateTipView(this.activity).getTag());
                    if (DensityUtils2.getScreenOrientation(this.activity) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && BDBookActivity.getRotateTipView(this.activity).getVisibility() != View.VISIBLE && !"1".equals(BDBookActivity.getRotateTipView(this.activity).getTag())) {
                        layoutParams = (RelativeLayout.LayoutParams) BDBookActivity.getRotateTipView(this.activity).getLayoutParams();
                        if (DensityUtils2.getScreenOrientation(this.activity) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            Logger.log("---横竖屏--旋转---2--");
                        } else {
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            Logger.log("--横竖屏---旋转---1--");
                        }
                        BDBookActivity.getRotateTipView(this.activity).setLayoutParams(layoutParams);
                        BDBookActivity.getRotateTipView(this.activity).setVisibility(View.VISIBLE);
                        BdStatisticsService.getInstance().reportEvent("7393", "act_id", "7393", "type", "横屏变竖屏浮层");
                        BDBookActivity.getRotateTipView(this.activity).setTag("1");
                        // While the tip is still visible, the VISIBLE check stops it from being
                        // shown again until this task hides it.
                        MainThreadHandler.postDelayed(new HideBottomTipTask(this), 3000);
                    }
                    BDBookActivity.getRotateTipView(this.activity).setTag("1");
                }
            } else {
                // With tips disabled, the tip is hidden on every known reading.
                BDBookActivity.getRotateTipView(this.activity).setVisibility(View.GONE);
            }
        }
    }
}
