// Stands in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView library, not on Maven Central).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
