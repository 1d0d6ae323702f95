/*
 * Sends voucher draw requests as GET calls through the shared HttpClientManager2 instance. The two
 * methods differ in which VoucherDrawRequest constructor builds the URL and parameters, and in
 * which callback class parses the reply.
 */
package app.voucher;

import app.httpclient.HttpClientManager2;
import app.voucher2.VoucherDrawRequest;

import stats2.ResultCallback;

public class VoucherApi {

    public void drawVoucher(String voucherCategory, String voucherLevel, final ResultCallback callback) {
        // The third argument "7" is fixed here; drawVoucherDefault uses the two-argument
        // constructor instead.
        VoucherDrawRequest request = new VoucherDrawRequest(voucherCategory, voucherLevel, "7");
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new DrawVoucherTypedCallback(this, callback));
    }

    public void drawVoucherDefault(String voucherCategory, String voucherLevel, final ResultCallback callback) {
        VoucherDrawRequest request = new VoucherDrawRequest(voucherCategory, voucherLevel);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new DrawVoucherCallback(this, callback));
    }
}
