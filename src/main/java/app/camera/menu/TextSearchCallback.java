/*
 * Handles text recognition for one camera frame, keeping the frame's size and the zoom at capture.
 * A success needs at least one recognized word and resets both failure counters; results that
 * arrive after scanning stopped are dropped. In full-image mode, the layout check may post a
 * steadiness hint, and the listener's findDocOnPic runs either way. In segmented mode, the center
 * word is tracked across frames. Once CenterWordTracker reports a match, scanning stops and the
 * words go to entity search.
 */
package app.camera.menu;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;

import app.base.AiCheckBase;
import app.scan.match.CenterWordTracker;
import app.thread.ThreadHelper;

class TextSearchCallback extends AiCheckBase {
    private final OcrScanController controller;
    private final int width;
    private final int height;
    private final int zoom;

    TextSearchCallback(OcrScanController controller, int width, int height, int zoom) {
        this.controller = controller;
        this.width = width;
        this.height = height;
        this.zoom = zoom;
    }

    @Override
    public void onError(int errCode, Object errMsg) {
        // Network codes 100 and 101 leave the counters alone. In segmented mode, every third
        // failure calls resetAllStatus and every fifth posts a hint. errorCount restarts at each
        // reset while attemptCount keeps counting, so failures 3 and 6 reset and failure 5 hints.
        if (errCode != 100 && errCode != 101) {
            if (controller.mode == 1) {
                controller.errorCount++;
                controller.attemptCount++;
                if (controller.errorCount > 2) {
                    controller.errorCount = 0;
                    if (controller.cameraController != null) {
                        controller.cameraController.resetAllStatus();
                    }
                }
                if (controller.attemptCount > 4) {
                    controller.attemptCount = 0;
                    ThreadHelper.postToMainThread(new StableHintOnRetry(this));
                }
            } else {
                controller.errorCount = 0;
            }


        }
    }

    @Override
    public void onSuccess(int errCode, Object errMsg) {
        try {
            ArKnowledgePicBean bean = null;
            if (errMsg != null) {
                bean = JSON.parseObject(errMsg.toString(), ArKnowledgePicBean.class);
            }
            if (bean == null || bean.mWordsResult == null || bean.mWordsResult.size() <= 0) {
                onError(-1, "");
                return;
            }
            controller.errorCount = 0;
            controller.attemptCount = 0;

            if (!controller.isOCRProcessing.get()) {
                return;
            }
            if (controller.mode == 0) {
                //全图扫描
                int i = controller.evaluateBeanLayout(bean, width, height, zoom);
                if (i == 1) {
                    ThreadHelper.postToMainThread(new StableHintOnFound(this));
                }
                if (controller.cameraController != null) {
                    controller.cameraController.findDocOnPic();
                }

            } else if (controller.mode == 1) {
                //分段扫描
                int i = controller.evaluateBeanLayout(bean, width, height, zoom);
                if (i == 1) {
                    ThreadHelper.postToMainThread(new StableHintOnLocate(this));
                }
                // The tolerance is 35% of minTextHeight (e.g. 9 for 28), measured around the
                // frame's center.
                CenterWordTracker.getInstance().selectCenterWord(bean, (int) (controller.minTextHeight * 0.35), width / 2, height / 2);

                CenterWordTracker.getInstance().compareCenterWords(bean, controller.lastBean);
                // This is stored after comparing, so the next frame is compared with this one.
                controller.lastBean = bean;
                if (CenterWordTracker.getInstance().isMatchReached()) {
                    controller.isMatchReached.set(true);
                } else {
                    controller.isMatchReached.set(false);
                }

                if (controller.isMatchReached.get()) {
                    // Clearing isOCRScaning stops FrameCheckTask from posting itself again.
                    // isOCRProcessing stays set, so the entity-search result is still accepted.
                    controller.isOCRScaning.set(false);
                    ThreadHelper.removeFromAutoscan(null);
                    ThreadHelper.removeFromImgThread(null);
                    controller.searchBeanText(bean, width, height);
                }
            }
        } catch (Throwable t) {
            onError(-1, "");
        }


    }
}
