/*
 * Runs on the main thread after PreviewRunnable has gathered the image URLs. It builds the JSON
 * parameters for the image preview screen: source tag, the tapped index, download and indicator
 * enabled, the URL list and long click allowed. It then opens the screen through the settings
 * manager with the item view's context.
 */
package com.baidu.cpcommunity.comment.holder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.account.ServiceRegistry;

/** 组装预览参数并启动预览页 */
class PreviewOpenRunnable implements Runnable {
    private final PreviewRunnable preview;
    private final List imageUrls;

    PreviewOpenRunnable(PreviewRunnable preview, List<String> imageUrls) {
        this.preview = preview;
        this.imageUrls = imageUrls;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        params.put("from", "CommunityImageText");
        params.put("index", this.preview.position);
        params.put("showDownload", true);
        params.put("showIndicator", true);
        JSONArray imgList = new JSONArray();
        imgList.addAll(this.imageUrls);
        params.put("imgList", imgList);
        params.put("disableLongClick", false);
        ServiceRegistry.getInstance().getSettingsManager().previewImages(this.preview.holder.itemView.getContext(), params);
    }
}
