// Stand-in for UnionPay's TSM service SDK interface com.unionpay.tsmservice.mi.ITsmProgressCallback (not served by any registry):
// the callback that receives the progress of a long-running service request.
package com.unionpay.tsmservice.mi;

public interface ITsmProgressCallback {
}
