/*
 * Handles the like or unlike response from CommunityActions.likePost. Status code 0 gives the
 * listener true and dispatches event 343 with an entity holding nid and isLike, which is true only
 * when the requested status was "1". Any other result, including a parse failure, goes to
 * onFailure, which gives the listener false.
 */
package app.callback;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.tab2.StateListener;

import component.toolkit.utils.toast.WenkuToast;

class LikeCallback extends StatusCallback {
    private final CommunityActions actions;
    private final StateListener listener;
    private final String nid;
    private final String status;

    public LikeCallback(CommunityActions actions, StateListener listener, String nid, String status) {
        this.actions = actions;
        this.listener = listener;
        this.nid = nid;
        this.status = status;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // Only non-200 codes show the generic toast. onSuccess calls onFailure with the HTTP code
        // it received, so a 200 reply with a bad status shows at most the server msg toasted
        // before.
        if (code != 200) {
            WenkuToast.show("点赞失败，请稍后重试");
        }
        if (listener != null) {
            listener.onStateChanged(false);
        }
    }

    @Override
    public void onSuccess(int code, String jsonString) {
        try {
            // A null parse result throws on the next line and is caught, ending in onFailure like
            // any other bad body.
            JSONObject jsonObject = JSON.parseObject(jsonString);
            JSONObject statusObject = (JSONObject)jsonObject.get("status");
            if (statusObject == null || statusObject.getIntValue("code") != 0) {
                if (statusObject != null && !TextUtils.isEmpty(statusObject.getString("msg"))) {
                    WenkuToast.show(statusObject.getString("msg"));
                }
                onFailure(code, "");
            } else {
                if (listener != null) {
                    listener.onStateChanged(true);
                }
                CommunityMixItemEntity entity = new CommunityMixItemEntity();
                entity.nid = nid;
                entity.isLike = "1".equals(status);
                EventDispatcher.getInstance().sendEvent(new Event(343, entity));
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(code, "");
        }
    }
}
