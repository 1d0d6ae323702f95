/*
 * Callback contract between the scanning flow and its screen, covering the current zoom, analysis
 * results, document detection on the current picture or from the album, and entity-word frames
 * with their detail page.
 */
package scan;

import android.graphics.Bitmap;

import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.ArrayList;

/**
 * 扫描网络请求设计与扫描文字摄像回调
 */

public interface ScanResultListener {

    int getCurrentZoom();

    void findEntOnDoc(ArKnowledgePicBean imageData, EntBinList bundle);

    void analyzeMessageSucceed(Bitmap cropFilePathBitmap);

    /**
     * 解析失败
     */
    void analyzeMessageFailed();


    void resetAllStatus();

    /**
     * 在当前图片上查找文档
     */
    void findDocOnPic();

    /**
     * 从相册识别文档成功
     */
    void onFindDocSucFromAlbum();

    /**
     * 从相册识别文档失败
     */
    void onFindDocFailFromAlbum();

    /**
     * 获取实体词框
     */
    void getKnowledgeFrame();

    void gotoWordDetailPage(ArrayList<EntBinList.EntBin> bundle);

}
