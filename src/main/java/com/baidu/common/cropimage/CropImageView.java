package com.baidu.common.cropimage;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import image.callback.BitmapLoadCallback;
import image.callback.SuccessLoadCallback;
import image.callback.UriLoadCallback;

/**
 * Shows a picture fitted inside the view with a rectangular crop frame over it. The frame can be
 * moved by dragging inside it and resized by dragging its corners and edges; the picture outside
 * the frame is dimmed. startCrop cuts the framed part out of the picture and saves it.
 *
 * All rectangles that go in and out (frame and image) are in view coordinates.
 */
public class CropImageView extends AppCompatImageView {

    /** Rotation steps for rotateImage; negative values turn anticlockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90),
        ROTATE_180D(180),
        ROTATE_270D(270),
        ROTATE_M90D(-90),
        ROTATE_M180D(-180),
        ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Told about touches and frame changes of the view that has the given position.
     */
    public interface CropListener {

        /** The view was locked with setLockMode(true, true). */
        void onItemLocked(int position);

        /**
         * Asked on each touch while lock mode is enabled: false keeps the frame from being moved.
         */
        boolean isItemUnlocked(int position);

        /** The frame and the picture as they stand now. */
        void onRectChanged(RectF frameRectF, RectF imageRectF, int position);

        /** A drag of the frame starts (true) or ends (false). */
        void onActivate(boolean activate);

        /** The user put a finger on the view. */
        void onImageTouch(int position);

        /** A drag has moved or resized the frame. */
        void onCropChanged(int position);

        /** A drag was cancelled by the system. */
        void onCancel();
    }

    private static final int MAX_LOAD_SIZE = 2048;
    private static final int MAX_CROP_SIZE = 4096;
    private static final int SHADOW_COLOR = 0xAA000000;
    private static final int FRAME_COLOR = Color.WHITE;

    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MOVE = 1;
    private static final int HANDLE_LEFT = 2;
    private static final int HANDLE_TOP = 4;
    private static final int HANDLE_RIGHT = 8;
    private static final int HANDLE_BOTTOM = 16;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private final float density;

    private Bitmap bitmap;
    private int rotation;
    private RectF pendingFrame;

    private CropListener cropListener;
    private int position;
    private boolean lockModeEnabled = true;
    private boolean locked;
    private boolean overrideDraw = true;
    private boolean showShadow = true;
    private boolean showGuide;

    private int touchHandle = HANDLE_NONE;
    private float lastX;
    private float lastY;
    private boolean frameMoved;

    private int outputImageWidth;
    private int outputImageHeight;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.MATRIX);
        shadowPaint.setColor(SHADOW_COLOR);
        framePaint.setColor(FRAME_COLOR);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(FRAME_COLOR);
        handlePaint.setStyle(Paint.Style.FILL);
        guidePaint.setColor(FRAME_COLOR);
        guidePaint.setStrokeWidth(density);
    }

    public void setCropListener(CropListener listener, int position) {
        this.cropListener = listener;
        this.position = position;
    }

    public void setLockModeEnabled(boolean enabled) {
        this.lockModeEnabled = enabled;
    }

    /**
     * A locked frame cannot be moved and is drawn without handles.
     */
    public void setLockMode(boolean locked, boolean notify) {
        this.locked = locked;
        if (locked && notify && cropListener != null) {
            cropListener.onItemLocked(position);
        }
        invalidate();
    }

    /**
     * With false only the picture is drawn, without shadow, frame or handles.
     */
    public void setOverrideDraw(boolean overrideDraw) {
        this.overrideDraw = overrideDraw;
        invalidate();
    }

    public void hiddenImageShadow() {
        showShadow = false;
        invalidate();
    }

    /**
     * With true the frame shows rule-of-thirds lines as a hint, until the user first touches it.
     */
    public void showCropGuide(boolean show) {
        this.showGuide = show;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        rotation = 0;
        super.setImageBitmap(bm);
        layoutImage(true);
    }

    /**
     * Decodes the picture off the main thread, scaled down to at most 2048 pixels a side and
     * turned upright by its EXIF orientation, then shows it and calls back on the main thread.
     */
    public void startLoad(final Uri uri, final SuccessLoadCallback callback) {
        EXECUTOR.execute(() -> {
            final Bitmap loaded = decode(uri, MAX_LOAD_SIZE);
            mainHandler.post(() -> {
                if (loaded == null) {
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                setImageBitmap(loaded);
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        });
    }

    public RectF getImageRect() {
        return new RectF(imageRect);
    }

    public RectF getFrameRect() {
        return new RectF(frameRect);
    }

    /**
     * Places the frame; it is kept inside the picture. Null puts the frame over the whole picture.
     * A frame set before the picture is laid out is applied once it is.
     */
    public void setRectF(RectF rect) {
        if (imageRect.isEmpty()) {
            pendingFrame = rect == null ? null : new RectF(rect);
            return;
        }
        if (rect == null) {
            frameRect.set(imageRect);
        } else {
            frameRect.set(rect);
            clampFrame();
        }
        invalidate();
    }

    /**
     * Reports the current frame and picture to the listener.
     */
    public void refreshFrameData() {
        if (cropListener != null) {
            cropListener.onRectChanged(new RectF(frameRect), new RectF(imageRect), position);
        }
    }

    public void rotateImageRotateM90() {
        rotateImage(RotateDegrees.ROTATE_M90D, 0);
    }

    /**
     * Turns the picture; the frame then covers the whole turned picture.
     */
    public void rotateImage(RotateDegrees degrees, int durationMillis) {
        if (bitmap == null) {
            return;
        }
        rotation = ((rotation + degrees.getValue()) % 360 + 360) % 360;
        Bitmap rotated = rotate(bitmap, degrees.getValue());
        bitmap = rotated;
        super.setImageBitmap(rotated);
        layoutImage(true);
    }

    public int getOutputImageWidth() {
        return outputImageWidth;
    }

    public int getOutputImageHeight() {
        return outputImageHeight;
    }

    public void startCrop(Uri saveUri, BitmapLoadCallback cropCallback, UriLoadCallback saveCallback) {
        startCrop(null, saveUri, cropCallback, saveCallback);
    }

    /**
     * Cuts the framed part out of the picture, off the main thread. With a source the part is cut
     * from that picture at up to 4096 pixels a side (turned like the shown one), otherwise from the
     * shown picture. The part goes to cropCallback, then is written as a JPEG to saveUri and
     * saveUri goes to saveCallback; both on the main thread, onError when a step fails.
     */
    public void startCrop(final Uri source, final Uri saveUri, final BitmapLoadCallback cropCallback,
                          final UriLoadCallback saveCallback) {
        final Bitmap shown = bitmap;
        if (shown == null || imageRect.isEmpty()) {
            if (cropCallback != null) {
                cropCallback.onError();
            }
            return;
        }
        final float left = (frameRect.left - imageRect.left) / imageRect.width();
        final float top = (frameRect.top - imageRect.top) / imageRect.height();
        final float right = (frameRect.right - imageRect.left) / imageRect.width();
        final float bottom = (frameRect.bottom - imageRect.top) / imageRect.height();
        final int turn = rotation;
        EXECUTOR.execute(() -> {
            Bitmap base = shown;
            if (source != null) {
                Bitmap decoded = decode(source, MAX_CROP_SIZE);
                if (decoded != null) {
                    base = turn == 0 ? decoded : rotate(decoded, turn);
                }
            }
            final Bitmap cropped = cut(base, left, top, right, bottom);
            if (cropped == null) {
                mainHandler.post(() -> {
                    if (cropCallback != null) {
                        cropCallback.onError();
                    }
                });
                return;
            }
            outputImageWidth = cropped.getWidth();
            outputImageHeight = cropped.getHeight();
            mainHandler.post(() -> {
                if (cropCallback != null) {
                    cropCallback.onBitmapLoaded(cropped);
                }
            });
            if (saveUri == null) {
                return;
            }
            final boolean saved = save(cropped, saveUri);
            mainHandler.post(() -> {
                if (saveCallback != null) {
                    if (saved) {
                        saveCallback.onUriLoaded(saveUri);
                    } else {
                        saveCallback.onError();
                    }
                }
            });
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!overrideDraw || bitmap == null || imageRect.isEmpty()) {
            return;
        }
        if (showShadow) {
            Path shadow = new Path();
            shadow.setFillType(Path.FillType.EVEN_ODD);
            shadow.addRect(imageRect, Path.Direction.CW);
            shadow.addRect(frameRect, Path.Direction.CW);
            canvas.drawPath(shadow, shadowPaint);
        }
        canvas.drawRect(frameRect, framePaint);
        if (showGuide) {
            float w = frameRect.width() / 3f;
            float h = frameRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(frameRect.left + w * i, frameRect.top, frameRect.left + w * i, frameRect.bottom, guidePaint);
                canvas.drawLine(frameRect.left, frameRect.top + h * i, frameRect.right, frameRect.top + h * i, guidePaint);
            }
        }
        if (!locked) {
            float radius = 6 * density;
            canvas.drawCircle(frameRect.left, frameRect.top, radius, handlePaint);
            canvas.drawCircle(frameRect.right, frameRect.top, radius, handlePaint);
            canvas.drawCircle(frameRect.left, frameRect.bottom, radius, handlePaint);
            canvas.drawCircle(frameRect.right, frameRect.bottom, radius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        if (showGuide && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            showGuide = false;
            invalidate();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (cropListener != null) {
                    cropListener.onImageTouch(position);
                }
                if (locked || (lockModeEnabled && cropListener != null && !cropListener.isItemUnlocked(position))) {
                    return false;
                }
                touchHandle = findHandle(event.getX(), event.getY());
                if (touchHandle == HANDLE_NONE) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                frameMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (cropListener != null) {
                    cropListener.onActivate(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchHandle != HANDLE_NONE) {
                    moveFrame(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    frameMoved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchHandle != HANDLE_NONE) {
                    touchHandle = HANDLE_NONE;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (cropListener != null) {
                        cropListener.onActivate(false);
                        if (frameMoved) {
                            cropListener.onCropChanged(position);
                        }
                    }
                    refreshFrameData();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (touchHandle != HANDLE_NONE) {
                    touchHandle = HANDLE_NONE;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (cropListener != null) {
                        cropListener.onActivate(false);
                        cropListener.onCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int findHandle(float x, float y) {
        float reach = 24 * density;
        int handle = HANDLE_NONE;
        boolean withinX = x > frameRect.left - reach && x < frameRect.right + reach;
        boolean withinY = y > frameRect.top - reach && y < frameRect.bottom + reach;
        if (withinY && Math.abs(x - frameRect.left) < reach) {
            handle |= HANDLE_LEFT;
        } else if (withinY && Math.abs(x - frameRect.right) < reach) {
            handle |= HANDLE_RIGHT;
        }
        if (withinX && Math.abs(y - frameRect.top) < reach) {
            handle |= HANDLE_TOP;
        } else if (withinX && Math.abs(y - frameRect.bottom) < reach) {
            handle |= HANDLE_BOTTOM;
        }
        if (handle == HANDLE_NONE && frameRect.contains(x, y)) {
            handle = HANDLE_MOVE;
        }
        return handle;
    }

    private void moveFrame(float dx, float dy) {
        if (touchHandle == HANDLE_MOVE) {
            dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
            dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
            frameRect.offset(dx, dy);
            return;
        }
        float minSize = 48 * density;
        if ((touchHandle & HANDLE_LEFT) != 0) {
            frameRect.left = Math.max(imageRect.left, Math.min(frameRect.right - minSize, frameRect.left + dx));
        }
        if ((touchHandle & HANDLE_RIGHT) != 0) {
            frameRect.right = Math.min(imageRect.right, Math.max(frameRect.left + minSize, frameRect.right + dx));
        }
        if ((touchHandle & HANDLE_TOP) != 0) {
            frameRect.top = Math.max(imageRect.top, Math.min(frameRect.bottom - minSize, frameRect.top + dy));
        }
        if ((touchHandle & HANDLE_BOTTOM) != 0) {
            frameRect.bottom = Math.min(imageRect.bottom, Math.max(frameRect.top + minSize, frameRect.bottom + dy));
        }
    }

    /**
     * Fits the picture inside the padded view, centred. The frame covers the whole picture when
     * resetFrame is set or no frame was placed yet, otherwise it keeps its place relative to the
     * picture.
     */
    private void layoutImage(boolean resetFrame) {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || availableWidth <= 0 || availableHeight <= 0) {
            imageRect.setEmpty();
            frameRect.setEmpty();
            invalidate();
            return;
        }
        RectF oldImage = new RectF(imageRect);
        RectF oldFrame = new RectF(frameRect);
        float scale = Math.min((float) availableWidth / bitmap.getWidth(), (float) availableHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availableWidth - width) / 2f;
        float top = getPaddingTop() + (availableHeight - height) / 2f;
        imageRect.set(left, top, left + width, top + height);
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(left, top);
        setImageMatrix(imageMatrix);
        if (pendingFrame != null) {
            frameRect.set(pendingFrame);
            pendingFrame = null;
            clampFrame();
        } else if (resetFrame || oldImage.isEmpty() || oldFrame.isEmpty()) {
            frameRect.set(imageRect);
        } else {
            frameRect.set(
                    imageRect.left + (oldFrame.left - oldImage.left) / oldImage.width() * width,
                    imageRect.top + (oldFrame.top - oldImage.top) / oldImage.height() * height,
                    imageRect.left + (oldFrame.right - oldImage.left) / oldImage.width() * width,
                    imageRect.top + (oldFrame.bottom - oldImage.top) / oldImage.height() * height);
            clampFrame();
        }
        invalidate();
    }

    private void clampFrame() {
        if (!frameRect.intersect(imageRect)) {
            frameRect.set(imageRect);
        }
    }

    private Bitmap decode(Uri uri, int maxSize) {
        ContentResolver resolver = getContext().getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap decoded;
            try (InputStream in = resolver.openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                return null;
            }
            int degrees = 0;
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in != null) {
                    int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        degrees = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        degrees = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        degrees = 270;
                    }
                }
            } catch (IOException | RuntimeException e) {
                degrees = 0;
            }
            return degrees == 0 ? decoded : rotate(decoded, degrees);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap rotate(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static Bitmap cut(Bitmap base, float left, float top, float right, float bottom) {
        int x = Math.max(0, Math.round(left * base.getWidth()));
        int y = Math.max(0, Math.round(top * base.getHeight()));
        int width = Math.min(base.getWidth() - x, Math.round((right - left) * base.getWidth()));
        int height = Math.min(base.getHeight() - y, Math.round((bottom - top) * base.getHeight()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            return Bitmap.createBitmap(base, x, y, width, height);
        } catch (RuntimeException | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean save(Bitmap cropped, Uri saveUri) {
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            if (out == null) {
                return false;
            }
            return cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
