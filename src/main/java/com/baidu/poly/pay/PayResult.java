/*
 * Copies the three known entries of a payment result map into fields that AliPayChannel's handler
 * reads.
 */
package com.baidu.poly.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付结果
 */
public class PayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {

        // A null map or an absent key leaves the matching field null, and keys other than these
        // three are ignored.
        if (rawResult != null) {
            for (String key : rawResult.keySet()) {
                // TextUtils.equals also accepts a null key without throwing.
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

}
