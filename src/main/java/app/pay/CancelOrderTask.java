/*
 * Sends the cancel-order request for a BaiduCancelPay on a worker thread, and does nothing when
 * ServiceHolder has no service.
 */
package app.pay;

import app.pay2.ServiceHolder;

public class CancelOrderTask implements Runnable {
    final BaiduCancelPay outer;

    public CancelOrderTask(BaiduCancelPay outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (ServiceHolder.getInstance().getService() != null) {
            ServiceHolder.getInstance().getService().cancelOrder(BaiduCancelPay.sessionOf(outer).getHost());
        }
    }
}
