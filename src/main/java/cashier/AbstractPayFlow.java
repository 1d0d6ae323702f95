/*
 * Runs one payment attempt held in a PaymentFlow session. doPay adds parameters to the session's
 * map and chooses either the pay request or the make-trade request, each sent as a form POST. Each
 * request's callback parses the response into a Trade. The callback then gives the trade to the
 * session callback's dispatch when that callback intercepts, finishes the trade and passes its
 * details on when the order succeeded, or otherwise gives the session up. The session field is
 * shared with the callbacks, and releaseSession sets it to null, after which a success response
 * skips its handling.
 */
package cashier;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import app.config3.PageTracker;
import app.httpclient.HttpClientManager2;
import payment.PaymentFlow;
import payment.PaymentHost;
import stats2.EventLogger;
import stats2.ProtocolManager;
import trade.api.ParamsListener;

/**
 * T is the trade type that parseTrade returns for this flow.
 */
public abstract class AbstractPayFlow<T extends Trade> implements ParamHandler, 
                                                                      TradeProvider<T>, 
                                                                      ParamsListener,
                                                                      trade.api.TradeProvider<T> {
    /**
     * Read by the callbacks on the response path and cleared by releaseSession.
     */
    public PaymentFlow session;

    public AbstractPayFlow(PaymentFlow session) {
        this.session = session;
    }

    /**
     * A null or empty URL from getName(), or no HTTP client instance, sends nothing and no
     * callback runs, so the session stays as it is.
     */
    public void requestPay(Map<String, String> params) {
        String url = getName();
        LogUtils2.d("支付", "百度支付-------------请求url:" + url);
        if (url == null || url.isEmpty()) {
            return;
        }

        if (HttpClientManager2.getInstance() != null) {
            HttpClientManager2.getInstance().postForm(url, prepareParams(params), new PayRequestCallback(this));
        }
    }

    public void requestMakeTrade(Map<String, String> params) {
        LogUtils2.d("支付", "----------------------------------度小满支付");
        String url = getMakeTradeUrl();
        // 无下单地址或无网络客户端时直接交给参数处理
        if (url == null || url.isEmpty() || HttpClientManager2.getInstance() == null) {
            // Strict mode is applied before handle, the same order DispatchTradeTask uses after a
            // successful order.
            handleStrictMode();
            handle(params);
            return;
        }

        // On success the body is parsed off the main thread by ParseTradeTask; on failure the
        // session is released.
        HttpClientManager2.getInstance().postForm(url, prepareParams(params), new MakeTradeCallback(this));
    }

    /**
     * Subclasses can override this to change the params before posting; the base version returns
     * the same map unchanged.
     */
    public Map<String, String> prepareParams(Map<String, String> params) {
        return params;
    }

    /**
     * Records the order-creation page, then logs one event whose arguments alternate key and
     * value: the host's token, price, currency, user, product and source, plus config flags.
     */
    public void reportOrderCreate(final PaymentHost host) {
         PageTracker.logPageInfo("订单创建");


        EventLogger eventLogger = ProtocolManager.getInstance().getLogger();
        eventLogger.addAct("NEW_MAKE_TRADE", "act_id",5735,
                "type",host.getPayTokenValue(), "type1",host.getPriceText(), "type2",
                host.getCurrency(),"type4",host.getUserId(), "btnClickSource",
                host.getProductName(),"rankCategory", WKConfig.getInstance().rankCategory,
                "baidu_or_dxm_pay", WKConfig.getInstance().isCashierEnabled(), "continue_pay_bdds",
                host.getSource(), "payType", WKConfig.getInstance().pageSourceTag);


    }
    /**
     * 开始支付
     * 如果开启收银台,走百度支付(PageTracker.enabled 置位时改走度小满流程,且只生效一次)
     * 如果未开启收银台,走度小满流程
     */
    public void doPay() {
        if (session == null) {
            return;
        }
        Map<String, String> params = session.getParams();
        if (params != null) {

            LogUtils2.d("支P付", "MkTrade接口参数Key =actID:" + PageTracker.docFrom);
            // actId is written only when docFrom is non-empty; otherwise any existing actId is
            // left as it is.
            if (!TextUtils.isEmpty(PageTracker.docFrom)) {
                params.put("actId", PageTracker.docFrom);
            }

            if (!TextUtils.isEmpty(PageTracker.lastTag)) {
                params.put("extjson", PageTracker.lastTag);
                // lastTag is cleared after use, so a given extjson goes out with only one order.
                PageTracker.lastTag = null;
            }

            // This is added last, so common params overwrite any earlier key with the same name,
            // including actId or extjson.
            params.putAll(ProtocolManager.getInstance().getHostProvider().getCommonParamsMap());
        }
        if(WKConfig.getInstance().isCashierEnabled()) {//收银台化开启
            // Example: with the cashier on and enabled true, make-trade is sent once and enabled
            // becomes false, so the next doPay with the cashier on sends the pay request.
            if(PageTracker.enabled){
                PageTracker.enabled=false;
                requestMakeTrade(params);
            }else {
                requestPay(params);
            }
        }else{
            requestMakeTrade(params);
        }

    }

    /**
     * initProxyCallback runs only when the session callback asks for strict mode and the subclass
     * also reports isStrictMode.
     */
    public final void handleStrictMode() {
        if (session != null && session.getCallback().needStrictMode()) {
            if (isStrictMode()) {
                session.initProxyCallback();
            }
        }
    }

    /**
     * The field is nulled before the old session is touched, so callbacks that check it stop; the
     * old session then loses its callback and moves on with payNext.
     */
    public final void releaseSession() {
        LogUtils2.d("支付", "------unuse");
        PaymentFlow passing = session;
        session = null;
        if (passing != null) {
            passing.setCallback(null);
            passing.payNext();
        }

    }

    /**
     * The callbacks call this after a successful order; it only applies strict mode.
     */
    public static void finishTrade(AbstractPayFlow flow) {
        flow.handleStrictMode();

    }

}
