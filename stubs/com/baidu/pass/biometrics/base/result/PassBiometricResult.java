// Stands in for the biometrics result of the maker's face-check SDK (pass biometrics), which no registry serves.
package com.baidu.pass.biometrics.base.result;

public class PassBiometricResult {
    public static final String ERROR_MSG_SERVER_ERROR = "服务异常，请稍后再试";
    public static final String ERROR_MSG_USER_CANCEL = "用户取消操作";

    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
