/*
 * Forwards the incoming payment callback intent to the LBSPayAli singleton, then finishes at once
 * without setting any layout.
 */
package com.baidu.chengpian.aliapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.lbspay.channelpay.alipay.LBSPayAli;

/**
 * 支付宝支付回调
 */
public class AliPayEntryActivity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LBSPayAli.getInstance().finishAuthPay(getIntent());
        finish();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // This runs when an existing instance is reused, so the new intent is forwarded rather
        // than the one that first started the activity.
        LBSPayAli.getInstance().finishAuthPay(intent);
        finish();
    }

}
