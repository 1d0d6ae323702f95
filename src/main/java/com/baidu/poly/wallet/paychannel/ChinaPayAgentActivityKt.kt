/*
 * Launches ChinaPayAgentActivity for a union payment and defines the extra key and result strings
 * it uses.
 */
@file:JvmName("ChinaPayAgentActivityKt")

package com.baidu.poly.wallet.paychannel

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

const val KEY_ORDER_INFO = "orderInfo"

const val KEY_PAY_RESULT = "pay_result"

/**
 * 支付结果为成功
 */
const val SUCCESS = "success"

/**
 * 支付结果为取消
 */
const val CANCEL = "cancel"

/**
 * 生单入参为空
 */
const val UNION_PAY_INFO_ERROR = "union_pay_info_null_error"

fun startPay(activity: Activity, unionPayInfo: JSONObject?, callback: ChannelPayCallback?) {
    // A null order reports code 3 with UNION_PAY_INFO_ERROR and starts nothing.
    if (null == unionPayInfo) {
        callback?.onResult(3, UNION_PAY_INFO_ERROR)
        return
    }
    val intent = Intent(activity, ChinaPayAgentActivity::class.java)
    // Only the order's "tn" field is passed on.
    intent.putExtra(KEY_ORDER_INFO, unionPayInfo.optString("tn"))
    // Set before startActivity, so the callback is already registered when the activity starts.
    ChinaPayAgentActivity.setCallback(callback)
    activity.startActivity(intent)
}
