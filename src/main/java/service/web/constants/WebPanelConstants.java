/*
 * Key strings naming web panel parameters: URL, title, header hiding, login, refresh and share.
 */
package service.web.constants;

/**
 * Web 参数名定义示例
 */
public interface WebPanelConstants {
    String WEB_URL = "url";
    String WEB_TITLE = "title";
    String WEB_HIDE_HEADER = "hideheader";
    String WEB_LOGIN = "login";
    String WEB_REFRESH = "refresh";
    String WEB_SHARE = "share";
}
