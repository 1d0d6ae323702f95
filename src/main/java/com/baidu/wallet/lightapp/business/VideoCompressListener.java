/*
 * Receives the end of one video's compression and turns a file into base64 for the batch reply. On
 * success it encodes videoPath with a VideoBase64SuccessListener. On failure it resolves the
 * original file from handler.fileKey and uri and encodes that with a VideoBase64FallbackListener.
 * Both child listeners read its public fields, so the lists and JSON objects here are the state
 * through which results are counted and the response built. Start and progress events are ignored.
 */
package com.baidu.wallet.lightapp.business;

import android.net.Uri;

import com.baidu.wallet.core.FileFetchManager;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.utils.compress.VideoBase64Utils;
import com.baidu.wallet.utils.compress.VideoCompressUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCompressListener implements VideoCompressUtils.ProgressListener {

    /**
     * 批处理任务下发的目标对象
     */
    public final MediaBatchHandler handler;
    /**
     * 视频文件路径
     */
    public final String videoPath;
    /**
     * 视频 base64 的结果集
     */
    public final List base64Results;
    /**
     * 待转换的视频集合
     */
    public final List videoUris;
    /**
     * 视频集的采集对象
     */
    public final JSONObject videosData;
    /**
     * 回调结果的数据载体
     */
    public final JSONObject response;
    /**
     * 视频 URI 对象
     */
    public final Object uri;

    public VideoCompressListener(MediaBatchHandler handler, String videoPath, List base64Results, List videoUris, JSONObject videosData, JSONObject response, Object uri) {
        this.handler = handler;
        this.videoPath = videoPath;
        this.base64Results = base64Results;
        this.videoUris = videoUris;
        this.videosData = videosData;
        this.response = response;
        this.uri = uri;
    }

    @Override
    public void onFinish(boolean isFinish) {
        if (isFinish) {
            // 压缩成功，返回压缩视频文件的 base64 数据
            VideoBase64Utils.video2base64(videoPath, new VideoBase64SuccessListener(this));
        } else {
            // 压缩失败，返回原文件的 base64 数据
            try {
                // uri is held as Object and cast to Uri here. A failed cast or path lookup is
                // caught below and reported as errCode "10003" with result code 1, and no base64
                // is added for this video.
                VideoBase64Utils.video2base64(FileFetchManager.getFileAbsolutePath(handler.fileKey, (Uri) uri), new VideoBase64FallbackListener(this));
            } catch (Exception e2) {
                JSONObject error = new JSONObject();
                try {
                    error.put("errCode", "10003");
                    error.put("des", "内部错误");
                    LightappBusinessClient.sendResult(handler.client, "callNativePhoto", 1, LightappUtils.assembleResult(1, error));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float progress) {

    }
}
