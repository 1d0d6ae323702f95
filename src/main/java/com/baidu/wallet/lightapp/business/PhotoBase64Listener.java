/*
 * Collects the base64 form of each picked photo for a callNativePhoto batch and answers the light
 * app once all are in. The lists and JSON objects come in through the constructor together with
 * the MediaBatchHandler. Each onBase64Result logs one image's size and elapsed time, appends it,
 * and when the count matches photoUris fills response and sends it through LightappBusinessClient.
 * An empty string sends an error instead, and an OutOfMemoryError clears the partial results and
 * may show a dialog.
 */
package com.baidu.wallet.lightapp.business;

import android.text.TextUtils;

import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.base.widget.dialog.PromptTipDialog;
import com.baidu.wallet.langbrige.R;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.utils.ImageBase64Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBase64Listener implements ImageBase64Utils.ImageBase64Listener {

    public final Object source;
    /**
     * 图片 base64 的结果集
     */
    public final List base64Results;
    /**
     * 待转换的图片集合
     */
    public final List photoUris;
    public final long timestamp;
    /**
     * 批处理任务下发的目标对象
     */
    public final MediaBatchHandler handler;
    /**
     * 开始处理数据的时间
     */
    public final long startTime;
    /**
     * 回调结果的数据载体
     */
    public final JSONObject response;
    /**
     * 图片集的采集对象
     */
    public final JSONObject photosData;

    public PhotoBase64Listener(MediaBatchHandler handler, Object source, long startTime, List base64Results, List photoUris, long timestamp, JSONObject photosData, JSONObject response) {
        this.handler = handler;
        this.source = source;
        this.startTime = startTime;
        this.base64Results = base64Results;
        this.photoUris = photoUris;
        this.timestamp = timestamp;
        this.photosData = photosData;
        this.response = response;
    }

    @Override
    public void onBase64Result(String photoBase64) {

        Objects.toString(source);
        // The thread name and the milliseconds since startTime are recorded with the size event
        // for this image.
        String photosSendThreadName = Thread.currentThread().getName();
        if (!TextUtils.isEmpty(photoBase64)) {
            long photosSendTime = System.currentTimeMillis();
            // Size is the base64 string's byte count in MiB with two decimals, e.g. 2,621,440
            // bytes gives "2.50MB"; String.format uses the default locale for the decimal mark.
            List<String> venusParams = Arrays.asList("callNativePhoto",
                    handler.bizTag, handler.sourceName,
                    photosSendThreadName,
                    String.valueOf(photosSendTime - startTime),
                    String.format("%.2fMB", photoBase64.getBytes().length / (1024f * 1024f)));
            DXMSdkSAUtils.onEventWithValues("#call_native_photo_multi_result_size", venusParams);
            try {
                base64Results.add(photoBase64);
                // Completion is detected by count alone: with three URIs only the third non-empty
                // result builds and sends the reply.
                if (base64Results.size() == photoUris.size()) {
                    System.currentTimeMillis();
                    try {
                        // A JSONException is only printed, so the reply below is still sent with
                        // whatever fields were set.
                        photosData.put("photos", new JSONArray(base64Results));
                        response.put("data", photosData);
                        response.put("errCode", 0);
                        response.put("des", "ok");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<String> venusParams2 = Arrays.asList(handler.bizTag, "callNativePhoto", handler.sourceName, String.valueOf(base64Results.size()));
                    DXMSdkSAUtils.onEventWithValues("#call_native_photo_multi_result", venusParams2);
                    LightappBusinessClient.sendResult(handler.client, "callNativePhoto", 0, LightappUtils.assembleResult(0, response));
                    // Clearing after the send leaves the list empty once the batch is reported.
                    base64Results.clear();
                }
            } catch (OutOfMemoryError oomException) {
                if (handler.client.getActivity()
                        == null || handler.client.getActivity().isDestroyed() || handler.client.getActivity().isFinishing()) {
                } else {
                    PromptTipDialog promptTipDialog = new PromptTipDialog(handler.client.getActivity());
                    promptTipDialog.setTitleMessage(handler.client.getActivity().getString(R.string.error_over_dialog_title));
                    promptTipDialog.setMessage(handler.client.getActivity().getString(R.string.error_over_dialog_message));
                    promptTipDialog.show();
                }
                if (base64Results != null) {
                    base64Results.clear();
                }
                List<String> venusParams4 = new ArrayList<>();
                venusParams4.add("1");
                venusParams4.add(oomException.getMessage());
                venusParams4.add("OutOfMemoryError");
                DXMSdkSAUtils.onEventWithValues("#call_native_photo_multi_result", venusParams4);
            }
        } else {
            // An empty or null result is not added to base64Results; it sends errCode "10003" with
            // result code 1 straight away.
            try {
                JSONObject error = new JSONObject();
                error.put("errCode", "10003");
                error.put("des", "读取图片数据异常");
                LightappBusinessClient.sendResult(handler.client, "callNativePhoto", 1, LightappUtils.assembleResult(1, error));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
