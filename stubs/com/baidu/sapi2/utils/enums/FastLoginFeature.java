// Stands in for the quick sign-in kinds of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public enum FastLoginFeature {
    SINA_WEIBO_SSO, TX_WEIXIN_SSO
}
