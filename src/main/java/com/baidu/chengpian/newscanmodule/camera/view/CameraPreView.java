/*
 * A SurfaceView that opens the back camera when its surface is created, shows a live preview, and
 * saves JPEG shots to a cache folder. Surface callbacks drive the camera's life: surfaceCreated
 * opens the camera and calls configureParameters, surfaceChanged rebinds the preview, and
 * surfaceDestroyed releases the camera. configureParameters fills the two SizeMap fields from the
 * camera's supported sizes, then picks a preview and picture ratio close to the screen's.
 * takePhoto hands the captured bytes to PhotoSaver, which writes the file, sets its EXIF
 * orientation and reports the path to the caller.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.baidu.chengpian.newscanmodule.camera.util.AspectRatio;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.camera.size.Size2;
import app.camera.size.SizeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.SortedSet;

public class CameraPreView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Kept so configureParameters can reach the window service after construction.
     */
    public Context context;
    public SurfaceHolder holder;
    /**
     * Physical screen size in pixels, filled once in the constructor; it stays 0 if no default
     * display was found.
     */
    public int screenHeight,screenWidth;

    /**
     * Ratios chosen by configureParameters; each starts as the screen ratio and may be replaced by
     * the nearest supported one.
     */
    public AspectRatio previewRatio, pictureRatio;
    /**
     * Supported sizes grouped by aspect ratio; both maps are cleared and refilled on each
     * configureParameters call.
     */
    public SizeMap previewSizes = new SizeMap();
    public SizeMap pictureSizes = new SizeMap();
    /**
     * Null until surfaceCreated opens it and again after surfaceDestroyed, so every public method
     * checks it or needs an open camera.
     */
    public Camera camera;

    public CameraPreView(Context context) {
        this(context, null);
    }

    public CameraPreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.holder = this.getHolder();
        this.holder.addCallback(this);
        // getRealSize gives the full display, including areas the app window may not cover, and
        // this size is what sets the wanted preview ratio.
        Display defaultDisplay = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (defaultDisplay != null) {
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            screenHeight = point.y;
            screenWidth = point.x;
        }
    }


    public interface OnTakePhotoListener {
        void onSuccess(String path);

        void onFail();
    }


    /**
     * Reports through listener.onFail when no camera is open or setup throws; on success the
     * result arrives later, on PhotoSaver's callback.
     */
    public void takePhoto(OnTakePhotoListener listener) {
        try {
            if (camera != null) {
                // The clip folder is wiped before each shot, so it only ever holds the newest
                // photo.
                String path = ReaderSettings.getCacheDir(true) + File.separator + "clip";
                FileUtil.deleteFileOrDirectory(path);
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Only the JPEG callback is given; the shutter and raw callbacks are null.
                camera.takePicture(null, null, new PhotoSaver(path, listener));
            } else {
                if (listener != null) {
                    listener.onFail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail();
            }
        }

    }

    /**
     * Writes the JPEG bytes the camera delivers into the folder given by takePhoto.
     */
    private class PhotoSaver implements Camera.PictureCallback {

        private final String path;
        private final OnTakePhotoListener listener;

        private PhotoSaver(String path, OnTakePhotoListener listener) {
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The file is named by the current millisecond, so two shots a millisecond apart would
            // share a name, and the old file is deleted first.
            long time = System.currentTimeMillis();
            File mediaFile = new File(path, time + ".jpg");
            FileOutputStream mediaFileOutputStream = null;
            try {
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
                mediaFile.createNewFile();
                mediaFileOutputStream = new FileOutputStream(mediaFile);
                mediaFileOutputStream.write(data, 0,
                        data.length);
                // The orientation tag is written right after the bytes and before the listener is
                // told, so callers that read the file see the tag.
                setPictureDegreeZero(mediaFile.getAbsolutePath());
                if (listener != null) {
                    listener.onSuccess(mediaFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while writing removes the partial file, so the caller never gets the
                // path of a broken image.
                mediaFile.delete();
                if (listener != null) {
                    listener.onFail();
                }
            } finally {
                if (mediaFileOutputStream != null) {
                    try {
                        mediaFileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Rewrites the saved file's EXIF orientation to the rotate-90 value; an IOException is only
     * logged, and the photo is still reported as saved.
     */
    private void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the set in its own order and returns the first size at least maxWidth wide and
     * maxHeight high. If none is big enough, the last size visited comes back, and an empty set
     * gives null. Example: sizes 640x480, 1280x720, 1920x1080 with a 1080x1920 minimum never
     * satisfy the height, so 1920x1080 is returned.
     */
    public final Size2 selectSize(SortedSet<Size2> sizes, int maxWidth, int maxHeight) {
        Size2 selectedSize = null;
        for (Size2 size : sizes) {
            selectedSize = size;
            if (selectedSize.getWidth() >= maxWidth && selectedSize.getHeight() >= maxHeight) {
                break;
            }
        }
        return selectedSize;
    }

    // Tries growing ratio tolerances, then falls back to a width within 10%.
    public final AspectRatio findPictureRatio(AspectRatio aspectRatio) {
        // Each pass reuses selectedRatio, so the result depends on pass order: the first ratio
        // within the smallest tolerance wins. Example: wanted value 2.0, supported 1.78 and 1.33
        // give gaps 0.22 and 0.67, so the 0.1, 0.15 and 0.2 passes fail and the 0.25 pass returns
        // 1.78.
        AspectRatio selectedRatio = null;
        for (AspectRatio ratio : pictureSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.1) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : pictureSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.15) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : pictureSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.2) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : pictureSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.25) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : pictureSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.3) {
                return selectedRatio;
            }
        }
        // In the last pass, if no ratio's width is close enough, the last ratio visited is
        // returned anyway, and null only when there are no ratios at all.
        for (AspectRatio ratio : pictureSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getWidth() - aspectRatio.getWidth());
            if (range < aspectRatio.getWidth() / 10) {
                break;
            }
        }
        return selectedRatio;
    }

    // Tries growing ratio tolerances, then falls back to a width within 10%.
    public final AspectRatio findPreviewRatio(AspectRatio aspectRatio) {
        // Same search as findPictureRatio, over previewSizes. With an empty preview map this
        // returns null, and configureParameters would then look up sizes for a null ratio.
        AspectRatio selectedRatio = null;
        for (AspectRatio ratio : previewSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.1) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : previewSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.15) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : previewSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.2) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : previewSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.25) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : previewSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getRatio() - aspectRatio.getRatio());
            if (range <= 0.3) {
                return selectedRatio;
            }
        }
        for (AspectRatio ratio : previewSizes.getRatios()) {
            selectedRatio = ratio;
            double range = Math.abs(ratio.getWidth() - aspectRatio.getWidth());
            if (range < aspectRatio.getWidth() / 10) {
                break;
            }
        }
        return selectedRatio;
    }


    /**
     * Quietly does nothing when the camera has no flash modes; the mode is set only when it is not
     * already torch, which avoids a needless setParameters call.
     */
    public void openLight() {
        try {
            if (camera != null) {
                Camera.Parameters mParameters = camera.getParameters();
                if (mParameters.getSupportedFlashModes() == null) return;
                // Compares with contains rather than equals, so any current mode string that holds
                // the torch name counts as already on.
                if (!mParameters.getFlashMode().contains(Camera.Parameters.FLASH_MODE_TORCH)) {

                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(mParameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of openLight, setting the flash mode to off; errors are logged and swallowed.
     */
    public void closeLight() {
        try {
            if (camera != null) {
                Camera.Parameters mParameters = camera.getParameters();
                if (mParameters.getSupportedFlashModes() == null) return;
                if (!mParameters.getFlashMode().contains(Camera.Parameters.FLASH_MODE_OFF)) {

                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(mParameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an open camera, as surfaceCreated ensures by calling this right after Camera.open.
     */
    public final void configureParameters() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The minimum for selectSize comes from the display's app area, while the ratio below uses
        // the real screen size set in the constructor.
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();

        previewSizes.clear();
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            Size2 size2 = new Size2(size.width, size.height);
            previewSizes.addSize(size2);
        }
        pictureSizes.clear();
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            Size2 size2 = new Size2(size.width, size.height);
            pictureSizes.addSize(size2);
        }

        // An exact ratio match is tried first; only when the map has no sizes for it does
        // findPreviewRatio pick a nearby supported ratio.
        previewRatio = AspectRatio.of(screenWidth, screenHeight);
        SortedSet<Size2> sizes = previewSizes.getSizes(previewRatio);
        if (sizes == null) {
            previewRatio = findPreviewRatio(previewRatio);

            sizes = previewSizes.getSizes(previewRatio);
        }
        // Gets the smallest size in the ratio's set, by its order, that covers the display, or the
        // last one if none do.
        Size2 previewSize = selectSize(sizes, displayWidth, displayHeight);

        // The picture uses the same screen ratio, so saved photos match the preview's shape where
        // the camera allows it.
        pictureRatio = AspectRatio.of(screenWidth, screenHeight);

        SortedSet<Size2> pictureSizes1 = pictureSizes.getSizes(pictureRatio);
        if (pictureSizes1 == null) {
            pictureRatio = findPictureRatio(pictureRatio);
            pictureSizes1 = this.pictureSizes.getSizes(pictureRatio);
        }

        Size2 pictureSize = selectSize(pictureSizes1, displayWidth, displayHeight);

        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
        parameters.setJpegQuality(99);
        // Picks a focus mode in the order continuous-picture, fixed, infinity; otherwise it takes
        // the first supported mode.
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else {
            parameters.setFocusMode(modes.get(0));
        }
        try {
            // A rejected parameter set is only logged; the camera keeps its previous settings and
            // the preview still starts.
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Ignores calls when there is no surface or camera yet.
        if (this.holder.getSurface() == null) {
            return;
        }
        if (camera == null) {
            return;
        }
        try {
            // The preview must stop before it is rebound to the changed surface; a failure to stop
            // is logged and rebinding still goes ahead.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera is opened and set up only once per surface life; if it is already open,
            // only the preview is rebound and started.
            if (camera == null) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                configureParameters();
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        // The preview callback is cleared before stopping so no frame arrives during release.
        // Setting camera to null lets the next surfaceCreated open it afresh.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.lock();
        camera.release();
        camera = null;
    }

}
