package sourcedoc;

import app.config3.ApiConfig;
import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import app.request.naapi.NaapiRequestBase;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

/**
 * Asks the server for the free-download privilege of a user who came in through the download
 * channel. The answer is only logged.
 */
public class FreeDownloadAction extends NaapiRequestBase {

    @Override
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.freeDownloadPath;
    }

    public void execute() {
        Map<String, String> params = getParams();
        HttpClientManager2.getInstance().postForm(getUrl(), params, new ResultLogger());
    }

    private static class ResultLogger extends BaseCallback2 {
        @Override
        public void onSuccess(String result) {
            LogUtils2.log("dropFreedownPrivilege:...result=" + result);
        }

        @Override
        public void onFailure(int code, String result) {
            LogUtils2.log("dropFreedownPrivilege:...failed, code=" + code);
        }
    }
}
