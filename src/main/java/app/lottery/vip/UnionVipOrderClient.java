/*
 * Sends the union VIP order query through HttpClientManager2.getWithParams with
 * UnionVipOrderParams, and routes the reply through UnionVipOrderCallback to the given callback.
 */
package app.lottery.vip;

import stats2.ResultCallback;
import app.httpclient.HttpClientManager2;

/*
 * 联合会员订单数据获取类
 * */
public class UnionVipOrderClient {

    public void queryUnionVipOrder(String tradeIds,    ResultCallback callback) {
         UnionVipOrderParams params = new UnionVipOrderParams(tradeIds);

         HttpClientManager2.getInstance().getWithParams(params.buildUrl(), params.buildParams(), new UnionVipOrderCallback(this, callback));
     }

}
