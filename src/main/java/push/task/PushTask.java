/*
 * Base for a push request that holds the token, the message entity and a RequestTracker created
 * from the token; subclasses decide in handleResult how results are delivered.
 */
package push.task;

import com.hihonor.push.framework.aidl.IMessageEntity;
import com.hihonor.push.framework.aidl.entity.RequestHeader;
import com.hihonor.push.sdk.common.data.ApiException;

public abstract class PushTask<TResult> {
    public IMessageEntity message;

    public String token;

    public ResultSink<TResult> callback;

    public RequestHeader header;

    public RequestTracker tracker;

    public PushTask(String token, IMessageEntity message) {
        this.token = token;
        this.message = message;
        this.tracker = RequestTracker.create(token);
    }

    // 处理返回数据
    // error 错误信息
    // resp 返回数据
    public abstract void handleResult(ApiException error, Object resp);

    /**
     * Does nothing while callback is null, so callback must be assigned before a result arrives.
     */
    public final void notifyResult(ApiException error, Object resp) {
        if (null != callback) {
            handleResult(error, resp);
        }
    }
}
