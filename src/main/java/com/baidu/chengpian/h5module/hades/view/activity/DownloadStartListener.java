/*
 * Receives WebView download requests for the hosting H5 activity and routes them by the URL's
 * host. On either of two matching domains, Wi-Fi starts WebUpdateActivity at once, and any other
 * network first shows a confirmation dialog whose DownloadConfirmCallback starts it. Any other URL
 * is handed to an external viewer and the activity is closed. The activity field is
 * package-visible so the callback can read its flags.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import java.util.Locale;

import app.account.ServiceRegistry;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.view.activity.WebUpdateActivity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

/**
 * @Description: 下载
 */
public class DownloadStartListener implements DownloadListener {
    final CommonHadesH5Activity activity;
    public DownloadStartListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // A null or empty URL is ignored without any feedback.
            if (!TextUtils.isEmpty(url)) {
                String host = Uri.parse(url).getHost();
                // The host must equal either domain or be a subdomain of it; see isTrustedHost.
                if (isTrustedHost(host, "vendor.example") || isTrustedHost(host, "vendor-int.example")) {
                    if (NetworkUtils2.isWifiConnected(activity)) {
                        WebUpdateActivity.start(activity, url, !activity.fromYuedu);
                    } else {
                        // These are the default wording and button label. In the reading-entry
                        // case the text is replaced, chosen by the shelf manager's free-ticket
                        // switch, and the button label changes only when that switch is on.
                        String content = "当前您处于4G网络，\n是否继续下载？";
                        String operation = "继续下载";
                        if (activity.fromYuedu) {
                            if (ServiceRegistry.getInstance().getShelfManager().isFreeTicketEnabled()) {
                                content = "当前您处于4G网络，是否继续下载悦享书房并免费领取100元购书券？";
                                operation = "下载并领取100元券";
                            } else {
                                content = "当前您处于4G网络，是否继续下载悦享书房并领取100元代金券？";
                            }
                        }
                        MessageDialog dialog = new MessageDialog(activity);
                        dialog.setMessageText(content, "取消", operation);
                        if (activity.fromYuedu) {
                            dialog.setWidth(300);
                        }
                        // The callback keeps this listener and the URL so it can reach the
                        // activity and start the download on confirm.
                        dialog.setListener(new DownloadConfirmCallback(this, url));
                        dialog.show();

                        // The show event is reported after the dialog is shown, and only for the
                        // reading-entry case.
                        if (activity.fromYuedu) {
                            BdStatisticsService.getInstance().sendEvent("yuedu_4g_dialog_show",
                                    "act_id", 5771);
                        }
                    }
                } else {
                    // Hosts that do not match leave the app: the URL goes to whatever handles
                    // ACTION_VIEW, then this page finishes.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, including no activity being able to handle the intent;
            // the download is then dropped.
            LogUtils2.e(e.getMessage());
        }
    }

    /**
     * Only the host is lower-cased, so domain must already be lower case. A null host, as
     * Uri.getHost gives for a URL without one, returns false. The dot before the suffix stops a
     * host such as xvendor.example from matching vendor.example, while a.vendor.example matches.
     */
    public static boolean isTrustedHost(String host, String domain) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }
}
