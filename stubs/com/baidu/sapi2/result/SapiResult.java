// Stands in for the base result of the maker's sign-in SDK (sapi2), which no registry serves: a result code and message, with default messages by code.
package com.baidu.sapi2.result;

import android.util.SparseArray;

public class SapiResult {
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_UNKNOWN = -202;
    public static final String ERROR_MSG_UNKNOWN = "网络连接失败，请检查网络设置";

    public SparseArray<String> msgMap = new SparseArray<>();
    private int resultCode = ERROR_CODE_UNKNOWN;
    private String resultMsg;

    public SapiResult() {
        msgMap.put(ERROR_CODE_UNKNOWN, ERROR_MSG_UNKNOWN);
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        if (resultMsg != null) {
            return resultMsg;
        }
        String msg = msgMap.get(resultCode);
        return msg != null ? msg : ERROR_MSG_UNKNOWN;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
