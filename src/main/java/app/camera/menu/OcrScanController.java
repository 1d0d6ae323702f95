/*
 * Drives camera text recognition. A FrameCheckTask loop on the autoscan thread calls the
 * listener's getKnowledgeFrame. onFrame hands each frame to one reusable FrameTask on the image
 * thread, and processFrame turns it into a rotated, scaled bitmap for scanModel to recognize. The
 * recognition callbacks then share this object's public state: mode, the failure counters, the
 * atomic flags that say whether scanning is live, and lastZoom/lastSize for the text-size check.
 * start must run before the loop begins, and reset stops it and cancels the scan model.
 */
package app.camera.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.scan.match.CenterWordTracker;
import app.scan.match.QrUrlHandler;
import app.scan.model.NewScanModel;
import app.thread.ThreadHelper;
import imageutil.BitmapUtils;
import imageutil.ToastHelper;
import scan.ScanResultListener;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OCR扫描控制器
 */
public class OcrScanController {

    public NewScanModel scanModel = null;
    /**
     * Delay in milliseconds between FrameCheckTask runs; it is static, so setMaxSize affects every
     * controller.
     */
    public static int maxSize = 700;
    public FrameTask frameTask = null;
    /**
     * Width passed to compressBitmap for each frame; start sets it to 470 on Wi-Fi and to 400
     * otherwise.
     */
    public static int targetWidth = 470;

    public int mode = 0;//0全图扫描 1分段扫描 2相册
    /**
     * Ratios set by setCropRatio. In segmented mode both are multiplied by the scaled frame height
     * to crop, and cropY also fixes cropSize on the first frame.
     */
    public float cropX;
    public float cropY;
    /**
     * The preview's sides and the segment size, each computed once from the first frame while
     * still 0; resetZoomState does not clear them.
     */
    public int shortSide;
    public int longSide;
    public int cropSize;
    /**
     * Smallest acceptable text size in preview pixels, static and set once: 1.5% of the long side
     * (e.g. 28 for 1920), or 30 if that rounds to 0.
     */
    public static int minTextHeight;

    public ScanResultListener cameraController;
    /**
     * True while a frame is queued or being processed; onFrame drops new frames until FrameTask
     * clears it.
     */
    public boolean analyzing = false;
    /**
     * errorCount and attemptCount count failed segmented recognitions in TextSearchCallback;
     * retryCount counts failed entity searches in EntSearchCallback.
     */
    public int errorCount = 0;
    public int attemptCount = 0;
    public int retryCount = 0;
    /**
     * isOCRScaning keeps the FrameCheckTask loop running. isOCRProcessing lets recognition and
     * entity results through. isMatchReached mirrors CenterWordTracker after each segmented
     * result.
     */
    public AtomicBoolean isOCRScaning = new AtomicBoolean(false);
    public AtomicBoolean isOCRProcessing = new AtomicBoolean(false);
    public AtomicBoolean isMatchReached = new AtomicBoolean(false);
    public FrameCheckTask frameCheckTask;
    public boolean disabled;
    public ArKnowledgePicBean lastBean;// 上一帧的识别结果
    public boolean enabled = true;// 为false时不再评估文字尺寸
    public Runnable restartScanTask = new RestartScanTask(this);

    public void releaseOcrClient() {
        if (scanModel != null) {
            scanModel.cancel();
        }
    }

    public OcrScanController(ScanResultListener cameraController, boolean disabled) {
        this.cameraController = cameraController;
        scanModel = new NewScanModel();
        frameCheckTask = new FrameCheckTask();
        frameTask = new FrameTask();
        this.disabled = disabled;
    }

    public void onFrame(YuvImage image, Camera.Size size, int orientation) {
        if (analyzing) {
            return;
        }
        analyzing = true;
        if (frameTask == null) {
            frameTask = new FrameTask();
        }
        // One FrameTask is reused, so setFrame overwrites any queued frame; removing it first
        // keeps it from being queued twice.
        ThreadHelper.removeFromImgThread(frameTask);
        int zoom = -1;
        if (cameraController != null) {
            zoom = cameraController.getCurrentZoom();
        }
        frameTask.setFrame(image, size, orientation, zoom);
        ThreadHelper.postToImgThread(frameTask);
        return;

    }

    public class FrameTask implements Runnable {
        public YuvImage image;
        public Camera.Size size;
        public int orientation;
        public int zoom;

        public void setFrame(YuvImage image, Camera.Size size, int orientation, int zoom) {
            this.image = image;
            this.size = size;
            this.orientation = orientation;
            this.zoom = zoom;
        }

        @Override
        public void run() {
            try {
                processFrame(image, size, orientation, zoom);
            } catch (Throwable t) {
                // 单帧处理失败时忽略
            }

            // This is cleared outside the try, so a failing frame cannot block every later frame.
            analyzing = false;
        }

    }

    /**
     * The zoom and scaled text size from the previous layout check, which the next frame is
     * compared against.
     */
    public int lastZoom = -1;
    public int lastSize = 0;
    /**
     * minTextHeight divided by the last horizontal text size, e.g. 28 / 66 ≈ 0.42.
     */
    public float scaleRatio = 1f;

    /**
     * 使用yuv帧识别的方法
     *
     * @param image 摄像机返回的yuv格式图片
     * @param size  摄像机支持的预览分辨率
     */
    public final void processFrame(YuvImage image, Camera.Size size, int orientation, int zoom) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (shortSide == 0) {
            shortSide = size.width > size.height ? size.height : size.width;
        }
        if (longSide == 0) {
            longSide = size.width > size.height ? size.width : size.height;
        }
        if (cropSize == 0) {
            cropSize = (int) (longSide * cropY);
        }
        if (minTextHeight == 0) {
            minTextHeight = (int) (longSide * 0.015);
            if (minTextHeight == 0) {
                minTextHeight = 30;
            }
        }
        // The YUV frame is encoded to JPEG at quality 85 to get a decodable bitmap. That bitmap is
        // then rotated by orientation and scaled toward targetWidth.
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 85, out);
        byte[] imageBytes = out.toByteArray();
        Bitmap tempBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(tempBitmap, orientation);
        if (rotatedBitmap != null) {
            Bitmap scaledBitmap = BitmapUtils.compressBitmap(rotatedBitmap, targetWidth, 200.0d);
            if (scaledBitmap != null) {
                // Album mode (2) sends no camera frames to recognition.
                if (mode == 0) {
                    //全图扫描的图片
                    recognizeBitmap(scaledBitmap, scaledBitmap.getWidth(), scaledBitmap.getHeight(), zoom);
                } else if (mode == 1) {
                    //分段扫描的图片
                    Bitmap bitmapReal = BitmapUtils.cropBitmapRegion(scaledBitmap,
                            scaledBitmap.getHeight() * cropX,
                            scaledBitmap.getHeight() * cropY);

                    if (bitmapReal != null) {
                        recognizeBitmap(bitmapReal, bitmapReal.getWidth(), bitmapReal.getHeight(), zoom);
                    }
                }
            }
        }
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
    }

    // 用识别出的文字查询实体字
    public void searchBeanText(ArKnowledgePicBean bean, int width, int height) {
        StringBuffer sBuffer = new StringBuffer();
        if (bean != null) {
            if (bean != null && bean.mWordsResult != null && bean.mWordsResult.size() > 0) {

                // Words are joined with no separator, e.g. "ab" and "cd" give "abcd"; null entries
                // and empty words are skipped.
                for (int i = 0; i < bean.mWordsResult.size(); i++) {
                    ArKnowledgePicBean.WordsResultEntity entity = bean.mWordsResult.get(i);
                    if (entity != null) {
                        if (!TextUtils.isEmpty(entity.mWords)) {
                            sBuffer.append(entity.mWords);
                        }
                    }
                }
            }
        }

        String data = sBuffer.toString();
        // With no text, no request is sent, so EntSearchCallback never runs and retryCount stays
        // as it is.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        scanModel.scanText(data, new EntSearchCallback(this, width, height, bean));
    }


    public void recognizePicture(Bitmap tempBitmap) {
        scanModel.scanBitmap(tempBitmap, 1, new AlbumDocCallback(this));
    }

    public void recognizeBitmap(Bitmap bitmap, final int width, final int height, int zoom) {
        scanModel.scanBitmap(bitmap, 1, new TextSearchCallback(this, width, height, zoom));
    }

    /**
     * Estimates the smallest recognized text size on the preview and compares it with the previous
     * call. It returns 1 when zoom rose but the text is still below minTextHeight. It returns 0
     * when zoom is -1, when zoom did not rise and the text is still too small, or when the text
     * did not grow. Otherwise, or when disabled or given no words, it returns 2. Directions 0 and
     * 2 use the shortest word-box height; other directions use the narrowest width.
     */
    public final int evaluateBeanLayout(ArKnowledgePicBean bean, int width, int height, int zoom) {
        synchronized (OcrScanController.this) {
            if (!enabled) {
                return 2;
            }
            if (bean == null || bean.mWordsResult == null) {
                return 2;
            }
            if (bean.mDirection == 0 || bean.mDirection == 2) {
                //横向给高
                int tempHeight = -1;
                // If no word has a location, tempHeight stays -1 and stays non-positive after
                // scaling, so the result can only be 0 or 2.
                int count = 0;
                for (int i = 0; i < bean.mWordsResult.size(); i++) {
                    ArKnowledgePicBean.WordsResultEntity entity = bean.mWordsResult.get(i);
                    if (entity != null) {
                        ArKnowledgePicBean.WordsResultEntity.LocationEntity locationEntity = entity.mLocation;
                        if (locationEntity != null) {
                            if (tempHeight != -1) {
                                if (tempHeight > locationEntity.mHeight) {
                                    tempHeight = locationEntity.mHeight;
                                }
                            } else {
                                tempHeight = locationEntity.mHeight;
                            }
                            count++;
                        }
                    }
                }
                if (count > 0) {
                    // The compound assignment truncates: a minimum height of 20 becomes 22.
                    tempHeight *= 1.1;
                }
                // This maps the height back onto the preview. For example, 22 in a 640-high full
                // frame with longSide 1920 gives 66. Segmented mode scales by cropSize instead,
                // and album mode leaves the value unscaled.
                if (mode == 0) {
                    //全图扫描的图片
                    tempHeight = (int) (tempHeight * 1.0 * longSide / height);
                } else if (mode == 1) {
                    //分段扫描的图片
                    tempHeight = (int) (tempHeight * 1.0 * cropSize / height);
                }

                // Example with minTextHeight 28: zoom 0 after -1 with height 66 gives 2; zoom 0
                // after -1 with height 20 gives 1; zoom 0 again with height 20 gives 0.
                int flag = 2;
                if (zoom > lastZoom && tempHeight > 0 && tempHeight < minTextHeight) {
                    flag = 1;
                } else if (zoom == -1
                        || (zoom != -1 && zoom <= lastZoom && tempHeight > 0 && tempHeight < minTextHeight)
                        || tempHeight <= lastSize) {
                    flag = 0;
                }
                scaleRatio = 1f * minTextHeight / tempHeight;
                lastSize = tempHeight;
                lastZoom = zoom;
                return flag;
            } else {
                //纵向给宽
                int tempWidth = -1;
                int count = 0;
                for (int i = 0; i < bean.mWordsResult.size(); i++) {
                    ArKnowledgePicBean.WordsResultEntity entity = bean.mWordsResult.get(i);
                    if (entity != null) {
                        ArKnowledgePicBean.WordsResultEntity.LocationEntity locationEntity = entity.mLocation;
                        if (locationEntity != null) {
                            if (tempWidth != -1) {
                                if (tempWidth > locationEntity.mWidth) {
                                    tempWidth = locationEntity.mWidth;
                                }
                            } else {
                                tempWidth = locationEntity.mWidth;
                            }
                            count++;
                        }
                    }
                }
                if (count > 0) {
                    tempWidth *= 1.1;
                }
                // Vertical text is always scaled by shortSide over the image width, in any mode,
                // and scaleRatio is not updated.
                tempWidth = (int) (tempWidth * 1.0 * shortSide / width);

                int flags = 2;
                if (zoom > lastZoom && tempWidth > 0 && tempWidth < minTextHeight) {
                    flags = 1;
                } else if (zoom == -1
                        || (zoom != -1 && zoom <= lastZoom && tempWidth > 0 && tempWidth < minTextHeight)
                        || tempWidth <= lastSize) {
                    flags = 0;
                }
                lastSize = tempWidth;
                lastZoom = zoom;
                return flags;
            }
        }
    }


    /**
     * Stops the frame-check loop and result handling and cancels the scan model. Counters and zoom
     * state are left as they are.
     */
    public void reset() {
        releaseOcrClient();
        isOCRScaning.set(false);
        isOCRProcessing.set(false);
        ThreadHelper.removeFromAutoscan(null);
        ThreadHelper.removeFromImgThread(null);

    }

    public final void handleEntBins(List<EntBinList.EntBin> entBinList) {
    }

    /**
     * Makes the next layout check behave as if no zoom or text size had been seen.
     */
    public void resetZoomState() {
        lastZoom = -1;
        lastSize = 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCameraController(ScanResultListener cameraController2) {
        cameraController = cameraController2;
    }

    public void setCropRatio(float cropXx, float cropYy) {
        this.cropX = cropXx;
        this.cropY = cropYy;
    }

    public void setMaxSize(int maxSize2) {
        if (maxSize2 > 0) {
            maxSize = maxSize2;
        }
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Runs every maxSize ms on the autoscan thread while isOCRScaning is set. Once the flag is
     * cleared, the next run ends the loop by not posting itself again.
     */
    public class FrameCheckTask implements Runnable {

        @Override
        public void run() {
            if (!isOCRScaning.get()) {
                return;
            }
            if (cameraController != null) {
                cameraController.getKnowledgeFrame();
            }

            ThreadHelper.removeFromAutoscan(frameCheckTask);
            ThreadHelper.postToAutoscanDelayed(frameCheckTask, maxSize);


        }
    }

    /**
     * @param context 开启扫描
     */
    public void start(Context context) {
        // A controller built disabled ignores this. With a network, start clears networkErrorShown
        // so a later network failure toasts again. It then picks targetWidth, resets the counters
        // and the tracker, and starts the check loop after 300 ms. Without a network, it only
        // shows the network toast.
        if (disabled) {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(context)) {
            networkErrorShown = false;
            if (NetworkUtils2.isWifiConnected(context)) {
                OcrScanController.targetWidth = 470;
            } else {
                OcrScanController.targetWidth = 400;
            }
            if (frameCheckTask == null) {
                frameCheckTask = new FrameCheckTask();
            }
            errorCount = 0;
            attemptCount = 0;
            isOCRScaning.set(true);
            isOCRProcessing.set(true);
            isMatchReached.set(false);
            CenterWordTracker.getInstance().resetMatchCount();
            ThreadHelper.removeFromAutoscan(frameCheckTask);
            ThreadHelper.postToAutoscanDelayed(frameCheckTask, 300L);
        } else {
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                ToastHelper.getInstance().showToast("网络异常，请稍后重试");
            }
        }
    }

    public boolean networkErrorShown;

    public void analyzeImage(Activity mContext, CharSequence text, Bitmap scaledBitmap) {
        String source = text.toString();
        QrUrlHandler.getInstance().handleScannedUrl(mContext, source, new BitmapResultCallback(OcrScanController.this, scaledBitmap));
    }

    /**
     * The bins are ordered on the work thread rather than in the calling callback.
     */
    public void findEntBins(ArKnowledgePicBean bean, EntBinList entBinList) {
        ThreadHelper.postToWorkThread(new EntBinFilterTask(this, entBinList, bean));
    }
}
