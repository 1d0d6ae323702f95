// Stand-in for the decryption result of the maker's anti-abuse SDK (abymg), which no registry serves.
package com.baidu.abymg.types;

public class RespResult {
    private boolean success;
    private byte[] resp;

    public RespResult(boolean success, byte[] resp) {
        this.success = success;
        this.resp = resp;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public byte[] getResp() {
        return resp;
    }

    public void setResp(byte[] resp) {
        this.resp = resp;
    }
}
