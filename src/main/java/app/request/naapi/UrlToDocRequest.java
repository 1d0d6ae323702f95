package app.request.naapi;

import java.util.Map;

import app.config3.ApiConfig;

/**
 * The link import request (链接转文档): the web address the user typed or pasted, with the common
 * parameters. Its answer is a LinkImportBean.
 */
public class UrlToDocRequest extends NaapiRequestBase {
    public String link;

    public UrlToDocRequest(String link) {
        this.link = link;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("url", link);
        return params;
    }

    @Override
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.urlToDocPath;
    }
}
