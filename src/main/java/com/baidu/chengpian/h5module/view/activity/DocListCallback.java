/*
 * Handles the reply to a document-list request for an OnlineH5Activity. A 200 reply is parsed with
 * fastjson into OnlineH5DataLibEntity. The data-lib panel is hidden when the entity, its data or
 * its docList is missing or empty, and shown without animation when the activity's
 * shouldShowDataLib check passes.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.view.action.OnlineH5DataLibEntity;

import app.download.StatusCallback;

public class DocListCallback extends StatusCallback {
    public final OnlineH5Activity owner;
    public DocListCallback(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }
    @Override
    public  void onSuccess(int code, String result) {
        // Any other status code is ignored and the panel is left as it is.
        if (code == 200) {
            try {
                OnlineH5DataLibEntity onlineH5DataLibEntity = JSON.parseObject(result, OnlineH5DataLibEntity.class);
                if (onlineH5DataLibEntity == null) {
                    onFailure(code, "");
                    OnlineH5Activity.showDataLibPanel(this.owner, false, false);
                    return;
                }
                OnlineH5DataLibEntity.DataBean dataBean = onlineH5DataLibEntity.data;
                // size() <= 0 treats an empty list like a missing one; both go through onFailure
                // with an empty message before the panel is hidden.
                if (dataBean == null || dataBean.docList == null || dataBean.docList.size() <= 0) {
                    onFailure(code, "");
                    OnlineH5Activity.showDataLibPanel(this.owner, false, false);
                    return;
                }
                if (OnlineH5Activity.shouldShowDataLib(this.owner)) {
                    OnlineH5Activity.showDataLibPanel(this.owner, true, false);
                }
            } catch (Exception e) {
                // Parse or UI errors are only logged, so the panel keeps its current state.
                e.printStackTrace();
            }
        }
    }
}
