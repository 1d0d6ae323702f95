/*
 * Takes a String value and opens WXEntryActivity with extras that request WeChat login and carry
 * that value as the bind URL.
 */
package app.cyrara;

import android.content.Context;
import android.content.Intent;

import com.baidu.chengpian.wxapi.WXEntryActivity;

import stats2.ValueCallback2;

public class CyraRaLauncher implements ValueCallback2 /* value = String */ {

    public CyraRaLauncher() {

    }

    @Override
    public void onValue(Context context, Object value) {
        // A value that is not a String throws ClassCastException here.
        String cyraRaUrl = (String) value;
        // 创建强制微信登录 Intent
        Intent intent = new Intent(context, WXEntryActivity.class);
        // 设置标记，强制微信登录
        intent.putExtra("extra_load_weixin", true);
        intent.putExtra("extra_business_from", 1);
        // 设置强制启动 Task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_weixin_bind_url", cyraRaUrl);
        context.startActivity(intent);
    }
}
