/*
 * Decides what happens when the web page starts a download. A URL whose host passes either
 * isTrustedHost check opens WebUpdateActivity at once on Wi-Fi, or after a confirmation
 * MessageDialog on other networks. Any other URL is handed to an ACTION_VIEW intent and the
 * activity finishes. An empty URL is ignored.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5module.hades.view.activity.DownloadStartListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.account.ServiceRegistry;

public class DownloadHandler implements DownloadListener {
    /**
     * Owning activity; DownloadConfirmCallback reads it to open the same WebUpdateActivity path
     * once the user confirms.
     */
    final PayDialogDocEditH5Activity activity;

    public DownloadHandler(PayDialogDocEditH5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            if (!TextUtils.isEmpty(url)) {
                String host = Uri.parse(url).getHost();
                if (DownloadStartListener.isTrustedHost(host, "vendor.example") || DownloadStartListener.isTrustedHost(host, "vendor-int.example")) {
                    // Off Wi-Fi the download waits for the user; the dialog's positive button goes
                    // through DownloadConfirmCallback to the same start call.
                    if (NetworkUtils2.isWifiConnected(activity)) {
                        WebUpdateActivity.start(activity, url, !activity.fromYuedu);
                    } else {
                        String msg = "当前您处于4G网络，\n是否继续下载？";
                        String okButtonText = "继续下载";
                        // With fromYuedu set, the message is replaced, and the confirm button text
                        // changes only when a free voucher gift is available; otherwise the
                        // default button label stays.
                        if (activity.fromYuedu) {
                            if (ServiceRegistry.getInstance().getShelfManager().hasFreeVoucherGift()) {
                                msg = "当前您处于4G网络，是否继续下载示例书城并免费领取100元购书券？";
                                okButtonText = "下载并领取100元券";
                            } else {
                                msg = "当前您处于4G网络，是否继续下载示例书城并领取100元代金券？";
                            }

                        }
                        MessageDialog messageDialog = new MessageDialog(activity);
                        messageDialog.setMessageText(msg, "取消", okButtonText);
                        if (activity.fromYuedu) {
                            messageDialog.setWidth(300);
                        }

                        messageDialog.setListener(new DownloadConfirmCallback(this, url));
                        messageDialog.show();
                    }
                } else {
                    // Untrusted hosts are opened outside the app and this screen closes; if
                    // startActivity throws, for example ActivityNotFoundException, the catch below
                    // only logs it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }

    }
}
