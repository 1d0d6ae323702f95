/*
 * Handles downloads started in the fragment's web view. URLs on two own domains, or their
 * subdomains, open the in-app download screen at once on Wi-Fi, and otherwise only after the user
 * confirms in a dialog; any other URL goes to the system as a VIEW intent.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5module.view.activity.WebUpdateActivity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import java.util.Locale;

public class WebDownloadListener implements DownloadListener {
    public final CommonHadesH5Fragment owner;

    public WebDownloadListener(CommonHadesH5Fragment owner) {
        this.owner = owner;
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any exception, for example when no activity can handle the intent, is caught and logged
        // so it does not escape the web view callback.
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Own hosts are downloaded in-app; off Wi-Fi the user is asked first.
            if (isOwnHost(url)) {
                if (NetworkUtils2.isWifiConnected(this.owner.getActivity())) {
                    WebUpdateActivity.start(this.owner.getActivity(), url, true);
                    return;
                }
                MessageDialog updateDialog = new MessageDialog(this.owner.getActivity());
                // Asks whether to keep downloading over the mobile network, with cancel and
                // continue buttons.
                updateDialog.setMessageText("当前您处于4G网络，\n是否继续下载？", "取消", "继续下载");
                updateDialog.setListener(new DownloadConfirmCallback(this, url));
                updateDialog.show();
                return;
            }
            // Other hosts, and URLs with no host, go to whatever app handles a VIEW of that URI.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.owner.startActivity(intent);
        } catch (Exception e) {
            LogUtils2.e(e.getMessage());
        }
    }

    private static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        // A URI with no authority has a null host and counts as not own.
        if (host == null) {
            return false;
        }
        // Lower-casing with ROOT keeps locale rules such as the Turkish dotless i from breaking
        // the match.
        host = host.toLowerCase(Locale.ROOT);
        return isDomainOrSubdomain(host, "maker.example") || isDomainOrSubdomain(host, "maker-int.example");
    }

    private static boolean isDomainOrSubdomain(String host, String domain) {
        // The leading dot rejects look-alikes: evilmaker.example fails, while cdn.maker.example
        // passes.
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
