/*
 * Starts a user-center config fetch whenever it is given a callback. It builds a SyncRecallRequest
 * for the "cpUserCenterConfigFl" scene and posts its encoded body as JSON through
 * HttpClientManager2. Parsing and delivery to the callback are left to ConfigResponseHandler. Each
 * onResult call sends a new request.
 */
package app.usercenter.session;

import com.baidu.chengpian.usercenter.entity.UsercenterItemConfig;

import app.account3.ResultCallback;
import app.account3.ResultCallback.FlagResultCallback;

import app.api2.SyncRecallRequest;

import app.api2.SyncRecallRequestBase;

import app.httpclient.HttpClientManager2;

/**
 * 用户中心配置加载器
 * 通过 API 获取用户中心的配置信息
 */
public class UserCenterConfigLoader implements ResultCallback<FlagResultCallback<UsercenterItemConfig>> {

    @Override
    public void onResult(FlagResultCallback<UsercenterItemConfig> callback) {
        SyncRecallRequestBase request = new SyncRecallRequest("cpUserCenterConfigFl");
        String url = request.getUrl();
        String postData = request.getEncodedBody();
        HttpClientManager2.getInstance().postJsonString(url, postData,
                new ConfigResponseHandler(this, callback));
    }
}
