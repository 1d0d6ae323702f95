/*
 * Handles downloads started by the web view by recording the URL on the activity and asking the
 * system to open it with an ACTION_VIEW intent. A failure to open it is logged and shown to the
 * user as a toast instead of being thrown.
 */
package com.baidu.wallet.lightapp.business;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadListenerImpl implements DownloadListener {

    public final LightappBrowseActivity activity;

    public Pattern urlPattern;

    public Matcher urlMatcher;

    public DownloadListenerImpl(LightappBrowseActivity activity) {
        this.activity = activity;
        urlPattern = Pattern.compile(".*");
        urlMatcher = urlPattern.matcher("");
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        // The list of downloaded URLs is created on first use. Every call appends to it, including
        // repeats and null or empty URLs.
        if (this.activity.mDownLoadedUrls == null) {
            this.activity.mDownLoadedUrls = new LinkedList<String>();
        }
        this.activity.mDownLoadedUrls.add(url);
        try {
            // Empty URLs are recorded but never opened.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.e("LightappBrowseActivityTAG", "Download Error", e);
            GlobalUtils.toast(this.activity.getActivity(), "下载出现异常");
        }
    }
}
