/*
 * Glide bitmap target that sizes the cover image view to follow the bitmap's own aspect ratio
 * before displaying it. Ratios are limited to a range between a narrow box and a wide box, both
 * derived from screen width. Ratios inside that range keep their exact shape, while ratios outside
 * it are capped by width.
 */
package com.baidu.cpgc.tab.activity;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import component.toolkit.utils.ScreenUtils;

public class PublishActivity$CoverRatioImageTarget extends BitmapImageViewTarget {
    public final PublishActivity this$0;

    public PublishActivity$CoverRatioImageTarget(PublishActivity publishActivity, ImageView imageView) {
        super(imageView);
        this.this$0 = publishActivity;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // Null views, null bitmaps and recycled bitmaps all skip resizing, but super.setResource
        // still runs.
        if (PublishActivity.getCoverImageView(this.this$0) != null && bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Despite its name, screenWidth holds the narrow box width (698/1242 of the screen);
            // coverWidth holds the wide one (931/1242).
            int screenWidth = (ScreenUtils.getScreenWidth() * 698) / 1242;
            int coverWidth = (ScreenUtils.getScreenWidth() * 931) / 1242;
            float ratio = ((float) width) / ((float) height);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) PublishActivity.getCoverImageView(this.this$0).getLayoutParams();
            // Ratio is clamped between 698:931 and 931:698
            if (ratio <= 0.7497315f) {
                marginLayoutParams.width = screenWidth;
                // For bitmaps taller than the lower bound, the height is pinned to the bound.
                // Example: a 1080-px screen gives width 606 and height 606/0.7497315 = 808.
                marginLayoutParams.height = (int) (((float) screenWidth) / 0.7497315f);
            } else if (ratio <= 1.3338109f) {
                marginLayoutParams.width = screenWidth;
                // Between the bounds, the narrow width is kept and the height follows the ratio.
                // For example, a square bitmap on a 1080-px screen gets 606 by 606.
                marginLayoutParams.height = (int) (((float) screenWidth) / ratio);
            } else {
                marginLayoutParams.width = coverWidth;
                // For bitmaps wider than the upper bound, the width grows to the wide box and the
                // height shrinks by the ratio. For example, a 2:1 bitmap on a 1080-px screen gets
                // 809 by 404.
                marginLayoutParams.height = (int) (((float) coverWidth) / ratio);
            }
            PublishActivity.getCoverImageView(this.this$0).setLayoutParams(marginLayoutParams);
        }
        super.setResource(bitmap);
    }
}
