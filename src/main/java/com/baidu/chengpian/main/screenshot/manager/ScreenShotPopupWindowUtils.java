package com.baidu.chengpian.main.screenshot.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;

/**
 * Files of the screenshot share flow, and the feedback that sends a screenshot on.
 */
public final class ScreenShotPopupWindowUtils {

    /** The screenshot with the app's header merged on top. */
    public static final String MERGED_PICTURE_PATH = ReaderSettings.appDir + File.separator + "screenshot" + File.separator + "merged_screenshot.jpg";

    /** The merged picture cut to one screen height, for long screenshots. */
    public static final String CROPPED_PICTURE_PATH = ReaderSettings.appDir + File.separator + "screenshot" + File.separator + "cropped_screenshot.jpg";

    /** The picture that the share popup shares. */
    public static String screenShotPath = MERGED_PICTURE_PATH;

    private static final ScreenShotPopupWindowUtils INSTANCE = new ScreenShotPopupWindowUtils();

    private ScreenShotPopupWindowUtils() {
    }

    public static ScreenShotPopupWindowUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the screenshot as feedback through an app the user picks. Does nothing without an
     * activity or a picture.
     */
    public void showFeedback(String picturePath, Activity activity) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(picturePath)) {
            return;
        }
        File picture = new File(picturePath);
        if (!picture.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (RuntimeException ignored) {
            // No app takes the picture.
        }
    }
}
