/*
 * Runs on the predraw thread after a successful knowledge query. It matches the returned entities
 * against the recognized words, keeps the leftover entries, and copies the preview size and
 * direction onto the recognizer. It then posts one of three main-thread outcomes.
 */
package app.ar.scan;

import app.thread.ThreadHelper;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import r9.EntityMatcher;

import java.util.List;

public class EntBinTask implements Runnable {
    public final TextRecognizeCallback textCallback;
    public final EntBinList entBinList;

    public EntBinTask(TextRecognizeCallback textCallback, EntBinList entBinList) {
        this.textCallback = textCallback;
        this.entBinList = entBinList;
    }

    @Override
    public void run() {
        List<ArEntBean> matchEntBeans = EntityMatcher.getInstance().matchEntities(textCallback.bean, entBinList);
        // Given the matches, excludeEntBins yields the entries of entBinList that were not
        // matched. These are either shown as similar knowledge or passed along with a success.
        List<EntBinList.EntBin> excluded = EntityMatcher.getInstance().excludeEntBins(matchEntBeans, entBinList);
        // These fields are set here on the predraw thread, before any outcome is posted, so the
        // main-thread tasks and the listener can read them.
        textCallback.arRecognizer.previewWidth = textCallback.width;
        textCallback.arRecognizer.previewHeight = textCallback.height;
        textCallback.arRecognizer.direction = textCallback.bean.mDirection;
        // Any match wins, even when leftovers also exist; in that case the leftovers travel with
        // ShowPreviewTask to SuccessTask.
        if (matchEntBeans != null && matchEntBeans.size() > 0) {
            ThreadHelper.postToMainThread(new ShowPreviewTask(this, matchEntBeans, excluded));
        } else if (excluded != null && excluded.size() > 0) {
            //没有匹配到，但有近似知识点
            ThreadHelper.postToMainThread(new SimilarKnowledgeTask(this, excluded));
        } else {
            //没有知识点
            ThreadHelper.postToMainThread(new EntBinNoKnowledgeTask(this));
        }
    }
}
