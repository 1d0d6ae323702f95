/*
 * Process-wide holder for one ImageDisplay, set through initialize and reached through getInstance
 * to forward display calls.
 */
package com.baidu.poly.core.image;

import android.widget.ImageView;

public class ImageDisplayHelper {
    public static ImageDisplayHelper instance;
    public ImageDisplay displayer;

    /**
     * Only the first call sets the displayer; later calls are ignored, even when they pass a
     * different displayer.
     */
    public static void initialize(ImageDisplay displayer) {
        if (instance == null) {
            synchronized (ImageDisplayHelper.class) {
                if (instance == null) {
                    instance = new ImageDisplayHelper(displayer);
                }
            }
        }
    }

    /**
     * Returns null until initialize has run.
     */
    public static ImageDisplayHelper getInstance() {
        return instance;
    }

    public ImageDisplayHelper(ImageDisplay displayer) {
        this.displayer = displayer;
    }

    public void display(ImageView imageView, String str) {
        if (displayer != null) {
            displayer.display(imageView, str);
        }
    }
}
