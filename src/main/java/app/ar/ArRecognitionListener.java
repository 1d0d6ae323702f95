/*
 * Callback contract for a recognition flow that reports success with entity lists and extra
 * values, failure with or without a flag, results with no or only similar knowledge, and preview,
 * surface setup and animation-end events.
 */
package app.ar;

import android.graphics.Bitmap;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.List;

public interface ArRecognitionListener {
    void endAnim();

    void initSurfaceParams(Bitmap bitmap, int i, int i2);

    void onRecongnitionFail();

    void onRecongnitionFail(boolean z);

    void onRecongnitionSuccess(int i, List<ArEntBean> list, int i2, int i3, boolean bool, List<EntBinList.EntBin> list2);

    void onRecongnitionSuccessNoKnowledge();

    void onRecongnitionSuccessSimilarKnowledge(List<EntBinList.EntBin> list);

    void showPreview();
}
