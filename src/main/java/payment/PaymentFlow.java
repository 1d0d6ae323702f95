/*
 * Base for a payment run: a subclass builds the request params from the host, and the caller sets
 * a queue of payment patterns and a default callback. payNext takes the first pattern, builds the
 * matching AbstractPayFlow handler, removes the pattern and starts that handler, so each call uses
 * up one entry. When the queue is empty or unset, the default callback is told the payment failed.
 * Handlers get this flow and reach the host, params and callback through it, and getCallback
 * prefers an explicitly set or proxied callback over the default.
 */
package payment;

import cashier.AbstractPayFlow;
import cashier.PayDispatcher;

import app.pay.AlipayWalletPay;
import app.pay.BaiduCancelPay;
import app.pay.ChinaPayBase;
import app.pay.ContinuePay;
import app.pay.DeliverTradePay;
import app.pay.BaifubaoWalletPay;
import app.pay.TradeDeliverPay;
import app.pay.VoucherPay;
import app.pay.WalletPayment;
import app.pay.WechatWalletPayment;

import app.pay2.PayServiceProxy;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/**
 * 对客户端所有支付方式进行分发
 */
public abstract class PaymentFlow<O extends PaymentHost, R extends PayDispatcher> implements PaymentParamsProvider<O> {

    /**
     * 支付回调
     */
    public R callback;

    /**
     * 最外层默认回调
     */
    public R defaultCallback;

    public O host;

    public List<PaymentPattern> patterns;

    //支付参数无需外部传入,可在本类中构建
    public Map<String, String> params;

    public PaymentFlow(O host) {
        this.host = host;
        // This runs before any subclass field initialisers, so buildParams may rely only on
        // host. Params are built once, so later changes to host are not reflected here.
        this.params = buildParams(host);
    }

    /**
     * Each supported pattern maps to a new handler; a pattern not listed here, including null,
     * yields null.
     */
    public final AbstractPayFlow createHandler(PaymentPattern pattern) {
     if (pattern == PaymentPattern.WALLET) {
            return new WalletPayment(this);
        } else if (pattern == PaymentPattern.VOUCHER) {
            return new VoucherPay(this);
        } else if (pattern == PaymentPattern.CONTINUE_PAY) {
            return new ContinuePay(this);
        } else if (pattern == PaymentPattern.CANCEL_PAY) {   //撤销订单
            return new BaiduCancelPay(this);
        } else if (pattern == PaymentPattern.WALLET_WX) {
            return new WechatWalletPayment(this);
        } else if (pattern == PaymentPattern.WALLET_ALIPY) {
            return new AlipayWalletPay(this);
        } else if (pattern == PaymentPattern.WALLET_DXM) {
            return new BaifubaoWalletPay(this);
        } else if (pattern == PaymentPattern.CHINAPAY) {
            return new ChinaPayBase(this);
        }else if(pattern == PaymentPattern.GOODS_PAY) {
            return new TradeDeliverPay(this);
        }else if (pattern == PaymentPattern.GOODS_CONTINUE_PAY) {
            return new DeliverTradePay(this);
        }
        return null;
    }

    public R getCallback() {
        if (this.callback == null) {
            return this.defaultCallback;
        } else {
            return this.callback;
        }
    }

    public O getHost() {
        return this.host;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * defaultCallback must already be set, since its class supplies the class loader; the proxy
     * implements only PayDispatcher and sends each call through PayServiceProxy with the default
     * callback and host.
     */
    public void initProxyCallback() {
        Class clz = this.defaultCallback.getClass();
        this.callback = (R) Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{PayDispatcher.class}, new PayServiceProxy(this.defaultCallback, host));
    }

    /**
     * 开始支付
     */
    public final void payNext() {
        if (patterns != null && patterns.size() > 0) {   //{下一个支付方式}
            PaymentPattern pattern = patterns.get(0);
            AbstractPayFlow flow = createHandler(pattern);
            // The pattern is removed before doPay, so a handler that falls back by calling payNext
            // moves on to the next pattern; the list given to setPatterns must therefore allow
            // remove(0). With [WALLET, VOUCHER], the first call runs WalletPayment, the second
            // VoucherPay, and a third reports failure.
            patterns.remove(0);
            flow.doPay();
        } else if (this.defaultCallback != null) {  //走异常回调
            this.defaultCallback.payFailed(host);
        }
    }

    public void setDefaultCallback(R defaultCallback) {
        this.defaultCallback = defaultCallback;
    }

    public void setCallback(R callback) {
        this.callback = callback;
    }

    public void setPatterns(List<PaymentPattern> list) {
        this.patterns = list;
    }


}
