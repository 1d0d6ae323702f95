/*
 * Turns the server's reply to a post submission into a final state on the task's publish entity,
 * then passes that entity to the task manager's cleanupTask. Only status code 0 with data gives
 * state 2 (success) and stores the returned nid. A transport failure, a non-zero code or missing
 * data, an empty or status-less result, and a parse exception each give state 3 (failure), with
 * distinct error codes. When the task holds no entity, neither callback changes anything.
 */
package app.cp.publish;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.cpcommunity.publish.entity.PublishResultEntity;

import app.download.StatusCallback;

/**
 * 发布请求回调
 */

public class PublishCallback extends StatusCallback {
    /**
     * Task whose entity is read and updated on every callback.
     */
    private PublishTask outer;

    public PublishCallback(PublishTask outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int httpCode, String errorMsg) {
        super.onFailure(httpCode, errorMsg);
        // The error fields are set before cleanupTask so that cleanup sees the final failure
        // details.
        if (outer.getPublishEntity() != null) {
            outer.getPublishEntity().state = 3;
            outer.getPublishEntity().errorCode = httpCode;
            outer.getPublishEntity().errorMsg = errorMsg;
            PublishTaskManager.getInstance().cleanupTask(outer.getPublishEntity());
        }
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        if (outer.getPublishEntity() != null) {
            try {
                // Parse failures are caught below and reported as code -2, not thrown to the HTTP
                // client.
                PublishResultEntity postsResultEntity = JSON.parseObject(response, PublishResultEntity.class);
                if (postsResultEntity != null && postsResultEntity.status != null) {
                    if (postsResultEntity.status.code == 0 && postsResultEntity.data != null) {
                        outer.getPublishEntity().state = 2;
                        outer.getPublishEntity().nid = postsResultEntity.data.nid;
                        PublishTaskManager.getInstance().cleanupTask(outer.getPublishEntity());
                    } else {
                        // Covers both a non-zero server code and code 0 with null data; in the
                        // second case errorCode is stored as 0.
                        outer.getPublishEntity().state = 3;
                        outer.getPublishEntity().errorCode = postsResultEntity.status.code;
                        outer.getPublishEntity().errorMsg = postsResultEntity.status.msg;
                        PublishTaskManager.getInstance().cleanupTask(outer.getPublishEntity());
                    }
                } else {
                    outer.getPublishEntity().state = 3;
                    // -1 marks a missing result or status, kept apart from -2 for a parse
                    // exception.
                    outer.getPublishEntity().errorCode = -1;
                    outer.getPublishEntity().errorMsg = "结果为空";
                    PublishTaskManager.getInstance().cleanupTask(outer.getPublishEntity());
                }
            } catch (Exception e) {
                LogUtils2.logError(e.getMessage());
                outer.getPublishEntity().state = 3;
                outer.getPublishEntity().errorCode = -2;
                outer.getPublishEntity().errorMsg = "解析结果发生异常";
                PublishTaskManager.getInstance().cleanupTask(outer.getPublishEntity());
            }
        }
    }
}
