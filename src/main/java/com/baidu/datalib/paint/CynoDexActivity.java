/*
 * Opens a chat for a given chatId through CynoDexHelper, from either an Activity or a non-Activity
 * context. With an Activity, start calls requestChat directly. Otherwise it launches this Activity
 * in a new task, and onCreate then runs the same request with finish set to true. requestChat
 * hands the helper a callback that reaches processOpenResult. That method shows a toast on
 * failure, sends a statistics event on success, and can close the Activity.
 */
package com.baidu.datalib.paint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import component.toolkit.utils.App;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;


import cynodex.CynoDexHelper;

public class CynoDexActivity extends Activity {

    /**
     * Returns silently if the weak reference is null or its context has been collected. A code of
     * 0 counts as success and sends the event; any other code shows the failure toast.
     */
    public static void processOpenResult(WeakReference weakReference, String from, boolean finish, int code) {
        if (weakReference == null) {
            return;
        }
        Context context = (Context) weakReference.get();
        if (context == null) {
            return;
        }
        if (code != 0) {
            ToastUtils2.showToast("打开失败，请稍后重试");
        } else {
            BdStatisticsService.getInstance().sendEvent("10242",
                    "act_id", "10242", "from", from);
        }
        // Only onCreate passes finish as true, so a caller's own Activity that reaches requestChat
        // through start is never closed here.
        if (finish && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    public static void requestChat(Context context, String chatId, String from, boolean finish) {
        // Holding the context weakly means the pending callback does not keep the Activity
        // reachable if the helper answers after the Activity is gone.
        WeakReference weakReference = new WeakReference<>(context);
        CynoDexHelper.OperationCallback qnEntryCallback = code -> processOpenResult(weakReference, from, finish, code);
        CynoDexHelper.getInstance().start(context, chatId, from, qnEntryCallback);
    }

    public static void start(Context context, HashMap<String, String> params) {
        if (context == null) {
            // A null context falls back to the application object from App; unless that is an
            // Activity, it takes the Intent path below.
            context = App.getInstance().app;
        }
        if (params != null) {
            String chatId = params.get("chatId");
            String from = params.get("from");
            if (!TextUtils.isEmpty(chatId)) {
                if (context instanceof Activity) {
                    requestChat(context, chatId, from, false);
                } else {
                    Intent intent = new Intent(context, CynoDexActivity.class);
                    intent.putExtra("chatId", chatId);
                    intent.putExtra("from", from);
                    // NEW_TASK is needed because a non-Activity context has no task of its own to
                    // start the Activity into.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return;
            }
        }

        // Reached when params is null or chatId is empty; a missing from value alone does not
        // block the request.
        ToastUtils2.showToast("打开失败，请稍后重试");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling errors are only logged, so the chat request below still runs.
        try {
            ImmersiveHelper immersiveHelper = new ImmersiveHelper();
            immersiveHelper.setDarkMode(true, StatusBarHelper.dimAlpha);
            immersiveHelper.apply(this);
        } catch (Exception e) {
            LogUtils2.d("CynoDexActivity", "设置状态栏颜色异常：" + e);
        }
        // Passing finish as true closes this Activity once the helper reports a result, whether
        // the open succeeded or failed.
        requestChat(this, getIntent().getStringExtra("chatId"), getIntent().getStringExtra("from"), true);
    }

    /**
     * Delegates unchanged to processOpenResult.
     */
    public static void handleOpenResult(WeakReference weakReference, String from, boolean finish, int code) {
        processOpenResult(weakReference, from, finish, code);
    }
}
