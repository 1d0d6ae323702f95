/*
 * Lists what the web container offers to bridge code. AgentWebChromeClient passes its BasisView as
 * the last argument to every registered handler method, and calls onExtraBridge for handler names
 * it has not registered, so returning a String there answers the page's prompt. putArg, getArg and
 * removeArg keep context values keyed by string. The two page-parameter methods default to null,
 * so implementers need not override them.
 */
package service.web.panel;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

/**
 * 定义方法
 * Web 容器对 JSBridge 提供的能力接口。
 */
public interface BasisView extends ICpBasisView {
    //关闭当前容器
    void closeView(boolean exit, boolean finishAll);
    //显示或加载loading
    void showLoading(boolean show);
    //显示或隐藏失败view
    void showLoadFail(boolean show);
    //下拉刷新结束
    void onRefreshFinish();
    //显示或添加title右侧Icon
    void showTitleRightButtons(String leftBadges, String icons, JSONObject jsonObject);
    //显示登录框
    void showLoginDialog();
    //尝试触发登录
    void tryLogin();
    //新开图片浏览容器
    void openPicture(String imagUrl, int pictureIndex, int apertureX, int apertureY, int apertureWidth);
    //执行路由跳转
    void exeRoute(String curl, String type, String execBlockName);
    /**
     * Overload that takes the route as a JSON object plus an execution URL and type, instead of a
     * URL string.
     */
    void exeRoute(JSONObject jsonObject, String execBlockUrl, String execType);

    //设置title
    void setTitle(String title);
    //执行分享
    void doShare(String title, String summary, String thumbUrl, String asyncGenShareUrl);
    //启用下拉刷新
    void enableRefresh();
    //获得webview
    WebView getWebView();
    //绑定上下文参数
    <T> void putArg(String key, T arg);
    //移除绑定上下文参数
    void removeArg(String key);
    //获取上下文参数
    <T> T getArg(String key, T defaultValue);
    //JS回调方法
    void onJsCallback(String callbackFunctionName, String callbackId, String jsonData);
    //获取宿主容器
    Object getTarget();
    //业务拓展通信
    String onExtraBridge(String handler, String action, boolean isSync,
                         String callbackId, String callbackFunction, JSONObject params);
    //获取页面公共参数
    default String getPageCommonParams(){return null;}
    //获取预加载页面参数
    default String getPreloadPageParams(String version){return null;}
}
