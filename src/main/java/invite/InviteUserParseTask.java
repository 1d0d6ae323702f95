/*
 * Background step that turns the response body into an InviteUserBean with fastjson, then posts
 * the outcome back to the main thread.
 */
package invite;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.usercenter.entity.InviteUserBean;

import app.util5.TaskExecutor2;

public class InviteUserParseTask implements Runnable {
    public final InviteUserCallback callback;
    public final String body;
    public final int code;

    public InviteUserParseTask(InviteUserCallback callback, String body, int code) {
        this.callback = callback;
        this.body = body;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            InviteUserBean bean = JSON.parseObject(body, InviteUserBean.class);
            TaskExecutor2.runOnMainThread(new InviteUserSuccessTask(this, bean));
        } catch (Exception e) {
            e.printStackTrace();
            TaskExecutor2.runOnMainThread(new InviteUserFailureTask(this));
        }
    }
}
