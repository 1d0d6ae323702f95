/*
 * Parses the make-trade response with the owner's parseTrade on a background thread. It then posts
 * the result, which may be null, to the main thread as a DispatchTradeTask.
 */
package cashier;

import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;

import app.util5.TaskExecutor2;

public class ParseTradeTask implements Runnable {
    final MakeTradeCallback makeTradeCallback;
    private final String response;

    public ParseTradeTask(MakeTradeCallback makeTradeCallback, String response) {
        this.makeTradeCallback = makeTradeCallback;
        this.response = response;
    }

    @Override
    public void run() {
        Trade trade = makeTradeCallback.owner.parseTrade(response);
        TaskExecutor2.runOnMainThread(new DispatchTradeTask(this, trade));
    }
}
