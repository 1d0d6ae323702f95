/*
 * Decodes barcodes on the decode thread's looper and reports the outcomes to the capture
 * activity's handler. handleMessage reads a PreviewFrameBean from each message and takes one of
 * three paths. A live camera frame is rotated if needed, cut by the camera manager into a
 * luminance source and decoded. An image file is downsampled, turned to grayscale and decoded.
 * Otherwise the frame is handed to the preview drawer. Each decode tries a HybridBinarizer first
 * and falls back to a GlobalHistogramBinarizer on the same source, with the shared reader reset
 * afterwards; results go back as Message what codes.
 */
package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import camera.CameraConfigurationManager;
import com.baidu.chengpian.qrcodeservicecomponent.R;
import com.baidu.chengpian.qrcodeservicecomponent.model.PreviewFrameBean;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

import app.preview.PreviewFrameDrawer;
import stats2.ProtocolManager;

public final class DecodeHandler extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * One reader serves every decode on this thread; it is reset after attempts so hints and state
     * from one image do not carry into the next.
     */
    public MultiFormatReader multiFormatReader = new MultiFormatReader();
    /**
     * Cleared by the quit message; once false, handleMessage ignores all further messages.
     */
    public boolean running = true;
    public int decodeRound = 0;
    public boolean frameFlag = false;
    /**
     * Counts frames on which both binarizers failed; it is reset only when it passes 40, not on a
     * successful decode.
     */
    public int failCount = 0;
    public CaptureActivity activity;
    public Map<DecodeHintType, Object> hints;

    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{activity, hints};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.hints = hints;
        // A null map is replaced; a given map is written into directly, so the caller's map gains
        // these entries.
        if (hints == null) {
            this.hints = new HashMap<>();
        }
        // These puts override any CHARACTER_SET the caller supplied, so decoding uses utf-8.
        this.hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        this.hints.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        this.activity = activity;
        this.frameFlag = false;
        this.decodeRound = 0;
    }

    @Override
    public void handleMessage(Message message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, message) != null) {
            return;
        }
        // A null message or a stopped handler does nothing. Every message, quit included, must
        // carry a PreviewFrameBean in obj, because a null obj returns before what is checked.
        if (message != null && this.running) {
            try {
                CameraConfigurationManager configManager = this.activity.getCameraManager().getConfig();
                PreviewFrameBean previewFrameBean = (PreviewFrameBean) message.obj;
                if (previewFrameBean == null) {
                    return;
                }
                byte[] knowledgeData = previewFrameBean.getData();
                byte[] decodeData = previewFrameBean.getData();
                Camera camera = previewFrameBean.getCamera();
                String bitmapPath = previewFrameBean.getBitmapPath();
                Point screenResolution = configManager.getScreenSize();
                Point cameraResolution = configManager.previewSize;
                int frameWidth;
                int frameHeight;
                // Swap the camera dimensions when the screen is in portrait
                if (screenResolution.x < screenResolution.y) {
                    frameWidth = cameraResolution.y;
                    frameHeight = cameraResolution.x;
                } else {
                    frameWidth = cameraResolution.x;
                    frameHeight = cameraResolution.y;
                }
                int what = message.what;
                if (what == R.id.decode) {
                    decodeFrame(decodeData, frameWidth, frameHeight);
                } else if (what == R.id.quit) {
                    this.running = false;
                    Looper.myLooper().quit();
                } else if (what == R.id.get_knowledge_frame) {
                    drawKnowledgeFrame(knowledgeData, camera);
                } else if (what == R.id.decode_qr_bitmap) {
                    if (TextUtils.isEmpty(bitmapPath)) {
                        return;
                    }
                    decodeBitmapFile(bitmapPath, frameWidth, frameHeight);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the raw preview bytes at the camera's current preview size and passes them, with the
     * display orientation, to the activity's preview drawer. Any failure, such as a released
     * camera, is only printed.
     */
    public final void drawKnowledgeFrame(byte[] data, Camera camera) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, data, camera) == null) {
            try {
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                YuvImage yuvImage = new YuvImage(data, 17, previewSize.width, previewSize.height, null);
                PreviewFrameDrawer previewCallback = this.activity.getPreviewCallback();
                CameraConfigurationManager configManager = this.activity.getCameraManager().getConfig();
                if (previewCallback != null) {
                    previewCallback.drawKnowlage(yuvImage, previewSize, configManager.getDisplayOrientation());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes one camera frame and answers the activity's handler with decode_succeeded or
     * decode_failed, plus decode_qr_failed_toast when the fail counter rolls over, unless the
     * activity or handler is null or a null pointer is caught.
     */
    public final void decodeFrame(byte[] data, int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(1048576, this, data, width, height) == null) {
            boolean showFailToast = false;
            // Rotate the frame when it is taller than wide
            if (width < height) {
                // The buffer is read as width rows of height bytes and written as height rows of
                // width bytes, turning it 90° clockwise. With width 2 and height 3, source byte 0
                // (row 0, col 0) lands at 0*2 + 2 - 0 - 1 = 1. Only the first width*height bytes
                // move; the rest of the new array stays zero.
                byte[] rotatedData = new byte[data.length];
                for (int row = 0; row < width; row++) {
                    for (int col = 0; col < height; col++) {
                        rotatedData[(col * width) + (width - row) + (-1)] = data[(row * height) + col];
                    }
                }
                data = rotatedData;
            }
            for (int row = 0; row < width; row++) {
                for (int col = 0; col < height; col++) {
                    int index = (row * height) + col;
                    data[index] = (byte) (data[index] & 255);
                }
            }
            Result result = null;
            PlanarYUVLuminanceSource source = null;
            try {
                try {
                    // Without an activity no source is built, the decode is skipped, and the
                    // method returns at the activity check below without sending a message.
                    if (this.activity != null) {
                        // isNeedFull selects a source over the whole frame; otherwise the camera
                        // manager's framing source is used.
                        if (this.activity.isNeedFull()) {
                            source = this.activity.getCameraManager().buildFullFrameSource(data, width, height);
                        } else {
                            source = this.activity.getCameraManager().buildFramingSource(data, width, height);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (source != null) {
                    try {
                        result = this.multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)), this.hints);
                    } catch (Throwable primaryError) {
                        // The fallback decodes the same source with the global-histogram
                        // binarizer, and the finally resets the reader whether it worked or not.
                        try {
                            result = this.multiFormatReader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), this.hints);
                        } catch (Throwable fallbackError) {
                            // Ask for a hint toast after more than 40 failed frames
                            this.failCount++;
                            // Example: the 41st counted failure since the last reset sets
                            // showFailToast and puts the counter back to 0, so the toast is
                            // requested once per 41 such frames.
                            if (this.failCount > 40) {
                                this.failCount = 0;
                                showFailToast = true;
                            }
                            primaryError.printStackTrace();
                        } finally {
                            this.multiFormatReader.reset();
                        }
                    }
                }
                CaptureActivity captureActivity = this.activity;
                if (captureActivity == null) {
                    return;
                }
                Handler handler = captureActivity.getHandler();
                if (result != null) {
                    if (handler != null) {
                        Message obtain = Message.obtain(handler, R.id.decode_succeeded, result);
                        Bundle bundle = new Bundle();
                        // Adds a JPEG thumbnail of the decoded source to the bundle; source is
                        // non-null here because a result exists only after a decode on it.
                        attachBarcodeBitmap(source, bundle);
                        obtain.setData(bundle);
                        obtain.sendToTarget();
                    }
                } else {
                    if (handler != null) {
                        // decode_failed goes out for every miss, including frames with no source;
                        // the toast request is an extra message after it.
                        Message.obtain(handler, R.id.decode_failed).sendToTarget();
                    }
                    if (handler != null && showFailToast) {
                        Message.obtain(handler, R.id.decode_qr_failed_toast).sendToTarget();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes a barcode from an image file path or a content URI and sends decode_succeeded or
     * decode_image_failed. Any exception, including a bitmap that fails to decode, is printed and
     * nothing is sent.
     */
    public final void decodeBitmapFile(String imgPath, int screenWidth, int screenHeight) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(1048577, this, imgPath, screenWidth, screenHeight) == null) {
            try {
                FileDescriptor fileDescriptor = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass fills only the image bounds into options, with no pixels.
                options.inJustDecodeBounds = true;
                boolean isContentUri = FileUtil.isUriPath(imgPath);
                if (isContentUri) {
                    try {
                        Uri uri = FileUtil.getUriFromPath(imgPath);
                        // For a content URI, the descriptor opened here is reused for the pixel
                        // decode below. If opening fails, fileDescriptor stays null and the later
                        // decode falls back to decodeFile on the raw path string.
                        fileDescriptor = ProtocolManager.getInstance().getHostProvider().getContext().getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor();
                        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    } catch (Exception ignored) {
                    }
                } else {
                    BitmapFactory.decodeFile(imgPath, options);
                }
                int picWidth = options.outWidth;
                int picHeight = options.outHeight;
                LogUtils2.log("prePicWidth:" + picWidth + " prePicHeight:" + picHeight);
                // The sample size is the larger of the two integer ratios when both are at least
                // 1, and 1 otherwise. Example: a 4000x3000 picture against 1080x1920 gives ratios
                // 3 and 1, so 3; a 1000x4000 picture gives 0 and 2, so 1. A zero screen size
                // throws ArithmeticException, which the outer catch handles.
                int widthRatio = picWidth / screenWidth;
                int heightRatio = picHeight / screenHeight;
                int sampleSize = (widthRatio < heightRatio || heightRatio < 1) ? 1 : widthRatio;
                if (heightRatio > widthRatio && widthRatio >= 1) {
                    sampleSize = heightRatio;
                }
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                Result result = null;
                for (int attempt = 0; attempt < 2; attempt++) {
                    // Attempt 0 uses the computed size and attempt 1 adds 2, for example 3 then 5.
                    // The second attempt runs unless the first attempt's hybrid pass succeeded,
                    // and a result from the first attempt's fallback is kept if the second finds
                    // nothing.
                    options.inSampleSize = (attempt * 2) + sampleSize;
                    Bitmap bitmap = (!isContentUri || fileDescriptor == null) ? BitmapFactory.decodeFile(imgPath, options) : BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    LogUtils2.log("width:" + width + " height:" + height + " inSampleSize:" + options.inSampleSize);
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    // Convert to opaque grayscale
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int index = (y * width) + x;
                            int pixel = pixels[index];
                            // Weights 0.3, 0.59 and 0.11 apply to bits 16-23, 8-15 and 0-7.
                            // Example: 0xFF804020 gives 128*0.3 + 64*0.59 + 32*0.11 = 79.68,
                            // truncated to 79 and written to all three channels with full alpha.
                            int gray = (int) ((((pixel & 16711680) >> 16) * 0.3d) + (((65280 & pixel) >> 8) * 0.59d) + ((pixel & 0xff) * 0.11d));
                            pixels[index] = gray | 0xff000000 | (gray << 16) | (gray << 8);
                        }
                    }
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    try {
                        try {
                            result = this.multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)), this.hints);
                            if (result != null) {
                                this.multiFormatReader.reset();
                                break;
                            }
                        } catch (Throwable primaryError) {
                            primaryError.printStackTrace();
                            try {
                                this.multiFormatReader.reset();
                                result = this.multiFormatReader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), this.hints);
                            } catch (Throwable fallbackError) {
                                primaryError.printStackTrace();
                            }
                        }
                    } finally {
                        // Resets the reader after every attempt, whatever the outcome.
                        this.multiFormatReader.reset();
                    }
                }
                // After release() activity is null; the exception raised here is caught below and
                // no message is sent.
                Handler handler = this.activity.getHandler();
                if (handler != null) {
                    if (result != null) {
                        Message.obtain(handler, R.id.decode_succeeded, result).sendToTarget();
                    } else {
                        Message.obtain(handler, R.id.decode_image_failed).sendToTarget();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Drops every queued message for this handler and the activity reference. After this,
            // decodeFrame returns at its activity check and handleMessage ends in its null-pointer
            // catch.
            removeCallbacksAndMessages(null);
            this.activity = null;
        }
    }

    /**
     * Stores a quality-50 JPEG of the source's thumbnail under barcode_bitmap and the
     * thumbnail-to-source width ratio under barcode_scaled_factor, for example 240 / 480 = 0.5.
     */
    public static void attachBarcodeBitmap(PlanarYUVLuminanceSource source, Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, source, bundle) == null) {
            int[] thumbnailPixels = source.renderThumbnail();
            int thumbnailWidth = source.getThumbnailWidth();
            Bitmap thumbnail = Bitmap.createBitmap(thumbnailPixels, 0, thumbnailWidth, thumbnailWidth, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            bundle.putByteArray("barcode_bitmap", byteArrayOutputStream.toByteArray());
            bundle.putFloat("barcode_scaled_factor", (float) thumbnailWidth / source.getWidth());
        }
    }
}
