/*
 * Reports up to four short text values as one statistics event through ProtocolManager, using a
 * single shared instance held in SingletonHolder. Callers get that instance from getInstance and
 * call reportException. Each value is trimmed by truncateParam before it goes into the JSON
 * payload.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import stats2.ProtocolManager;

public class ExceptionLogger {

    public ExceptionLogger() {
    }

    public static class SingletonHolder {
        public static ExceptionLogger instance = new ExceptionLogger();

        public static ExceptionLogger getInstance() {
            return instance;
        }
    }

    public static ExceptionLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Null or empty input becomes an empty string, and longer input keeps its first 190
     * characters, so a 250-character message loses its last 60.
     */
    public final String truncateParam(String param) {

        if (!TextUtils.isEmpty(param)) {
            if (param.length() > 190) {
                param = param.substring(0, 190);
            }
        } else {
            param = "";
        }
        return param;
    }

    /**
     * 记录异常日志（上传统计）
     */
    public void reportException(String... msg) {
        try {
            // Arguments after the fourth are ignored and empty ones are left out. A call with no
            // or only empty arguments still sends an event with an empty object.
            int length = msg.length;

            JSONObject jsonObject = new JSONObject();

            if (length >0) {
                if (!TextUtils.isEmpty(msg[0])) {
                    jsonObject.put("ctj_common_param_1", truncateParam(msg[0]));
                }
            }

            if (length >1) {
                if (!TextUtils.isEmpty(msg[1])) {
                    jsonObject.put("ctj_common_param_2", truncateParam(msg[1]));
                }
            }

            if (length >2) {
                if (!TextUtils.isEmpty(msg[2])) {
                    jsonObject.put("ctj_common_param_3", truncateParam(msg[2]));
                }
            }

            if (length >3) {
                if (!TextUtils.isEmpty(msg[3])) {
                    jsonObject.put("ctj_common_param_4", truncateParam(msg[3]));
                }
            }


            // The payload is sent under exception_data with act_id 5216 as the memo. Any failure,
            // including a null varargs array, is printed and swallowed.
            ProtocolManager.getInstance().getStatistics().addAct("exception_data", "act_id",
                    5216, "memo", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
