/*
 * Builds a download request by appending parameters to the URL as a query string, then hands the
 * request to DownLoadDispatcher with the target directory and file name.
 */
package component.net.request;

import android.net.Uri;
import android.text.TextUtils;

import component.net.dispatcher.DownLoadDispatcher;
import component.net.dispatcher.IDispatcher;

import java.util.Map;

/**
 * 下载请求
 */

public class DownLoadRequest extends BaseRequest<DownLoadRequest> {


    public String fileName; //文件名

    public String dir; //存放目录


    @Override
    public DownLoadRequest dir(String dir) {
        this.dir = dir;
        return this;
    }

    @Override
    public DownLoadRequest fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        // This local builder holds the query suffix and shadows the Request.Builder field, which
        // is reached through this.builder.
        StringBuilder builder = new StringBuilder();
        if (null != params) {
            // Chooses the separator: "&" when the URL already has a query that doesn't end in "?"
            // or "&", "?" when it has none, and nothing otherwise.
            if (url.contains("?") && !url.endsWith("?") && !url.endsWith("&")) {
                builder.append("&");
            } else if (!url.contains("?")) {
                builder.append("?");
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.append(param.getKey()).append("=").append(Uri.encode(param.getValue())).append("&");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        this.builder.url(url + builder.toString());
    }

    @Override
    public IDispatcher buildEvent() {
        // Checked before anything is built, so a missing target fails without creating a request;
        // TextUtils.isEmpty rejects both null and empty strings.
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            throw new RuntimeException("文件存储路径或名称不能为空");
        }
        buildHeader();
        buildRequest();
        return new DownLoadDispatcher(dir, fileName, builder.build());
    }
}
