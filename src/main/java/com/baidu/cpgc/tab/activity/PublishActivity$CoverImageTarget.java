/*
 * Glide bitmap target that resizes the activity's cover image view to a fixed box before showing
 * the bitmap. The box is landscape or portrait depending on the bitmap's shape, and its size
 * scales with screen width.
 */
package com.baidu.cpgc.tab.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import component.toolkit.utils.ScreenUtils;

public class PublishActivity$CoverImageTarget extends BitmapImageViewTarget {
    public final PublishActivity this$0;

    public PublishActivity$CoverImageTarget(PublishActivity publishActivity, ImageView imageView) {
        super(imageView);
        this.this$0 = publishActivity;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // When the cover view or the bitmap is null, resizing is skipped, but super.setResource
        // still runs so the target still receives the bitmap.
        if (PublishActivity.getCoverImageView(this.this$0) != null && bitmap != null) {
            // The cast requires the cover view to sit in a ConstraintLayout; other parent params
            // would throw ClassCastException.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) PublishActivity.getCoverImageView(this.this$0).getLayoutParams();
            // Landscape covers use 931:698, portrait covers 698:931, relative to a 1242-wide design
            if (bitmap.getWidth() > bitmap.getHeight()) {
                // Example: on a 1080-px-wide screen the width is 1080*931/1242 = 809 (integer
                // division), and the height is 809*698/931 = 606.
                marginLayoutParams.width = (ScreenUtils.getScreenWidth() * 931) / 1242;
                marginLayoutParams.height = (marginLayoutParams.width * 698) / 931;
            } else {
                // A square bitmap (width equal to height) falls into this branch and gets the
                // portrait box.
                marginLayoutParams.width = (ScreenUtils.getScreenWidth() * 698) / 1242;
                marginLayoutParams.height = (marginLayoutParams.width * 931) / 698;
            }
            PublishActivity.getCoverImageView(this.this$0).setLayoutParams(marginLayoutParams);
        }
        super.setResource(bitmap);
    }
}
