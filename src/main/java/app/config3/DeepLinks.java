/*
 * Builds in-app deep links: each constant joins a fixed option prefix,
 * ApiConfig.ApiEndpoints.baseUrl and a page path once at class load, and each getter returns its
 * constant, optionally tagged with a source.
 */
package app.config3;

/**
 * 深度链接配置常量
 */
public class DeepLinks {

    /**
     * 编辑资料页面链接
     */
    public static final String editProfileLink =
            "docapp://docapp.example/operation?type=5&naviHidden=true&openType=1&isNewHades=true&is_need_login=true&disableBounce=1&loadingBgHex=#2E2B2B&url=" + ApiConfig.ApiEndpoints.baseUrl
                    + "community/browse/editprofile";

    /**
     * 头像查看页面链接
     */
    public static final String avatarViewLink =
            "docapp://docapp.example/operation?type=5&naviHidden=true&openType=1&isNewHades=true&is_need_login=true&disableBounce=1&loadingBgHex=#2E2B2B&url=" + ApiConfig.ApiEndpoints.baseUrl
                    + "community/browse/avatarview";


    /**
     * 获取头像查看链接字符串
     * @param from 来源标识
     * @return 完整的头像查看链接
     */
    public static String getAvatarViewLink(String from) {
        // Null or empty means no source and returns the constant unchanged; otherwise "mine" gives
        // the link plus "?from=mine", appended as given.
        if (from == null || from.isEmpty()) {
            return avatarViewLink;
        }
        return avatarViewLink + "?from=" + from;
    }

    /**
     * 获取编辑资料链接字符串
     * @param from 来源标识
     * @return 完整的编辑资料链接
     */
    public static String getEditProfileLink(String from) {
        // Same rule as getAvatarViewLink, applied to the edit-profile link.
        if (from == null || from.isEmpty()) {
            return editProfileLink;
        }
        return editProfileLink + "?from=" + from;
    }
}
