package router;

import java.util.ArrayList;
import java.util.List;

import app.payment.params.ExperienceParams;
import app.payment.params.GoodsParams;
import app.payment.params.OrderInfo2;
import app.payment.params.OrderParamsBuilder;
import app.payment.params.PayRequest2;
import app.payment.params.PrivilegeChannelParams;
import app.payment.params.PrivilegeOrder;
import app.payment.params.TradeBaseParams;
import app.payment.params.TradeDetail;
import app.payment.params.TradeDetailParams;
import app.payment.params.TradeInfo;
import app.payment.params.TradeParams;
import app.payment.params.TradeParamsBuilder;
import app.payment.params.VoucherInfo;
import cashier.PayDispatcher;
import payment.PaymentFlow;
import payment.PaymentHost;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;

/**
 * 支付路由：按订单信息的类型建立支付流程，按路由类型决定支付方式，然后开始支付
 */
public final class PayRouter {

    /** 普通钱包支付 */
    public static final int ROUTE_WALLET = 0;
    /** 使用代金券支付 */
    public static final int ROUTE_VOUCHER = 1;
    /** 撤销订单 */
    public static final int ROUTE_CANCEL = 2;
    /** 已有交易的商品继续支付 */
    public static final int ROUTE_GOODS_CONTINUE = 3;
    /** 已有交易继续支付 */
    public static final int ROUTE_CONTINUE = 4;
    /** 商品下单支付 */
    public static final int ROUTE_GOODS = 5;
    /** 签约订阅支付 */
    public static final int ROUTE_SUBSCRIBE = 6;

    private static PaymentFlow current;

    private PayRouter() {
    }

    /**
     * Drops the payment in progress, so the next route starts afresh.
     */
    public static synchronized void route() {
        current = null;
    }

    /**
     * Starts paying host through the flow that fits its type. A host no flow takes is reported to
     * the dispatcher as failed.
     */
    public static synchronized void route(PaymentHost host, PayDispatcher dispatcher, int routeType) {
        PaymentFlow<PaymentHost, PayDispatcher> flow = createFlow(host);
        if (flow == null) {
            if (dispatcher != null) {
                dispatcher.payFailed(host);
            }
            return;
        }
        flow.setDefaultCallback(dispatcher);
        flow.setPatterns(patternsOf(routeType));
        current = flow;
        flow.payNext();
    }

    public static synchronized PaymentFlow getCurrent() {
        return current;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static PaymentFlow<PaymentHost, PayDispatcher> createFlow(PaymentHost host) {
        PaymentFlow flow = null;
        if (host instanceof VoucherInfo) {
            flow = new ExperienceParams((VoucherInfo) host);
        } else if (host instanceof PrivilegeOrder) {
            flow = new PrivilegeChannelParams((PrivilegeOrder) host);
        } else if (host instanceof TradeDetail) {
            flow = new TradeDetailParams((TradeDetail) host);
        } else if (host instanceof TradeInfo) {
            flow = new TradeBaseParams((TradeInfo) host);
        } else if (host instanceof OrderInfo2) {
            flow = new OrderParamsBuilder((OrderInfo2) host);
        } else if (host instanceof TradeParams) {
            flow = new TradeParamsBuilder((TradeParams) host);
        } else if (host instanceof PayRequest2) {
            flow = new GoodsParams((PayRequest2) host);
        }
        return flow;
    }

    /**
     * The patterns are tried in order; the list is drained by PaymentFlow.payNext, so a new list
     * is made for every payment.
     */
    private static List<PaymentPattern> patternsOf(int routeType) {
        List<PaymentPattern> patterns = new ArrayList<>();
        switch (routeType) {
            case ROUTE_VOUCHER:
                patterns.add(PaymentPattern.VOUCHER);
                break;
            case ROUTE_CANCEL:
                patterns.add(PaymentPattern.CANCEL_PAY);
                break;
            case ROUTE_GOODS_CONTINUE:
                patterns.add(PaymentPattern.GOODS_CONTINUE_PAY);
                break;
            case ROUTE_CONTINUE:
                patterns.add(PaymentPattern.CONTINUE_PAY);
                break;
            case ROUTE_GOODS:
                patterns.add(PaymentPattern.GOODS_PAY);
                break;
            case ROUTE_SUBSCRIBE:
            case ROUTE_WALLET:
            default:
                patterns.add(PaymentPattern.WALLET);
                break;
        }
        return patterns;
    }
}
