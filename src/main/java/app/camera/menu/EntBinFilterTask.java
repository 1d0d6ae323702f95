/*
 * Orders the entity bins from the entity search before the word detail page opens; findEntBins
 * posts this task to the work thread. WordEntityMatcher decides which bins match the recognized
 * words, which are similar and which count as duplicates, and this task only assembles the list.
 * The order is: the first matched bin, marked checked; then bins similar to it; then the other
 * matched bins; then every remaining returned bin, each added once.
 */
package app.camera.menu;

import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import app.scan.match.WordEntityMatcher;

import java.util.ArrayList;

class EntBinFilterTask implements Runnable {
    private final OcrScanController controller;
    private final EntBinList binList;
    private final ArKnowledgePicBean bean;

    EntBinFilterTask(OcrScanController controller, EntBinList entBinList, ArKnowledgePicBean bean) {
        this.controller = controller;
        this.binList = entBinList;
        this.bean = bean;
    }

    @Override
    public void run() {

        //实体字选择算法
        controller.handleEntBins(binList.entBinList);
        ArrayList<EntBinList.EntBin> bins = WordEntityMatcher.getInstance().matchEntities(bean, binList);

        // With no match, the page gets all returned bins in their original order, with duplicates
        // dropped.
        if (bins == null || bins.size() <= 0) {
            ArrayList<EntBinList.EntBin> results = new ArrayList<>();
            if (binList != null && binList.entBinList != null) {
                for (int i = 0; i < binList.entBinList.size(); i++) {
                    EntBinList.EntBin bin = binList.entBinList.get(i);
                    if (!WordEntityMatcher.getInstance().containsSameBin(results, bin)) {
                        results.add(bin);
                    }
                }

            }
            if (controller.cameraController != null) {
                controller.cameraController.gotoWordDetailPage(results);
            }
            return;
        }

        //------------------------------------------------
        //选中第一个实体字，并加入与其相似的实体字
        //------------------------------------------------
        ArrayList<EntBinList.EntBin> results = new ArrayList<>();
        // The first matched bin is the selected entry and is flagged as checked.
        EntBinList.EntBin cBin = bins.get(0);
        if (cBin != null) {
            cBin.itemChecked = true;
        }
        // The candidates for similarity are the returned bins, deduplicated, minus any that
        // isSameBin equates with the selected one, so the selected bin cannot come back as its own
        // neighbour.
        ArrayList<EntBinList.EntBin> others = new ArrayList<>();
        if (binList != null && binList.entBinList != null) {
            for (int i = 0; i < binList.entBinList.size(); i++) {
                EntBinList.EntBin bin = binList.entBinList.get(i);
                if (!WordEntityMatcher.getInstance().containsSameBin(others, bin)) {
                    if (!WordEntityMatcher.getInstance().isSameBin(bin, cBin)) {
                        others.add(bin);
                    }

                }
            }
        }
        if (cBin != null) {
            results.add(cBin);
        }
        if (others.size() > 0) {
            ArrayList<EntBinList.EntBin> possibleBins = WordEntityMatcher.getInstance().findSimilarBins(cBin, others);
            if (possibleBins != null && possibleBins.size() > 0) {
                for (int i = 0; i < possibleBins.size(); i++) {
                    EntBinList.EntBin posBin = possibleBins.get(i);
                    if (!WordEntityMatcher.getInstance().containsSameBin(results, posBin)) {
                        results.add(posBin);
                    }
                }
            }
        }
        //------------------------------------------------
        //将匹配到的实体字加入results
        //------------------------------------------------
        for (int i = 0; i < bins.size(); i++) {
            EntBinList.EntBin bin = bins.get(i);
            if (!WordEntityMatcher.getInstance().containsSameBin(results, bin)) {
                results.add(bin);
            }
        }


        //------------------------------------------------
        //将剩余实体字加入results
        //------------------------------------------------
        if (binList != null && binList.entBinList != null) {
            for (int i = 0; i < binList.entBinList.size(); i++) {
                EntBinList.EntBin bin = binList.entBinList.get(i);
                if (!WordEntityMatcher.getInstance().containsSameBin(results, bin)) {
                    results.add(bin);
                }
            }
        }

        // Example: returned [A, B, A, C], matched [C, B], and findSimilarBins(C, [A, B]) giving
        // [B]. Then others is [A, B] and results grows to [C, B]. The matched pass adds nothing,
        // and the remaining pass adds A, giving [C, B, A].
        controller.handleEntBins(results);
        if (controller.cameraController != null) {
            controller.cameraController.gotoWordDetailPage(results);
        }
    }
}
