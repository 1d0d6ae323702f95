/*
 * Describes the preload configuration as fastjson-mapped, serializable classes. The root holds a
 * version string and a list of pages. Each page has a URL, a loading URL and a list of API
 * entries, and each API entry gives a request's URL, method, parameter objects and version string.
 */
package service.web.system.preload;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WKH5DataPreloadConfigEntity implements Serializable {

    @JSONField(name="androidVersions")
    public String androidVersions;

    @JSONField(name="pages")
    public List<PageEntity> pages;

    public static class PageEntity implements Serializable {

        @JSONField(name="url")
        public String url;

        public String loadingUrl;

        @JSONField(name="apis")
        public List<APIEntity> apis;
    }

    public static class APIEntity implements Serializable {

        public boolean isFetching;
        public String apiKey;

        @JSONField(name="url")
        public String url;

        @JSONField(name="params")
        public List<JSONObject> params;

        @JSONField(name="method")
        public String method;

        @JSONField(name="androidVersions")
        public String androidVersions;
    }
}
