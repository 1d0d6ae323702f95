/*
 * Pairs a key string with a value string, and the constructor stores both exactly as given, nulls
 * included.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class CommonKeyValueBean implements Serializable {
    public String key;
    public String value;

    public CommonKeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
