/*
 * Drives one scan from picture file to translated text regions. startRecognize queues
 * DecodeFileTask on TaskExecutor2, which calls recognizeImage; its OcrCallback calls recognizeOcr,
 * whose TranslateCallback posts TranslateSuccessRunnable to store translateAreas and update the
 * view. Each Runnable touches the public view field only when it is non-null, so setView(null)
 * detaches it. model sends both requests, and release calls its cancelRequests.
 */
package app.scan.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.bean.OcrBasicBean;
import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.thread.ThreadHelper;
import app.util5.TaskExecutor2;
import imageutil.ToastHelper;
import ocr.translate.TranslateHelper;
import stats2.ProtocolManager;
import translate.TranslateView;
import translate.model.TranslateDetailModel;

import java.util.ArrayList;

/**
 * 扫描识别与翻译 逻辑实现类
 */

public class ScanPresenter {

    public TranslateView view;

    public TranslateDetailModel model;

    /**
     * Null until a TranslateSuccessRunnable assigns the areas of a finished translation;
     * getTranslatedText and getOriginalText read it.
     */
    public ArrayList<TranslateAreaBean> translateAreas;

    public int screenWidth = 0;
    /**
     * Zero means not yet measured; startRecognize fills it once from
     * DensityUtils2.getActivityHeight, and DecodeFileTask uses it as the height bound when fitting
     * the picture.
     */
    public int statusBarHeight = 0;

    public ScanPresenter(TranslateView view) {
        this.view = view;
        model = new TranslateDetailModel();

        screenWidth = DensityUtils2.getScreenWidth(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    public void release() {
        model.cancelRequests();
    }

    public void setView(TranslateView view) {
        this.view = view;
    }

    public void startRecognize(Activity activity, String path, int sizeType) {
        // A null activity returns silently, while an empty path posts FailRunnable.
        if (activity == null) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            ThreadHelper.postToMainThread(new FailRunnable(this));
            return;
        }

        // Set before the task is queued, so DecodeFileTask reads it after this assignment.
        if (statusBarHeight == 0) {
            statusBarHeight = DensityUtils2.getActivityHeight(activity);
        }
        TaskExecutor2.execute(new DecodeFileTask(this, path, sizeType));
    }

    /**
     * 上传图片进行OCR识别
     */
    public void recognizeImage(final int type, Bitmap bitmap, int width, int height) {
        // Called from DecodeFileTask's worker thread; without a network only the animation ends,
        // via EndAnimRunnable, with no failure callback.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            ThreadHelper.postToMainThread(new EndAnimRunnable(this));
            return;
        }

        final OcrCallback ocrCallback = new OcrCallback(this, type, width, height);
        // type is kept in OcrCallback for recognizeOcr, while the request itself is sent with 2.
        model.translateImage(bitmap, 2, ocrCallback);

    }

    /**
     * 将OCR识别结果提交翻译
     */
    public void recognizeOcr(final int type, OcrBasicBean bean, int width, int height) {
        // Runs on the thread delivering the OCR callback; without a network StopAnimRunnable calls
        // endAnim(false), as EndAnimRunnable does.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            ThreadHelper.postToMainThread(new StopAnimRunnable(this));
            return;
        }

        try {
            // These areas are the list TranslateCallback fills and, on success, become
            // translateAreas.
            ArrayList<TranslateAreaBean> translateAreas = TranslateHelper.getInstance().toTranslateAreas(bean);
            ArrayList<String> list = TranslateHelper.getInstance().combineTexts(bean.mDirection, translateAreas);
            if (list != null) {
                final TranslateCallback translateCallback = new TranslateCallback(this, translateAreas, bean, width, height);
                model.translateImages(list, translateCallback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ThreadHelper.postToMainThread(new RecognizeFailRunnable(this));
        }
    }

    public String getTranslatedText() {
        return TranslateHelper.getInstance().joinDstText(translateAreas);
    }

    public String getOriginalText() {
        String sourceStr = "";
        try {
            // Any throwable from the helper leaves the empty string as the result.
            sourceStr = TranslateHelper.getInstance().getMostCommonTitle(translateAreas);
        } catch (Throwable e) {}

        return sourceStr;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }
}
