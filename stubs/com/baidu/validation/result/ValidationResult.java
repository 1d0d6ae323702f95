// Stands in for the result of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.result;

public class ValidationResult {
    public Data data;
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

    public static class Data {
        public String ds;
        public String tk;
    }
}
