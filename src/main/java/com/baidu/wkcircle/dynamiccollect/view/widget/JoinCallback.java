/*
 * Handles the response to the join request sent from CircleDynamicCollectCircleInfoView. A failure
 * shows a fixed failure toast. A success parses the JSON body and checks status.code. A code of 0
 * marks the item as joined, redraws the icon if the view still shows that item, shows a success
 * toast and passes the circle id to the view's join listener. Any other code shows the server's
 * status.msg.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import callback.JsonCallback;

public class JoinCallback extends JsonCallback {
    private final CircleDynamicCollectCircleInfoView infoView;
    private final CircleDynamicCollectResponse.CircleDynamicCollect collect;

    public JoinCallback(CircleDynamicCollectCircleInfoView infoView,
                        CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        this.infoView = infoView;
        this.collect = collect;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);

        WenkuToast.show(App.getInstance().app.getString(R.string.join_circle_failure_tip));
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {

        JSONObject root = JSON.parseObject(responseString);
        JSONObject status = root.getJSONObject("status");

        if (status.getIntValue("code") == 0) {
            collect.mIsInCircle = 1;
            // The view may have been rebound to another item while the request ran. Comparing with
            // the icon's tag leaves the new item's icon untouched, though this item's flag is
            // still updated.
            if (collect.equals(CircleDynamicCollectCircleInfoView.getJoinIconView(infoView).getTag())) {
                CircleDynamicCollectCircleInfoView.refreshJoinIcon(infoView, collect);
            }
            WenkuToast.show(App.getInstance().app.getString(R.string.join_circle_success_tip));

            // The listener is read from the view at response time, so it is the one passed to the
            // latest bindData call.
            if (CircleDynamicCollectCircleInfoView.getJoinListener(infoView) != null) {
                CircleDynamicCollectCircleInfoView.getJoinListener(infoView).onCircleJoined(collect.mCircleId);
            }
        } else {
            WenkuToast.show(status.getString("msg"));
        }
    }
}
