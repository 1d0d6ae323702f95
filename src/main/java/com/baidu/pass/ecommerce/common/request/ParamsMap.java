package com.baidu.pass.ecommerce.common.request;

import com.baidu.sapi2.httpwrap.HttpHashMapWrap;

/**
 * 默认请求参数：产品线 tpl 与 appid（有配置时）
 */
public class ParamsMap extends HttpHashMapWrap {

    public ParamsMap(BaseRequest request) {
        if (request.sapiConfiguration != null) {
            if (request.sapiConfiguration.tpl != null) {
                put("tpl", request.sapiConfiguration.tpl);
            }
            if (request.sapiConfiguration.appId != null) {
                put("appid", request.sapiConfiguration.appId);
            }
        }
    }
}
