package app.promo;

import app.base.AiCheckBase;
import app.ai.api.ActionApi;
import app.ai.api.VcodeRequest;
import app.httpclient.HttpClientManager2;

public class VerifyCodeApi {

    /**
     * 领取奖励，成功时回调奖券数量
     *
     * @param ac 结果回调
     */
    public void refreshVerifyCode(String gid, String incr, String si, String s, AiCheckBase ac) {
        // The four arguments go to VcodeRequest. The reply goes to RewardsCallback, which reports
        // an int ticket count.
        VcodeRequest request = new VcodeRequest();

        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(gid, incr, si, s),
                new RewardsCallback(this, ac));
    }

    /**
     * 刷新验证码，成功时回调验证码图片地址和验证码串
     *
     * @param ac 结果回调
     */
    public void fetchRewards(AiCheckBase ac) {
        // The reply goes to VCodeRefreshCallback, which reports an image URL and a vcode string.
        ActionApi actionApi = new ActionApi();

        HttpClientManager2.getInstance().getWithParams(actionApi.getUrl(), actionApi.getParams(),
                new VCodeRefreshCallback(this, ac));
    }

}
