// Stand-in for the Weibo open SDK class com.sina.weibo.sdk.openapi.WBAPIFactory (not served by any registry). The API it makes
// finds no Weibo app: nothing is shared and no result ever comes back.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context ctx, AuthInfo authInfo) {
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            }

            @Override
            public void doResultIntent(Intent intent, WbShareCallback callback) {
            }
        };
    }
}
