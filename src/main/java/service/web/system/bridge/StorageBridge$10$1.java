/*
 * Delivers a finished image-save reply to the page: run passes the owning target's callback id and
 * callback function, together with the JSON held here, to BasisView.onJsCallback.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

public class StorageBridge$10$1 implements Runnable {
    public final StorageBridge$10 this$0;
    public final JSONObject val$response;

    public StorageBridge$10$1(StorageBridge$10 this$0, JSONObject response) {
        this.this$0 = this$0;
        this.val$response = response;
    }

    @Override
    public void run() {
        this.this$0.val$basisView.onJsCallback(this.this$0.val$callbackId, this.this$0.val$callbackFunction, this.val$response.toJSONString());
    }
}
