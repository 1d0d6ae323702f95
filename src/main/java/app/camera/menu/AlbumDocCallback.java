/*
 * Handles the result of recognizing an album picture sent by recognizePicture. A response counts
 * as a success only if it parses into a bean with at least one recognized word. Otherwise, or if
 * parsing throws, it falls through to onError. Both outcomes reach the camera listener only while
 * the controller is in album mode (2).
 */
package app.camera.menu;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;

import app.base.AiCheckBase;
import imageutil.ToastHelper;

class AlbumDocCallback extends AiCheckBase {
    private final OcrScanController controller;

    AlbumDocCallback(OcrScanController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int errCode, Object errMsg) {
        // Codes 100 and 101 add a network-error toast, but every error, including the -1 raised by
        // onSuccess, still reaches the album-failure call below.
        if (errCode == 100 || errCode == 101) {
            ToastHelper.getInstance().showToast("网络异常，请稍后重试");
        }
        if (controller.mode == 2 && controller.cameraController != null) {
            controller.cameraController.onFindDocFailFromAlbum();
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

            if (controller.mode == 2 && controller.cameraController != null) {
                controller.cameraController.onFindDocSucFromAlbum();
            }
        } catch (Throwable t) {
            onError(-1, "");
        }


    }
}
