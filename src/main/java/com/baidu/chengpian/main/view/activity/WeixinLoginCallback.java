/*
 * On a successful result, starts the entry activity with the extra_load_weixin flag set; errors
 * are ignored.
 */
package com.baidu.chengpian.main.view.activity;

import android.content.Intent;

import com.baidu.chengpian.wxapi.WXEntryActivity;

import app.base.AiCheckBase;

public class WeixinLoginCallback extends AiCheckBase {
    public final MainFragmentActivity owner;

    public WeixinLoginCallback(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(int i, Object brief) {
        Intent intent = new Intent(owner.getApplicationContext(), WXEntryActivity.class);
        intent.putExtra("extra_load_weixin", true);
        // The new-task flag lets this intent, built on the application context, start the activity
        // in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(intent);
    }

    @Override
    public void onError(int i, Object t) {
    }
}
