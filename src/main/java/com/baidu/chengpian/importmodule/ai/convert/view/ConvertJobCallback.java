/*
 * Handles the reply to the request that starts a conversion job, a JSON array whose first
 * element's data.id names the job. A non-empty id starts round 1 through convertRound and installs
 * a ConvertPollTask for that id before schedulePoll is called. Any other outcome goes to
 * onFailure, which tells the view the conversion failed.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class ConvertJobCallback extends StatusCallback {
    /** 类成员 */
    private final ConvertView convertView;
    /**
     类本身的构造方法
     @param convertView 外部类对象
     */
    public ConvertJobCallback(ConvertView convertView) {
        this.convertView = convertView;
    }

    /** 请求失败回调 */
    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);

        this.convertView.onConvertFailed();
    }

    /** 请求成功回调 */
    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            JSONArray result = JSON.parseArray(response);
            String id = result.getJSONObject(0).getJSONObject("data").getString("id");
            if (!TextUtils.isEmpty(id)) {
                // 用户已取消转件
                if (this.convertView.stopped) {
                    return;
                }

                this.convertView.convertRound(id, 1);

                // Stored on the view's pollTask field, which ConvertResultCallback later passes to
                // removeCallbacks when a poll fails.
                this.convertView.pollTask = this.convertView.new ConvertPollTask(id);
                this.convertView.schedulePoll();
            } else {
                onFailure(statusCode, "");
            }
        } catch (Exception e) {
            e.printStackTrace();

            onFailure(statusCode, "");
        }
    }
}
