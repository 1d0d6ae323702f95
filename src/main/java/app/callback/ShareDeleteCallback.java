/*
 * Listener for deletes started from the share sheet. After a successful delete it finishes the
 * handler's activity and dispatches event 344 with a status-change entity whose payload holds the
 * deleted nid. Failure needs nothing here because DeletePostCallback has already toasted.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;

import app.tab2.StateListener;

class ShareDeleteCallback implements StateListener {
    private final ShareHandler handler;

    public ShareDeleteCallback(ShareHandler shareHandler) {
        handler = shareHandler;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            handler.actions.finishActivity(handler.activity);
            JSONObject map = new JSONObject();
            map.put("nid", handler.nid);
            CommonStatusChangeEntity nExtra = new CommonStatusChangeEntity("CPCommunityContentDidDeleteDetailNotification", map);
            EventDispatcher.getInstance().sendEvent(new Event(344, nExtra));
        }
    }

}
