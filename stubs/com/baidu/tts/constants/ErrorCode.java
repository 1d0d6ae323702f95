// Stand-in for the maker's speech synthesis SDK (com.baidu.tts.constants), which no registry serves:
// the error types the SDK code reports. The numbers are this stand-in's own, one per type.
package com.baidu.tts.constants;

public enum ErrorCode {
    INVALID_PARAMETER(-1, "invalid parameter"),
    PROXY_ERROR(-2, "proxy could not be set"),
    WEBSOCKET_CONNECT_FAILED(-3, "websocket connect failed"),
    WEBSOCKET_SEND_FAILED(-4, "websocket send failed"),
    WEBSOCKET_CLOSE_FAILED(-5, "websocket close failed"),
    RESPONSE_ERROR(-6, "server answered with an error"),
    HEADER_PARSE_ERROR(-7, "response header could not be parsed"),
    PACKET_DECODE_ERROR(-8, "response packet could not be decoded"),
    BODY_TOO_SHORT(-9, "response body too short"),
    BODY_LENGTH_MISMATCH(-10, "response body length mismatch");

    private final int code;
    private final String description;

    ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
