package cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import app.config3.PageTracker;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.PaymentFlow;
import payment.PaymentHost;

/** How one pay flow hands its order on: the order's params, the trade answers, the next payment. */
@RunWith(RobolectricTestRunner.class)
public class AbstractPayFlowTest {
    private int savedCashierType;

    @Before
    public void saveState() {
        savedCashierType = WKConfig.cashierType;
        WKConfig.cashierType = 0;
        PageTracker.docFrom = null;
        PageTracker.lastTag = null;
        PageTracker.enabled = false;
    }

    @After
    public void restoreState() {
        WKConfig.cashierType = savedCashierType;
        PageTracker.docFrom = null;
        PageTracker.lastTag = null;
        PageTracker.enabled = false;
    }

    static class Dispatcher implements PayDispatcher {
        final List<String> calls = new ArrayList<>();
        boolean intercept;

        @Override public void paySuccess(PaymentHost host) { calls.add("success"); }
        @Override public void payCancel(PaymentHost host) { calls.add("cancel"); }
        @Override public void payFailed(PaymentHost host) { calls.add("failed"); }
        @Override public void dispatch(PaymentHost host, Trade trade, PaymentPattern pattern, ParamHandler handler) {
            calls.add("dispatch " + pattern + " " + (trade == null ? "none" : trade.isOrderSuccess()));
        }
        @Override public void reOrder(PaymentHost host) { calls.add("reorder"); }
        @Override public void cancelOrder(PaymentHost host) { calls.add("cancelOrder"); }
        @Override public boolean onInterceptPayment() { return intercept; }
        @Override public boolean needStrictMode() { return false; }
        @Override public Context getContext() { return null; }
    }

    static class Session extends PaymentFlow<PaymentHost, PayDispatcher> {
        Session() {
            super(null);
        }

        @Override
        public Map<String, String> buildParams(PaymentHost host) {
            Map<String, String> params = new HashMap<>();
            params.put("goods_id", "g1");
            return params;
        }
    }

    static class SimpleTrade implements Trade {
        final boolean success;
        final Map<String, String> detail = new HashMap<>();

        SimpleTrade(boolean success) {
            this.success = success;
            detail.put("order", "o1");
        }

        @Override public Map<String, String> getBaiduTradeDetail() { return detail; }
        @Override public Map<String, String> getTradeDetail() { return detail; }
        @Override public boolean isOrderSuccess() { return success; }
    }

    static class Flow extends AbstractPayFlow<Trade> {
        final List<String> calls = new ArrayList<>();
        Map<String, String> handled;
        Trade answer;

        Flow(PaymentFlow session) {
            super(session);
        }

        @Override public void handle(Map<String, String> params) { handled = params; calls.add("handle"); }
        @Override public boolean isStrictMode() { return false; }
        @Override public String getMakeTradeUrl() { return null; }
        @Override public Trade parseTrade(String msg) { return answer; }
        @Override public PaymentPattern getPaymentPattern() { return PaymentPattern.WALLET; }
        @Override public void onParamsChanged(Map<String, String> params) { calls.add("params " + params.get("order")); }
        @Override public void reset() { calls.add("reset"); }
        @Override public Trade findTrade(String orderNo) { return answer; }
        @Override public String getName() { return null; }
    }

    private static Session session(Dispatcher dispatcher) {
        Session session = new Session();
        session.setDefaultCallback(dispatcher);
        return session;
    }

    @Test
    public void withoutAMakeTradeAddressTheOrderParamsGoStraightToTheHandlerAndTheTagIsUsedOnce() {
        PageTracker.docFrom = "act9";
        PageTracker.lastTag = "{\"k\":1}";
        Flow flow = new Flow(session(new Dispatcher()));

        flow.doPay();

        assertEquals("g1", flow.handled.get("goods_id"));
        assertEquals("act9", flow.handled.get("actId"));
        assertEquals("{\"k\":1}", flow.handled.get("extjson"));
        assertNull(PageTracker.lastTag);

        flow.handled = null;
        flow.doPay();
        assertEquals("act9", flow.handled.get("actId"));
    }

    @Test
    public void payAnswerRoutesByTheTradeAndTheDispatcher() {
        Dispatcher dispatcher = new Dispatcher();
        Flow flow = new Flow(session(dispatcher));
        PayRequestCallback callback = new PayRequestCallback(flow);

        flow.answer = new SimpleTrade(true);
        callback.onSuccess(200, "{}");
        flow.answer = new SimpleTrade(false);
        callback.onSuccess(200, "{}");
        flow.answer = null;
        callback.onSuccess(200, "{}");
        callback.onFailure(500, "");
        assertEquals(List.of("params o1", "reset", "reset", "reset"), flow.calls);
        assertTrue(dispatcher.calls.isEmpty());

        dispatcher.intercept = true;
        flow.calls.clear();
        flow.answer = new SimpleTrade(false);
        callback.onSuccess(200, "{}");
        assertTrue(flow.calls.isEmpty());
        assertEquals(List.of("dispatch WALLET false"), dispatcher.calls);
    }

    @Test
    public void makeTradeAnswerHandsOnTheTradeDetailOrEndsTheSession() {
        Dispatcher dispatcher = new Dispatcher();
        Flow flow = new Flow(session(dispatcher));
        MakeTradeCallback callback = new MakeTradeCallback(flow);
        ParseTradeTask parse = new ParseTradeTask(callback, "{}");

        flow.answer = new SimpleTrade(true);
        parse.run();
        assertEquals(List.of("handle"), flow.calls);
        assertEquals("o1", flow.handled.get("order"));
        assertTrue(dispatcher.calls.isEmpty());

        flow.answer = new SimpleTrade(false);
        parse.run();
        assertNull(flow.session);
        assertEquals(List.of("failed"), dispatcher.calls);
    }

    @Test
    public void aFailedMakeTradeRequestMovesOnToTheNextPayment() {
        Dispatcher dispatcher = new Dispatcher();
        Session session = session(dispatcher);
        Flow flow = new Flow(session);

        new MakeTradeCallback(flow).onFailure(500, "");

        // With no payment left, the session's default callback hears of the failure, and the
        // released flow pays no more.
        assertEquals(List.of("failed"), dispatcher.calls);
        assertNull(session.callback);
        flow.doPay();
        assertNull(flow.handled);
        assertEquals(List.of("failed"), dispatcher.calls);
    }
}
