/*
 * Delivers the parsed bean to the listener on the main thread, reaching it through the parse
 * task's callback; a null listener makes this do nothing.
 */
package invite;

import com.baidu.chengpian.usercenter.entity.InviteUserBean;

public class InviteUserSuccessTask implements Runnable {
    public final InviteUserParseTask parseTask;
    public final InviteUserBean bean;

    public InviteUserSuccessTask(InviteUserParseTask parseTask, InviteUserBean bean) {
        this.parseTask = parseTask;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (parseTask.callback.listener != null) {
            parseTask.callback.listener.onSuccess(bean);
        }
    }
}
