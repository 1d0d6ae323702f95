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
        // The task's visibility is applied first. A disabled icon stops here, keeping that
        // visibility and its old image.
        listener.task.owner.actionBar.setRightImgZone1Visibility(listener.task.visibility);
        listener.task.iconView.setVisibility(listener.task.visibility);
        if (!listener.task.iconView.isEnabled()) {
            return;
        }

        listener.task.owner.actionBar.setRightImgZone1Visibility(View.VISIBLE);

        listener.task.owner.actionBar.setRightImgZone1Enable(true);

        listener.task.iconView.setImageDrawable(new BitmapDrawable(bitmap));

        // Only the string "1" marks the icon as isolated. Any other value, including null, clears
        // the flag.
        LangbridgeCell.getTitleStyle(listener.task.owner).isIconIsolate = TextUtils
                .equals("1", listener.task.isolateFlag);

        // The icon is tinted white only when the style asks for white icons, the bar currently
        // shows white icons, and the icon is not isolated. SRC_IN keeps the bitmap's shape and
        // replaces its colours with white.
        if (LangbridgeCell.getTitleStyle(listener.task.owner).isIconWhite
                && listener.task.owner.actionBar.isIconWhite()
                && !LangbridgeCell.getTitleStyle(listener.task.owner).isIconIsolate) {
            listener.task.iconView
                    .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            listener.task.iconView.clearColorFilter();
        }

        DXMSdkSAUtils.onShowEvent("title_tubiao",
                Arrays.asList(listener.task.eventName, listener.task.owner.currentUrl));

        listener.task.iconView.setVisibility(View.VISIBLE);
        // A bubble is shown or hidden only when its anchor is visible.
        if (listener.task.bubbleAnchor.getVisibility() == View.VISIBLE) {
            String text;
            int arrow;
            // Without a bubble config, the fallback text is used with arrow 1.
            if (LangbridgeCell.hasBubbleConfig(listener.task.owner) == false) {
                text = listener.task.fallbackBubbleText;
                arrow = 1;
            } else {
                text = listener.task.bubbleText;
                arrow = listener.task.bubbleArrow;

                // Bubble type 4 hides the bubble instead of showing one. The hide argument is
                // whether the arrow is 1.
                if (listener.task.bubbleType == 4) {
                    listener.task.owner.actionBar.hideBubble(arrow == 1 ? true : false);
                    return;
                }
            }
            listener.task.owner.actionBar.showBubble(text, arrow, LangbridgeCell.hasBubbleConfig(listener.task.owner),
                    listener.task.owner.currentUrl);
        }
    }
}
