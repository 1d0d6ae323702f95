/*
 * Handles a web view download request for a LangbridgeCell by recording the URL and passing it to
 * the system as a VIEW intent. The cell's download URL list is created on first use, and each URL
 * is appended before any launch is tried. Non-empty URLs are parsed and launched through the cell.
 * Any exception from parsing or launching is logged and reported with a toast, so it does not
 * reach the caller.
 */
package com.baidu.wallet.lightapp.multipage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.LogUtil;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadStartListener implements DownloadListener {
    public static Interceptable $ic;
    public LangbridgeCell cell;
    public Matcher matcher;
    public Pattern pattern;
    public transient FieldHolder $fh;

    public DownloadStartListener(LangbridgeCell cell) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cell};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cell = cell;
        this.pattern = Pattern.compile(".*");
        this.matcher = this.pattern.matcher("");
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{url, userAgent, contentDisposition, mimetype, Long.valueOf(contentLength)}) == null) {
            // The list is created only on the first download; a LinkedList keeps URLs in the order
            // they were requested.
            if (LangbridgeCell.getDownloadUrls(this.cell) == null) {
                LangbridgeCell.setDownloadUrls(this.cell, new LinkedList());
            }
            // The append comes before the emptiness check, so a null or empty URL is still
            // recorded even though nothing is launched.
            LangbridgeCell.getDownloadUrls(this.cell).add(url);
            // The try covers only parsing and launching; a failure there leaves the URL already
            // recorded.
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    intent = new Intent("android.intent.action.VIEW", uri);
                    this.cell.launchIntent(intent);
                }
            } catch (Exception ex) {
                LogUtil.e("LangbridgeCell", "Download Error", ex);
                GlobalUtils.toast(this.cell.context, "下载出现异常");
            }
        }
    }
}
