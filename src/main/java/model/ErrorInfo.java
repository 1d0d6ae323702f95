package model;

/**
 * Why a package request or download failed: a code and a message.
 */
public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message=" + message + "}";
    }
}
