/*
 * Handles the pay-request response and parses it inline with findTrade, without moving work
 * between threads as the make-trade path does.
 */
package cashier;

import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;

public class PayRequestCallback extends StatusCallback {
    private final AbstractPayFlow owner;

    public PayRequestCallback(AbstractPayFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int status, String message) {
        // A failure always calls reset, whatever the state of the session.
        owner.reset();
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtils2.d("支付","百度支付----请求成功走 bdParseTradeDetail + bdUse");
        Trade trade = owner.findTrade(responseString);
        // Follows the same three-way routing as DispatchTradeTask, but success feeds
        // onParamsChanged instead of handle, and any other outcome calls reset.
        if (owner.session != null) {
            if(owner.session.getCallback() != null && owner.session.getCallback().onInterceptPayment()) {
                owner.session.getCallback().dispatch(owner.session.getHost(), trade, owner.getPaymentPattern(), owner);
            }else if(trade != null && trade.isOrderSuccess()) {
                AbstractPayFlow.finishTrade(owner);
                owner.onParamsChanged(trade.getBaiduTradeDetail());
            } else {
                owner.reset();
            }
        }
    }
}
