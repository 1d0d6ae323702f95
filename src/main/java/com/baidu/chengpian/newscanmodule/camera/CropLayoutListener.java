/*
 * Runs once, after the background view is laid out, to decode the image at imagePath, shrink it to
 * fit the view, and show it. For an image at least 300 pixels on one side it also adds a centred
 * CameraClipView sized to the shown bitmap. Any exception along the way is logged, and the screen
 * then has no clip view.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.camera.view.CameraClipView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ClipActivity activity;

    public CropLayoutListener(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first so later layout passes, including the one caused by adding the clip view
        // below, do not decode again.
        ClipActivity.getClipBgView(this.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (!TextUtils.isEmpty(ClipActivity.getImagePath(this.activity))) {
            try {
                ClipActivity.triggerShowTips(this.activity);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                ClipActivity.setClipBitmap(this.activity, BitmapFactory.decodeFile(ClipActivity.getImagePath(this.activity), options));
                final int maxWidth = ClipActivity.getClipBgView(this.activity).getWidth();
                final int max_Height = ClipActivity.getClipBgView(this.activity).getHeight();
                // The image is copied unscaled only when both sides are strictly smaller than the
                // view; for example, 800x600 in a 1080x1600 view.
                if (ClipActivity.getClipBitmap(this.activity).getWidth() < maxWidth && ClipActivity.getClipBitmap(this.activity).getHeight() < max_Height) {
                    //如果两个边都小于这个控件的尺寸，就直接使用原图的副本
                    ClipActivity.setSrcBitmap(this.activity, Bitmap.createBitmap(ClipActivity.getClipBitmap(this.activity)));
                } else {
                    // The smaller ratio is kept so the whole image fits; a 4000x3000 photo in a
                    // 1080x1600 view gives 0.27 and 0.533, keeps 0.27, and becomes 1080x810.
                    float scaleW = maxWidth / (ClipActivity.getClipBitmap(this.activity).getWidth() * 1.0f);
                    float scaleH = max_Height / (ClipActivity.getClipBitmap(this.activity).getHeight() * 1.0f);
                    if (scaleW > scaleH) {
                        scaleW = scaleH;
                    }
                    //此时图片可能过大，我们对其进行缩小
                    scaleW = scaleW > 0 ? scaleW : 1;

                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleW, scaleW);
                    ClipActivity.setSrcBitmap(this.activity, Bitmap.createBitmap(ClipActivity.getClipBitmap(this.activity), 0, 0,
                            ClipActivity.getClipBitmap(this.activity).getWidth(),
                            ClipActivity.getClipBitmap(this.activity).getHeight(),
                            matrix, true));
                }

                ClipActivity.getClipBgView(this.activity).setBitmap(ClipActivity.getSrcBitmap(this.activity));

                // Below 300 on both sides no clip view is added, and confirm then saves the whole
                // image.
                if (ClipActivity.getSrcBitmap(this.activity).getHeight() < 300 && ClipActivity.getSrcBitmap(this.activity).getWidth() < 300) {
                    return;
                }
                CameraClipView clipView = new CameraClipView(this.activity);
                clipView.setId(R.id.cpv_clip);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ClipActivity.getSrcBitmap(this.activity).getWidth(),
                        ClipActivity.getSrcBitmap(this.activity).getHeight());
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Inserted at child index 1 of the root layout, with the same size as srcBitmap so
                // its coordinates line up with the bitmap's pixels.
                ClipActivity.getRootLayout(this.activity).addView(clipView, 1, params);
                // The field is set only after the view is attached, looked up by the id assigned
                // above.
                ClipActivity.setClipView(this.activity, (CameraClipView) this.activity.findViewById(R.id.cpv_clip));
            } catch (Exception e) {
                LogUtils2.e("----crash:" + e.toString());
            }
        }
    }
}
