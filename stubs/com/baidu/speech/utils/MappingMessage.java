// Stands in for part of the maker's speech SDK, which no registry serves. Device model lookup.
package com.baidu.speech.utils;

public class MappingMessage {
    public String getModel() {
        return android.os.Build.MODEL;
    }
}
