// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import java.util.HashMap;
import java.util.Map;

public class GetTplStokenResult extends SapiResult {
    public Map<String, String> tplStokenMap = new HashMap<>();
}
