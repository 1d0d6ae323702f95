/*
 * Sends the VIP token request through HttpClientManager2.getWithParams, built by
 * SendWkVipTokenParams, and passes the reply through WkVipTokenCallback to the caller's callback.
 */
package app.lottery.vip;

import stats2.ResultCallback;
import app.httpclient.HttpClientManager2;

/*
 * 会员 token 发送类
 * */
public class WkVipTokenClient {

    public void sendWkVipToken(String ch, String phone, String goodsId, String uid, ResultCallback callback) {
         SendWkVipTokenParams params = new SendWkVipTokenParams(ch, phone, goodsId, uid);

         HttpClientManager2.getInstance().getWithParams(params.buildUrl(), params.buildParams(), new WkVipTokenCallback(this, callback));
     }

}
