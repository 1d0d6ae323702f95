/*
 * Receives the result of the SDK registration started by XhsShareHandler.share. On success it
 * hands the activity, content and source key back to the handler to continue with the video check.
 * On failure it shows a toast, reports the failure and records a failed result for that key.
 */
package app.share5;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.lorvodex.xhssharesdk.callback.XhsShareRegisterCallback;

import component.toolkit.utils.toast.WenkuToast;

public class RegisterCallback implements XhsShareRegisterCallback {
    private final XhsShareHandler handler;
    private final Activity activity;
    private final ShareContent content;
    private final String key;

    public RegisterCallback(XhsShareHandler handler, Activity activity, ShareContent shareContent, String key) {
        this.handler = handler;
        this.activity = activity;
        this.content = shareContent;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        LogUtils2.d("小红书分享：", "注册小红书分享成功");
        // The note share only happens after this point, so registration always completes before
        // shareVideoNote runs.
        XhsShareHandler.continueShare(handler, activity, content, key);

    }

    @Override
    public void onError(int i, String s, @Nullable Exception e) {
        WenkuToast.show(R.string.share_fail_tips);
        AnalyticsReporter.getInstance().reportAct(key, "分享失败", 0L, null, null, "小红书分享：注册失败");
        // The error code, message and exception are not used; every registration error ends the
        // share as failed.
        XhsShareHandler.finishShare(handler, key, false);

    }


}
