// Stands in for a request record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

import com.baidu.sapi2.enums.LoginTypes;

import java.util.ArrayList;
import java.util.List;

public class WebLoginDTO {
    public String loginType;
    public String preSetUname;
    public String countryCode;
    public LoginTypes excludeTypes;
    public Config config;
    public List<PassNameValuePair> extraParams = new ArrayList<>();

    public static class Config {
        public List<String> fastLoginFeatureList;
    }
}
