// Stands in for the third-party sign-in kinds of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public enum SocialType {
    SINA_WEIBO_SSO, QQ_SSO, WEIXIN, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, HONOR, YY, DINGDING, WAUTH
}
