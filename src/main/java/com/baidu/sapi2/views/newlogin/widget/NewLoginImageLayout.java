/*
 * Shows the top image area of the new login page, either a banner of drawables or a single static
 * background image. refreshBackground picks between them using NewLoginUtil and toggles visibility
 * so only one of the two views shows. It returns 1 when the banner is used and 0 otherwise.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

import java.util.List;

public class NewLoginImageLayout extends FrameLayout {
    public ImageView backgroundView;
    public NewLoginBannerView bannerView;

    public NewLoginImageLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NewLoginImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewLoginImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        View.inflate(getContext(), R.layout.layout_sapi_sdk_new_login_image_layout, this);

        backgroundView = findViewById(R.id.sapi_sdk_new_login_bg);
        bannerView = findViewById(R.id.sapi_sdk_new_login_banner_view);
    }

    /**
     * Returns the display width in pixels from the context's resources, or 0 for a null context.
     */
    public int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int refreshBackground() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        int width = getScreenWidth(context);

        //是否有banner图片
        List<Drawable> bannerDrawables = NewLoginUtil.getBannerImages();
        // A non-empty banner list takes priority over the static image, and the return value of 1
        // tells the caller that the banner path was taken.
        if (bannerDrawables != null && !bannerDrawables.isEmpty()) {
            backgroundView.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);

            bannerView.setData(bannerDrawables);
            return 1;
        } else {
            bannerView.setVisibility(View.GONE);
            backgroundView.setVisibility(View.VISIBLE);

            Drawable drawable = NewLoginUtil.getIndexImageDrawable(context);
            // With no image, the background view stays visible, but its image and size are left as
            // they were.
            if (drawable == null) {
                return 0;
            }

            int backgroundWidth = drawable.getIntrinsicWidth();
            // An image narrower than the screen is sized to its own width instead of being
            // stretched: on a 1080-pixel screen, a 750-pixel image gets a layout width of 750,
            // while a 1200-pixel image keeps the layout's existing width.
            if (backgroundWidth > 0 && backgroundWidth < width) {
                LayoutParams layoutParams = (LayoutParams) backgroundView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = backgroundWidth;
                    backgroundView.setLayoutParams(layoutParams);
                }
            }

            backgroundView.setImageDrawable(drawable);
        }
        return 0;
    }
}
