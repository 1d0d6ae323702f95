package com.baidu.pass.ecommerce.common.request;

import java.net.HttpCookie;
import java.util.ArrayList;

/**
 * 默认请求 Cookie：当前用户的 BDUSS（已登录且有配置时）
 */
public class CookieList extends ArrayList<HttpCookie> {

    public CookieList(BaseRequest request) {
        if (request.currentAccount != null && request.currentAccount.bduss != null
                && request.sapiConfiguration != null) {
            add(request.createCookie("BDUSS", request.currentAccount.bduss));
        }
    }
}
