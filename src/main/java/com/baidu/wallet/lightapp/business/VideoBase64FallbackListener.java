/*
 * Encodes the original video when compression fails and writes into the lists and JSON owned by
 * its VideoCompressListener. Each result is appended to parent.base64Results. When that list's
 * size equals videoUris, the videos array is placed in response and sent as a success under
 * callNativePhoto with result code 0.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.utils.compress.VideoBase64Utils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoBase64FallbackListener implements VideoBase64Utils.VideoBase64Listener {

    /**
     * 视频处理结果的容器
     */
    public final VideoCompressListener parent;

    public VideoBase64FallbackListener(VideoCompressListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBase64Result(String videoBase64) {
        // 跟压缩成功一样的逻辑
        parent.base64Results.add(videoBase64);
        // The count covers every item in parent.base64Results, whether it was added here or by
        // VideoBase64SuccessListener. A JSONException is only printed, and the reply is still
        // sent.
        if (parent.base64Results.size() == parent.videoUris.size()) {
            try {
                parent.videosData.put("videos", new JSONArray(parent.base64Results));
                parent.response.put("data", parent.videosData);
                parent.response.put("errCode", 0);
                parent.response.put("des", "ok");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            List<String> venusParams2 = Arrays.asList(parent.handler.bizTag, "callNativePhoto", parent.handler.sourceName, String.valueOf(parent.base64Results.size()));
            DXMSdkSAUtils.onEventWithValues("#call_native_photo_multi_result", venusParams2);
            LightappBusinessClient.sendResult(parent.handler.client, "callNativePhoto", 0, LightappUtils.assembleResult(0, parent.response));
        }
    }
}
