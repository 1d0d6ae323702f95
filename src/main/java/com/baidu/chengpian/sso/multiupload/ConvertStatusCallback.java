/*
 * Handles the answer to one conversion-status request for one host's PollState. Transport
 * failures, error codes and unparseable bodies add to the state's failCount. Files the response
 * marks failed get status "3", and files with a convertURL get "2". Each such file is reported on
 * its own, then all are removed from polling and reported together.
 */
package com.baidu.chengpian.sso.multiupload;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.sso.net.CpConvertResultAction2;

import java.util.ArrayList;
import java.util.List;

public class ConvertStatusCallback extends StatusCallback {

    private final UploadPollingFetchManager manager;
    private final UploadPollingFetchManager.PollState state;

    public ConvertStatusCallback(UploadPollingFetchManager manager, UploadPollingFetchManager.PollState state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // Each transport failure counts toward the failure limit that poll checks. The statistics
        // event sends the fixed value "6", not the errorCode argument.
        super.onFailure(errorCode, message);
        UploadPollingFetchManager.PollState.incrementFailCount(state);
        BdStatisticsService.getInstance().sendEvent("10082",
                "act_id", "10082", "errorCode",
                "6");
    }

    @Override
    public void onSuccess(int statusCode, String customBody) {
        // Any exception below, including a null status field, counts as a failed poll through the
        // catch block.
        try {
            /*
            若code != 0 或者docInfo == null 则服务不可用，标记总体失败，继续轮询。
            若code == 0 并且docInfo != null 则为合法响应。
             */
            final CpConvertResultAction2.Response rsp = JSON.parseObject(customBody,
                    CpConvertResultAction2.Response.class);
            if (rsp.status.code != 0 || rsp.data == null) {
                UploadPollingFetchManager.PollState.incrementFailCount(state);
                return;
            }

            // Finished entities are collected here and removed only after the loop, because
            // removing from the state's list while iterating it would throw
            // ConcurrentModificationException.
            List<UploadFileEntity> toBeRemoved = new ArrayList<>();

            for (UploadFileEntity entity : state.getEntityList()) {

                CpConvertResultAction2.Response.DataBean docInfo = rsp.getDocInfoById(entity.mFileId);

                // A file the response does not mention stays queued for the next tick.
                if (null == docInfo) {
                    continue;
                }

                // Failure is checked before convertURL, so a failed file ends as "3" even when a
                // URL is present.
                if (docInfo.convertFailure) {
                    entity.mDocStatus = "3";
                    UploadPollingFetchManager.reportEntity(manager, entity);
                    toBeRemoved.add(entity);
                    continue;
                }

                if (!TextUtils.isEmpty(docInfo.convertURL)) {// 转换文件地址不为空，表示已转换成功
                    entity.mCovertURL = docInfo.convertURL;
                    entity.mDocStatus = "2";
                    UploadPollingFetchManager.reportEntity(manager, entity);
                    toBeRemoved.add(entity);
                }
            }

            // Example: A failed, B has a URL and C is absent. A and B are each reported, then
            // removed and cancelled, and one batch notification carries [A, B]. C stays for the
            // next poll.
            if (!toBeRemoved.isEmpty()) {
                UploadPollingFetchManager.removeEntitiesFor(manager, toBeRemoved);
                UploadPollingFetchManager.notifyListenersFor(manager,
                        UploadPollingFetchManager.PollState.getHostId(state), toBeRemoved);
            }

        } catch (Exception ignored) {
            // a parse error counts as a failed poll
            UploadPollingFetchManager.PollState.incrementFailCount(state);
        }
    }
}
