/*
 * Runs once the anchor view is laid out, so the bottom layout's height is known. It checks that
 * the screenshot file still exists, shows the large image view above the bottom bar and starts
 * DecodeRunnable through MainThreadHandler. A missing file or any exception finishes the activity.
 */
package com.baidu.chengpian.main.screenshot;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import ReaderServices.MainThreadHandler;

import java.io.File;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ShareScreenShotActivity activity;

    public GlobalLayoutListener(ShareScreenShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        try {
            // Removed first because global layout fires on every layout pass; this limits the
            // setup and decode to a single run.
            ShareScreenShotActivity.getAnchorView(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);

            File screenShotFile = new File(ShareScreenShotActivity.getImagePath(activity));
            if (!screenShotFile.exists()) {
                activity.finish();
                return;
            }
            int bottomLayoutHeight = ShareScreenShotActivity.getBottomLayout(activity).getHeight();
            ShareScreenShotActivity.getLargeImageView(activity).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams screenShotLayoutParams = (RelativeLayout.LayoutParams) ShareScreenShotActivity.getLargeImageView(activity).getLayoutParams();
            // The margin is the bottom bar height plus 10dp. For example, a 150 px bar at density
            // 3 gives 150 + 30 = 180 px, so the image sits above the bar.
            screenShotLayoutParams.bottomMargin = bottomLayoutHeight + DensityUtils2.dp2px(WKApplication.getInstance().getApplication(), 10.0F);
            ShareScreenShotActivity.getLargeImageView(activity).setLayoutParams(screenShotLayoutParams);
            MainThreadHandler.execute(new DecodeRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }

}
