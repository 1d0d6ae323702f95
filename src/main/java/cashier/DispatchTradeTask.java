/*
 * Runs on the main thread with the trade parsed by ParseTradeTask, reaching the owning flow
 * through the parse task's callback.
 */
package cashier;

import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;

public class DispatchTradeTask implements Runnable {
    private final ParseTradeTask parseTask;
    private final Trade parsedTrade;

    public DispatchTradeTask(ParseTradeTask parseTask, Trade parsedTrade) {
        this.parseTask = parseTask;
        this.parsedTrade = parsedTrade;
    }

    @Override
    public void run() {
        // Nothing happens if the session was released in the meantime. An intercepting callback
        // receives the trade even when it is null or failed. Otherwise a successful order applies
        // strict mode and then passes its trade detail to handle, and anything else releases the
        // session.
        if (parseTask.makeTradeCallback.owner.session != null) {
            if(parseTask.makeTradeCallback.owner.session.getCallback() != null && parseTask.makeTradeCallback.owner.session.getCallback().onInterceptPayment()) {
                parseTask.makeTradeCallback.owner.session.getCallback().dispatch(parseTask.makeTradeCallback.owner.session.getHost(), parsedTrade, parseTask.makeTradeCallback.owner.getPaymentPattern(), parseTask.makeTradeCallback.owner);
            } else if(parsedTrade != null && parsedTrade.isOrderSuccess()) {
                AbstractPayFlow.finishTrade(parseTask.makeTradeCallback.owner);
                parseTask.makeTradeCallback.owner.handle(parsedTrade.getTradeDetail());
            } else {
                parseTask.makeTradeCallback.owner.releaseSession();
            }
        }
    }
}
