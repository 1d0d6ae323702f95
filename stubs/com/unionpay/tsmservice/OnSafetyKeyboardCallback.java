// Stand-in for UnionPay's TSM service SDK interface com.unionpay.tsmservice.OnSafetyKeyboardCallback (not served by any
// registry): the callback of the service's safety keyboard.
package com.unionpay.tsmservice;

public interface OnSafetyKeyboardCallback {
}
