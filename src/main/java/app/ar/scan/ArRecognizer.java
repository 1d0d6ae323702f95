/*
 * Drives AR knowledge recognition from a picture file, a bitmap or a parsed word result. A file is
 * decoded on a background executor and then uploaded as a bitmap. The recognized words are joined
 * into one query string. The matched entities end up in entBeans, where findEntAt hit-tests taps.
 * Each stage is a separate callback or Runnable that keeps a reference back to this object and
 * posts listener calls to the main thread. The public fields are the state those tasks share:
 * targetSize is fixed at construction, and the preview size and direction are written by the text
 * stage.
 */
package app.ar.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.ar.ArRecognitionListener;
import app.thread.ThreadHelper;
import app.util5.TaskExecutor2;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import imageutil.ToastHelper;
import knowledge.ArKnowledgeModel;
import r9.EntityMatcher;
import stats2.ProtocolManager;

import java.util.List;
import java.util.Vector;

/**
 * AR识别器
 */
public class ArRecognizer {
    /**
     * Holds the list last given to setEntBins. It is null until setEntBins first runs.
     */
    public Vector<EntBinList.EntBin> entBins;
    /**
     * Entities matched for the current result, searched by findEntAt. ShowPreviewTask clears and
     * refills this instance. The no-knowledge and similar-knowledge tasks replace it with a new
     * empty Vector. It stays null until one of them runs.
     */
    public Vector<ArEntBean> entBeans;
    public ArRecognitionListener callback;
    public ArKnowledgeModel recognizer;
    /**
     * Written by EntBinTask from the text callback's width and height before any result is posted,
     * so they hold the size of the bitmap that was recognized.
     */
    public int previewWidth;
    public int previewHeight;
    public int direction;
    /**
     * Screen width, which FileRecognizeTask uses as the width bound when scaling a decoded file.
     */
    public int targetSize;

    public ArRecognizer(ArRecognitionListener callback) {
        entBeans = null;
        entBins = null;
        this.callback = callback;
        recognizer = new ArKnowledgeModel();
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        targetSize = DeviceUtils2.getScreenWidth(context);
    }

    /**
     * 取消识别
     */
    public void cancelRecognition() {
        recognizer.cancel();
    }

    /**
     * 根据识别出的文字检索知识点
     */
    public final void recognizeWords(int sourceType, ArKnowledgePicBean result, int width, int height) {
        // Checks the network before doing any work. When it is down, the toast is shown right
        // away, while endAnim and the failure call run later on the main thread through
        // NetworkFailTask.
        boolean isNetConnected = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext());
        if (!isNetConnected) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            ThreadHelper.postToMainThread(new NetworkFailTask(this));
            return;
        }
        // Words are concatenated with no separator, and null entries or empty words are skipped;
        // for example "a", "", "b" gives "ab".
        StringBuffer wordsStr = new StringBuffer();
        if (result != null && result.mWordsResult != null && result.mWordsResult.size() > 0) {
            //拼接识别结果字符串
            for (int i = 0; i < result.mWordsResult.size(); i++) {
                ArKnowledgePicBean.WordsResultEntity mResult = result.mWordsResult.get(i);
                if (mResult != null && !TextUtils.isEmpty(mResult.mWords)) {
                    wordsStr.append(mResult.mWords);
                }
            }
        }
        String textStr = wordsStr.toString();
        // When no text survives the join, the method returns without sending a query and without
        // calling the listener.
        if (TextUtils.isEmpty(textStr)) {
            return;
        }
        //检索是否有知识点
        recognizer.queryKnowledge(textStr, new TextRecognizeCallback(this, result, width, height));
    }

    /**
     * 开始识别图片
     */
    public void recognizeImage(int sourceType, Bitmap bitmap, int width, int height) {
        // Same network check as recognizeWords, except that failure is reported through
        // RecognitionFailTask.
        boolean isNetConnected = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext());
        if (!isNetConnected) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            ThreadHelper.postToMainThread(new RecognitionFailTask(this));
            return;
        }
        // Records the uploaded bitmap's size with EntityMatcher before the upload, ahead of the
        // EntBinTask that later calls matchEntities. A null bitmap is still passed to uploadImage.
        if (bitmap != null) {
            //将图片宽高传给EntityMatcher
            EntityMatcher.getInstance().setScale(bitmap.getWidth(), bitmap.getHeight());
        }
        //请求接口
        recognizer.uploadImage(bitmap, 2, new ImageRecognizeCallback(this, sourceType, width, height));
    }

    /**
     * 与点击知识点位置是否有重叠范围
     */
    public ArEntBean findEntAt(float px, float py) {
        // Returns the first entity, in list order, whose rectangle strictly contains the point.
        ArEntBean ent = null;
        if (entBeans != null && entBeans.size() > 0) {
            for (int i = 0; i < entBeans.size(); i++) {
                ent = entBeans.get(i);
                if (ent != null) {
                    // Takes the min and max of each edge pair, so a rectangle stored with swapped
                    // edges still works. For example, left 100 and right 50 give the range 50 to
                    // 100: px 75 hits, while px 50 misses because the comparisons are strict.
                    float arLeft = ent.leftPicPos < ent.rightPicPos ? ent.leftPicPos : ent.rightPicPos;
                    float arRight = ent.rightPicPos < ent.leftPicPos ? ent.leftPicPos : ent.rightPicPos;
                    float arTop = ent.topPicPos < ent.bottomPicPos ? ent.topPicPos : ent.bottomPicPos;
                    float arBottom = ent.bottomPicPos < ent.topPicPos ? ent.topPicPos : ent.bottomPicPos;
                    if (px > arLeft && px < arRight && py > arTop && py < arBottom) {
                        return ent;
                    }
                }
            }
        }
        // Also returned when entBeans is null or empty.
        return null;
    }

    /**
     * 设置回调
     */
    public void setCallback(ArRecognitionListener callback) {
        this.callback = callback;
    }

    /**
     * 设置知识点
     */
    public void setEntBins(List<EntBinList.EntBin> entBinList) {
        // The Vector is created on first use and then cleared before the new entries are added, so
        // the field always reflects only the latest list. entBinList must not be null.
        if (entBins == null) {
            entBins = new Vector<>();
        }
        entBins.clear();
        entBins.addAll(entBinList);
    }

    /**
     * 从路径识别图片
     */
    public void recognizeImageFile(Activity activity, String path) {
        // A null activity returns without notifying the listener.
        if (activity == null) {
            return;
        }
        // The activity height becomes the height bound for scaling, paired with targetSize as the
        // width bound.
        int screenHeight = DeviceUtils2.getActivityHeight(activity);
        TaskExecutor2.execute(new FileRecognizeTask(this, path, screenHeight));
    }
}
