package com.baidu.chengpian.paywizardservicecomponent.payment;

/**
 * How one payment is carried out; PaymentFlow picks the pay flow that handles each pattern.
 */
public enum PaymentPattern {
    WALLET,
    VOUCHER,
    CONTINUE_PAY,
    CANCEL_PAY,
    WALLET_WX,
    WALLET_ALIPY,
    WALLET_DXM,
    CHINAPAY,
    GOODS_PAY,
    GOODS_CONTINUE_PAY
}
