/*
 * Abstraction for showing the image at a URL in an image view.
 */
package com.baidu.poly.core.image;

import android.widget.ImageView;

public interface ImageDisplay {
    void display(ImageView imageView, String str);
}
