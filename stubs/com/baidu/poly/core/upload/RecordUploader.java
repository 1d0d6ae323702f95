// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.upload.RecordUploader (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.upload;

import com.baidu.poly.core.record.RecordSaveListener;
import org.json.JSONArray;

public class RecordUploader {
    public static void upload(JSONArray jSONArray0, RecordSaveListener recordSaveListener1) {
    }
}
