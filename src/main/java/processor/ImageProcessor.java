package processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.baidu.chengpian.digitalfax.model.bean.FilterMatrixBean;
import com.baidu.chengpian.digitalfax.model.bean.ObjectDetectBean;

import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor2;
import binder.MediaBinder;

/**
 * The picture work of the fax editing screen: colour filters and adjustments applied to the shown
 * picture, and finding where the document lies in the picture.
 */
public class ImageProcessor {
    private static final int DETECT_SIZE = 256;
    private static final int DETECT_THRESHOLD = 40;

    private final MediaBinder view;
    private ColorFilter colorFilter;

    public ImageProcessor(MediaBinder view) {
        this.view = view;
    }

    /**
     * The filters offered, the unchanged picture first.
     */
    public List<FilterMatrixBean> getFilterList() {
        List<FilterMatrixBean> filters = new ArrayList<>();
        filters.add(new FilterMatrixBean(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0}, "原图"));
        filters.add(new FilterMatrixBean(new float[]{
                1.4f, 0, 0, 0, -40,
                0, 1.4f, 0, 0, -40,
                0, 0, 1.4f, 0, -40,
                0, 0, 0, 1, 0}, "增强"));
        filters.add(new FilterMatrixBean(new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0}, "灰度"));
        filters.add(new FilterMatrixBean(new float[]{
                0.85f, 1.67f, 0.33f, 0, -300,
                0.85f, 1.67f, 0.33f, 0, -300,
                0.85f, 1.67f, 0.33f, 0, -300,
                0, 0, 0, 1, 0}, "黑白"));
        return filters;
    }

    public void applyFilterMatrix(float[] matrix, ImageView imageView) {
        if (matrix == null) {
            return;
        }
        setColorFilter(new ColorMatrixColorFilter(matrix), imageView);
    }

    /**
     * hue in degrees (-180..180); saturation, lum and contrast as factors where 1 leaves the
     * picture unchanged.
     */
    public void adjustColor(float hue, float saturation, float lum, float contrast, ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        ColorMatrix hueMatrix = new ColorMatrix();
        hueMatrix.setRotate(0, hue);
        hueMatrix.postConcat(rotation(1, hue));
        hueMatrix.postConcat(rotation(2, hue));
        matrix.postConcat(hueMatrix);
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        matrix.postConcat(saturationMatrix);
        ColorMatrix lumMatrix = new ColorMatrix();
        lumMatrix.setScale(lum, lum, lum, 1);
        matrix.postConcat(lumMatrix);
        float translate = (1 - contrast) * 128;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, translate,
                0, contrast, 0, 0, translate,
                0, 0, contrast, 0, translate,
                0, 0, 0, 1, 0}));
        setColorFilter(new ColorMatrixColorFilter(matrix), imageView);
    }

    private static ColorMatrix rotation(int axis, float degrees) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(axis, degrees);
        return matrix;
    }

    /**
     * The filter last applied, or null; it is used again when the picture is saved.
     */
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    private void setColorFilter(ColorFilter filter, ImageView imageView) {
        colorFilter = filter;
        if (imageView != null) {
            imageView.setColorFilter(filter);
        }
    }

    /**
     * Looks for the document off the main thread: the part of the picture that stands out from the
     * colour of its border. The result, in pixels of the picture at path, goes to the view on the
     * main thread; null when nothing stands out.
     */
    public void detectObject(final String path) {
        view.startAnim();
        TaskExecutor2.execute(() -> {
            final ObjectDetectBean.ResultBean result = detect(path);
            TaskExecutor2.runOnMainThread(() -> view.refreshBitmap(result));
        });
    }

    private static ObjectDetectBean.ResultBean detect(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int fullWidth = options.outWidth;
            int fullHeight = options.outHeight;
            if (fullWidth <= 0 || fullHeight <= 0) {
                return null;
            }
            int sample = 1;
            while (fullWidth / (sample * 2) >= DETECT_SIZE && fullHeight / (sample * 2) >= DETECT_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
            long borderSum = 0;
            int borderCount = 0;
            for (int x = 0; x < width; x++) {
                borderSum += luminance(pixels[x]) + luminance(pixels[(height - 1) * width + x]);
                borderCount += 2;
            }
            for (int y = 0; y < height; y++) {
                borderSum += luminance(pixels[y * width]) + luminance(pixels[y * width + width - 1]);
                borderCount += 2;
            }
            int border = (int) (borderSum / borderCount);
            int left = width;
            int top = height;
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (Math.abs(luminance(pixels[y * width + x]) - border) > DETECT_THRESHOLD) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            if (right < left || bottom < top || (right - left + 1) * (bottom - top + 1) < width * height / 10) {
                return null;
            }
            float scaleX = (float) fullWidth / width;
            float scaleY = (float) fullHeight / height;
            ObjectDetectBean.ResultBean result = new ObjectDetectBean.ResultBean();
            result.left = (int) (left * scaleX);
            result.top = (int) (top * scaleY);
            result.width = (int) ((right - left + 1) * scaleX);
            result.height = (int) ((bottom - top + 1) * scaleY);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
