/*
 * Handles the entity-search response for the text that searchBeanText sent, and keeps the image
 * size and word bean of that request. A response with status code 0 and at least one valid bin is
 * trimmed and passed, with the bean, to the listener's findEntOnDoc. Any other outcome goes to
 * onError. There, network codes raise a toast once until start clears the flag. Other failures
 * retry the search once, then schedule a full restart of scanning through restartScanTask.
 */
package app.camera.menu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import app.base.AiCheckBase;
import app.scan.match.WordEntityMatcher;
import app.thread.ThreadHelper;
import imageutil.ToastHelper;

class EntSearchCallback extends AiCheckBase {
    private final OcrScanController controller;
    private final int width;
    private final int height;
    private final ArKnowledgePicBean bean;

    EntSearchCallback(OcrScanController controller, int width, int height, ArKnowledgePicBean bean) {
        this.controller = controller;
        this.width = width;
        this.height = height;
        this.bean = bean;
    }

    @Override
    public void onError(int errCode, Object errMsg) {
        if (errCode != 100 && errCode != 101) {
            // retryCount lives on the controller and is cleared on success or once a restart is
            // scheduled. The first failure gives 1 and repeats the query with the same bean; the
            // second gives 2 and restarts.
            controller.retryCount++;
            if (controller.retryCount < 2) {//只重新调用一次接口
                controller.searchBeanText(bean, width, height);
            } else {
                controller.retryCount = 0;
                // Removing any pending copy before posting keeps restarts from stacking; the
                // restart calls start 200 ms later.
                ThreadHelper.removeFromMainThread(controller.restartScanTask);
                ThreadHelper.postToMainThreadDelayed(controller.restartScanTask, 200L);
            }
        } else {
            if (!controller.networkErrorShown) {
                controller.networkErrorShown = true;
                ToastHelper.getInstance().showToast("网络异常，请稍后重试");
            }

        }
    }

    @Override
    public void onSuccess(int errCode, Object errMsg) {
        try {
            JSONObject jsonObject = null;
            if (errMsg != null) {
                jsonObject = JSON.parseObject(errMsg.toString());
            }
            int code = jsonObject.getJSONObject("status").getIntValue("code");
            if (code == 0) {
                JSONObject dataJson = jsonObject.getJSONObject("data");
                EntBinList entBinList = null;
                if (dataJson != null) {
                    entBinList = JSON.parseObject(dataJson.toString(), EntBinList.class);
                }
                // An empty list, or one without a valid bin, is handled like a failed call, so it
                // also counts toward the single retry.
                if (entBinList == null ||
                        entBinList.entBinList == null || entBinList.entBinList.size() <= 0) {
                    onError(-1, "返回值不合法");
                    return;
                }

                //数据有效性
                if (!WordEntityMatcher.getInstance().hasValidBin(entBinList)) {
                    onError(-1, "返回值不合法");
                    return;
                }
                controller.retryCount = 0;
                // reset clears this flag, so a result that arrives after scanning stopped is
                // dropped here.
                if (!controller.isOCRProcessing.get()) {
                    return;
                }
                controller.lastBean = null;
                if (controller.cameraController != null) {
                    WordEntityMatcher.getInstance().removeInvalidBins(entBinList);
                    // The center is the middle of the image the words came from, e.g. (235, 313)
                    // for a 470 by 627 image.
                    WordEntityMatcher.getInstance().setCenter(width / 2, height / 2);
                    controller.cameraController.findEntOnDoc(bean, entBinList);
                }
            } else {
                onError(code, jsonObject.getJSONObject("status").getString("msg"));
            }
        } catch (Throwable t) {
            onError(-1, "");
        }


    }
}
