/*
 * Plain stand-in for the patch head record of the maker's Titan hot-fix SDK, which no registry
 * serves: names the installed patch by its hash.
 */
package com.baidu.titan.sdk.loader;

import org.json.JSONObject;

public class LoaderHead {
    public String patchHash;

    /** The head read from its JSON text, or null when the text is empty or not JSON. */
    public static LoaderHead createFromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            LoaderHead head = new LoaderHead();
            head.patchHash = new JSONObject(json).optString("patchHash", null);
            return head;
        } catch (Exception e) {
            return null;
        }
    }
}
