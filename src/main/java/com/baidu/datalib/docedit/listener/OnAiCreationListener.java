/*
 * Callback that passes a PPT status string with a JSON payload.
 */
package com.baidu.datalib.docedit.listener;

import com.alibaba.fastjson.JSONObject;

public interface OnAiCreationListener {
    //更新PPT状态
    void updatePPTStatus(String status, JSONObject json);
}
