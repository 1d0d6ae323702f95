/*
 * HandlerCallback that first asks NetVerifyManager whether a response needs verification and, if
 * so, tries to hand the client, request, response, Handler and callback over as a NetEntity. When
 * the hand-off is accepted it releases NetCheckSwitches and stops; otherwise, or when no
 * verification is needed, normal HandlerCallback delivery runs, which does its own release.
 */
package app.download;

import android.os.Handler;

import com.baidu.chengpian.netcomponent.entity.NetEntity;

import app.net.check.NetCheckSwitches;
import app.net.check.NetVerifyManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VerifyingCallback extends HandlerCallback {

    /**
     * Kept here because the superclass fields are private and the NetEntity needs them.
     */
    private Request request;
    private OkHttpClient client;
    private Handler postHandler;
    private ErrorCallback responseCallback;

    public VerifyingCallback(
            OkHttpClient client, Request request, Handler postHandler, ErrorCallback responseCallback) {
        super(postHandler, responseCallback);
        this.client = client;
        this.request = request;
        this.postHandler = postHandler;
        this.responseCallback = responseCallback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 判断是否需要验证
        if (NetVerifyManager.getInstance().isVerify(response)) {
            boolean isEnqueue = NetVerifyManager.getInstance().enqueue2(new NetEntity(client, request, response, postHandler, responseCallback));
            if (isEnqueue) {
                NetCheckSwitches.getInstance().release();
                return;
            } // 入队列
        }

        super.onResponse(call, response);
    }

}
