// Stand-in for the response holder of the maker's anti-abuse SDK (abymg), which no registry serves.
package com.baidu.abymg.types;

import java.util.List;
import java.util.Map;

public class Response {
    private byte[] respBody;
    private final int respCode;
    private final Map<String, List<String>> respHeaders;

    public Response(byte[] respBody, int respCode, Map<String, List<String>> respHeaders) {
        this.respBody = respBody;
        this.respCode = respCode;
        this.respHeaders = respHeaders;
    }

    public byte[] getRespBody() {
        return respBody;
    }

    public void setRespBody(byte[] respBody) {
        this.respBody = respBody;
    }

    public int getRespCode() {
        return respCode;
    }

    public Map<String, List<String>> getRespHeaders() {
        return respHeaders;
    }
}
