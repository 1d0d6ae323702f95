/*
 * Records a successful web authorization in a shared list, then opens the target url through
 * CoreViewRouter with the last login type and client parameters appended. Failures are ignored, so
 * nothing is recorded or opened for them.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.SapiUtils;

import java.util.List;

/**
 * 授权成功后记录结果，在url后追加登录方式参数并跳转
 */
public class WebAuthAppendListener extends WebAuthListener {

    private final CoreViewRouter coreViewRouter;
    private final List resultList;
    private final String url;
    private final boolean openInNewPage;

    @Override
    public void onFailure(WebAuthResult webAuthResult) {}

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        resultList.add(webAuthResult);
        // indexOf > 0 picks "&" when the url already has a query: "a/b?x=1" becomes
        // "a/b?x=1&login_action_type=…". A url with no "?", or with one only at index 0, gets "?".
        String endFixTag = (url.indexOf("?") > 0 ? "&" : "?");
        String gotoUrl = url + endFixTag + "login_action_type=" + SapiUtils.getLastLoginType()
                + "&clientfrom=android";
        CoreViewRouter.openUrl(coreViewRouter, gotoUrl, openInNewPage);
    }

    public WebAuthAppendListener(CoreViewRouter coreViewRouter,
                                 List resultList,
                                 String url,
                                 boolean openInNewPage) {
        this.coreViewRouter = coreViewRouter;
        this.resultList = resultList;
        this.url = url;
        this.openInNewPage = openInNewPage;
    }
}
