/*
 * Runs on the UI thread with a downloaded icon and shows it in the first right image zone of the
 * title bar, then picks its tint, logs a show event and shows or hides the bubble beside it.
 */
package com.baidu.wallet.lightapp.multipage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.baidu.wallet.base.statistics.DXMSdkSAUtils;

import java.util.Arrays;

public class IconUpdateTask implements Runnable {

    public final IconBitmapListener listener;

    public final Bitmap bitmap;

    public IconUpdateTask(IconBitmapListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        listener.task.cell.actionBar.setRightImgZone1Visibility(listener.task.visibility);
        listener.task.imageView.setVisibility(listener.task.visibility);
        // The task's visibility is applied first, so a disabled image view still ends in that
        // state; only an enabled view gets the bitmap.
        if (!listener.task.imageView.isEnabled()) {
            return;
        }

        listener.task.cell.actionBar.setRightImgZone1Visibility(View.VISIBLE);

        listener.task.cell.actionBar.setRightImgZone1Enable(true);

        listener.task.imageView.setImageDrawable(new BitmapDrawable(bitmap));

        // Only the string "1" marks the icon as isolated; the full-screen task and the scroll
        // listener read this stored flag when they call setIconFlag.
        LangbridgeCell.getTitleStyle(listener.task.cell).isIconIsolate = TextUtils
                .equals("1", listener.task.isolateFlag);

        // The white tint needs all three conditions: white icons requested, the bar in white-icon
        // mode, and no isolation. SRC_IN keeps the bitmap's shape and replaces its color.
        if (LangbridgeCell.getTitleStyle(listener.task.cell).isIconWhite
                && listener.task.cell.actionBar.isIconWhite()
                && !LangbridgeCell.getTitleStyle(listener.task.cell).isIconIsolate) {
            listener.task.imageView
                    .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            listener.task.imageView.clearColorFilter();
        }

        DXMSdkSAUtils.onShowEvent("title_tubiao",
                Arrays.asList(listener.task.titleName, listener.task.cell.currentUrl));

        listener.task.imageView.setVisibility(View.VISIBLE);
        if (listener.task.layout.getVisibility() == View.VISIBLE) {
            String text;
            int arrow;
            // Without bubble config, the fallback text is shown with arrow 1; with config, state 4
            // hides the bubble instead of showing one.
            if (LangbridgeCell.hasBubbleConfig(listener.task.cell) == false) {
                text = listener.task.fallbackBubbleText;
                arrow = 1;
            } else {
                text = listener.task.bubbleText;
                arrow = listener.task.bubbleArrow;

                if (listener.task.state == 4) {
                    listener.task.cell.actionBar.hideBubble(arrow == 1 ? true : false);
                    return;
                }
            }
            listener.task.cell.actionBar.showBubble(text, arrow, LangbridgeCell.hasBubbleConfig(listener.task.cell),
                    listener.task.cell.currentUrl);
        }
    }
}
