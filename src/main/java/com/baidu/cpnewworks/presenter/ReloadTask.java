/*
 * Timer task that, each time it runs, asks the presenter to reload the role list with the listener
 * it was built with; MyRoleListPresenter.scheduleTimeout creates it.
 */
package com.baidu.cpnewworks.presenter;

import java.util.TimerTask;

public class ReloadTask extends TimerTask {

    private final MyRoleListPresenter presenter;
    private final MyRoleListPresenter.OnGetUserRoleListListener listener;

    public ReloadTask(MyRoleListPresenter presenter, MyRoleListPresenter.OnGetUserRoleListListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void run() {
        presenter.reloadRoleList(listener);
    }
}
