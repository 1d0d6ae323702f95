// Stands in for a name/value pair of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

public class PassNameValuePair {
    private final String name;
    private final String value;

    public PassNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
