/*
 * Splits a URI into module, action, callback and JSON params for ProtocolDispatcher.
 */
package service.web.system.protocol;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProtocolParser {

    public static Protocol parse(Uri rawUri) {
        if (rawUri == null) return null;

        Protocol protocol = new Protocol();
        protocol.rawUri = rawUri;
        protocol.scheme = rawUri.getScheme();
        // host is the module, the first path segment is the action
        List<String> pieces = new ArrayList<>();
        pieces.add(rawUri.getHost());
        pieces.addAll(rawUri.getPathSegments());
        if (pieces.size() < 2) {
            return protocol;
        }
        protocol.module = pieces.get(0);
        protocol.action = pieces.get(1);
        protocol.callback = rawUri.getQueryParameter("callback");

        String paramsString = rawUri.getQueryParameter("params");
        if (!TextUtils.isEmpty(paramsString)) {
            protocol.params = JSON.parseObject(paramsString);
        } else {
            protocol.params = new JSONObject();
        }
        return protocol;
    }
}
