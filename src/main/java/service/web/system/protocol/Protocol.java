/*
 * Holds the parts of one URI that ProtocolParser fills and ProtocolDispatcher reads.
 */
package service.web.system.protocol;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

public class Protocol {
    public Uri rawUri;
    public String scheme;
    public String module;
    public String action;
    public String callback;
    public JSONObject params;
}
