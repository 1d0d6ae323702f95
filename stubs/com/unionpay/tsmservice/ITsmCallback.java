// Stand-in for UnionPay's TSM service SDK interface com.unionpay.tsmservice.ITsmCallback (not served by any registry): the
// callback that receives the answer of a service request.
package com.unionpay.tsmservice;

public interface ITsmCallback {
}
