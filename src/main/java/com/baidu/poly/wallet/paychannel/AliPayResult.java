/*
 * Holds the three strings taken from the map returned by Alipay's payV2, plus the status constants
 * that AliPayChannel compares resultStatus against to choose a callback code.
 */
package com.baidu.poly.wallet.paychannel;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果
 * 
 */
public class AliPayResult {

    /**
     * 支付宝支付成功
     */
    public static final String ALI_PAY_SUCCESS = "9000";

    /**
     * 支付宝支付失败
     */
    public static final String ALI_PAY_FAILED = "4000";

    /**
     * 支付宝支付中
     */
    public static final String ALI_PAY_WAIT = "8000";

    /**
     * 支付宝支付取消
     */
    public static final String ALI_PAY_CANCEL = "6001";

    /**
     * 支付宝支付网络错误
     */
    public static final String ALI_PAY_NETWORK_ERROR = "6002";

    /**
     * 支付宝支付结果未知
     */
    public static final String ALI_PAY_UNKNOEN = "6004";
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * Scans every key and keeps only resultStatus, result and memo, ignoring any other key. A null
     * map or a missing key leaves the matching field null. AliPayChannel then falls through to its
     * final branch for a null status and reports code 3.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
