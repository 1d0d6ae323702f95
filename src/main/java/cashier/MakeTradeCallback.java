/*
 * Receives the make-trade response for its owning flow: a failure releases the session, and a
 * success moves parsing to a background task.
 */
package cashier;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class MakeTradeCallback extends StatusCallback {
    /**
     * ParseTradeTask and DispatchTradeTask read this to reach the flow.
     */
    final AbstractPayFlow owner;

    public MakeTradeCallback(AbstractPayFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int status, String message) {
        owner.releaseSession();

    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtils2.d("支付","------MkTrade请求返回，传递给钱包参数:"+responseString);
        TaskExecutor2.runInBackground(new ParseTradeTask(this, responseString));
    }
}
