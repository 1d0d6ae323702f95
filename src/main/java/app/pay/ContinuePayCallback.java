/*
 * Maps the LBS pay result code to a session callback and a report. Code 0 is success (report type
 * 1), 3 is failure (type 2) and 2 is cancel (type 3). Any other code is ignored, with no callback
 * and no report.
 */
package app.pay;

import com.baidu.android.lbspay.LBSPayBack;

import payment.PaymentFlow;

public class ContinuePayCallback implements LBSPayBack {
    final ContinuePay outer;

    public ContinuePayCallback(ContinuePay outer) {
        this.outer = outer;
    }

    @Override
    public void onPayResult(int i, String s) {
        // The session is read from the owning ContinuePay when the result arrives.
        PaymentFlow session = ContinuePay.sessionOf(outer);
        if (i != 0) {
            if (i == 3) {
                session.getCallback().payFailed(session.getHost());
                outer.reportContinuePay(2, session.getHost());
                return;
            }
            if (i == 2) {
                session.getCallback().payCancel(session.getHost());
                outer.reportContinuePay(3, session.getHost());
            }
            return;
        }
        session.getCallback().paySuccess(session.getHost());
        outer.reportContinuePay(1, session.getHost());
    }
}
