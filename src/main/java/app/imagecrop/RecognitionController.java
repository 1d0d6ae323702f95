/*
 * Drives a batch of pictures through cropping and recognition, and decides when the whole batch is
 * done. startRecognition hands the list to CropLoopTask on a background thread. For each picture
 * that task either reuses a stored result or cuts the frame out of the full-size image, writes it
 * to the import directory and posts CropTask to the main thread, where cropAndSave passes the file
 * to PicRecognizer. Each handled picture reports through IncrementAndCheck, an error task or a
 * RecognizeResultListener callback, and every report advances the shared finishedCount. The final
 * step (open the edit page or show the failure toast) runs only once running is false and
 * finishedCount has reached totalCount, so LoopEndTask must run after the loop's own reports.
 */
package app.imagecrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import app.mellazo.recognize.PicRecognizer;
import app.aiimport.ImportFilePaths;
import app.httpclient.HttpClientManager2;
import app.image3.ImageUtils2;
import mellazo.edition.RecognitionCallback;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.model.MellaZoBean;
import com.baidu.chengpian.importmodule.ai.pic.model.ImageCropBean;
import com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 「识别控制器」协调层。
 *   负责：启动/取消识别、裁切进度、Intent 回调、图片访问等共享状态管理。
 */
public class RecognitionController {
    /**
     * Receives progress, navigation and failure calls; most paths return early when it is null.
     */
    private final RecognitionCallback view;
    private final PicRecognizer recognizer;

    /**
     * Number of pictures in the running batch, set by CropLoopTask when the loop starts;
     * finishedCount must reach it before the batch is decided.
     */
    private int totalCount;
    /**
     * Pictures that ended with a recognition result, counting both results reused from
     * RecognitionResultManager and onRecognitionResult callbacks; zero sends the batch to the
     * failure branch.
     */
    private int recognizedCount;
    /**
     * Reports received in this batch; reset to 0 when a decision is made, on cancel and at loop
     * start, and startRecognition refuses to start while it is above 0.
     */
    private int finishedCount;
    /**
     * Position of the first picture cropped in this run, or -1 when none was cropped, e.g. when
     * every picture reused a stored result; passed to startEditActivity.
     */
    private int firstIndex;
    /**
     * Number of onCropResult callbacks, i.e. pictures stored with a crop but no recognition
     * result.
     */
    private int localCount;
    /**
     * True only while CropLoopTask iterates; cleared by LoopEndTask or cancelRecognition, and
     * while it is true no report can make the final decision.
     */
    private boolean running;
    /**
     * Set by cancelRecognition and cleared by startRecognition; it suppresses the failure toast
     * and changes how onCropResult counts.
     */
    private boolean cancelled;

    // 存放裁切后的 ImageCropBean
    private List<ImageCropBean> cropBeans;

    /**
     * firstIndex starts at -1 for no crop yet; the list created here is the one handleDataReturn
     * appends to, separate from the list passed to startRecognition.
     */
    public RecognitionController(RecognitionCallback view) {
        running = false;
        cancelled = false;
        firstIndex = -1;
        this.view = view;
        recognizer = new PicRecognizer();
        cropBeans = new ArrayList<>();
        finishedCount = 0;
    }

    /**
     * Wraps the returned path in a new bean without crop rects and gives it to the view; it does
     * not add to this controller's own list, and an empty or missing path does nothing.
     */
    public void addImageFromIntent(Intent data) {
        String imagePath = data.getStringExtra("image_path");
        if (TextUtils.isEmpty(imagePath)) return;

        ImageCropBean cropBean = new ImageCropBean();
        cropBean.sourceImagePath = imagePath;
        if (view != null) {
            view.addGalleryImage(cropBean);
        }
    }

    /**
     * 外部调用接口：取消当前识别流程。
     *   1) 将 cancelled 置 true；
     *   2) 调用 HttpClientManager.cancelByTagAllClients 中断正在进行的 HTTP 请求；
     *   3) 复位运行状态与完成计数。
     */
    public void cancelRecognition() {
        // Late callbacks see this flag: onCropResult then zeros finishedCount again, and no
        // failure toast is shown.
        cancelled = true;
        HttpClientManager2.getInstance().cancelByTagAllClients("image_recognition");
        // Clearing running makes CropLoopTask stop after the picture it is on; the loop checks
        // running, not cancelled.
        running = false;
        finishedCount = 0;
    }

    /**
     * 外部调用接口：启动「逐张裁切并触发识别」流程。
     * @param context  用于访问系统资源。
     * @param cropBeans 待识别的图片列表（含裁切区域信息）。
     */
    public void startRecognition(Context context, List<ImageCropBean> cropBeans) {
        // The finishedCount guard keeps a new run from starting while a previous batch is still
        // being counted; running itself only turns true once CropLoopTask starts on the background
        // thread.
        if (!running && cropBeans != null && cropBeans.size() > 0 && finishedCount <= 0) {
            // These counters are reset on the caller's thread, while totalCount, finishedCount and
            // firstIndex are reset by the loop itself.
            recognizedCount = 0;
            localCount = 0;
            cancelled = false;

            // 裁切逻辑由 CropLoopTask 在后台执行
            TaskExecutor2.runInBackground(new CropLoopTask(this, cropBeans, context));
        }
    }

    /**
     * 检查是否所有任务（裁切 + 识别）已完成
     * 1) 刷新 UI 中的进度提示；
     * 2) 当「全部裁切完成」时，依据识别成功数量决定跳转编辑页或提示失败；
     */
    private void checkAllFinished() {
        // Without a view the report is dropped before counting, so finishedCount does not advance
        // on this path.
        if (view == null) return;

        // Each call is one report; e.g. with totalCount 3, the third report after running was
        // cleared makes the decision.
        finishedCount++;
        // While running is true, reports only refresh the progress text, and the decision is left
        // to LoopEndTask or to a later recognizer callback.
        if (!running && finishedCount == totalCount) {
            // Reset before calling the view so a following startRecognition passes its
            // finishedCount guard.
            finishedCount = 0;
            // Success needs at least one recognized picture and at least one stored picture
            // result; crop-only results alone lead to the failure branch.
            if (recognizedCount > 0 && RecognitionResultManager.getInstance().hasPictureResults()) {
                view.startEditActivity(recognizedCount, localCount, firstIndex);
            } else {
                if (!cancelled) {
                    // 给用户友好提示
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.ai_scan_fail);
                }
                view.onRecognitionFailed(false);
            }
        } else {
            // 尚未全部完成时更新进度文案
            view.setProgressText();
        }
    }

    /**
     * 处理页面返回的 Intent 结果
     */
    public void handleDataReturn(Intent data) {
        String imagePath = data.getStringExtra("image_path");
        int imagePos = data.getIntExtra("image_position", 0);
        // With no path the list is rebuilt from every stored result's crop bean; entries are
        // appended to what the list already holds.
        if (TextUtils.isEmpty(imagePath)) {
            List<RecognitionResultBean> recognitionResults = RecognitionResultManager.getInstance().getResults();
            for (RecognitionResultBean result : recognitionResults) {
                ImageCropBean newCropBean = new ImageCropBean(result.imageCropBean);
                cropBeans.add(newCropBean);
            }
        } else {
            // A path adds one bean with only its source set, so it carries no crop rects yet.
            ImageCropBean cropBean = new ImageCropBean();
            cropBean.sourceImagePath = imagePath;
            cropBeans.add(cropBean);
        }
        if (view != null) {
            // The whole accumulated list goes to the view together with the returned position,
            // which defaults to 0.
            view.onDataReturn(cropBeans, imagePos);
        }
    }

    /**
     * 异步保存 Bitmap 到相册
     */
    public void saveBitmapAsync(String path) {
        // Decoding and the gallery write both run on the background executor, and nothing is
        // reported back.
        TaskExecutor2.runInBackground(new SaveBitmapTask(this, path));
    }

    //  内部裁切/识别管控方法
    // ---------------------------------------------------------------------

    private void cropAndSave(String imagePath, int index, ImageCropBean cropBean) {
        // An empty path returns without calling the recognizer, so no report arrives for that
        // picture.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // 调用识别模块，异步回调结果
        recognizer.recognize(imagePath, new RecognizeResultListener(this, imagePath, index, cropBean));
    }

    private static class SaveBitmapTask implements Runnable {
        private final RecognitionController controller;
        private final String path;

        SaveBitmapTask(RecognitionController controller, String path) {
            this.controller = controller;
            this.path = path;
        }

        @Override
        public void run() {
            // A missing file ends the task without any message.
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            try {
                // Any exception from the gallery write is only printed.
                StorageUtils2.saveBitmapToGallery(ProtocolManager.getInstance().getHostProvider().getAppContext(), path, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 裁切工作独立线程
     */
    private static class CropLoopTask implements Runnable {
        private final RecognitionController controller;
        private final List<ImageCropBean> cropBeans;
        private final Context context;

        CropLoopTask(RecognitionController controller, List<ImageCropBean> cropBeans, Context context) {
            this.controller = controller;
            this.cropBeans = cropBeans;
            this.context = context;
        }

        @Override
        public void run() {
            // Running is set here rather than in startRecognition, so it only turns true once this
            // task actually runs.
            controller.running = true;
            controller.totalCount = cropBeans.size();
            controller.finishedCount = 0;
            controller.firstIndex = -1;
            // Position given to the next picture; it advances only for pictures that reused a
            // stored result or were cropped, so a failed picture's position goes to the next one.
            int startIndex = 0;
            for (ImageCropBean cropBean : cropBeans) {
                // A picture already stored at this position is not cropped again;
                // IncrementAndCheck counts it as recognized and finished.
                if (RecognitionResultManager.getInstance().containsResult(cropBean, startIndex)) {
                    startIndex++;
                    if (controller.running) {
                        TaskExecutor2.runOnMainThread(new IncrementAndCheck(this));
                    } else {
                        // After a cancel the loop stops without posting a report for this or any
                        // later picture.
                        break;
                    }
                } else {
                    final int finalIndex = startIndex;
                    // Posted before cropping so the old stored result at this position is removed
                    // on the main thread before the new one is added.
                    TaskExecutor2.runOnMainThread(new SelectIndexTask(this, finalIndex));
                    InputStream imageStream = null;
                    String saveCropImagePath;
                    try {
                        // 获取图片输入流
                        if (FileUtil.isImageInMediaStoreByPath(cropBean.sourceImagePath)) {
                            // 图片在媒体库，使用ContentResolver打开输入流
                            Uri uri = FileUtil.getImageUriFromPath(cropBean.sourceImagePath);
                            if (uri != null) {
                                imageStream = context.getContentResolver().openInputStream(uri);
                            }
                        } else {
                            // 图片不在媒体库，使用ContentResolver打开文件输入流
                            File imageFile = new File(cropBean.sourceImagePath);
                            imageStream = context.getContentResolver().openInputStream(Uri.fromFile(imageFile));
                        }

                        // 修正裁切矩形区域
                        if (cropBean.imageRectF != null && cropBean.frameRectF != null) {
                            if (cropBean.frameRectF.left < cropBean.imageRectF.left) {
                                cropBean.frameRectF.left = cropBean.imageRectF.left;
                            }
                            if (cropBean.frameRectF.top < cropBean.imageRectF.top) {
                                cropBean.frameRectF.top = cropBean.imageRectF.top;
                            }
                            if (cropBean.frameRectF.right > cropBean.imageRectF.right) {
                                cropBean.frameRectF.right = cropBean.imageRectF.right;
                            }
                            if (cropBean.frameRectF.bottom > cropBean.imageRectF.bottom) {
                                cropBean.frameRectF.bottom = cropBean.imageRectF.bottom;
                            }
                        }

                        // 使用BitmapRegionDecoder进行裁切
                        BitmapRegionDecoder brd = BitmapRegionDecoder.newInstance(imageStream, false);
                        int originalWidth = brd.getWidth();
                        int originalHeight = brd.getHeight();

                        // 根据显示的图片和实际的图片尺寸比例计算裁切区域
                        float displayedImageWidth = cropBean.imageRectF.right - cropBean.imageRectF.left;
                        float displayedImageHeight = cropBean.imageRectF.bottom - cropBean.imageRectF.top;
                        float displayedCropWidth = cropBean.frameRectF.right - cropBean.frameRectF.left;
                        float displayedCropHeight = cropBean.frameRectF.bottom - cropBean.frameRectF.top;

                        // Maps screen coordinates to source pixels by the width and height ratios.
                        // Example: an image rect (100,200,600,900) is 500×700 on screen; a
                        // 2000×2800 source gives scale 4, so frame (150,300,350,500) becomes
                        // Rect(200,400,1000,1200), with the int casts truncating.
                        float cropLeft = (cropBean.frameRectF.left - cropBean.imageRectF.left) * originalWidth / displayedImageWidth;
                        float cropTop = (cropBean.frameRectF.top - cropBean.imageRectF.top) * originalHeight / displayedImageHeight;

                        Rect cropRect = new Rect((int) cropLeft, (int) cropTop,
                                (int) (cropLeft + displayedCropWidth * originalWidth / displayedImageWidth),
                                (int) (cropTop + displayedCropHeight * originalHeight / displayedImageHeight));

                        // 使用inSampleSize进行解码
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The sample size comes from the full source size, not from the crop size.
                        options.inSampleSize = BitmapUtils.calculateInSampleSize(originalWidth, originalHeight);
                        Bitmap croppedBitmap = brd.decodeRegion(cropRect, options);

                        // The file name is built from the position, so a later run at the same
                        // position overwrites it; .png sources are saved as .png with the flag
                        // true, and all others as .jpg with false.
                        if(cropBean.sourceImagePath.endsWith(".png")){
                            saveCropImagePath = ImportFilePaths.aiDir + File.separator + finalIndex + "_crop" + ".png";
                            BitmapUtils.saveBitmapToFile(croppedBitmap, saveCropImagePath, 500, true);
                        }else {
                            saveCropImagePath = ImportFilePaths.aiDir + File.separator + finalIndex + "_crop" + ".jpg";
                            BitmapUtils.saveBitmapToFile(croppedBitmap, saveCropImagePath, 500, false);
                        }
                        // A cancel that arrives while decoding drops this crop: no CropTask is
                        // posted and the loop ends.
                        if (controller.running) {
                            if (controller.firstIndex == -1) {
                                // Only the first freshly cropped picture is recorded, never a
                                // reused one.
                                controller.firstIndex = finalIndex;
                            }
                            startIndex++;
                            // Recognition is started on the main thread, and this picture's report
                            // later comes from the recognizer callback.
                            TaskExecutor2.runOnMainThread(new CropTask(this, saveCropImagePath, finalIndex, cropBean));
                        } else {
                            // 在遍历过程中发现不再处于运行状态，直接跳出
                            break;
                        }
                    } catch (IOException e) {
                        // Each failure still posts one report so finishedCount can reach
                        // totalCount.
                        LogUtils2.e("An error occurred while cropping the image: " + e.getMessage());
                        TaskExecutor2.runOnMainThread(new IoErrorTask(this));
                    } catch (OutOfMemoryError e) {
                        // OutOfMemoryError is an Error, not an Exception, so it needs its own
                        // catch to be reported.
                        LogUtils2.e("OOM Error: " + e.getMessage());
                        TaskExecutor2.runOnMainThread(new OomErrorTask(this));
                    } catch (Exception e) {
                        LogUtils2.e("An unexpected error has occurred: " + e.getMessage());
                        TaskExecutor2.runOnMainThread(new GeneralErrorTask(this));
                    } finally {
                        // Runs on every path, the break included, and receives a null stream when
                        // no stream was opened.
                        ImageUtils2.closeQuietly(imageStream);
                    }
                }
            }

            // 循环结束后在主线程复位 running，排在循环已发出的回报之后
            TaskExecutor2.runOnMainThread(new LoopEndTask(this));
        }

        private static class LoopEndTask implements Runnable {
            private final CropLoopTask loopTask;

            LoopEndTask(CropLoopTask loopTask) {
                this.loopTask = loopTask;
            }

            @Override
            public void run() {
                RecognitionController controller = loopTask.controller;
                // If fewer reports have arrived, nothing is done here and the recognizer callbacks
                // make the decision, since they check running and finishedCount themselves.
                controller.running = false;
                // Every image reported while the loop still ran, so none of those reports made the
                // final decision. checkAllFinished counts one report more than this end brings, so
                // the count is taken back by one first.
                if (controller.finishedCount == controller.totalCount) {
                    controller.finishedCount--;
                    controller.checkAllFinished();
                }
            }
        }

        private static class CropTask implements Runnable {
            private final CropLoopTask loopTask;
            private final String cropPath;
            private final int index;
            private final ImageCropBean cropBean;

            CropTask(CropLoopTask loopTask, String cropPath, int index, ImageCropBean cropBean) {
                this.loopTask = loopTask;
                this.cropPath = cropPath;
                this.index = index;
                this.cropBean = cropBean;
            }

            @Override
            public void run() {
                // Runs on the main thread, so the recognizer is started from there.
                loopTask.controller.cropAndSave(cropPath, index, cropBean);
            }
        }

        private static class SelectIndexTask implements Runnable {
            private final CropLoopTask loopTask;
            private final int index;

            SelectIndexTask(CropLoopTask loopTask, int index) {
                this.loopTask = loopTask;
                this.index = index;
            }

            @Override
            public void run() {
                // Clears whatever RecognitionResultManager holds for this position before the new
                // crop's result is added.
                RecognitionResultManager.getInstance().removeByPosition(index);
            }
        }

        private static class IncrementAndCheck implements Runnable {
            private final CropLoopTask loopTask;

            IncrementAndCheck(CropLoopTask loopTask) {
                this.loopTask = loopTask;
            }

            @Override
            public void run() {
                // A reused result counts as recognized before the shared completion check.
                loopTask.controller.recognizedCount++;
                loopTask.controller.checkAllFinished();
            }
        }

        /**
         * IoErrorTask, OomErrorTask and GeneralErrorTask differ only by type; each counts its
         * picture as finished but not recognized.
         */
        private static class IoErrorTask implements Runnable {
            private final CropLoopTask loopTask;

            IoErrorTask(CropLoopTask loopTask) {
                this.loopTask = loopTask;
            }

            @Override
            public void run() {
                loopTask.controller.checkAllFinished();
            }
        }

        private static class OomErrorTask implements Runnable {
            private final CropLoopTask loopTask;

            OomErrorTask(CropLoopTask loopTask) {
                this.loopTask = loopTask;
            }

            @Override
            public void run() {
                loopTask.controller.checkAllFinished();
            }
        }

        private static class GeneralErrorTask implements Runnable {
            private final CropLoopTask loopTask;

            GeneralErrorTask(CropLoopTask loopTask) {
                this.loopTask = loopTask;
            }

            @Override
            public void run() {
                loopTask.controller.checkAllFinished();
            }
        }
    }

    /**
     * 识别回调适配器
     * 记录识别结果，并在全部完成时决定跳转编辑页或提示失败
     */
    private static class RecognizeResultListener implements PicRecognizer.Callback {
        private final RecognitionController controller;
        private final String path;
        /**
         * Position from the crop loop, used for storing; onCropResult stores under this value
         * rather than under its own index argument.
         */
        private final int index;
        private final ImageCropBean cropBean;

        RecognizeResultListener(RecognitionController controller, String path, int index, ImageCropBean cropBean) {
            this.controller = controller;
            this.path = path;
            this.index = index;
            this.cropBean = cropBean;
        }

        @Override
        public void onRecognitionResult(MellaZoBean result) {
            // This path counts directly instead of through checkAllFinished, so it counts even
            // when the view is null.
            controller.recognizedCount++;
            controller.finishedCount++;
            // Stored before the view check, so the result is kept even without a view.
            RecognitionResultManager.getInstance().addResult(path, result, index, cropBean);

            if (controller.view == null) {
                return;
            }

            // Same rule as checkAllFinished: only the last report after the loop has ended makes
            // the decision.
            if (controller.running || controller.finishedCount != controller.totalCount) {
                controller.view.setProgressText();
                return;
            }
            controller.finishedCount = 0;

            if (controller.recognizedCount > 0 && RecognitionResultManager.getInstance().hasPictureResults()) {
                controller.view.startEditActivity(controller.recognizedCount, controller.localCount, controller.firstIndex);
            } else {
                if (!controller.cancelled) {
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.ai_scan_fail);
                }
                controller.view.onRecognitionFailed(false);
            }
        }

        @Override
        public void onCropResult(int index, Object resultBean) {
            // A crop-only result counts as local, not recognized, so it cannot by itself make the
            // batch succeed.
            controller.localCount++;
            controller.finishedCount++;
            // The stored result is built from a copy of the bean rather than from the bean the
            // loop passed in.
            ImageCropBean imageCropBean = new ImageCropBean(cropBean);
            if (controller.cancelled) {
                // 已取消：清零完成计数并微调裁切框底边
                controller.finishedCount = 0;
                imageCropBean.frameRectF.bottom -= 0.001f;
            }
            // Stored with a null recognition result under the loop's position.
            RecognitionResultManager.getInstance().addResult(path, null, this.index, imageCropBean);

            if (controller.view == null) {
                return;
            }
            // After a cancel finishedCount is 0 here, which never equals the size of a non-empty
            // batch, so only the progress text is updated.
            if (controller.running || controller.finishedCount != controller.totalCount) {
                controller.view.setProgressText();
                return;
            }
            controller.finishedCount = 0;

            if (controller.recognizedCount > 0 && RecognitionResultManager.getInstance().hasPictureResults()) {
                controller.view.startEditActivity(controller.recognizedCount, controller.localCount, controller.firstIndex);
            } else {
                if (!controller.cancelled) {
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.ai_scan_fail);
                }
                controller.view.onRecognitionFailed(false);
            }
        }
    }
}
