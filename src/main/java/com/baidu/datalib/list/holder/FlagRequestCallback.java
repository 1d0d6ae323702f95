/*
 * Handles the server reply to a mark or unmark request. flagged is the requested state, and the
 * holder is told to show either that state or its opposite.
 */
package com.baidu.datalib.list.holder;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

public class FlagRequestCallback extends StatusCallback {
    public final FolderHolder holder;
    public final boolean flagged;


    public FlagRequestCallback(FolderHolder holder, boolean flagged) {
        this.holder = holder;
        this.flagged = flagged;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // A failed request restores the icon to the state it had before the tap.
        holder.showFlagResult(!flagged, message);
    }

    @Override
    public void onSuccess(int code, String content) {
        try {
            BasicErrorModel basicErrorModel = JSON.parseObject(content, BasicErrorModel.class);
            // Only status code 0 counts as success, and only then is mIsMarked changed, so a later
            // rebind keeps the new state.
            if (basicErrorModel.mStatus.mCode == 0) {

                holder.docItem.mIsMarked = flagged; // 更新状态
                holder.showFlagResult(flagged, basicErrorModel.mStatus.mMsg);
            } else {
                holder.showFlagResult(!flagged, basicErrorModel.mStatus.mMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null body or status throws inside the try and is handled here as a failure.
            holder.showFlagResult(!flagged, "解析错误");
        }
    }
}
