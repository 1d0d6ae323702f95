/*
 * Background task that gives one extra listener the JSON result held by the LoginFinishTask that
 * posted it, by calling its onFinish.
 */
package sso.login;

import com.baidu.sso.SSOManager;

import task.BackgroundTask;

public class ListenerDispatchTask extends BackgroundTask {
    public final SSOManager.ISSOLoginListener listener;
    
    public final LoginFinishTask owner;

    public ListenerDispatchTask(LoginFinishTask task, SSOManager.ISSOLoginListener listener) {
        this.owner = task;
        this.listener = listener;
    }

    @Override
    public void execute() {
        listener.onFinish(owner.json);
    }
}
