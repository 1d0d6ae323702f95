/*
 * Handles the response to the request started at startTime and logs the elapsed time for both
 * outcomes. A failure sets the global floatingBallRequestFailed flag. An HTTP 200 clears that flag
 * and parses the body into a BravoRioEntity stored on the owner. The parsed entity then either
 * forwards transEntity and updateFlag to the owner, or disables the ball globally and hides this
 * view. Every onSuccess call ends in exactly one logRequestSuccess entry.
 */
package com.baidu.chengpian.aigc.widget;

import android.view.View;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.aigc.entity.BravoRioEntity;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.stats3.FloatBallLogger;

public class BravoRioCallback extends StatusCallback {
    final String from;
    final WKAigcFloatingView owner;
    final long startTime;
    final BravoRioTransEntity transEntity;
    final boolean updateFlag;
    public BravoRioCallback(WKAigcFloatingView owner, long startTime, String from, BravoRioTransEntity transEntity, boolean updateFlag) {
        super();
        this.owner = owner;
        this.startTime = startTime;
        this.from = from;
        this.transEntity = transEntity;
        this.updateFlag = updateFlag;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int code, String msg) {
        WKConfig.getInstance().floatingBallRequestFailed = true;
        long now = System.currentTimeMillis();
        // Visibility is sampled when the failure arrives and logged beside the code and message.
        boolean isVisible = this.owner.getVisibility() == View.VISIBLE;
        FloatBallLogger.getInstance().logRequestFailure(this.from, now - this.startTime, isVisible, code, msg);
        super.onFailure(code, msg);
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String response) {
        // These defaults are what gets logged when the code is not 200 or parsing fails:
        // statusCode -1, result false, err "default". A non-200 response changes no flag or view.
        int statusCode = -1;
        long now = System.currentTimeMillis();
        boolean result = false;
        String err = "default";
        if(code == 200) {
            LogUtils2.log("-----悬浮球接口请求耗时：" + (now - this.startTime) + " 来源:" + this.from);
            BdStatisticsService.getInstance().sendEvent("8214", "act_id", "8214", "type", "1", "ct", now - this.startTime, "from", this.from);
            WKConfig.getInstance().floatingBallRequestFailed = false;
            try {
                WKAigcFloatingView.setBravoRioEntity(this.owner, JSON.parseObject(response, BravoRioEntity.class));
                // Only status code 0 with non-null data counts as success. For example, a status
                // code of 5 or missing data falls to the else branch, which turns the ball off
                // globally and hides this view.
                if(WKAigcFloatingView.getBravoRioEntity(this.owner) != null && WKAigcFloatingView.getBravoRioEntity(this.owner).status != null && WKAigcFloatingView.getBravoRioEntity(this.owner).data != null && WKAigcFloatingView.getBravoRioEntity(this.owner).status.code == 0) {
                    statusCode = WKAigcFloatingView.getBravoRioEntity(this.owner).status.code;
                    err = WKAigcFloatingView.getBravoRioEntity(this.owner).status.msg;
                    result = true;
                    BdStatisticsService.getInstance().sendEvent("8214", "act_id", "8214", "type", "2", "ct", now - this.startTime, "from", this.from);
                    WKAigcFloatingView.onTransEntityUpdated(this.owner, this.transEntity, this.updateFlag);
                }
                else {
                    WKConfig.getInstance().floatingBallEnabled = false;
                    this.owner.setVisibility(View.GONE);
                }
            }
            catch(Exception e) {
                err = "解析数据异常";
            }
        }
        FloatBallLogger.getInstance().logRequestSuccess(this.from, now - this.startTime, result, code, statusCode, err);
    }

}
