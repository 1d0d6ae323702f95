package com.baidu.pass.ecommerce.common;

import java.util.HashMap;

/**
 * 扁平的键值集合：取字符串时缺失的键得到空串
 */
public class MapObject extends HashMap<String, Object> {

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public String getStrValue(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
