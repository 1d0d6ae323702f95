// Stands in for a request record of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.dto;

import java.util.HashMap;
import java.util.Map;

public class ValidationDTO {
    public String ak;
    public String scene;
    public String ds;
    public String tk;
    public String as;
    public boolean autoFinishPage = true;
    public Map<String, String> extraParams = new HashMap<>();
}
